/*
 * Collects a user's profile for a QR code upload on a three-page pager: gender and nickname on the
 * first page, region and industry on the second, and a QR image with two account identifiers on
 * the third. onCreate inflates the pages, sizes their views from the screen height, and wires each
 * view to a listener object built with this activity. It also loads area and industry lists from
 * raw JSON into two option pickers and may start a location lookup. Values returned from child
 * screens arrive in onActivityResult and are written into the shared uploadData bean. uploadQrCode
 * finally posts that bean with a card password. The static helpers take the activity as a
 * parameter and read or change its public fields.
 */
package net.garrinix.cuthome.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import app.config.ApiUrls;
import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.promo.permission.PermissionCallback;
import app.ui.listener.AreaPickListener;
import app.ui.listener.EditDouyinAccountClickListener;
import app.ui.listener.EditUidClickListener;
import app.ui.listener.IndustryPickListener;
import app.ui.listener.LocationResultListener;
import app.ui.listener.QrCodeHideListener;
import app.ui.listener.QrCodeNicknameListener;
import app.ui.listener.QrCodeResetListener;
import app.ui.listener.QrCodeShowListener;
import app.ui.listener.UploadQrCodeAuthClickListener;
import app.ui.listener.UploadQrCodeCallback;
import app.ui.listener.UploadQrCodeCancelListener;
import app.ui.listener.UploadQrCodeClickListener;
import app.ui.listener.UploadQrCodeCloseListener;
import app.ui.listener.UploadQrCodeNextClickListener;
import app.ui.listener.UploadQrCodePageListener;
import app.ui.listener.UploadQrCodePickListener;
import app.ui.listener.UploadQrCodeTakeListener;
import app.adapter.ViewPagerAdapter;
import app.util2.ImageLoader;
import app.util2.LocationHelper;
import app.util2.ToastUtils;
import app.util2.MiscUtils;
import app.util2.GsonHelper;

import app.util.AppUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.AreaBean;
import net.garrinix.cuthome.bean.EditSingleInfo;
import net.garrinix.cuthome.bean.IndustryBean;
import net.garrinix.cuthome.bean.UploadQrCodeDataBean;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;
import net.garrinix.cuthome.widget.MyViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields are public, and every listener class is constructed with this activity, so the state here
 * can be read and changed from those classes as well as from the static helpers below.
 */
public class UploadQrCodeActivity extends BaseActivity {
    public static final int initialTab = 0;
    public ViewPagerAdapter pagerAdapter;
    public com.bigkoo.pickerview.view.OptionsPickerView areaPicker;
    public com.bigkoo.pickerview.view.OptionsPickerView industryPicker;
    /**
     * Holds the form values: gender, nickname, region, industry, QR path, account id and uid. A
     * new one is created with each activity instance, so it starts empty except for the gender
     * that onCreate sets.
     */
    public UploadQrCodeDataBean uploadData = new UploadQrCodeDataBean();

    public ImageView backButton;
    public TextView titleText;
    public MyViewPager viewPager;
    public LinearLayout headerLayout;
    public TextView nextButton;

    public TextView maleText;
    public TextView femaleText;
    public ImageView maleIcon;
    public ImageView femaleIcon;
    public TextView nicknameText;

    public TextView locationText;
    public TextView industryText;
    public ImageView arrowIcon;

    public RelativeLayout qrContainer;
    public ImageView qrPlaceholder;
    public ImageView qrImage;
    public TextView douyinIdText;
    public TextView douyinUidText;

    /**
     * Read once in onCreate and used as the base for the page sizes computed there.
     */
    public int screenHeight;
    public List<View> pageViews;

    /**
     * provinces and cityLists are parallel lists: index i of cityLists holds the children of
     * province i, because both are filled in the same loop. The area picker depends on this
     * alignment for its second column.
     */
    public List<AreaBean.DataBean> provinces;
    public List<List<AreaBean.DataBean.ChildrenBean>> cityLists;

    public List<IndustryBean.DataBean> industryList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_improve);

        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title_more);
        titleText.setText("");

        backButton.setOnClickListener(new UploadQrCodeCloseListener(this));

        viewPager = findViewById(R.id.view_comm_viewpager);
        headerLayout = findViewById(R.id.ll_header);
        nextButton = findViewById(R.id.tv_next);

        screenHeight = AppUtils.getScreenHeight(this);
        // The header is 15% of screen height at full width; a 2000 px screen gives a 300 px
        // header.
        final LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(screenHeight * 0.15f)
        );
        headerLayout.setLayoutParams(headerLayoutParams);

        pageViews = new ArrayList<>();
        final View basicInfoPage = LayoutInflater.from(this).inflate(R.layout.layout_improve_info_1, viewPager, false);
        final View locationPage = LayoutInflater.from(this).inflate(R.layout.layout_improve_info_2, viewPager, false);
        final View qrCodePage = LayoutInflater.from(this).inflate(R.layout.layout_improve_info_3, viewPager, false);

        // Gender defaults to "男" (male) before any tap, so an upload made without choosing still
        // sends a gender. selectGender later overwrites it with "男" or "女".
        uploadData.setGender("男");

        maleText = basicInfoPage.findViewById(R.id.tv_male);
        femaleText = basicInfoPage.findViewById(R.id.tv_female);
        maleIcon = basicInfoPage.findViewById(R.id.iv_male);
        femaleIcon = basicInfoPage.findViewById(R.id.iv_female);
        nicknameText = basicInfoPage.findViewById(R.id.tv_nickname);

        final int basicInfoGap = AppUtils.dpToPx(24F);
        // Each page size below starts from the same base, 80% of screen height minus a 16dp
        // dimension, and then takes a fraction of it. Here the fraction is 0.2 × 0.5. With a 2000
        // px screen and a 48 px dimension, (1600 − 48) × 0.1 = 155.2, which rounds to 155 px
        // square gender buttons.
        final int genderSize = Math.round(
                ((screenHeight * 0.8F) -
                        this.getResources().getDimension(R.dimen.appcommon_dp_16)
                ) * 0.2F * 0.5F);

        final LinearLayout.LayoutParams maleTextParams = new LinearLayout.LayoutParams(genderSize, genderSize);
        // Only the male views get a right margin, which puts 24dp between them and the female
        // views beside them.
        maleTextParams.rightMargin = basicInfoGap;
        maleText.setLayoutParams(maleTextParams);

        final LinearLayout.LayoutParams femaleTextParams = new LinearLayout.LayoutParams(genderSize, genderSize);
        femaleText.setLayoutParams(femaleTextParams);

        final int genderIconHeight = Math.round(
                ((screenHeight * 0.8F) -
                        this.getResources().getDimension(R.dimen.appcommon_dp_16)
                ) * 0.5F * 0.7F);
        final Bitmap genderIconBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.auth_icon_part_male);
        // The icon height uses 0.5 × 0.7 = 0.35 of the base: 1552 × 0.35 ≈ 543 px. The width keeps
        // the male bitmap's aspect ratio, and multiplying before dividing keeps integer precision;
        // a 300×400 bitmap gives 300 × 543 / 400 = 407 px. The female icon reuses the same size.
        final int genderIconWidth = genderIconBitmap.getWidth() * genderIconHeight / genderIconBitmap.getHeight();

        final LinearLayout.LayoutParams maleIconParams = new LinearLayout.LayoutParams(genderIconWidth, genderIconHeight);
        maleIconParams.rightMargin = basicInfoGap;
        maleIcon.setLayoutParams(maleIconParams);

        final LinearLayout.LayoutParams femaleIconParams = new LinearLayout.LayoutParams(genderIconWidth, genderIconHeight);
        femaleIcon.setLayoutParams(femaleIconParams);

        // Each listener gets this activity as its only constructor argument; what happens on a
        // click is decided inside that listener class.
        maleText.setOnClickListener(new UploadQrCodeAuthClickListener(this));
        femaleText.setOnClickListener(new QrCodeHideListener(this));
        maleIcon.setOnClickListener(new QrCodeShowListener(this));
        femaleIcon.setOnClickListener(new QrCodeResetListener(this));

        nicknameText.setOnClickListener(new QrCodeNicknameListener(this));

        locationText = locationPage.findViewById(R.id.tv_location);
        industryText = locationPage.findViewById(R.id.tv_industry);
        arrowIcon = locationPage.findViewById(R.id.iv_pick_location);

        final int arrowSize = Math.round(
                ((screenHeight * 0.8F) -
                        this.getResources().getDimension(R.dimen.appcommon_dp_16)
                ) * 0.3F * 0.8F);
        final Bitmap arrowBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.pick_location_arrow);
        // The arrow height uses 0.3 × 0.8 = 0.24 of the base, about 372 px in the same example.
        // Its width is scaled from the arrow bitmap's aspect ratio, the same way as the gender
        // icons.
        final int arrowSizeX = arrowBitmap.getWidth() * arrowSize / arrowBitmap.getHeight();

        final LinearLayout.LayoutParams arrowLayout = new LinearLayout.LayoutParams(arrowSizeX, arrowSize);
        arrowIcon.setLayoutParams(arrowLayout);

        locationText.setOnClickListener(new UploadQrCodeClickListener(this));
        industryText.setOnClickListener(new UploadQrCodeCancelListener(this));

        qrContainer = qrCodePage.findViewById(R.id.rl_qrcode_wrapper);
        qrPlaceholder = qrCodePage.findViewById(R.id.iv_pick_qrcode);
        qrImage = qrCodePage.findViewById(R.id.iv_qrcode);
        douyinIdText = qrCodePage.findViewById(R.id.tv_douyin_account);
        douyinUidText = qrCodePage.findViewById(R.id.tv_douyin_uid);

        // The QR frame is square at 0.35 × 0.7 = 0.245 of the base, about 380 px in the example,
        // with 10dp margins on every side.
        final int qrContainerSize = Math.round(
                ((screenHeight * 0.8F) -
                        this.getResources().getDimension(R.dimen.appcommon_dp_16)
                ) * 0.35F * 0.7F);

        final LinearLayout.LayoutParams qrContainerLayout = new LinearLayout.LayoutParams(qrContainerSize, qrContainerSize);
        final int qrContainerMargin = AppUtils.dpToPx(10F);
        qrContainerLayout.setMargins(qrContainerMargin, qrContainerMargin, qrContainerMargin, qrContainerMargin);
        qrContainer.setLayoutParams(qrContainerLayout);

        // The placeholder is 85% of the frame and centred in it: 380 − 57 = 323 px.
        final int qrIconSize = Math.round(qrContainerSize - (qrContainerSize * 0.15f));

        final RelativeLayout.LayoutParams qrIconLayout = new RelativeLayout.LayoutParams(qrIconSize, qrIconSize);
        qrIconLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        qrPlaceholder.setLayoutParams(qrIconLayout);

        // The placeholder and the loaded image have separate listeners. onActivityResult swaps
        // their visibility once a photo arrives, which changes which listener receives taps.
        qrPlaceholder.setOnClickListener(new UploadQrCodePickListener(this));
        qrImage.setOnClickListener(new UploadQrCodeTakeListener(this));

        douyinIdText.setOnClickListener(new EditDouyinAccountClickListener(this));
        douyinUidText.setOnClickListener(new EditUidClickListener(this));

        pageViews.add(basicInfoPage);
        pageViews.add(locationPage);
        pageViews.add(qrCodePage);

        pagerAdapter = new ViewPagerAdapter(pageViews);
        // With three pages the limit is 10, which is above the page count. The pager therefore
        // keeps every page alive, and the views looked up above stay attached.
        viewPager.setOffscreenPageLimit(pageViews.size() + 7);
        viewPager.setScanScroll(true);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new UploadQrCodePageListener(this));

        nextButton.setOnClickListener(new UploadQrCodeNextClickListener(this));

        // The lists are created empty before parsing. When a JSON resource parses to null, the
        // pickers still receive empty lists rather than null.
        provinces = new ArrayList<>();
        cityLists = new ArrayList<>();
        industryList = new ArrayList<>();

        final InputStream areaStream = this.getResources().openRawResource(R.raw.area);
        final String areaJson = MiscUtils.readStreamToString(areaStream);
        final AreaBean areaBean = GsonHelper.fromJson(areaJson, AreaBean.class);

        if (areaBean != null) {
            provinces.addAll(areaBean.getData());

            // One entry is appended to cityLists per province, which keeps the two lists
            // index-aligned.
            for (final AreaBean.DataBean province : provinces) {
                cityLists.add(province.getChildren());
            }
        }

        final InputStream industryStream = this.getResources().openRawResource(R.raw.industry);
        final String industryJson = MiscUtils.readStreamToString(industryStream);
        final IndustryBean industryBean = GsonHelper.fromJson(industryJson, IndustryBean.class);

        if (industryBean != null) {
            industryList.addAll(industryBean.getData());
        }

        // Both pickers share the same styling. Only the title ("城市选择", city selection, or "行业选择",
        // industry selection), the select listener and the data differ.
        final PickerOptions areaPickerConfig = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        areaPickerConfig.context = this;
        areaPickerConfig.optionsSelectListener = new AreaPickListener(this);
        areaPickerConfig.itemsVisibleCount = 7;
        areaPickerConfig.lineSpacingMultiplier = 2F;
        areaPickerConfig.isAlphaGradient = true;
        areaPickerConfig.textContentTitle = "城市选择";
        areaPickerConfig.textSizeTitle = 16;
        areaPickerConfig.textSizeContent = 20;
        areaPickerConfig.isCenterLabel = true;
        areaPickerConfig.cancelable = true;
        areaPickerConfig.dividerColor = this.getResources().getColor(R.color.appcommon_bg_gray_light);

        areaPicker = new com.bigkoo.pickerview.view.OptionsPickerView<>(areaPickerConfig);
        // The picker shows two linked columns: provinces, then the city list at the same index.
        // The third level is null, so there is no third column.
        areaPicker.setPicker(provinces, cityLists, null);

        final PickerOptions industryPickerConfig = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        industryPickerConfig.context = this;
        industryPickerConfig.optionsSelectListener = new IndustryPickListener(this);
        industryPickerConfig.itemsVisibleCount = 7;
        industryPickerConfig.lineSpacingMultiplier = 2F;
        industryPickerConfig.isAlphaGradient = true;
        industryPickerConfig.textContentTitle = "行业选择";
        industryPickerConfig.textSizeTitle = 16;
        industryPickerConfig.textSizeContent = 20;
        industryPickerConfig.isCenterLabel = true;
        industryPickerConfig.cancelable = true;
        industryPickerConfig.dividerColor = this.getResources().getColor(R.color.appcommon_bg_gray_light);

        industryPicker = new com.bigkoo.pickerview.view.OptionsPickerView<>(industryPickerConfig);
        // The industry picker shows a single column; both lower levels are null.
        industryPicker.setPicker(industryList, null, null);

        // The location lookup starts here when the permission call returns true.
        // onRequestPermissionsResult starts the same lookup from its success callback, with a
        // LocationResultListener bound to this activity in both cases.
        if (AppUtils.requestPermissions(this, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            final LocationHelper locationHelper = new LocationHelper(this);

            locationHelper.requestLocation(new LocationResultListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent returns early for every request code, so a child screen that finishes
        // without data changes nothing.
        if (data == null) {
            return;
        }

        // Request code 10 carries a nickname under "result". A missing or empty value leaves both
        // the shown text and uploadData unchanged.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            final String nickname = data.getStringExtra("result");

            if (nickname != null && !nickname.isEmpty()) {
                nicknameText.setText(nickname);
                uploadData.setNickname(nickname);
            }

            return;
        }

        // Request code 11 matches picker.start(11) in openPhotoPicker. Only the first photo is
        // used, which fits the maxCount of 1 set there.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            final ArrayList<Photo> photoList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);

            if (photoList != null && !photoList.isEmpty()) {
                final Photo selectedPhoto = photoList.get(0);
                // Glide loads the photo's content uri with a circular crop for display, while the
                // file path is what gets stored. uploadQrCode later builds a File from that path
                // and checks that it exists.
                final RequestOptions imageOptions = new RequestOptions().transform(new CircleCrop());

                final RequestManager requestManager = Glide.with(this);
                final Uri photoUri = selectedPhoto.uri;
                final RequestBuilder requestBuilder = requestManager.asDrawable();
                requestBuilder.load(photoUri);
                requestBuilder.apply(imageOptions).into(qrImage);

                uploadData.setQrcode(selectedPhoto.path);
                // Hiding the placeholder and showing the image moves taps from the pick listener
                // to the take listener.
                qrPlaceholder.setVisibility(View.GONE);
                qrImage.setVisibility(View.VISIBLE);
            }

            return;
        }

        // Code 12 stores the account id and code 13 stores the uid, both under the same non-empty
        // rule as the nickname.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            final String douyinId = data.getStringExtra("result");

            if (douyinId != null && !douyinId.isEmpty()) {
                douyinIdText.setText(douyinId);
                uploadData.setDouyin_id(douyinId);
            }

            return;
        }

        if (requestCode == 13 && resultCode == RESULT_OK) {
            final String douyinUid = data.getStringExtra("result");

            if (douyinUid != null && !douyinUid.isEmpty()) {
                douyinUidText.setText(douyinUid);
                uploadData.setDouyin_uid(douyinUid);
            }
        }
    }

    /**
     * Restyles both gender buttons and icons so that one appears selected, then records "男" (male)
     * or "女" (female). Any false argument selects female.
     */
    public static void selectGender(final UploadQrCodeActivity activity, final boolean isMale) {
        if (isMale) {
            activity.maleText.setTextColor(activity.getResources().getColor(R.color.white));
            activity.maleText.setBackgroundResource(R.mipmap.btn_gradient_bg);
            activity.femaleText.setTextColor(activity.getResources().getColor(R.color.appcommon_txt_gray_dark));
            activity.femaleText.setBackgroundResource(R.mipmap.btn_no_select_gradient_bg);

            activity.maleIcon.setImageResource(R.mipmap.auth_icon_part_male_2);
            activity.femaleIcon.setImageResource(R.mipmap.auth_icon_part_female);

            activity.uploadData.setGender("男");

            return;
        }

        activity.femaleText.setTextColor(activity.getResources().getColor(R.color.white));
        activity.femaleText.setBackgroundResource(R.mipmap.btn_gradient_bg);
        activity.maleText.setTextColor(activity.getResources().getColor(R.color.appcommon_txt_gray_dark));
        activity.maleText.setBackgroundResource(R.mipmap.btn_no_select_gradient_bg);

        activity.femaleIcon.setImageResource(R.mipmap.auth_icon_part_female_2);
        activity.maleIcon.setImageResource(R.mipmap.auth_icon_part_male);

        activity.uploadData.setGender("女");
    }

    /**
     * Opens EditSingleInfoActivity with the given data. The request code chosen by the caller
     * decides which onActivityResult branch handles the returned "result"; for example, 12 updates
     * the account id.
     */
    public static void startEditSingleInfo(final UploadQrCodeActivity activity,
                                      final EditSingleInfo editSingleInfo,
                                      final int requestCode) {
        final Intent intent = new Intent(activity, EditSingleInfoActivity.class);
        intent.putExtra("editSingleInfo", editSingleInfo);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The PhotoPickerSettings fields are assigned after the picker is created but before start,
     * limiting selection to one photo shown in one column. They are static, so they stay set for
     * any later picker. Results come back with request code 11.
     */
    public static void openPhotoPicker(final UploadQrCodeActivity activity) {
        final PhotoPicker picker = AppUtils.createActivityPicker(activity, true, ImageLoader.getInstance());

        PhotoPickerSettings.authority = "net.garrinix.cuthome.fileprovider";
        PhotoPickerSettings.pickMode = 0;
        PhotoPickerSettings.maxCount = 1;
        PhotoPickerSettings.spanCount = 1;

        picker.start(11);
    }

    /**
     * Returns true when either the province or the city is non-empty; a province with a null city
     * still counts.
     */
    public static boolean hasLocation(final UploadQrCodeActivity activity) {
        final String province = activity.uploadData.getProvince();
        final String city = activity.uploadData.getCity();

        return (province != null && !province.isEmpty()) || (city != null && !city.isEmpty());
    }

    public static boolean hasIndustry(final UploadQrCodeActivity activity) {
        final String industry = activity.uploadData.getIndustry();

        return (industry != null && !industry.isEmpty());
    }

    public static boolean hasNickname(final UploadQrCodeActivity activity) {
        final String nickname = activity.uploadData.getNickname();

        return (nickname != null && !nickname.isEmpty());
    }

    /**
     * Validates in this order: the QR file exists, a user is logged in (App.userInfo is not null),
     * and the user id is non-empty. Each failure shows a toast ("please reselect the QR image" or
     * "login required") and returns before any request is built.
     */
    public static void uploadQrCode(final UploadQrCodeActivity activity, final String cardPassword) {
        final File qrCodeFile = new File(activity.uploadData.getQrcode());

        if (!qrCodeFile.exists()) {
            ToastUtils.showShortToast(activity, "无法找到二维码图片，请重新选择");

            return;
        }

        final UserInfo userInfo = App.userInfo;

        if (userInfo == null) {
            ToastUtils.showShortToast(activity, "需要登录");

            return;
        }

        final String userId = userInfo.getUser_id();

        if (userId == null || userId.isEmpty()) {
            ToastUtils.showShortToast(activity, "需要登录");

            return;
        }

        final StringBuilder uploadUrlBuilder = new StringBuilder();
        // The URL is BASE_URL followed by "/v1/uploadQrcode".
        final String uploadUrl = uploadUrlBuilder.append(ApiUrls.BASE_URL)
                .append("/v1/")
                .append("uploadQrcode").toString();

        // The collected fields, the user id and the card password are added as parameters. OkGo
        // runs the post and hands the outcome to UploadQrCodeCallback, which receives the
        // activity.
        final com.lzy.okgo.request.PostRequest uploadQrRequest = new com.lzy.okgo.request.PostRequest<>(uploadUrl);
        uploadQrRequest.params("user_id", userId);
        uploadQrRequest.params("qrcode", qrCodeFile);
        uploadQrRequest.params("douyin_id", activity.uploadData.getDouyin_id());
        uploadQrRequest.params("douyin_uid", activity.uploadData.getDouyin_uid());
        uploadQrRequest.params("nickname", activity.uploadData.getNickname());
        uploadQrRequest.params("industry", activity.uploadData.getIndustry());
        uploadQrRequest.params("province", activity.uploadData.getProvince());
        uploadQrRequest.params("city", activity.uploadData.getCity());
        uploadQrRequest.params("gender", activity.uploadData.getGender());
        uploadQrRequest.params("qrcode", activity.uploadData.getQrcode());
        uploadQrRequest.params("card_pwd", cardPassword);

        uploadQrRequest.execute(new UploadQrCodeCallback(activity));
    }

    /**
     * Messages routed to this activity are ignored.
     */
    @Override
    public void handleMessage(Message msg) {}

    /**
     * EventBus delivers MsgEvent here on the main thread; the body is empty, so each event is
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only onSuccess acts: it starts the same location lookup as onCreate. A denial or cancel
        // starts no lookup.
        AppUtils.handlePermissionResult(this, permissions, grantResults, new PermissionCallback() {
            @Override
            public void onSuccess() {
                final LocationHelper locationHelper = new LocationHelper(UploadQrCodeActivity.this);
                locationHelper.requestLocation(new LocationResultListener(UploadQrCodeActivity.this));
            }

            @Override
            public void onDenied() {}

            @Override
            public void onCancel() {}
        });
    }
}
