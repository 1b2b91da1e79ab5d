package app.promo;

import static org.junit.Assert.assertEquals;

import app.config.ApiUrls;

import org.junit.Test;

public class ResolveUrlTest {

    @Test
    public void serverPathsGoToTheHostAndOthersStayAsTheyAre() {
        ApiUrls.BASE_URL = "http://127.0.0.1:8080";
        assertEquals("http://127.0.0.1:8080/files/a.png", AppUtils.resolveUrl("/files/a.png"));
        assertEquals("https://cdn.example/a.png", AppUtils.resolveUrl("https://cdn.example/a.png"));
        assertEquals("/storage/emulated/0/a.png", AppUtils.resolveUrl("/storage/emulated/0/a.png"));
        assertEquals("a.png", AppUtils.resolveUrl("a.png"));
        assertEquals("", AppUtils.resolveUrl(null));
    }
}
