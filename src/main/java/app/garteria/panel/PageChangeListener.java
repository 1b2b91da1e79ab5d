package app.garteria.panel;

import androidx.viewpager.widget.ViewPager;

/**
 * Hands the page shown in a sticker sheet to the sheet's own onPageSelected.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final StickerSheetFragment fragment;

    public PageChangeListener(StickerSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.onPageSelected(position);
    }
}
