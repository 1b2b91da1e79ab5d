/*
 * Runnable that copies two font assets, regular and then bold, through MiscUtils.copyFontAsset
 * when it runs.
 */
package app.start;

import app.util2.MiscUtils;

import net.garrinix.cuthome.base.App;

/**
 * 加载项目用到的字体资源
 */
public class FontLoader implements Runnable {

    public FontLoader(App app) {

    }

    @Override
    public void run() {
        MiscUtils.copyFontAsset("system.ttf");
        MiscUtils.copyFontAsset("system_bold.ttf");

    }
}
