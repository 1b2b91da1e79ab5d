package app.sticker;

import net.garrinix.cuthome.helper.sticker.TextSticker;

import java.util.ArrayList;

/**
 * Given to the date and title stickers: moving one of them moves the other stickers of the group
 * up or down with it.
 */
public interface DateListener {
    ArrayList<TextSticker> getTotalGroup();
}
