/*
 * Creates the text stickers of the editor, adds them to a parent view and keeps them in a list.
 * Each sticker gets a click listener that drives the activity's text-edit popup through the host,
 * which must be an EditActivityCallback3 by the time any listener fires. One sticker at a time is
 * tracked as selected and marked in use. Scale changes are applied to every listed text sticker,
 * and the last applied value is cached.
 */
package app.sticker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui.listener.EditActivityCallback3;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import net.garrinix.cuthome.helper.easyphotos.models.sticker.listener.OnStickerClickListener;
import net.garrinix.cuthome.helper.sticker.BitmapSticker;
import net.garrinix.cuthome.helper.sticker.GraphicsSticker;
import net.garrinix.cuthome.helper.sticker.NumberSticker;
import net.garrinix.cuthome.helper.sticker.TextSticker;
import net.garrinix.cuthome.ui.activity.EditActivity;

public class StickerManager {

    /**
     * Shared by setTextScale and scaleAll: after either one applies a value, a call to the other
     * with the same value returns without work. It starts at 0, so a first call with 0 is also
     * skipped.
     */
    public float scale = 0;
    /**
     * Cast to EditActivityCallback3 inside onEditor and onDelete. Any other type throws
     * ClassCastException there, and null throws NullPointerException.
     */
    public StickerCallback host;

    public List<BitmapSticker> bitmapStickers = new ArrayList<>();

    /**
     * Order matters. addSticker inspects the last element, and onTop moves a sticker to the end.
     */
    public List<TextSticker> textStickers = new ArrayList<>();

    public NumberSticker numberSticker;
    public GraphicsSticker graphicsSticker;
    /**
     * Sticker most recently created or switched to. Creating a new sticker clears the in-use flag
     * of the previous one first.
     */
    public TextSticker selectedText;

    static {
        new ArrayList<>();
    }

    public StickerManager(EditActivity.TextEditPopup popup) {
    }

    public void addSticker(Context context, String text, ViewGroup parent,
                           int albumType, int wType) {
        // If the newest sticker is an untouched plain-text sticker (text type 0) with the same
        // orientation, it is hidden and deleted before the new one is added. Its onDelete removes
        // it from textStickers and dismisses the popup if it is showing.
        if(textStickers.size()>0) {
            TextSticker currentSticker = textStickers.get(textStickers.size()-1);
            if(!currentSticker.touching
                    && currentSticker.getTextType()==0
                    && currentSticker.textOrientation == albumType) {
                // Stickers built by createTextSticker always have a listener; this throws
                // NullPointerException with the given message otherwise.
                Objects.requireNonNull(currentSticker.clickListener, "OnStickerClickListener listener is null");
                currentSticker.setVisibility(View.GONE);
                currentSticker.clickListener.onDelete();
            }
        }
        // wType 1 creates a pair of stickers: today's date (type 1) and a placeholder title (type
        // 2). Any other wType creates one sticker with the given text and type 0.
        if(wType == 1) {
            // The pattern gives a four-digit year, then month and day, separated by dots.
            // SimpleDateFormat uses the default locale and time zone.
            DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
            String date = df.format(new Date());
            createTextSticker(context, date, parent, albumType,1);
            createTextSticker(context, "请输入标题",parent, albumType,2);
        } else {
            createTextSticker(context, text, parent, albumType,0);
        }
    }

    public final TextSticker createTextSticker(Context context, String text,
                                          ViewGroup parent, int albumType, int wType) {
        TextSticker textSticker = new TextSticker(context, text, albumType,wType);
        textSticker.setOnStickerClickListener(new OnStickerClickListener() {
            @Override
            public void onEditor() {
                EditActivityCallback3 host = (EditActivityCallback3)StickerManager.this.host;
                EditActivity.TextEditPopup popup = host.activity.textEditPopup;
                // editingSticker is set before show and initPanel run, so the panel is built for
                // this sticker.
                popup.editingSticker = textSticker;
                // Three cases. If the popup is hidden, it is shown and initialized. If it is
                // showing in panel mode 1, it is reinitialized and toggled. If it is showing for a
                // different active sticker, it is also reinitialized and toggled. Otherwise only
                // the text below is refreshed.
                if (!popup.isShowing()) {
                    host.activity.textEditPopup.show();
                    host.activity.textEditPopup.initPanel();
                } else if (host.activity.textEditPopup.isShowing() && host.activity.textEditPopup.panelMode == 1) {
                        host.activity.textEditPopup.initPanel();
                        host.activity.textEditPopup.togglePanel();
                } else if (textSticker != null && host.activity.activeTextSticker != null
                        && textSticker != host.activity.activeTextSticker) {
                            host.activity.textEditPopup.initPanel();
                            host.activity.textEditPopup.togglePanel();
                }

                if (textSticker != null) {
                    String text = textSticker.getText();
                    host.activity.textEditPopup.inputText.setText(text);
                    // Places the caret after the last character of the loaded text.
                    host.activity.textEditPopup.inputText.setSelection(text.length());
                }
                // In edit mode 101 the options popup is anchored to the preview view; in other
                // modes it is anchored to the crop frame view.
                if(host.activity.editMode == 101) {
                    host.activity.cropView.showOptionsPopup(host.activity.previewView, 0);
                } else {
                    host.activity.cropView.showOptionsPopup(host.activity.cropView.frameView, 0);
                }
                // Recorded here so the next onEditor can tell whether a different sticker was
                // tapped.
                host.activity.activeTextSticker = textSticker;
            }
            @Override
            public void onDelete() {
                    // Removes the sticker only from the list; the popup is dismissed just when it
                    // is currently showing.
                    StickerManager.this.textStickers.remove(textSticker);
                    EditActivityCallback3 host = (EditActivityCallback3)
                            StickerManager.this.host;
                    EditActivity.TextEditPopup popup = host.activity.textEditPopup;
                    if (host.activity.textEditPopup.isShowing()) popup.dismiss();
            }

            @Override
            public void onTop() {
                // Remove-then-add moves the sticker to the end of the list, so it becomes the one
                // addSticker checks first and the last one iterated.
                StickerManager.this.textStickers.remove(textSticker);
                StickerManager.this.textStickers.add(textSticker);
            }

            @Override
            public void onUsing() {
                // Switches only when a different sticker was already selected. When selectedText
                // is null, nothing is recorded here.
                if(selectedText != null && selectedText!=textSticker) {
                    selectedText.setUsing(false);
                    selectedText = textSticker;
                }
            }
        });

        // Date and title stickers get a group listener. It returns a fresh copy of every listed
        // text sticker at call time, so callers cannot change textStickers through it.
        if(wType > 0) textSticker.setOnDateListener(new DateListener() {
            @Override
            public ArrayList<TextSticker> getTotalGroup() {
                return new ArrayList<>(textStickers);
            }
        });

        // Clears the old selection before the new sticker becomes selectedText. Adding to the view
        // and list last puts it on top and at the list's end.
        if(selectedText != null) selectedText.setUsing(false);
        parent.addView(textSticker);
        selectedText = textSticker;
        textStickers.add(textSticker);
        return textSticker;
    }

    public void clearUsing() {
        // selectedText stays assigned; only the in-use flags are cleared, for it, every bitmap
        // sticker and every text sticker.
        if(selectedText!=null && selectedText.using) selectedText.setUsing(false);
        for (BitmapSticker bitmapSticker : bitmapStickers) {
            if(bitmapSticker.using) bitmapSticker.setUsing(false);
        }

        for (TextSticker textSticker : textStickers) {
            if(textSticker.using) textSticker.setUsing(false);
        }
    }

    /**
     * Resizes the number sticker to the container's current size. Before layout the width and
     * height can still be 0.
     */
    public void updateNumberSticker(ViewGroup imageView) {
        if(numberSticker != null) {
            int w = imageView.getWidth();
            int h = imageView.getHeight();
            numberSticker.width = w;
            numberSticker.height = h;
            numberSticker.updateBounds();
            numberSticker.invalidate();
        }
    }

    public void setTextScale(float scale) {
        if(scale == this.scale) return;
        this.scale = scale;
        for(TextSticker sticker: textStickers) {
            sticker.setTextStickerScale(scale);
        }
    }

    /**
     * When flag is false, parentWidth and handleSize are scaled only for the updateLayout call and
     * then restored. This stops repeated calls from compounding the change. For example,
     * parentWidth 400 at scale 1.5 is 600 during layout and 400 afterwards. The int cast truncates
     * fractions.
     */
    public void scaleAll(float scale, boolean flag) {
        if(scale == this.scale) return;
        this.scale = scale;
        for(TextSticker sticker : textStickers) {
            sticker.scaleText(scale);
            int w = sticker.parentWidth;
            int h = sticker.handleSize;
            if(!flag) {
                sticker.parentWidth = (int)(w*scale);
                sticker.handleSize = (int)(h * scale);
            }
            sticker.updateLayout();
            if(!flag) {
                sticker.parentWidth = w;
                sticker.handleSize = h;
            }
            sticker.scaleHandles(scale);
            sticker.invalidate();
        }
    }
}
