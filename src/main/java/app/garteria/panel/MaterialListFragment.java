/*
 * Material manager sheet with four list pages, each a MaterialFragment in its own filter mode.
 * currentList follows the selected page and is the target of both toolbar buttons. The first
 * button toggles batch selection. The second either removes checked items after confirmation or,
 * outside batch mode, copies the background video and image lists into the hosting LvmuActivity's
 * scene and closes. setupTabs also opens the product picker when showProductPicker is set, starts
 * a pulse-and-rotate animation on openButton and installs a PickerOwner as panelCallback.
 */
package app.garteria.panel;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.camera.ui.LvmuListener;
import app.camera.ui.LvmuPanelWindow;
import app.garteria.fragment.MaterialDeleteListener;
import app.garteria.fragment.MaterialFragment;
import app.garteria.fragment.ProductSelectDialog;
import app.util.AppUtils;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuImage;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuVideo;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.LvmuActivity;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

public class MaterialListFragment extends StickerSheetFragment {
	/**
	 * Assigned in setupFragments; the page order is bgVideoList, bgImageList, promoImageList,
	 * promoVideoList, which differs from the order these fields are declared in.
	 */
	public MaterialFragment promoVideoList;
	public MaterialFragment bgVideoList;
	public MaterialFragment promoImageList;
	public MaterialFragment bgImageList;

	public String[] tabTitles;

	//批量操作
	public boolean batchMode = false;

	//是否显示商品挑选框
	public boolean showProductPicker;
	//是否为宣传素材
	public boolean isPromoTab;

	//素材列表
	public MaterialFragment currentList;

	//应用监听器
	public ApplyListener applyListener;

	//商品选择底部弹窗
	public ProductSelectDialog productPickerSheet;

	@Override
	public boolean isScanScroll() {
		return true;
	}

	@Override
	public boolean isSmoothScroll() {
		return true;
	}

	@Override
	public void initView() {
		tabTitles = new String[]{"背景视频", "背景图片", "宣传图片", "宣传视频"};
	}

	@Override
	public void setupFragments() {
		// The first setMode flag is true for the two image lists and the second for the two promo
		// lists; the third stays false on every page here, while the link dialog passes true.
		for (int i = 0; i < tabTitles.length; i++) {
			String title = tabTitles[i];

			switch (i) {
				case 0:
					//背景视频
					bgVideoList = MaterialFragment.newInstance(i);
					bgVideoList.setMode(false, false, false);
					pagerAdapter.fragments.add(bgVideoList);
					pagerAdapter.titles.add(title);
					fragments.add(bgVideoList);
					break;
				case 1:
					//背景图片
					bgImageList = MaterialFragment.newInstance(i);
					bgImageList.setMode(true, false, false);
					pagerAdapter.fragments.add(bgImageList);
					pagerAdapter.titles.add(title);
					fragments.add(bgImageList);
					break;
				case 2:
					//宣传图片
					promoImageList = MaterialFragment.newInstance(i);
					promoImageList.setMode(true, true, false);
					pagerAdapter.fragments.add(promoImageList);
					pagerAdapter.titles.add(title);
					fragments.add(promoImageList);
					break;
				case 3:
					//宣传视频
					promoVideoList = MaterialFragment.newInstance(i);
					promoVideoList.setMode(false, true, false);
					pagerAdapter.fragments.add(promoVideoList);
					pagerAdapter.titles.add(title);
					fragments.add(promoVideoList);
					break;
			}

		}

		// Page 0 is the starting target, so the toolbar buttons act on the background-video list
		// before any onPageSelected call.
		currentList = bgVideoList;
	}

	@Override
	public void onPageSelected(int position) {
		//重置批量管理状态
		if (batchMode) {
			// Leaving a page in batch mode turns selection off on the page being left before
			// currentList moves, so no page keeps selection enabled once the buttons stop
			// addressing it.
			firstTab.setText("批量");
			secondTab.setText("应用");
			currentList.setSelectable(false);
			batchMode = false;
		}

		//记录商品号的显示状态
		switch (position) {
			// Positions 0 and 1 are background pages, and 2 and 3 are promo pages; any other
			// position leaves isPromoTab unchanged.
			case 0:
			case 1:
				isPromoTab = false;
				break;
			case 2:
			case 3:
				isPromoTab = true;
				break;
		}
		//记录当前列表
		currentList = (MaterialFragment) fragments.get(position);
	}

	@Override
	public void setupTabs() {
		//批量管理
		firstTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Swaps both button labels and turns selection on or off for the current list
				// only; the other pages are not touched.
				if (batchMode) {
					firstTab.setText("批量");
					secondTab.setText("应用");
					currentList.setSelectable(false);
					batchMode = false;
				} else {
					firstTab.setText("取消");
					secondTab.setText("移除");
					currentList.setSelectable(true);
					batchMode = true;
				}
			}
		});

		//应用列表
		secondTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (batchMode) {
					//移除选中素材
					List<MaterialBean> selected = new ArrayList<>();
					// Scans the current list for checked beans; for example, 5 materials with 2
					// checked hand just those 2 to MaterialDeleteListener, which also receives the
					// confirm dialog.
					for (MaterialBean bean : currentList.materials) {
						if (bean.isChecked()) {
							selected.add(bean);
						}
					}
					// An empty selection shows a toast and opens no dialog.
					if (selected.isEmpty()) {
						ToastUtils.showShortToast(currentList.getContext(), "请选中素材再进行移除操作");
					} else {
						AlertDialog dialog = AppUtils.showConfirmDialog(currentList.getContext());
						dialog.setCanceledOnTouchOutside(true);
						TextView messageView = (TextView) dialog.findViewById(R.id.tv_tips);
						TextView confirmView = (TextView) dialog.findViewById(R.id.tv_ok);
						messageView.setText("确认批量移除已选中素材？");
						confirmView.setOnClickListener(new MaterialDeleteListener(currentList, selected, dialog));
					}
				} else {
					// Apply runs only while applyListener is set and the activity's host is
					// non-null; otherwise the click does nothing.
					if (applyListener != null) {
						//应用素材列表到场景
						List<MaterialBean> bgVideos = bgVideoList.materials;
						// Only the two background lists are applied; the promo lists are not read
						// here.
						List<MaterialBean> bgImages = bgImageList.materials;
						// The sheet is shown over LvmuActivity, whose panel window holds the host.
						LvmuPanelWindow.Host materialListener = ((LvmuActivity) getActivity()).controller.host;
						if (materialListener != null) {
							// The host must be a LvmuListener or this cast throws; its activity
							// holds the scene lists.
							LvmuListener lvmuListener = (LvmuListener) materialListener;
							// The host lists are cleared before refilling, so repeated applies
							// replace rather than append. A null or empty list adds the default
							// instead.
							lvmuListener.activity.videos.clear();
							if (bgVideos != null && !bgVideos.isEmpty()) {
								for (MaterialBean bean : bgVideos) {
									// Each bean becomes an entry built from its path and the value
									// 1, with the bean's relations carried over; for example,
									// three background videos yield three LvmuVideo entries in
									// list order.
									LvmuVideo video = new LvmuVideo(bean.getPath(), 1);
									video.setRelations(bean.getRelations());
									lvmuListener.activity.videos.add(video);
								}
							} else {
								lvmuListener.activity.addDefaultVideo();
							}
							lvmuListener.activity.images.clear();
							if (bgImages != null && !bgImages.isEmpty()) {
								for (MaterialBean bean : bgImages) {
									LvmuImage image = new LvmuImage(bean.getPath(), 1);
									image.setRelations(bean.getRelations());
									lvmuListener.activity.images.add(image);
								}
							} else {
								lvmuListener.activity.addDefaultImage();
							}
							// Indices are reset after both lists are rebuilt; for example, 3
							// videos and no images leave 3 videos plus whatever addDefaultImage
							// added.
							lvmuListener.activity.resetIndices();
							ToastUtils.showShortToast(getActivity(), "成功应用至场景");
							// The sheet closes only after a completed apply.
							dismiss();
						}
					}
				}
			}
		});

		//商品挑选器
		if (showProductPicker) {
			// The picker is created once and reused on later setupTabs calls; only its shown state
			// and listener are refreshed.
			if (productPickerSheet == null) {
				productPickerSheet = new ProductSelectDialog();

				Bundle args = new Bundle();
				productPickerSheet.setArguments(args);
			}

			// Receives isPromoTab as it stands when setupTabs runs, not as pages change later.
			productPickerSheet.setShownState(isPromoTab);
			productPickerSheet.show(getFragmentManager(), "BottomSheetFragment");

			// Selected products go to applyListener, which must then be non-null, and the picker
			// is dismissed after that call.
			productPickerSheet.selectListener = new ProductSelectDialog.ProductSelectListener() {
				@Override
				public void onProductsSelected(List<ProductBean> products) {
					//选择商品并关闭
					applyListener.onApply(products);
					productPickerSheet.dismiss();
				}
			};
		}

		//显示呼吸按钮
		openButton.setVisibility(View.VISIBLE);
		if (openButton.getVisibility() == View.VISIBLE) {

			final View buttonView = openButton;

			// The pulse scales between 70% and 100% around the button's centre, 500 ms each way
			// and repeating forever, so one full pulse takes a second.
			ScaleAnimation scaleAnim = new ScaleAnimation(
					0.7f,
					1.0f,
					0.7f,
					1.0f,
					Animation.RELATIVE_TO_SELF,
					0.5f,
					Animation.RELATIVE_TO_SELF,
					0.5f
			);
			scaleAnim.setDuration(500);
			scaleAnim.setRepeatCount(Animation.INFINITE);
			scaleAnim.setRepeatMode(Animation.REVERSE);

			// Turns from currentAngle to lastAngle about the centre over 4 s at constant speed;
			// RotateAnimationListener receives both this sheet and the animation.
			RotateAnimation rotateAnim = new RotateAnimation(
					currentAngle,
					lastAngle,
					Animation.RELATIVE_TO_SELF,
					0.5f,
					Animation.RELATIVE_TO_SELF,
					0.5f
			);

			rotateAnim.setAnimationListener(new RotateAnimationListener(this, rotateAnim));

			rotateAnim.setDuration(4000);
			rotateAnim.setInterpolator(new LinearInterpolator());//匀速的效果
			rotateAnim.setRepeatMode(Animation.REVERSE);

			//将两个动画添加到动画集合中
			AnimationSet animSet = new AnimationSet(false);
			// AnimationSet(false) lets each animation keep its own interpolator, so the rotation
			// stays linear while the scale uses its default.
			animSet.addAnimation(scaleAnim);
			animSet.addAnimation(rotateAnim);

			buttonView.startAnimation(animSet);
		}


		panelCallback = new PickerOwner(this);
	}

	public interface ApplyListener {
		/**
		 * Receives the products chosen in the product picker.
		 */
		void onApply(List<ProductBean> products);
	}

	/**
	 * The panel callback of this sheet; the open-panel click and the product picker reach the
	 * sheet through owner.
	 */
	public static class PickerOwner implements PanelCallback {
		public final MaterialListFragment owner;

		public PickerOwner(MaterialListFragment owner) {
			this.owner = owner;
		}
	}
}
