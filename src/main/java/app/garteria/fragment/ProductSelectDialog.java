/*
 * Bottom-anchored dialog that lists product groups in a RecyclerView with drag support, and lets
 * the user create groups, confirm a selection and dismiss tips. Data flows one way: reloadProducts
 * queries the database on a CPU pool thread and posts the result, as a message with what 0, to a
 * main-looper handler; the handler replaces the contents of products and refreshes the adapter. A
 * reload runs on setShownState, after a new group is created, and on a MsgEvent of type 120 while
 * the dialog is registered with EventBus, between onCreate and onDestroy.
 */
package app.garteria.fragment;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.dao.ProductDao;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.base.MessageCallback;
import app.base.MessageDispatcher;
import app.base.ThreadPools;
import app.garteria.adapter.ProductExpandAdapter;
import app.garteria.panel.TextInputDialog;
import app.util.AppUtils;
import app.util2.ItemDragCallback;

/**
 * 这是一个用于选择产品的对话框。
 */
public class ProductSelectDialog extends DialogFragment {
    public final static int defaultMode = 0;
    public View rootView;
    public RecyclerView recyclerView;
    public ProductExpandAdapter adapter;
    public LinearLayout addLayout;
    public LinearLayout createLayout;
    public LinearLayout importLayout;
    public LinearLayout tipsLayout;
    public RelativeLayout tipsBanner;
    public ImageView helpIcon;
    public int pageIndex;
    public int pendingIndex;
    /**
     * Decides whether tipsLayout is shown the next time the view is built; setShownState and the
     * confirm listener clear it.
     */
    public boolean hasTips = false;
    /**
     * The adapter is given this same list object, and the handler refills it in place rather than
     * replacing it.
     */
    public List<ProductBean> products = new ArrayList<>();
    /**
     * ProductSelectConfirmListener rebuilds this on each confirm and passes it to selectListener.
     */
    public List<ProductBean> selectedProducts = new ArrayList<>();
    public TextInputDialog createGroupDialog;
    public TextInputDialog renameDialog;
    public TextInputDialog deleteDialog;

    public ProductSelectListener selectListener;
    public int screenHeight;
    public ItemDragCallback touchCallback;
    public boolean loading = false;
    public boolean isShown;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread even though reloadProducts
     * posts from a pool thread.
     */
    public MessageDispatcher handler = new MessageDispatcher(Looper.getMainLooper());

    /**
     * Resets the dialog to its plain state and reloads the products. Views and the adapter are
     * null-checked, so this works whether or not onCreateView has built them yet.
     */
    public void setShownState(boolean shown) {
        this.isShown = shown;
        this.hasTips = false;
        ProductExpandAdapter productExpandAdapter = this.adapter;
        if (productExpandAdapter != null) {
            productExpandAdapter.editMode = false;
            productExpandAdapter.refresh();
        }
        if (addLayout != null) {
            addLayout.setVisibility(View.VISIBLE);
        }
        if (createLayout != null) {
            createLayout.setVisibility(View.VISIBLE);
        }
        if (importLayout != null) {
            importLayout.setVisibility(View.VISIBLE);
        }
        if (tipsLayout != null) {
            tipsLayout.setVisibility(View.GONE);
        }
        reloadProducts();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        setCancelable(true);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 80;
        attributes.width = -1;
        attributes.windowAnimations = R.style.DialogFragmentAnimation;
        this.screenHeight = AppUtils.getScreenHeight(Objects.requireNonNull(getActivity()));
        // The dialog takes 40% of the screen height; for example, 2000 px gives 800 px.
        attributes.height = (int) (((double) this.screenHeight) * 0.4d);
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(final Bundle save) {
        super.onCreate(save);
        this.handler.listener = new MessageCallback() {
            @Override
            public void handleMessage(Message message) {
                // Only what 0 is handled, matching the message built in reloadProducts.
                if (0 == message.what) {
                    // The list the adapter reads is only changed here, on the UI thread.
                    ProductSelectDialog.this.products.clear();
                    if (message.obj != null) {
                        ProductSelectDialog.this.products.addAll((List<ProductBean>) message.obj);
                    }
                    // 刷新适配器
                    if (ProductSelectDialog.this.adapter != null) {
                        ProductSelectDialog.this.adapter.refresh();
                    }
                }
            }
        };

        // 注册事件监听器
        EventBus.getDefault().register(this);

        // 设置对话框样式
        setStyle(0, R.style.dialogDefultBackgroud);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The built view is reused on later calls; it is detached from its previous parent because
        // a view cannot have two parents.
        if (this.rootView != null) {
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        } else {
            this.rootView = layoutInflater.inflate(R.layout.dialog_product_select, viewGroup, false);
            RelativeLayout relativeLayout = this.rootView.findViewById(R.id.pullLayout);
            this.addLayout = this.rootView.findViewById(R.id.activity_Edit);
            this.createLayout = this.rootView.findViewById(R.id.btn_new_create);
            this.importLayout = this.rootView.findViewById(R.id.btn_import);
            this.tipsLayout = this.rootView.findViewById(R.id.comm_tips_layout);
            this.tipsBanner = this.rootView.findViewById(R.id.red_dot_layout);
            this.helpIcon = this.rootView.findViewById(R.id.iv_help);
            // The banner follows the show_product_tips preference, which defaults to true;
            // TipsDismissClickListener writes false, which hides it on later builds.
            if ((Boolean) AppUtils.getPreference(Objects.requireNonNull(getActivity()), "show_product_tips", true)) {
                this.tipsBanner.setVisibility(View.VISIBLE);
            } else {
                this.tipsBanner.setVisibility(View.GONE);
            }
            if (this.hasTips) {
                this.tipsLayout.setVisibility(0);
            } else {
                this.tipsLayout.setVisibility(View.GONE);
            }
            this.helpIcon.setOnClickListener(new TipsDismissClickListener(this));
            // The import button confirms the selection, the create button opens the new-group
            // input, and the help icon dismisses the tips banner.
            this.importLayout.setOnClickListener(new ProductSelectConfirmListener(this));
            this.createLayout.setOnClickListener(new CreateProductClickListener(this));
            relativeLayout.setOnClickListener(new DialogHeightToggleListener(this));
            this.addLayout.setOnClickListener(new ProductCollapseListener(this));
            this.tipsLayout.setOnClickListener(new ProductExpandListener(this));
            this.recyclerView = this.rootView.findViewById(R.id.rv_photo);
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            this.adapter = new ProductExpandAdapter(getActivity(), this.products);
            this.adapter.editListener = new ProductEditHost(this);
            this.adapter.holderCallback = new ProductHolderCallback(this);
            this.adapter.actionListener = new ProductListenerBinder(this);
            // Drag gestures on rows are routed through ItemDragCallback to ProductListHolder.
            this.touchCallback = new ItemDragCallback(new ProductListHolder(this));
            new ItemTouchHelper(this.touchCallback).attachToRecyclerView(this.recyclerView);
            this.recyclerView.setAdapter(this.adapter);
        }
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.products.clear();
        // Pairs with the register call in onCreate; after this, MsgEvents no longer trigger
        // reloads.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 重新加载所有产品到UI中
     * 数据库查询在子线程中执行
     */
    public final void reloadProducts() {
        // 在子线程中执行，避免阻塞UI
        ThreadPools.getCpuPool().execute(new Runnable() {
            @Override
            public void run() {
                // Clearing the greenDAO session and detaching product and material entities drops
                // cached objects, so the query returns rows as currently stored, including changes
                // made elsewhere.
                App.daoSession.clear();
                App.daoSession.productBeanDao.detachAll();
                App.daoSession.materialBeanDao.detachAll();

                // 从数据库获取产品列表
                List<ProductBean> getList = ProductDao.getInstance().queryList();

                // The result is handed to the UI thread, which replaces the products list and
                // refreshes the adapter. A null or empty result leaves the list empty.
                // 创建并发送消息，通知UI更新
                Message message = new Message();
                message.what = 0;
                message.obj = getList;
                handler.sendMessage(message);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {
        // Type 120 is the only event that triggers a reload; other MsgEvents are ignored.
        if (msgEvent.type == 120) {
            reloadProducts();
        }
    }

    /**
     * 这是一个接口，定义了产品选择的监听器。
     * 当产品被选择后，这个接口的方法会被调用。
     */
    public interface ProductSelectListener {
        /**
         * 当产品被选择后调用的方法。
         *
         * @param selectedProducts 被选择的产品列表。
         */
        void onProductsSelected(List<ProductBean> selectedProducts);

    }
}
