package net.garrinix.cuthome.bean;

/**
 * A message or notice from getMsgList. jump_type 1 opens jump_url in the app, 2 in the browser;
 * state is the list row's expanded state.
 */
public class MessageBean {

    private String title;
    private String content;
    private String create_time;
    private int jump_type;
    private String jump_url;
    private String media_url;
    private int state;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getMedia_url() {
        return media_url;
    }

    public int getState() {
        return state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public void setState(int state) {
        this.state = state;
    }
}
