/*
 * Stand-in for the app's backend (stubs/server, README): the store. All data lives in one JSON
 * document, persisted to store.json in the data folder and seeded on first start from seed.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class Store {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public final File dataDir;
    public final File filesDir;
    private final File file;
    public final JsonObject root;

    public Store(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.filesDir = new File(dataDir, "files");
        this.file = new File(dataDir, "store.json");
        filesDir.mkdirs();
        if (file.exists()) {
            root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } else {
            try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            makePlaceholders(root);
            save();
        }
    }

    public synchronized void save() throws IOException {
        Files.write(file.toPath(), GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
    }

    public JsonArray list(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        if (!root.has(name)) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    /** The next id of a list: one more than the largest "id" in it. */
    public int nextId(String name) {
        int max = 0;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) max = Math.max(max, o.get("id").getAsInt());
        }
        return max + 1;
    }

    /**
     * Every "/files/..." path the seed names gets a placeholder file in the data folder: the file of
     * its kind under resources/backend/files where there is one (the font, the music, the zip of
     * number pictures), else a solid picture or a line of text.
     */
    private void makePlaceholders(JsonElement e) throws IOException {
        if (e.isJsonObject()) {
            for (String key : e.getAsJsonObject().keySet()) makePlaceholders(e.getAsJsonObject().get(key));
        } else if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) makePlaceholders(item);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/files/")) {
            File target = new File(filesDir, e.getAsString().substring("/files/".length()));
            if (target.exists()) return;
            String name = target.getName();
            InputStream bundled = Store.class.getResourceAsStream("files/" + name);
            if (bundled != null) {
                try (InputStream in = bundled) {
                    Files.copy(in, target.toPath());
                }
            } else if (name.endsWith(".png") || name.endsWith(".jpg")) {
                writePng(target, name.hashCode());
            } else {
                Files.write(target.toPath(), ("placeholder " + name + "\n").getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** A solid 64x64 PNG whose colour comes from seed. */
    public static void writePng(File target, int seed) throws IOException {
        int size = 64;
        byte r = (byte) (80 + (seed & 0x7f)), g = (byte) (80 + ((seed >> 8) & 0x7f)), b = (byte) (80 + ((seed >> 16) & 0x7f));
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, p = 0; y < size; y++) {
            raw[p++] = 0;
            for (int x = 0; x < size; x++) {
                raw[p++] = r;
                raw[p++] = g;
                raw[p++] = b;
            }
        }
        java.io.ByteArrayOutputStream deflated = new java.io.ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated, new Deflater())) {
            out.write(raw);
        }
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        try (OutputStream out = Files.newOutputStream(target.toPath())) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.array());
            chunk(out, "IDAT", deflated.toByteArray());
            chunk(out, "IEND", new byte[0]);
        }
    }

    private static void chunk(OutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
