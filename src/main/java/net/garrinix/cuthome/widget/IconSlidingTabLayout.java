package net.garrinix.cuthome.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SlidingTabLayout: the served FlycoTabLayout 3.0.0 plus the two things the app's own
 * copy of it had, the special title style (selected title in bold) and an icon per tab, loaded
 * from the icon URL at the tab's index in {@link #iconTabs} and shown left of the title.
 */
public class IconSlidingTabLayout extends SlidingTabLayout {

    /** Bold only for the selected tab's title (FlycoTabLayout's tl_textBold "SELECT"). */
    private static final int TEXT_BOLD_WHEN_SELECT = 1;
    private static final int TEXT_BOLD_NONE = 0;

    /** One entry per tab, in tab order; read when the tabs are (re)built. */
    public final List<IconTab> iconTabs = new ArrayList<>();

    public IconSlidingTabLayout(Context context) {
        super(context);
    }

    public IconSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsSpecialTitleStyle(boolean special) {
        setTextBold(special ? TEXT_BOLD_WHEN_SELECT : TEXT_BOLD_NONE);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        int count = Math.min(getTabCount(), iconTabs.size());
        for (int i = 0; i < count; i++) {
            IconTab tab = iconTabs.get(i);
            if (tab != null && !TextUtils.isEmpty(tab.iconUrl)) {
                final TextView title = getTitleView(i);
                final int size = (int) (title.getTextSize() * 1.2f);
                Glide.with(this).load(tab.iconUrl).into(new CustomTarget<Drawable>(size, size) {
                    @Override
                    public void onResourceReady(@NonNull Drawable icon, @Nullable Transition<? super Drawable> transition) {
                        icon.setBounds(0, 0, size, size);
                        title.setCompoundDrawables(icon, null, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        title.setCompoundDrawables(null, null, null, null);
                    }
                });
            }
        }
    }

    /** A tab's icon. */
    public static class IconTab {
        public String iconUrl;
    }
}
