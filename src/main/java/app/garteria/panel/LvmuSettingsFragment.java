/*
 * Builds a six-page settings sheet. initView fills tabTitles, then setupFragments creates one page
 * per title and hands most pages the shared sharedData holder and one of the bean objects, so
 * edits made on a page land in the objects this sheet was given. The batch and apply tab buttons
 * are hidden. When the sheet closes, onDismiss saves the settings on the IO pool if shouldNotify
 * is set, a card result is present and a dismissListener exists, then rearms shouldNotify for the
 * next dismissal.
 */
package app.garteria.panel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.base.ThreadPools;
import app.camera.ui.CardManager;
import app.camera.ui.LvmuMenuClickListener;
import app.camera.ui.SaveSettingsRunnable;
import app.garteria.fragment.BeautySettingsFragment;
import app.garteria.fragment.ControllerFragment;
import app.garteria.fragment.LvmuSettingFragment;
import app.garteria.fragment.MultiDeviceFragment;
import app.garteria.fragment.SettingsFragment;
import app.garteria.fragment.SmoothingSettingsFragment;
import app.camera.listen.MarkerListener;

import net.garrinix.cuthome.modul.lvmu.bean.LvmuBean;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuBeautyBean;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuSettingBean;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuSocketBean;

public class LvmuSettingsFragment extends StickerSheetFragment {
    /**
     * When null, onDismiss skips saving entirely; otherwise this same object becomes the host of
     * the save task.
     */
    public DismissListener dismissListener;

    /**
     * Page titles in page order; their count drives how many pages setupFragments builds, and each
     * index picks one case of its switch.
     */
    public String[] tabTitles;

    //数据存储器
    public MarkerListener sharedData;
    /**
     * Passed by reference to the pages: settingBean goes to both page 0 and page 3, lvmuBean to
     * page 2, beautyBean to page 1 and socketBean to page 5, so pages 0 and 3 edit one shared
     * settings object.
     */
    public LvmuBean lvmuBean;
    public LvmuSettingBean settingBean;
    public LvmuBeautyBean beautyBean;
    public LvmuSocketBean socketBean;

    @Override
    public boolean isScanScroll() {
        return false;
    }

    @Override
    public boolean isSmoothScroll() {
        return true;
    }

    @Override
    public void initView() {
        // Six titles give pages at indexes 0 to 5; a title without a matching case in
        // setupFragments would produce no page at all.
        tabTitles = new String[]{"滚动字幕", "美颜调节", "绿幕调节", "其他配置", "虚拟键盘", "多机位连接"};
    }

    @Override
    public void setupFragments() {
        // Reads tabTitles, so initView must have run first. Each case adds its page to
        // pagerAdapter.fragments, pagerAdapter.titles and fragments in the same step, keeping all
        // three lists aligned by index. Five of the six pages receive sharedData under differing
        // field names; page 4 gets none.
        for (int i = 0; i < tabTitles.length; i++) {
            String title = tabTitles[i];

            switch (i) {
                case 0:
                    LvmuSettingFragment lvmuFragment = new LvmuSettingFragment();

                    Bundle lvmuArgs = new Bundle();
                    // Every page carries its own index under section_number; for example, the
                    // beauty page gets 1.
                    lvmuArgs.putInt("section_number", i);
                    lvmuFragment.setArguments(lvmuArgs);

                    //控制器
                    lvmuFragment.callback = new LvmuCallbackImpl(this);
                    lvmuFragment.presenter = sharedData;
                    lvmuFragment.settings = settingBean;

                    pagerAdapter.fragments.add(lvmuFragment);
                    pagerAdapter.titles.add(title);
                    fragments.add(lvmuFragment);
                    break;
                case 1:
                    //美颜调节
                    BeautySettingsFragment beautyFragment = new BeautySettingsFragment();

                    Bundle beautyArgs = new Bundle();
                    beautyArgs.putInt("section_number", i);
                    beautyFragment.setArguments(beautyArgs);

                    beautyFragment.settingsHost = sharedData;
                    beautyFragment.beautyBean = beautyBean;

                    pagerAdapter.fragments.add(beautyFragment);
                    pagerAdapter.titles.add(title);
                    fragments.add(beautyFragment);

                    break;
                case 2:
                    //绿幕调节
                    SmoothingSettingsFragment smoothingFragment = new SmoothingSettingsFragment();

                    Bundle smoothingArgs = new Bundle();
                    smoothingArgs.putInt("section_number", i);
                    smoothingFragment.setArguments(smoothingArgs);

                    smoothingFragment.controller = sharedData;
                    smoothingFragment.lvmuBean = lvmuBean;

                    pagerAdapter.fragments.add(smoothingFragment);
                    pagerAdapter.titles.add(title);
                    fragments.add(smoothingFragment);
                    break;
                case 3:
                    //配置调节
                    SettingsFragment settingsFragment = new SettingsFragment();

                    Bundle settingsArgs = new Bundle();
                    settingsArgs.putInt("section_number", i);
                    settingsFragment.setArguments(settingsArgs);

                    settingsFragment.presenter = sharedData;
                    settingsFragment.settingBean = settingBean;

                    pagerAdapter.fragments.add(settingsFragment);
                    pagerAdapter.titles.add(title);
                    fragments.add(settingsFragment);
                    break;
                case 4:
                    //键盘样式
                    Fragment controllerFragment = new ControllerFragment();

                    Bundle controllerArgs = new Bundle();
                    controllerArgs.putInt("section_number", i);
                    // This page gets only its index; unlike the others, it is handed no shared
                    // holder or bean.
                    controllerFragment.setArguments(controllerArgs);

                    pagerAdapter.fragments.add(controllerFragment);
                    pagerAdapter.titles.add(title);
                    fragments.add(controllerFragment);
                    break;
                case 5:
                    //设备连接
                    MultiDeviceFragment deviceFragment = new MultiDeviceFragment();

                    Bundle deviceArgs = new Bundle();
                    deviceArgs.putInt("section_number", i);
                    deviceFragment.setArguments(deviceArgs);

                    deviceFragment.dataStore = sharedData;
                    deviceFragment.socketBean = socketBean;

                    pagerAdapter.fragments.add(deviceFragment);
                    pagerAdapter.titles.add(title);
                    fragments.add(deviceFragment);
                    break;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void setupTabs() {
        //不显示批量按钮
        firstTab.setVisibility(View.GONE);
        //隐藏应用按钮
        secondTab.setVisibility(View.GONE);
    }

    //判断是否保存数据
    public boolean shouldNotify = true;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs the base dismissal handling before deciding whether to save.
        super.onDismiss(dialog);
        if (null != dismissListener) {
            // Snapshot of the flag; the save needs both it and CardManager.cardResult to be true,
            // so shouldNotify false skips the save once even when a card result exists.
            boolean notify = shouldNotify;
            // dismissListener must be a LvmuMenuClickListener.LvmuDismissHost, or this cast throws.
            LvmuMenuClickListener.LvmuDismissHost host = (LvmuMenuClickListener.LvmuDismissHost) dismissListener;
            if (notify && CardManager.cardResult) {
                // The write is queued on the IO pool with the host handed to SaveSettingsRunnable;
                // onDismiss does not wait for it.
                ThreadPools.getIoPool().execute(new SaveSettingsRunnable(host));
            }
        }

        // Reset after every dismissal, saved or not, so a caller that set shouldNotify false
        // suppresses only this one save.
        shouldNotify = true;
    }

    /**
     * 关闭状态通知
     */
    public interface DismissListener {
    }

    /**
     * The settings page's callback; the card check closes this sheet through owner.
     */
    public static class LvmuCallbackImpl implements LvmuSettingFragment.LvmuCallback {
        /**
         * Back-reference to the sheet that created this callback in setupFragments.
         */
        public final LvmuSettingsFragment owner;

        public LvmuCallbackImpl(LvmuSettingsFragment owner) {
            this.owner = owner;
        }
    }
}
