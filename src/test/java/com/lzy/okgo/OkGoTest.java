package com.lzy.okgo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Requests sent the way the app's code sends them, against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class OkGoTest {

    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /** Records the callbacks in order, and whether each came on the main thread. */
    static class Recorder extends StringCallback {
        final List<String> events = new ArrayList<>();
        boolean offMain;
        Response<String> last;

        private void on(String event) {
            if (Looper.myLooper() != Looper.getMainLooper()) offMain = true;
            events.add(event);
        }

        @Override
        public void onStart(Request<String, ? extends Request> request) {
            on("start");
        }

        @Override
        public void onSuccess(Response<String> response) {
            last = response;
            on("success " + response.body());
        }

        @Override
        public void onError(Response<String> response) {
            last = response;
            on("error");
        }

        @Override
        public void onFinish() {
            on("finish");
        }

        boolean finished() {
            return events.contains("finish");
        }
    }

    interface Condition {
        boolean met();
    }

    /** Runs the main looper until the condition holds. */
    private static void await(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.met()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Before
    public void setUp() {
        // As App.onCreate: own client, retry count and the stored token as a common header.
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", "token-1");
        OkGo.getInstance().init(RuntimeEnvironment.getApplication())
                .setOkHttpClient(new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build())
                .setRetryCount(3)
                .addCommonHeaders(headers);
    }

    @Test
    public void getSendsParamsInTheQueryWithAuthorization() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"error_code\":0}"));
        // As SplashActivity and MyCardActivity.
        Request params = new GetRequest<>(server.url("/v1/getConfig").toString());
        params.params("os", "android");
        params.params("page", 2);
        Recorder callback = new Recorder();
        params.execute(callback);
        await(callback::finished);

        RecordedRequest sent = server.takeRequest();
        assertEquals("GET", sent.getMethod());
        assertEquals("/v1/getConfig?os=android&page=2", sent.getPath());
        assertEquals("token-1", sent.getHeader("Authorization"));
        assertEquals(List.of("start", "success {\"error_code\":0}", "finish"), callback.events);
        assertTrue(!callback.offMain);
    }

    @Test
    public void postWithAFileGoesMultipartWithAuthorization() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        File qrCode = tmp.newFile("qr.png");
        Files.write(qrCode.toPath(), "qr-bytes".getBytes("UTF-8"));
        // As UploadQrCodeActivity; the header set at login replaces the one of startup.
        OkGo.getInstance().getCommonHeaders().put("Authorization", "token-2");
        PostRequest<String> upload = new PostRequest<>(server.url("/v1/uploadQrcode").toString());
        upload.params("user_id", "7");
        upload.params("qrcode", qrCode);
        upload.params("limit", 10);
        Recorder callback = new Recorder();
        upload.execute(callback);
        await(callback::finished);

        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        assertEquals("token-2", sent.getHeader("Authorization"));
        assertTrue(sent.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("name=\"user_id\"\r\nContent-Length: 1\r\n\r\n7\r\n"));
        assertTrue(body, body.contains("name=\"limit\"\r\nContent-Length: 2\r\n\r\n10\r\n"));
        assertTrue(body, body.contains("name=\"qrcode\"; filename=\"qr.png\""));
        assertTrue(body, body.contains("\r\n\r\nqr-bytes\r\n"));
        assertEquals(List.of("start", "success ok", "finish"), callback.events);
    }

    @Test
    public void postWithoutFileGoesFormEncoded() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        // As MessageFragment2.
        Request params = new PostRequest<>(server.url("/v1/getMessageList").toString());
        params.params("user_id", "7");
        params.params("is_media", "0");
        Recorder callback = new Recorder();
        params.execute(callback);
        await(callback::finished);

        RecordedRequest sent = server.takeRequest();
        assertEquals("application/x-www-form-urlencoded", sent.getHeader("Content-Type"));
        assertEquals("user_id=7&is_media=0", sent.getBody().readUtf8());
        assertEquals("token-1", sent.getHeader("Authorization"));
    }

    @Test
    public void serverErrorCallsOnErrorThenOnFinish() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("boom"));
        Recorder callback = new Recorder();
        new GetRequest<String>(server.url("/v1/getNoticeList").toString()).execute(callback);
        await(callback::finished);

        assertEquals(List.of("start", "error", "finish"), callback.events);
        assertNotNull(callback.last.getException());
        assertEquals("Server Error", callback.last.message());
        assertTrue(!callback.offMain);
    }

    @Test
    public void unreachableServerCallsOnErrorThenOnFinish() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Recorder callback = new Recorder();
        new GetRequest<String>("http://127.0.0.1:" + port + "/v1/getNoticeList").execute(callback);
        await(callback::finished);

        assertEquals(List.of("start", "error", "finish"), callback.events);
        assertTrue(callback.last.getException() instanceof IOException);
    }

    @Test
    public void timedOutRequestIsSentAgain() throws Exception {
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
                .readTimeout(300, TimeUnit.MILLISECONDS).build());
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        server.enqueue(new MockResponse().setBody("ok"));
        Recorder callback = new Recorder();
        // As AppUpdater.
        Request request = new GetRequest<File>(server.url("/app.apk").toString());
        request.retryCount(1);
        request.execute(callback);
        await(callback::finished);

        assertEquals(List.of("start", "success ok", "finish"), callback.events);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void cancelTagStopsTheCallbacks() throws Exception {
        server.enqueue(new MockResponse().setBody("late").setHeadersDelay(1, TimeUnit.SECONDS));
        Object activity = new Object();
        Recorder callback = new Recorder();
        // Tagged as MusicItemClickListener tags its download; BaseActivity.onDestroy cancels.
        Request params = new GetRequest<String>(server.url("/music.mp3").toString());
        params.tag(activity);
        params.execute(callback);
        await(() -> callback.events.contains("start"));
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));

        OkGo.getInstance().cancelTag(activity);
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(List.of("start"), callback.events);
    }

    @Test
    public void downloadLandsInTheGivenFolderWithProgress() throws Exception {
        byte[] content = new byte[48 * 1024];
        new Random(1).nextBytes(content);
        // 8 KB every 100 ms: the download takes about 0.6 s, so progress is reported on the way.
        server.enqueue(new MockResponse().setBody(new Buffer().write(content))
                .throttleBody(8 * 1024, 100, TimeUnit.MILLISECONDS));
        File dir = new File(tmp.getRoot(), "music");
        List<Progress> progress = new ArrayList<>();
        List<File> done = new ArrayList<>();
        // As MusicItemClickListener: MusicDownloadListener(player, directory, fileName).
        FileCallback callback = new FileCallback(dir.getPath(), "song.mp3") {
            @Override
            public void downloadProgress(Progress p) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                progress.add(p);
            }

            @Override
            public void onSuccess(Response<File> response) {
                done.add(response.body());
            }
        };
        new GetRequest<File>(server.url("/res/song.mp3").toString()).execute(callback);
        await(() -> !done.isEmpty());

        File file = done.get(0);
        assertEquals(new File(dir, "song.mp3"), file);
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
        Progress last = progress.get(progress.size() - 1);
        assertEquals(1f, last.fraction, 0f);
        assertEquals(content.length, last.currentSize);
        assertEquals(content.length, last.totalSize);
        Progress first = progress.get(0);
        assertTrue(first.fraction > 0 && first.fraction < 1);
        assertTrue(first.speed > 0);
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i).currentSize >= progress.get(i - 1).currentSize);
        }
    }
}
