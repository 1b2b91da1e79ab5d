/*
 * Bottom dialog for picking materials to link to one material. onCreate reads that material from
 * the arguments. onCreateView builds the view once and embeds a MaterialFragment whose filter
 * flags come from the material's type fields, with its third mode flag set; it points the list
 * back at the material through parentMaterial. The thumbnail closes the dialog and the title
 * confirms through MaterialLinkClickListener. onActivityCreated then pins the window to the bottom
 * at full width and 40% of the screen height.
 */
package app.garteria.panel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.garteria.fragment.MaterialFragment;
import app.util.AppUtils;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;

/**
 * 素材关联选择
 */
public class MaterialLinkDialog extends DialogFragment {
    /**
     * Kept across view recreation, so onCreateView reuses it instead of inflating again.
     */
    public View rootView;
    public ImageView thumbView;
    /**
     * 提示信息
     */
    public TextView hintView;
    /**
     * 确认按钮
     */
    public TextView titleView;

    //素材列表
    public MaterialFragment materialList;
    //配置素材
    public MaterialBean material;

    //关联操作回调
    public interface Callback {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // The arguments must carry a MaterialBean under "material"; without arguments,
        // getArguments returns null and this line throws.
        material = (MaterialBean) args.getSerializable("material");
        setStyle(DialogFragment.STYLE_NORMAL, R.style.material_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On reuse, the old view is detached from its former parent first, because Android will
        // not add a view that still has a parent; the child list is not added a second time
        // either.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            this.rootView = inflater.inflate(R.layout.content_material_link, container, false);

            this.thumbView = rootView.findViewById(R.id.image_thumb);
            this.titleView = rootView.findViewById(R.id.text_title);
            this.hintView = rootView.findViewById(R.id.text_hint);

            this.materialList = MaterialFragment.newInstance(0);

            //获取素材显示类型
            int currentType = this.material.getIsPhoto();
            // Both type values are inverted into the list flags below: isPhoto 1 with isForeType 1
            // gives setMode(false, false, true), the same first two flags as the background-video
            // tab in MaterialListFragment, while 0 and 0 give (true, true, true), like its
            // promo-image tab.
            int linkType = this.material.getIsForeType();

            // Only the value 1 is tested for each field, so any other value takes the else
            // wording.
            if (currentType == 1) {
                if (linkType == 1) {
                    hintView.setText("选择关联的背景素材");
                } else {
                    hintView.setText("选择关联的宣传素材");
                }
            } else {
                if (linkType == 1) {
                    hintView.setText("选择关联的背景图片");
                } else {
                    hintView.setText("选择关联的宣传图片");
                }
            }

            //显示关联素材列表
            materialList.setMode(
                    currentType != 1,
                    linkType != 1,
                    true
            );

            //传递蛇皮参数
            materialList.parentMaterial = material;

            //注入素材列表
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_list, materialList)
                    .commit();

            //关闭对话框
            thumbView.setOnClickListener(new DismissClickListener(MaterialLinkDialog.this));

            //确认按钮
            titleView.setOnClickListener(new MaterialLinkClickListener(MaterialLinkDialog.this));
        }

        return this.rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //允许取消
        setCancelable(true);
        //显示大小
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchored to the bottom edge at full width; the height is set below from the screen size.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //显示高度
        int screenHeight = AppUtils.getScreenHeight(getActivity());
        wlp.windowAnimations = R.style.AnimationBottomFade;
        // A truncating cast: a 2000 px screen gives 800 px, and a 1999 px screen gives 799.
        int popHeight = (int) (0.4f * screenHeight);
        wlp.height = popHeight;
        window.setAttributes(wlp);
    }
}
