/*
 * Runs the merchant authentication step of registration, where the user uploads a business
 * license, ID card images, an authorization letter and a face photo. Each image tap records the
 * tapped view id, checks permissions, opens a picker and uploads the file. The returned URL is
 * then stored both in a field here and on the host activity's shared PostJoinParam. A face upload
 * starts a face comparison whose outcome sets isFacePass. The final submit validates every
 * required image in a fixed order, copies the URLs into the param, requires isFacePass, posts the
 * param and finally opens the finish page. Two LiveEventBus channels update the screen from
 * outside: one toggles the legal-person views and one restores previously saved data.
 */
package com.garrario.module_home.activity.register_merchant.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.garrario.module_base.view.dialog.AuthorizationDialog;
import com.garrario.module_home.R;
import com.garrario.module_home.activity.register_merchant.RegisterMerchantActivity;
import com.garrario.module_home.activity.register_merchant.event.EventMerApplicat;
import com.garrario.module_home.activity.register_merchant.event.EventMerAuth;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.OrgApplyResultBean;
import com.garrario.module_home.entity.enterprise.PostJoinParam;
import com.garrario.module_home.vm.enterprise.ApplyManagerViewModel;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import java.io.File;
import java.util.List;

public class MerAuthentFrag extends AbsLifecycleFragment<ApplyManagerViewModel> implements View.OnClickListener {
    private ConstraintLayout at_re_mer_cons_2, at_re_mer_cons_2_replace, at_re_mer_cons_2_replace2;
    private ConstraintLayout at_re_mer_cons_3, at_re_mer_cons_3_replace;
    private ConstraintLayout at_re_mer_cons_5, at_re_mer_cons_5_replace;
    private ConstraintLayout at_re_mer_cons_6, at_re_mer_cons_6_replace;
    private TextView tv_authorize, tv_protocol;
    private CheckBox box_protocol;
    private ImageView mIvBgLicense, mIvFace, mIvFrPositive, mIvFrObverse, mIvSqPositive, mIvSqObverse, mIvAuthorize;
    private LinearLayout mer_authent_legal_lin;
    private String license, face, frPositive, frObverse, sqPositive, sqObverse, authorize;
    private int mId;
    private TextView mTvPass;
    /**
     * Gates the final submit. It is cleared whenever a new comparison starts or an ID front
     * image changes.
     */
    private boolean isFacePass = false;

    /**
     * 人脸比对
     */
    private void faceRecognition() {
        // Cleared before the request, so a submit tapped while the comparison is still pending is
        // refused.
        isFacePass = false;
        PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
        // applyType 0 compares the face with the legal ID front; any other applyType compares it
        // with the applicant ID front.
        mViewModel.addFaceRecognition(face, been.getApplyType() == 0 ? frPositive : sqPositive).observe(getActivity(), this::onFaceCompared);
    }

    private void onFaceCompared(String status) {
        // Only the exact string "success" counts as a pass; any other status leaves the flag false
        // and shows mTvPass as the failure hint.
        if (status.equals("success")) {
            isFacePass = true;
            mTvPass.setVisibility(View.INVISIBLE);
            // The face preview is loaded only after a pass, so a failed photo never appears in
            // mIvFace even though its URL stays in face.
            ImageLoader.get().loadImage(mIvFace, face);
            shortToast("人脸比对成功");
        } else {
            isFacePass = false;
            mTvPass.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 法人相关内容是否显示
     */
    private void updateLegalVisibility(EventMerAuth eventMerAuth) {
        // legal 0 hides both the legal-person section and the authorization template link; any
        // other value shows both.
        if (eventMerAuth.getLegal() == 0) {
            mer_authent_legal_lin.setVisibility(View.GONE);
        } else {
            mer_authent_legal_lin.setVisibility(View.VISIBLE);
        }
        if (eventMerAuth.getLegal() == 0) {
            tv_authorize.setVisibility(View.GONE);
        } else {
            tv_authorize.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击显示法人授权书模板
     */
    private void showAuthorizationTemplate(View view) {
        new AuthorizationDialog.Builder(mContext)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * 显示已经保存的商户认证申请信息
     */
    private void showSavedMerchantData(EventMerApplicat eventMerApplicat) {
        // Values are read from the activity's shared param rather than from the event, so fields
        // and previews match whatever earlier steps stored there.
        PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
        license = been.getCertificate();
        // The field is assigned even when empty, so the submit checks still catch a missing image;
        // only non-empty URLs are loaded into views.
        if (license != null && !license.equals("")) {
            //营业执照
            ImageLoader.get().loadImage(mIvBgLicense, license);
        }
        frPositive = been.getLegalIdentityCardFront();
        if (frPositive != null && !frPositive.equals("")) {
            //法人身份证正面照
            ImageLoader.get().loadImage(mIvFrPositive, frPositive);
        }
        frObverse = been.getLegalIdentityCardReverse();
        if (frObverse != null && !frObverse.equals("")) {
            //法人身份证反面照
            ImageLoader.get().loadImage(mIvFrObverse, frObverse);
        }
        int applyType = been.getApplyType();
        // The same applyType rule as in initContentView, reapplied because restored data may
        // change the type.
        mer_authent_legal_lin.setVisibility(applyType == 0 ? View.GONE : View.VISIBLE);
        // The applicant ID images and the authorization letter are restored only for applyType 1;
        // for other types those fields keep their previous values.
        if (applyType == 1) {
            //申请人的身份证正面
            sqPositive = been.getIdentityCardFront();
            if (sqPositive != null && !sqPositive.equals("")) {
                ImageLoader.get().loadImage(mIvSqPositive, sqPositive);
            }
            sqObverse = been.getIdentityCardReverse();
            if (sqObverse != null && !sqObverse.equals("")) {
                //申请人的身份证反面
                ImageLoader.get().loadImage(mIvSqObverse, sqObverse);
            }
            authorize = been.getLegalCertificate();
            if (authorize != null && !authorize.equals("")) {
                //法人授权书
                ImageLoader.get().loadImage(mIvAuthorize, authorize);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mer_authent;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        at_re_mer_cons_2 = getViewById(R.id.at_re_mer_cons_2);
        box_protocol = getViewById(R.id.box_protocol);
        at_re_mer_cons_2_replace = getViewById(R.id.at_re_mer_cons_2_replace);
        at_re_mer_cons_2_replace2 = getViewById(R.id.at_re_mer_cons_2_replace2);
        at_re_mer_cons_3 = getViewById(R.id.at_re_mer_cons_3);
        at_re_mer_cons_3_replace = getViewById(R.id.at_re_mer_cons_3_replace);
        at_re_mer_cons_5 = getViewById(R.id.at_re_mer_cons_5);
        at_re_mer_cons_5_replace = getViewById(R.id.at_re_mer_cons_5_replace);
        at_re_mer_cons_6 = getViewById(R.id.at_re_mer_cons_6);
        at_re_mer_cons_6_replace = getViewById(R.id.at_re_mer_cons_6_replace);
        // The original rows are hidden and their replacement rows are shown; row 2 has two
        // replacements, of which only the second is visible.
        at_re_mer_cons_2.setVisibility(View.GONE);
        at_re_mer_cons_2_replace.setVisibility(View.GONE);
        at_re_mer_cons_2_replace2.setVisibility(View.VISIBLE);
        at_re_mer_cons_3.setVisibility(View.GONE);
        at_re_mer_cons_3_replace.setVisibility(View.VISIBLE);
        at_re_mer_cons_5.setVisibility(View.GONE);
        at_re_mer_cons_5_replace.setVisibility(View.VISIBLE);
        at_re_mer_cons_6.setVisibility(View.GONE);
        at_re_mer_cons_6_replace.setVisibility(View.VISIBLE);

        // The fragment is the single click listener for every control, and onClick dispatches on
        // the view id.
        getViewById(R.id.previous_step).setOnClickListener(this);
        getViewById(R.id.complete_submit).setOnClickListener(this);

        mIvBgLicense = getViewById(R.id.iv_bg_license);
        mIvFace = getViewById(R.id.iv_face);
        mIvAuthorize = getViewById(R.id.iv_authorize);
        mIvFrPositive = getViewById(R.id.iv_fr_positive);
        mIvFrObverse = getViewById(R.id.iv_fr_obverse);
        mIvSqPositive = getViewById(R.id.iv_sq_positive);
        mIvSqObverse = getViewById(R.id.iv_sq_obverse);
        tv_authorize = getViewById(R.id.tv_authorize);
        tv_protocol = getViewById(R.id.tv_protocol);

        // All six document images share one upload path in onClick; the face image and the
        // protocol link have their own branches.
        mIvBgLicense.setOnClickListener(this);
        mIvFace.setOnClickListener(this);
        mIvAuthorize.setOnClickListener(this);
        mIvFrPositive.setOnClickListener(this);
        mIvFrObverse.setOnClickListener(this);
        mIvSqPositive.setOnClickListener(this);
        mIvSqObverse.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);

        mTvPass = getViewById(R.id.tv_pass);
        mer_authent_legal_lin = getViewById(R.id.mer_authent_legal_lin);
        // Initial visibility comes from applyType before any event arrives; a later
        // register_merauthent_legal event can override it.
        PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
        mer_authent_legal_lin.setVisibility(been.getApplyType() == 0 ? View.GONE : View.VISIBLE);
        // Bound to this fragment's lifecycle, so events are delivered only while the fragment is
        // active.
        LiveEventBus.get("register_merauthent_legal", EventMerAuth.class).observe(this, this::updateLegalVisibility);

        //法人授权书模板样式
        SpanUtils.with(tv_authorize).append("查看").append("《法人授权书》")
                .setClickSpan(getContext().getResources().getColor(R.color.color_text_4990E2), false, this::showAuthorizationTemplate)
                .append("模版样式").create();
        //显示已经保存的商户认证申请信息
        LiveEventBus.get("to_show_save_merchant_data", EventMerApplicat.class).observe(this, this::showSavedMerchantData);
    }

    @Override
    public void onClick(View v) {
        // Kept in a field because the upload callback reads it later to decide which slot receives
        // the URL; tapping another image before an upload returns redirects that result.
        mId = v.getId();
        PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
        if (mId == R.id.iv_bg_license
                || mId == R.id.iv_authorize
                || mId == R.id.iv_fr_positive
                || mId == R.id.iv_fr_obverse
                || mId == R.id.iv_sq_positive
                || mId == R.id.iv_sq_obverse) {
            // Document images use mode 0, which opens the free single-picture selector; the face
            // uses mode 3, which opens the photo selector.
            selectFileCard(0);
        } else if (mId == R.id.iv_face) {
            // The legal ID front must be uploaded before a face photo can be taken; for
            // applyType 1 the applicant ID front is required too.
            if (TextUtils.isEmpty(frPositive)) {
                shortToast("请先上传法人身份证正面");
                return;
            }
            // For applyType 1 the comparison runs against the applicant ID front, so that image
            // must also be present.
            if (been.getApplyType() == 1) {
                if (TextUtils.isEmpty(sqPositive)) {
                    shortToast("请先上传申请人身份证正面");
                    return;
                }
            }
            // After a pass, tapping the face does nothing until an ID front upload clears the
            // flag.
            if (isFacePass) {
                return;
            }
            selectFileCard(3);
        } else if (mId == R.id.tv_protocol) {
            // The agreement URL comes from the activity's organisation info; when it is empty, a
            // toast is shown instead of opening the page.
            JoinOrgPageBean.OrganisationInfoBean parameter = ((RegisterMerchantActivity) getActivity()).parameter;
            if (!TextUtils.isEmpty(parameter.getAgreementWebUrl())) {
                RouterUtil.navigationWebView(parameter.getAgreementWebUrl(), "入驻协议");
            } else {
                shortToast("无法查看入驻协议");
            }
        } else if (mId == R.id.previous_step) {
            //跳转上一步
            ((RegisterMerchantActivity) getActivity()).getViewPager().setCurrentItem(1);
        } else if (mId == R.id.complete_submit) {
            //完成提交
            if (TextUtils.isEmpty(license)) {
                shortToast("请上传营业执照");
            } else if (TextUtils.isEmpty(frPositive)) {
                shortToast("请上传法人身份证正面");
            } else if (TextUtils.isEmpty(frObverse)) {
                shortToast("请上传法人身份证反面");
            } else if (been.getApplyType() == 1 && TextUtils.isEmpty(sqPositive)) {
                shortToast("请上传申请人身份证正面");
            } else if (been.getApplyType() == 1 && TextUtils.isEmpty(sqObverse)) {
                shortToast("请上传申请人身份证反面");
            } else if (been.getApplyType() == 1 && TextUtils.isEmpty(authorize)) {
                shortToast("请上传法人授权书");
            } else if (TextUtils.isEmpty(face)) {
                shortToast("请上传正确的人脸照片");
            } else if (!box_protocol.isChecked()) {
                shortToast("请勾选同意入驻协议");
            } else {
                //商户提交
                been.setCertificate(license);
                // applyType 1 fills both the applicant and the legal-person fields; for other
                // types the legal ID images are written into the applicant ID fields.
                if (been.getApplyType() == 1) {
                    been.setIdentityCardFront(sqPositive);
                    been.setIdentityCardReverse(sqObverse);
                    been.setLegalCertificate(authorize);
                    been.setLegalIdentityCardFront(frPositive);
                    been.setLegalIdentityCardReverse(frObverse);
                } else {
                    been.setIdentityCardFront(frPositive);
                    been.setIdentityCardReverse(frObverse);
                }
                // The param has already been updated above, so even a refused submit leaves the
                // copied URLs on the shared param.
                if (isFacePass) {
                    //只有人脸比对成功之后能提交审核
                    mViewModel.postSubmitManagerNew(been).observe(MerAuthentFrag.this, this::onSubmitFinished);
                } else {
                    shortToast("请先进行人脸识别");
                }
            }
        }
    }

    /**
     * Camera plus external storage read and write, needed by both the photo and the picture
     * selectors.
     */
    private String[] permission = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * When the permissions are already granted the selector opens at once; otherwise it opens only
     * in the success callback, and a denial does nothing.
     */
    private void selectFileCard(int authentication) {
        if (checkXXPermissions(permission)) {
            selectType(authentication);
        } else {
            requestXXPermissions(new XXPermissionsUtil.PermissionsCallback() {
                @Override
                public void failPermissions() {
                }

                @Override
                public void successPermissions() {
                    selectType(authentication);
                }
            }, permission);
        }
    }

    private void selectType(int authentication) {
        // Only 3 opens the photo selector used for the face; every other value opens the
        // single-picture selector.
        if (authentication == 3) {
            PictureSelectorUtils.openPhoto(getActivity(), new MyResultCallback());
        } else {
            PictureSelectorUtils.openFreeSinglePicture(getActivity(), new MyResultCallback());
        }
    }

    /**
     * Takes the first selected item, uploads it, and routes the returned URL to the slot chosen by
     * the last tapped view id.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            // An empty or null selection returns silently and leaves mId unchanged.
            if (result == null || result.isEmpty()) {
                return;
            }
            LocalMedia media = result.get(0);
            // The local path is resolved through PictureSelectorUtils and wrapped in a File for
            // the shared upload view model.
            String path = PictureSelectorUtils.getFilePath(media);
            File file = new File(path);
            // Observed with the activity as the lifecycle owner, so the result still arrives if
            // this fragment's views go away first.
            PublishFileViewModel.getInstance(getActivity()).uploadFile(file).observe(MerAuthentFrag.this.getActivity(), this::handleSelectedPictures);
        }

        /**
         * 上传后返回的图片路径
         */
        private void handleSelectedPictures(List<String> matchList) {
            // Only the first returned URL is used; an empty list shows a toast and stores nothing.
            if (matchList == null || matchList.isEmpty()) {
                shortToast("返回图片路径为空");
                return;
            }
            PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
            String fileUrl = matchList.get(0);
            // Each branch updates the field, the preview and the shared param together, so
            // restores and submit see the same value.
            if (mId == R.id.iv_bg_license) {
                license = fileUrl;
                ImageLoader.get().loadImage(mIvBgLicense, fileUrl);
                //营业执照
                been.setCertificate(license);
            } else if (mId == R.id.iv_authorize) {
                authorize = fileUrl;
                ImageLoader.get().loadImage(mIvAuthorize, fileUrl);
                //法人授权书
                been.setLegalCertificate(authorize);
            } else if (mId == R.id.iv_fr_positive) {
                frPositive = fileUrl;
                // The legal ID front is the comparison target when applyType is 0, so a new image
                // revokes any earlier pass.
                isFacePass = false;
                ImageLoader.get().loadImage(mIvFrPositive, fileUrl);
                //法人身份证正面
                been.setLegalIdentityCardFront(frPositive);
            } else if (mId == R.id.iv_fr_obverse) {
                frObverse = fileUrl;
                ImageLoader.get().loadImage(mIvFrObverse, fileUrl);
                //法人身份证反面
                been.setLegalIdentityCardReverse(frObverse);
            } else if (mId == R.id.iv_sq_positive) {
                sqPositive = fileUrl;
                // Cleared regardless of applyType, although this image is the comparison target
                // only when applyType is not 0.
                isFacePass = false;
                ImageLoader.get().loadImage(mIvSqPositive, fileUrl);
                //申请人身份证正面
                been.setIdentityCardFront(sqPositive);
            } else if (mId == R.id.iv_sq_obverse) {
                sqObverse = fileUrl;
                ImageLoader.get().loadImage(mIvSqObverse, fileUrl);
                //申请人身份证反面
                been.setIdentityCardReverse(sqObverse);
            } else if (mId == R.id.iv_face) {
                // The URL is kept even if the comparison later fails, so the submit face check
                // passes while isFacePass still blocks submission.
                face = fileUrl;
                faceRecognition();
            }
        }

        /**
         * Cancelling the picker leaves every field and flag unchanged.
         */
        @Override
        public void onCancel() {
        }
    }

    //提交成功
    private void onSubmitFinished(OrgApplyResultBean item) {
        // Opens the finish route, then closes the host activity so navigating back does not return
        // to the completed form.
        RouterUtil.navActivity("/home/enterprise_manager_new_finish");
        getActivity().finish();
    }
}
