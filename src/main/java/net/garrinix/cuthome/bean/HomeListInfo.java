/*
 * Represents one row of a list that shows several kinds of item, tagged by one of seven type
 * constants. getItemType returns currType, so a multi-type adapter picks each row's layout from
 * it. The payload fields for every kind sit side by side; this class does not check that the field
 * matching currType is the one that was filled. A new row starts as TYPE_TITLE with an empty
 * title, index 0 and null payloads.
 */
package net.garrinix.cuthome.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import net.garrinix.cuthome.bean.response.NoticeResponse;

public class HomeListInfo implements MultiItemEntity {
    /**
     * The seven constants run from 1 to 7 and are the only values this class defines for currType;
     * setCurrType accepts any int.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_NAV = 3;
    public static final int TYPE_LIST_TOOL = 4;
    public static final int TYPE_LIST_HISTORY_RECORD = 5;
    public static final int TYPE_NOTICE = 6;
    public static final int TYPE_EMPTY = 7;

    /**
     * Starts as an empty string, so getTitle returns non-null unless null is set explicitly.
     */
    private String title = "";

    /**
     * Defaults to TYPE_TITLE, so a row whose type is never set is handled as a title row.
     */
    private int currType = TYPE_TITLE;

    private List<SlideBean> bannerList;
    private List<DynamicModule> navList;
    private DynamicModule toolBean;
    private int listIndex = 0 ;         //在list中的顺序
    private HistoryRecordBean historyRecordBean;
    /**
     * A plain int that starts at 0 and is only stored and returned here.
     */
    private int homeModule = 0;
    private NoticeResponse.DataBean noticeData;

    public HomeListInfo() {}

    public List<SlideBean> getBannerList() {
        return bannerList;
    }

    public int getCurrType() {
        return currType;
    }

    public HistoryRecordBean getHistoryRecordBean() {
        return historyRecordBean;
    }

    public int getHomeModule() {
        return homeModule;
    }

    @Override
    public int getItemType() {
        return currType;
    }

    public int getListIndex() {
        return listIndex;
    }

    public List<DynamicModule> getNavList() {
        return navList;
    }

    public NoticeResponse.DataBean getNoticeData() {
        return noticeData;
    }

    public String getTitle() {
        return title;
    }

    public DynamicModule getToolBean() {
        return toolBean;
    }

    public void setBannerList(List<SlideBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCurrType(int currType) {
        this.currType = currType;
    }

    public void setHistoryRecordBean(HistoryRecordBean historyRecordBean) {
        this.historyRecordBean = historyRecordBean;
    }

    public void setHomeModule(int homeModule) {
        this.homeModule = homeModule;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public void setNavList(List<DynamicModule> navList) {
        this.navList = navList;
    }

    public void setNoticeData(NoticeResponse.DataBean noticeData) {
        this.noticeData = noticeData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToolBean(DynamicModule toolBean) {
        this.toolBean = toolBean;
    }
}
