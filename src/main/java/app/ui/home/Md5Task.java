/*
 * When run, computes the MD5 of the file at filePath and posts the result to the owner fragment's
 * handler. The message always has what set to 100 and the caller's value in arg1. Its obj holds
 * either a 32-digit lowercase hex digest or the fallback text. The fallback is used when the path
 * is null or empty, is not a regular file, or reading fails.
 */
package app.ui.home;

import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Task implements Runnable {
    public final EditTabFragment owner;
    public final String filePath;
    public final int messageWhat;

    public Md5Task(EditTabFragment owner, String filePath, int messageWhat) {
        this.owner = owner;
        this.filePath = filePath;
        this.messageWhat = messageWhat;
    }

    @Override
    public void run() {
        String result;
        String width = "";

        // A null or empty path skips hashing entirely, and the fallback text is sent.
        if (filePath == null || filePath.isEmpty()) {
            width = "";
        } else {
            File file = new File(filePath);
            // width starts as null here. A missing file, a directory or any exception during
            // hashing therefore falls through to the fallback below.
            width = null;

            if (file.isFile()) {
                // The file is read in 1024-byte chunks, and the digest is updated with only the
                // bytes actually read, so a short last chunk is hashed correctly.
                byte[] buffer = new byte[1024];
                MessageDigest digest;
                int len = 0;
                try {
                    digest = MessageDigest.getInstance("MD5");
                    try (FileInputStream in = new FileInputStream(file)) {
                        while ((len = in.read(buffer, 0, 1024)) != -1) {
                            digest.update(buffer, 0, len);
                        }
                    }

                    // Signum 1 keeps the digest positive; all 32 hex digits, leading zeros included.
                    BigInteger bigInt = new BigInteger(1, digest.digest());
                    width = String.format("%032x", bigInt);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        }

        if (width == null || width.isEmpty()) {
            result = "未获取到";
        } else {
            result = width;
        }

        Message msg = Message.obtain();
        // The what value is the same for every result, so the receiver tells tasks apart only by
        // arg1.
        msg.what = 100;
        msg.arg1 = messageWhat;
        msg.obj = result;
        owner.handler.sendMessage(msg);
    }
}
