package net.garrinix.cuthome.bean.response;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/** The wrappers read the server's envelope under the names the server sends. */
public class ResponseEnvelopeTest {

    private final Gson gson = new Gson();

    @Test
    public void versionEnvelopeCarriesHasNewAndTheVersionData() {
        String json = "{\"error_code\":0,\"msg\":\"ok\",\"hasNew\":1,\"data\":{\"type\":1,\"is_force\":1,"
                + "\"version\":\"2.0\",\"title\":\"New\",\"update_log\":\"fixes\",\"url\":\"/apk/app.apk\"}}";
        VersionResponse response = gson.fromJson(json, VersionResponse.class);
        assertEquals(0, response.getError_code());
        assertEquals(1, response.getHasNew());
        assertEquals(1, response.getData().getType());
        assertEquals(1, response.getData().getIs_force());
        assertEquals("fixes", response.getData().getUpdate_log());
        assertEquals("/apk/app.apk", response.getData().getUrl());
    }

    @Test
    public void qrCodeCountsAreTextAndTheFollowLimitANumber() {
        String json = "{\"error_code\":0,\"data\":{\"followLimit\":3,\"totalCount\":\"120\","
                + "\"todayCount\":\"7\",\"followCount\":\"2\"}}";
        QrCodeCountResponse response = gson.fromJson(json, QrCodeCountResponse.class);
        assertEquals(3, response.getData().getFollowLimit());
        assertEquals("120", response.getData().getTotalCount());
    }
}
