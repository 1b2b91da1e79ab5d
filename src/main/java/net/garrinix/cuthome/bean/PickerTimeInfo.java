package net.garrinix.cuthome.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class PickerTimeInfo implements IPickerViewData {

    /**
     * text : 30分钟
     * timestamp : 1800
     * timeText : 00:30
     */

    private String text;
    /**
     * Per the sample above, timestamp is in seconds: 1800 s is 30 minutes, shown as timeText
     * "00:30".
     */
    private long timestamp;
    private String timeText;

    /**
     * Gets the value of text.
     *
     * @return the value of text
     */
    public String getText() {
        return text;
    }

    /**
     * Gets the value of timeText.
     *
     * @return the value of timeText
     */
    public String getTimeText() {
        return timeText;
    }

    /**
     * Gets the value of timestamp.
     *
     * @return the value of timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the text.
     *
     * @param text text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Sets the timeText.
     *
     * @param timeText timeText
     */
    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    /**
     * Sets the timestamp.
     *
     * @param timestamp timestamp
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The picker shows text, not timeText; a null text reaches the picker as null.
     */
    @Override
    public String getPickerViewText() {
        return this.text;
    }
}
