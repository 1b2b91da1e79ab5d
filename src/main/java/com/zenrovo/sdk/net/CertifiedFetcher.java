/*
 * Runs one HTTPS GET to a given URL on a worker thread and hands the status code and body text to
 * a Callback2. TLS trusts only the CA certificate embedded below, and the host name must also pass
 * SdkHostnameVerifier. Any exception, including one thrown by the callback itself, ends in the
 * failure path: the error is logged, status 0 goes to MtSDK's InitReporter, and onFailure is
 * called. ExecutorHolder supplies the pool and the callback type.
 */
package com.zenrovo.sdk.net;

import app.util.AppUtils;
import com.zenrovo.sdk.MtSDK;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class CertifiedFetcher implements Runnable {

    public final ExecutorHolder holder;
    public final String url;
    public final ExecutorHolder.Callback2 callback;

    public CertifiedFetcher(ExecutorHolder holder, String url, ExecutorHolder.Callback2 callback) {
        this.holder = holder;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {

        String urlStr = url;

        // PEM text of one X.509 certificate. It becomes the only trust anchor for this connection.
        String caStr = "-----BEGIN CERTIFICATE-----\n" +
                "MIIDpDCCAowCCQDaXNh1S4r5wDANBgkqhkiG9w0BAQsFADCBkjELMAkGA1UEBhMC\n" +
                "Q04xEDAOBgNVBAgMB0ppYW5nU3UxEDAOBgNVBAcMB05hbkppbmcxDzANBgNVBAoM\n" +
                "BlRPSVZBTjEPMA0GA1UECwwGVG9pdmFuMRcwFQYDVQQDDA5zZGsudG9pdmFuLmNv\n" +
                "bTEkMCIGCSqGSIb3DQEJARYVd3VqaWFuamlhb0B0b2l2YW4uY29tMCAXDTIwMDYw\n" +
                "NzE3NTQ0NFoYDzIxMjAwNTE0MTc1NDQ0WjCBkjELMAkGA1UEBhMCQ04xEDAOBgNV\n" +
                "BAgMB0ppYW5nU3UxEDAOBgNVBAcMB05hbkppbmcxDzANBgNVBAoMBlRPSVZBTjEP\n" +
                "MA0GA1UECwwGVG9pdmFuMRcwFQYDVQQDDA5zZGsudG9pdmFuLmNvbTEkMCIGCSqG\n" +
                "SIb3DQEJARYVd3VqaWFuamlhb0B0b2l2YW4uY29tMIIBIjANBgkqhkiG9w0BAQEF\n" +
                "AAOCAQ8AMIIBCgKCAQEApCwdUj9TOw2ODF93MBO7FMdvkcRVH/FFBmHCCWamPzps\n" +
                "79WUVvCjeQLwhQpayPbGH9Ddlk98j43QJ09c418UhzOFu+emp5hWkYrF7Vjf4Oc4\n" +
                "Lq2g82o5RV1cw9XRBIxSgvrPZBQn8c5XDDo0uEyXFriB3Q5Qi/ejwzlBVD4u1HYf\n" +
                "kOSadx2cBncxc6r7eVa14wwbUHuZhECqqoO6/TiSdM97ucgXZCTCKFN6EaJtfk4y\n" +
                "GoEliod177/6xRUrM+LcxGUShF0mA5eMCs4f8e5K3vfIo6laFXFvF67+DV8qN5P0\n" +
                "7n2mddcEmHAarPlQ7vFg5+PIFaPZTqCQKHGQjmhyVwIDAQABMA0GCSqGSIb3DQEB\n" +
                "CwUAA4IBAQBhuYlepLZBqcACqM9YXY4lLAjGJjqBROA6MRF3ljQT9gw8eHzlKPsR\n" +
                "ELYVZua6ceMAz0Vxju54SFVQpX/9kT2h0aZlhJezlqubxJoWnzQwiNgPajPnhzsB\n" +
                "DXUqd+ZzhuuB2xygGsLEAN6BXwd3cjI7Z/tt/W8TgkDwfvdTeLiVn+rnEqQu58VL\n" +
                "rpvTBiJWLMws1sSTlKZFFJLIKouLCWywgpZypUsHn3B8SNQ64qkk9sbo2KWUc2FX\n" +
                "5O4INIF2t/5Lt3tNXQBJz3RvAc1Fb4LvNaSELxhyP+hE3dUit2fjoCMLbj1LhrAG\n" +
                "5G0LlArriw9PuwhXUyU3Boa/oIEahfg5\n" +
                "-----END CERTIFICATE-----\n";

        try {

            // The certificate is parsed from the PEM bytes in memory.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInputStream = new ByteArrayInputStream(caStr.getBytes());
            Certificate ca = cf.generateCertificate(caInputStream);
            caInputStream.close();

            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // load(null, null) turns the store into an empty one. The store has to be loaded
            // before setCertificateEntry can add anything to it.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // These trust managers accept only server chains that lead to the single "ca" entry.
            tmf.init(keyStore);

            //初始化SSLContext
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered. A null random source means
            // the default one is used.
            sslContext.init(null, tmf.getTrustManagers(), null);
            //利用上面的新的SSLContext对象初始化URLConnection的SSLSocketFactory对象
            URL url = new URL(urlStr);
            // The cast throws for a URL that is not https, and the catch below handles that.
            HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
            urlConnection.setHostnameVerifier(new SdkHostnameVerifier());

            // The limit is 3000 ms, and it covers only the time to connect.
            urlConnection.setConnectTimeout(3000);
            urlConnection.setRequestMethod("GET");
            // 接受 json 格式的响应
            urlConnection.setRequestProperty("charset", "UTF-8");
            urlConnection.setRequestProperty("Accept", "application/json");

            // This call sends the request and waits for the status line.
            int responseCode = urlConnection.getResponseCode();

            InputStream stream = null;
            // Only 200, 201 and 202 are read from the normal body stream. For example, a 404 is
            // read from the error stream. If that stream is null, the read throws and the failure
            // path runs.
            if (responseCode == 200 || responseCode == 201 || responseCode == 202) {
                stream = urlConnection.getInputStream();
            } else {
                stream = urlConnection.getErrorStream();
            }

            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            // The body is copied in chunks of up to 1024 bytes until read returns -1.
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = stream.read(buffer)) != -1) {
                bs.write(buffer, 0, len);
            }

            stream.close();

            // The bytes are decoded with the platform's default charset.
            String response = bs.toString();

            bs.close();

            // The callback runs on this pool thread, not on the main thread.
            callback.onResponse(responseCode, response);

            urlConnection.disconnect();

        } catch (Exception e) {

            AppUtils.logError("MtNet", "网络请求错误");

            // Status 0 has no case in InitReporter, so the earlier message and toast flag are
            // kept.
            MtSDK.get().initInfo.reportStatus(0);
            callback.onFailure();

        }

    }

}
