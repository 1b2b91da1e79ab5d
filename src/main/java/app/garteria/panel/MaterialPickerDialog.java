/*
 * Bottom-anchored dialog fragment that lets the user tick which background materials are linked to
 * a product. onCreate reads the product and an expand flag from the arguments and installs the
 * main-thread callback. onCreateView builds the list once and runs LoadRelationsTask on the CPU
 * pool; that task fills the shared materials list and posts message 0 to refresh the adapter.
 * onActivityCreated sizes the window from the expand flag. The confirm button hands the ticked
 * state to SaveClickListener, and the close image dismisses the dialog.
 */
package app.garteria.panel;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.MessageCallback;
import app.base.MessageDispatcher;
import app.base.ThreadPools;
import app.garteria.adapter.MaterialListAdapter;
import app.util.AppUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

public class MaterialPickerDialog extends DialogFragment {

    public View rootView;

    /**
     * When true, the window takes 75% of the screen height; otherwise it takes 40%.
     */
    public boolean expand = false;

    public ImageView imageView;

    public TextView titleView;

    public TextView confirmButton;

    public MessageDispatcher handler;

    public MaterialListAdapter adapter;

    /**
     * The adapter holds this same list object, so the list is only cleared and appended to, never
     * replaced; the load and save tasks read and fill it too.
     */
    public List<MaterialBean> materials;

    /**
     * Read from the "shop_bean" argument; LoadRelationsTask reads its id and gives it its relation
     * list.
     */
    public ProductBean product;

    public MaterialPickerDialog()
    {
        this.materials = new ArrayList<MaterialBean>();
        // Bound to the main looper so messages posted from the loader thread are handled on the UI
        // thread.
        this.handler = new MessageDispatcher(Looper.getMainLooper());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        setCancelable(true);

        Window window = getDialog().getWindow();

        WindowManager.LayoutParams attributesParams = window.getAttributes();

        // 0x50 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog spans the full width at the
        // bottom of the screen.
        attributesParams.gravity = 0x50;

        attributesParams.width = -1;

        attributesParams.windowAnimations = R.style.DialogAnimation;

        int screenHeight = AppUtils.getScreenHeight(getActivity());

        // Example: a 2000-pixel screen gives a height of 1500 when expanded and 800 otherwise.
        if (expand) {
            attributesParams.height = (int)((double)screenHeight * 0.75);
        }
        else {
            attributesParams.height = (int)(0.4F * (float)screenHeight);
        }

        window.setAttributes(attributesParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Any message code other than 0 is ignored.
        this.handler.listener = new MessageCallback() {
            @Override
            public void handleMessage(Message message) {
                if(message.what==0)
                {
                    adapter.notifyDataSetChanged();
                }
            }
        };

        // Without arguments the product stays null, so callers must pass the product under
        // "shop_bean" for the loader to read its id.
        if (getArguments() != null)
        {
            expand = getArguments().getBoolean("expand");

            product = (ProductBean)getArguments().getSerializable("shop_bean");
        }
        setStyle(0, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is built only once per fragment instance. On a later call, the cached view is
        // detached from its old parent before being returned, because a view can have only one
        // parent.
        if (this.rootView == null)
        {
            this.rootView = inflater.inflate(R.layout.dialog_material_picker, container, false);

            this.imageView = this.rootView.findViewById(R.id.other_button);

            this.confirmButton = this.rootView.findViewById(R.id.submit);

            this.titleView = this.rootView.findViewById(R.id.title);

            this.titleView.setText("选择关联的背景素材");

            RecyclerView materialList = this.rootView.findViewById(R.id.material_list);

            materialList.setHasFixedSize(true);

            // Orientation 1 is vertical, not reversed.
            materialList.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));

            this.adapter = new MaterialListAdapter(getActivity(), this.materials);

            materialList.setAdapter(this.adapter);

            this.imageView.setOnClickListener(new CloseClickListener(this));

            this.confirmButton.setOnClickListener(new SaveClickListener(this));

            this.materials.clear();

            // Loading runs off the main thread, and the list shows empty until the loader posts
            // message 0.
            ThreadPools.getCpuPool().execute(new LoadRelationsTask(this));
        }
        else
        {
            ViewGroup parentViewGroup = (ViewGroup)this.rootView.getParent();

            if (parentViewGroup != null)
            {
                parentViewGroup.removeView(this.rootView);
            }
        }

        return this.rootView;
    }
}
