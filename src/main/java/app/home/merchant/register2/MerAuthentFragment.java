/*
 * Third registration page, where the user uploads licence and identity pictures and submits the
 * merchant application. Tapping a picture view records its id in viewId, checks permissions and
 * opens the picker; the chosen picture is uploaded, and PictureSelectCallback stores the returned
 * URL in the matching path field and shows it. The path fields are the fragment's working copy:
 * AuthentDataObserver fills them from the shared joinParam on a save event, and complete_submit
 * validates them, writes them back into joinParam and posts it as JSON. joinParam must be set
 * before the view is created, because initViewsAfterCreate reads its apply type.
 */
package app.home.merchant.register2;

import app.attrs.AppUtils;
import app.image.ImageLoader;
import app.base.BaseMvvmFragment;
import app.ui.widget.PictureSelectorHelper;
import app.shop.web.CommonUtils;
import app.viewmodel.main.MainViewModel;
import app.home.repository.OrgHomeRepository;
import app.home.merchant.register.event.LegalAuthentEvent;
import app.home.merchant.register.event.ShowSaveEvent;
import app.home.vm.enterprise.ApplyResultSubscriber;
import app.home.vm.enterprise.EnterpriseViewModel;

import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import app.util.CommonHelper;
import com.blankj.utilcode.util.SpanUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_home.activity.register_merchant.RegisterMerchantActivity;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.MerJoinParam;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;

/**
 * 认证信息
 */
public class MerAuthentFragment extends BaseMvvmFragment<EnterpriseViewModel> implements View.OnClickListener {

    public static final int PERMISSION_REQUEST_CODE;

    /**
     * All three are required before the picker opens directly. If any one is missing, a
     * confirmation dialog is shown instead.
     */
    public final String[] permissions = new String[]{
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Holds the id of the last tapped view, including non-picture views. When an upload finishes,
     * its URL is routed by the value held at that moment.
     */
    public int viewId;

    /**
     * The same instance the other registration pages hold, so values written here reach them and
     * AuthentDataObserver. It must be non-null before initViewsAfterCreate runs.
     */
    public MerJoinParam joinParam;

    /**
     * 营业执照
     */
    public ImageView licenseImage;

    /**
     * 法人授权书
     */
    public ImageView authorizeImage;

    /**
     * 法人身份证明正面
     */
    public ImageView frontImage;

    /**
     * 法人身份证明反面
     */
    public ImageView obverseImage;

    /**
     * 申请人身份证明正面，非法人时，显示
     */
    public ImageView legalFrontImage;

    /**
     * 申请人身份证明反面，非法人时，显示
     */
    public ImageView legalObverseImage;

    /**
     * Holds spanned text whose middle part opens the authorization sample dialog.
     */
    public TextView authorizeText;
    /**
     * A tap opens the settlement agreement URL taken from the host activity's parameter.
     */
    public TextView protocolText;
    /**
     * Hidden when the apply type is 0 and shown for any other value. Set on create and again by
     * AuthentDataObserver.
     */
    public LinearLayout legalLayout;

    /**
     * Uploaded URLs, one per picture view, all checked on submit. They pair by view id, not by
     * name: legalFrontPath and legalBackPath hold iv_fr_positive and iv_fr_obverse (frontImage,
     * obverseImage); frontPath and backPath hold iv_sq_positive and iv_sq_obverse
     * (legalFrontImage, legalObverseImage); legalAuthPath holds authorizeImage.
     */
    public String licensePath;
    public String legalAuthPath;
    public String legalFrontPath;
    public String legalBackPath;
    public String frontPath;
    public String backPath;

    /**
     * 商家入驻协议 同意选框
     */
    public CheckBox protocolCheckBox;

    public StepIndicator stepIndicator;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mer_authent;
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);

        this.protocolCheckBox = (CheckBox) this.findViewCompat(R.id.box_protocol);

        // Marks the header as step 3 of the registration flow.
        this.stepIndicator = new StepIndicator(this.findViewCompat(R.id.ll_merchant_top));
        this.stepIndicator.setStep(3);

        this.findViewCompat(R.id.previous_step).setOnClickListener(this);
        this.findViewCompat(R.id.complete_submit).setOnClickListener(this);

        this.licenseImage = (ImageView) this.findViewCompat(R.id.iv_bg_license);

        this.authorizeImage = (ImageView) this.findViewCompat(R.id.iv_authorize);
        this.frontImage = (ImageView) this.findViewCompat(R.id.iv_fr_positive);
        this.obverseImage = (ImageView) this.findViewCompat(R.id.iv_fr_obverse);
        this.legalFrontImage = (ImageView) this.findViewCompat(R.id.iv_sq_positive);
        this.legalObverseImage = (ImageView) this.findViewCompat(R.id.iv_sq_obverse);

        this.authorizeText = (TextView) this.findViewCompat(R.id.tv_authorize);
        this.protocolText = (TextView) this.findViewCompat(R.id.tv_protocol);

        // The six picture views and the protocol text all share this fragment's onClick, which
        // branches on the view id.
        this.licenseImage.setOnClickListener(this);
        this.authorizeImage.setOnClickListener(this);
        this.frontImage.setOnClickListener(this);
        this.obverseImage.setOnClickListener(this);
        this.legalFrontImage.setOnClickListener(this);
        this.legalObverseImage.setOnClickListener(this);
        this.protocolText.setOnClickListener(this);

        this.legalLayout = (LinearLayout) this.findViewCompat(R.id.mer_authent_legal_lin);

        // Reads joinParam, so it must already be assigned here.
        this.legalLayout.setVisibility(this.joinParam.getApplyType() == 0 ? View.GONE : View.VISIBLE);

        // Observed with this fragment as lifecycle owner, so events stop arriving once the
        // fragment's lifecycle ends.
        LiveEventBus.get("register_merauthent_legal", LegalAuthentEvent.class)
                .observe(this, new TabVisibilityObserver(this));

        SpanUtils spanStringBuilder = com.blankj.utilcode.util.SpanUtils.with(this.authorizeText);
        spanStringBuilder.append(this.getString(R.string.home_text_check));
        spanStringBuilder.append(this.getString(R.string.home_text_legal_person_authorization));
        // setClickSpan applies to the segment appended just before it. Only the legal person
        // authorization words become clickable, coloured and not underlined, and a tap runs
        // TipDialogClickListener.
        spanStringBuilder.setClickSpan(
                this.getContext().getResources().getColor(cn.rongcloud.im.R.color.color_text_4990E2),
                false,
                new TipDialogClickListener(this)
        );
        spanStringBuilder.append(this.getString(R.string.home_text_model));
        // Writes the assembled check, link and model text into authorizeText.
        spanStringBuilder.create();

        // Refills the pictures whenever SaveDataEventSender posts on this channel.
        LiveEventBus.get("to_show_save_merchant_data", ShowSaveEvent.class)
                .observe(this, new AuthentDataObserver(this));
    }

    @Override
    public void onClick(View v) {
        // Stored before branching so that the upload result can later be routed by it.
        this.viewId = v.getId();
        if (this.viewId == R.id.iv_bg_license ||
                this.viewId == R.id.iv_authorize ||
                this.viewId == R.id.iv_fr_positive ||
                this.viewId == R.id.iv_fr_obverse ||
                this.viewId == R.id.iv_sq_positive ||
                this.viewId == R.id.iv_sq_obverse) {

            // With all three permissions granted, the gallery opens at once. Otherwise a dialog
            // explains the need and carries step 0 to its callback.
            if (AppUtils.hasAllPermissions(this.mActivity, this.permissions)) {
                this.openMediaPicker(0);
            } else {
                ConfirmActionCallback confirmActionCallback = new ConfirmActionCallback(this, 0);
                CommonUtils.showOkDialog(
                        this.mActivity,
                        this.getString(cn.rongcloud.im.R.string.perm_hint_mer_auth),
                        confirmActionCallback,
                        false
                );
            }
        } else if (this.viewId == R.id.tv_protocol) {
            // Assumes the host is RegisterMerchantActivity with parameter already set; any other
            // host makes this cast throw.
            RegisterMerchantActivity activity = (RegisterMerchantActivity) this.getActivity();
            JoinOrgPageBean.OrganisationInfoBean parameter = activity.parameter;

            // A null or empty URL shows a toast instead of opening a page.
            if (!TextUtils.isEmpty(parameter.getAgreementWebUrl())) {

                AppUtils.openWebViewWithTitle(
                        parameter.getAgreementWebUrl(),
                        this.getString(R.string.home_settlement_agreement)
                );
            } else {
                ToastUtils.showShort(this.getString(R.string.home_cannot_check_agreement));
            }
        } else if (this.viewId == R.id.previous_step) {
            RegisterMerchantActivity activity = (RegisterMerchantActivity) this.getActivity();
            // Index 1 is the pager page just before this one.
            activity.viewPager.setCurrentItem(1);
        } else if (this.viewId == R.id.complete_submit) {
            // Taps within 1000 ms of the previous tap are ignored.
            if (!CommonUtils.isFastClickWithInterval(1000L)) {
                // Checks run in order and stop at the first missing picture, so only one toast
                // appears. For example, apply type 1 with all legal person pictures but no
                // applicant front reports only the applicant front.
                boolean localfailed = false;
                if (TextUtils.isEmpty(this.licensePath)) {
                    ToastUtils.showShort(R.string.home_upload_business_license);
                    localfailed = true;
                } else if (TextUtils.isEmpty(this.legalFrontPath)) {
                    ToastUtils.showShort(this.getString(R.string.home_upload_legal_person_id_card_1));
                    localfailed = true;
                } else if (TextUtils.isEmpty(this.legalBackPath)) {
                    ToastUtils.showShort(this.getString(R.string.home_upload_legal_person_id_card_2));
                    localfailed = true;
                } else if (this.joinParam.getApplyType() == 1) {
                    if (TextUtils.isEmpty(this.frontPath)) {
                        ToastUtils.showShort(this.getString(R.string.home_upload_apply_person_id_card_1));
                        localfailed = true;
                    } else if (TextUtils.isEmpty(this.backPath)) {
                        ToastUtils.showShort(R.string.home_upload_apply_person_id_card_2);
                        localfailed = true;
                    } else if (TextUtils.isEmpty(this.legalAuthPath)) {
                        ToastUtils.showShort(R.string.home_upload_legal_person_authorization);
                        localfailed = true;
                    }
                }
                if (!localfailed) {
                    // Pictures are checked before the agreement box, so an unticked box is
                    // reported only once every required picture is present.
                    if (this.protocolCheckBox.isChecked()) {
                        this.joinParam.setCertificate(this.licensePath);
                        // For apply type 1, the applicant pictures go to the identity card fields
                        // and the legal person's pictures to the legal fields. For any other type,
                        // the legal person's pictures fill the identity card fields, and the legal
                        // fields and legal certificate keep their earlier values.
                        if (this.joinParam.getApplyType() == 1) {
                            this.joinParam.setIdentityCardFront(this.frontPath);
                            this.joinParam.setIdentityCardReverse(this.backPath);

                            this.joinParam.setLegalCertificate(this.legalAuthPath);
                            this.joinParam.setLegalIdentityCardFront(this.legalFrontPath);
                            this.joinParam.setLegalIdentityCardReverse(this.legalBackPath);
                        } else {
                            this.joinParam.setIdentityCardFront(this.legalFrontPath);
                            this.joinParam.setIdentityCardReverse(this.legalBackPath);
                        }

                        // A new result holder is created for each submit.
                        MutableLiveData data = new MutableLiveData<>();
                        OrgHomeRepository repository = viewModel.repository;
                        // joinParam, with the paths just written into it, is serialized to JSON
                        // and sent as the request body, with schedulers applied by CommonHelper.
                        Flowable request = CommonHelper.applySchedulers(repository.homeApi.applyCommunityAdmin(
                                repository.buildJsonBody(com.blankj.utilcode.util.GsonUtils.toJson(joinParam))));
                        ApplyResultSubscriber subscriber = new ApplyResultSubscriber(viewModel, 0, data);
                        request.subscribe(subscriber);
                        viewModel.addSubscribe(subscriber);
                        // Observing after subscribing still receives a result that was already
                        // set, because LiveData delivers its current value to a newly active
                        // observer.
                        data.observe(this, new EnterpriseFinishObserver(this));
                    } else {
                        ToastUtils.showShort(R.string.home_please_agree_agreement);
                    }
                }
            }
        }
    }

    static {
        PERMISSION_REQUEST_CODE = 0;
    }

    /**
     * Opens a picker whose result goes to a new PictureSelectCallback. Position 3 uses
     * PictureSelectorHelper's cropping picker; every other value uses the single-picture gallery
     * configured below. onClick calls this with 0, and DelayedPickerTask calls it with its step.
     */
    public final void openMediaPicker(final int position) {
        if (position == 3) {
            final PictureSelectCallback selectCallback = new PictureSelectCallback(null);
            final androidx.fragment.app.FragmentActivity activity = this.getActivity();
            PictureSelectorHelper.openCropPicker(activity, selectCallback);
            return;
        }
        androidx.fragment.app.FragmentActivity activity2 = this.getActivity();
        final PictureSelectCallback callback = new PictureSelectCallback(null);
        int size = PictureSelectorHelper.LARGE_LIMIT.intValue();
        // A single picture from the gallery (image type 1), compressed, portrait lock left to the
        // system (-1).
        PictureSelectionModel selector = com.luck.picture.lib.PictureSelector.create(activity2).openGallery(1);
        selector.imageEngine(ImageLoader.getInstance());
        selector.isWeChatStyle(true);
        // Cropping is off here; only position 3 takes the cropping path.
        selector.isEnableCrop(false);
        selector.maxSelectNum(1);
        selector.imageSpanCount(4);
        selector.isPreviewImage(true);
        // The grid also offers a camera entry, which the CAMERA permission checked in onClick
        // covers.
        selector.isCamera(true);
        selector.isGif(false);
        selector.isCompress(true);
        selector.minimumCompressSize(size);
        selector.compressQuality(PictureSelectorHelper.QUALITY_DEFAULT);
        selector.videoQuality(PictureSelectorHelper.DEFAULT_MIN_SELECT);
        selector.selectionMode(1);
        selector.setRequestedOrientation(-1);
        // Launches the picker; the chosen media arrives in PictureSelectCallback.onResult.
        selector.forResult(callback);
    }

    /**
     * Receives the picked media, uploads the first item and routes the returned URL. The
     * constructor argument is not kept.
     */
    public class PictureSelectCallback implements OnResultCallbackListener<LocalMedia> {

        public PictureSelectCallback(final ConfirmActionCallback confirmCallback) {
        }

        @Override
        public void onResult(final List<LocalMedia> result) {
            // If nothing was picked, it returns without showing the loading dialog.
            if (result == null || result.isEmpty()) {
                return;
            }
            // Calls show only when the dialog is not already on screen.
            if (!MerAuthentFragment.this.getLoadingDialog().isShowing()) {
                MerAuthentFragment.this.getLoadingDialog().show();
            }
            // Only the first picked item is uploaded.
            final String path = PictureSelectorHelper.getBestPath(result.get(0));
            // The upload is observed with the activity, not the fragment, as lifecycle owner, and
            // its result goes to ImageUploadObserver.
            MainViewModel.getInstance(MerAuthentFragment.this.getActivity())
                    .uploadPicture(new File(path))
                    .observe(MerAuthentFragment.this.getActivity(), new ImageUploadObserver(this));
        }

        @Override
        public void onCancel() {
        }

        /**
         * The uploaded picture's url goes to the path and image of the tapped view (viewId), with
         * the crossed names described at licensePath.
         */
        public void onSelectionFinished(List<String> urls) {
            // Dismissed before the empty check, so a null or empty list still closes the dialog.
            getLoadingDialog().dismiss();
            if (urls == null || urls.isEmpty()) {
                return;
            }
            String url = urls.get(0);
            ImageView target;
            // Routed by viewId as it is now, not as it was when the picker opened. If another view
            // was tapped in between, the URL goes to that view, or is dropped for a non-picture
            // view.
            if (viewId == R.id.iv_bg_license) {
                licensePath = url;
                target = licenseImage;
            } else if (viewId == R.id.iv_authorize) {
                legalAuthPath = url;
                target = authorizeImage;
            } else if (viewId == R.id.iv_fr_positive) {
                legalFrontPath = url;
                target = frontImage;
            } else if (viewId == R.id.iv_fr_obverse) {
                legalBackPath = url;
                target = obverseImage;
            } else if (viewId == R.id.iv_sq_positive) {
                frontPath = url;
                target = legalFrontImage;
            } else if (viewId == R.id.iv_sq_obverse) {
                backPath = url;
                target = legalObverseImage;
            } else {
                return;
            }
            // Uses the xui ImageLoader, the same one AuthentDataObserver uses, not the app
            // ImageLoader given to the picker.
            com.xuexiang.xui.widget.imageview.ImageLoader.get().loadImage(target, url);
        }
    }
}
