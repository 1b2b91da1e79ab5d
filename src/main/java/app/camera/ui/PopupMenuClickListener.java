/*
 * Shows a small zoom menu beside the zoom button. The first two entries are wired to
 * ZoomInClickListener and ZoomOutClickListener, and the last three to fixed zoom levels 3, 4 and
 * 5. A new PopupWindow is built on each accepted click.
 */
package app.camera.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util2.MiscUtils;
import net.garrinix.cuthome.R;

public class PopupMenuClickListener implements View.OnClickListener {
        public final LvmuControllerPopup popup;

        public PopupMenuClickListener(LvmuControllerPopup popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            // 快速点击关闭
            if (!MiscUtils.isFastClick()) {
                LvmuControllerPopup context = popup;
                View menuView = LayoutInflater.from(context.activity).inflate(R.layout.popup_zoom_menu, null, false);
                // measure(0, 0) uses unspecified specs so the menu's natural width is known before
                // it is shown; the x offset below needs it.
                menuView.measure(0, 0);

                // -2 is WRAP_CONTENT for both sides, and false keeps the window non-focusable.
                PopupWindow popupWindow = new PopupWindow(
                        menuView,
                        -2,
                        -2,
                        false
                );
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable());

                TextView addHealth = menuView.findViewById(R.id.zoom_one);
                TextView minHealth = menuView.findViewById(R.id.zoom_two);
                TextView minZoom = menuView.findViewById(R.id.zoom_three);
                TextView addZoom = menuView.findViewById(R.id.zoom_four);
                TextView maxZoom = menuView.findViewById(R.id.zoom_five);

                addHealth.setOnClickListener(new ZoomInClickListener(context));
                minHealth.setOnClickListener(new ZoomOutClickListener(context));
                minZoom.setOnClickListener(new ZoomThreeClickListener(context));
                addZoom.setOnClickListener(new ZoomFourClickListener(context));
                maxZoom.setOnClickListener(new ZoomFiveClickListener(context));
                // Offsets are taken from the anchor's bottom-left corner: left by the menu's width
                // and up by the anchor's height, so the menu sits left of the button with tops
                // aligned. A 200 px menu beside a 120 px button shifts by -200 and -120.
                popupWindow.showAsDropDown(v, -menuView.getMeasuredWidth(), -v.getHeight());
            }

        }
    }
