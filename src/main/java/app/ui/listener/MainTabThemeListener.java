/*
 * Restyles the three bottom tabs of the main screen whenever the selected position changes. Every
 * label is first reset to the faded color. Then either bundled icons are used, when no dynamic
 * modules are loaded, or each module's remote icons are loaded according to its page key. In both
 * branches the tab at the selected position gets the main color and, where one exists, its
 * selected icon.
 */
package app.ui.listener;

import app.promo.AppUtils;
import app.adapter.FragmentSwitcher.TabSelectListener;
import app.util2.AppDataHelper;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.ui.activity.MainTabActivity;

public class MainTabThemeListener implements TabSelectListener {
    public final MainTabActivity activity;

    public MainTabThemeListener(MainTabActivity act) {
        activity = act;
    }

    @Override
    public void updateTabIcons(int position) {
        // Resetting every label first means only the selected tab ends up highlighted, whichever
        // tab was highlighted before.
        activity.homeLabel.setTextColor(activity.getResources().getColor(R.color.main_color_trans));
        activity.cameraLabel.setTextColor(activity.getResources().getColor(R.color.main_color_trans));
        activity.mineLabel.setTextColor(activity.getResources().getColor(R.color.main_color_trans));

        // Without modules, the bundled icons are reset to their unselected forms before the
        // selected one is swapped in.
        if (activity.modules == null || activity.modules.isEmpty()) {
            activity.homeIcon.setImageResource(R.drawable.icon_home);
            activity.cameraIcon.setImageResource(R.drawable.icon_create);
            activity.mineIcon.setImageResource(R.drawable.icon_my);
            switch (position) {
                case 0:
                    activity.homeLabel.setTextColor(activity.getResources().getColor(R.color.main_color));
                    activity.homeIcon.setImageResource(R.drawable.icon_home_select);
                    break;
                case 1:
                    activity.cameraLabel.setTextColor(activity.getResources().getColor(R.color.main_color));
                    // The camera tab uses the same icon whether selected or not, so only its label
                    // color marks the selection.
                    activity.cameraIcon.setImageResource(R.drawable.icon_create);
                    break;
                case 2:
                    activity.mineLabel.setTextColor(activity.getResources().getColor(R.color.main_color));
                    activity.mineIcon.setImageResource(R.drawable.icon_my_select);
                    break;
                default:
                    break;
            }
        } else {
            // Modules are matched by page key, not by list order, so a list ordered mine, home,
            // camera still styles each tab correctly; a null module or an empty key is skipped and
            // leaves that tab unchanged.
            for (int i = 0; i < activity.modules.size(); i++) {
                DynamicModule module = activity.modules.get(i);
                if (module != null) {
                    String page_key = module.getPage_key();
                    if (page_key != null && !page_key.isEmpty()) {
                        switch (page_key) {
                            // For example, with position 0 the home module loads its icon_s image
                            // and gets the main-color label, while the camera and mine modules
                            // load their plain icon images.
                            case "home":
                                if (position == 0) {
                                    AppDataHelper.loadUrlImageNoFade(activity, AppUtils.resolveUrl(module.getIcon_s()),
                                            activity.homeIcon);
                                    activity.homeLabel.setTextColor(activity.getResources().getColor(R.color.main_color));
                                } else {
                                    AppDataHelper.loadUrlImageNoFade(activity, AppUtils.resolveUrl(module.getIcon()),
                                            activity.homeIcon);
                                }
                                break;
                            case "circle":
                            // The circle and camera keys both drive the middle tab at position 1
                            // and load into the same icon view.
                            case "camera":
                                if (position == 1) {
                                    AppDataHelper.loadUrlImageNoFade(activity, AppUtils.resolveUrl(module.getIcon_s()),
                                            activity.cameraIcon);
                                    activity.cameraLabel.setTextColor(activity.getResources().getColor(R.color.main_color));
                                } else {
                                    AppDataHelper.loadUrlImageNoFade(activity, AppUtils.resolveUrl(module.getIcon()),
                                            activity.cameraIcon);
                                }
                                break;
                            case "mine":
                                if (position == 2) {
                                    AppDataHelper.loadUrlImageNoFade(activity, AppUtils.resolveUrl(module.getIcon_s()),
                                            activity.mineIcon);
                                    activity.mineLabel.setTextColor(activity.getResources().getColor(R.color.main_color));
                                } else {
                                    AppDataHelper.loadUrlImageNoFade(activity, AppUtils.resolveUrl(module.getIcon()),
                                            activity.mineIcon);
                                }
                                break;
                        }
                    }
                }
            }
        }
    }
}
