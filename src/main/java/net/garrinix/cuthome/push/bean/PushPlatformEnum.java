package net.garrinix.cuthome.push.bean;

/**
 * The platforms a live can be pushed to. The order is fixed: the tutorial pages are picked by
 * ordinal (1 Kuaishou ... 6 other), and index is the same number.
 */
public enum PushPlatformEnum {
    DOUYIN(0, "抖音"),
    KUAISHOU(1, "快手"),
    WEISHI(2, "微视"),
    SHIPINHAO(3, "视频号"),
    PINDUODUO(4, "拼多多"),
    ZHIBOJI(5, "直播机"),
    OTHER(6, "其他");

    private final int index;
    private final String name;

    PushPlatformEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
