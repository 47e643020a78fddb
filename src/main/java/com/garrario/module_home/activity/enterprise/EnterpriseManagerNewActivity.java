/*
 * Runs a multi-step enterprise application form. initContentView wires the views and adds one
 * brand row. initData and retryData request page data, and the callback builds two
 * ApplyDutiesFragment instances, showing the one that matches the current relegation. Each image
 * slot checks permissions, opens a picker, uploads the chosen file and stores the returned path in
 * the field tied to the clicked view. A face upload also triggers a comparison against the
 * selected person's front ID photo. Submit checks the fields in a fixed order, fills the
 * fragment's PostJoinParam and posts it, then shows a dialog whose confirm button finishes the
 * activity.
 */
package com.garrario.module_home.activity.enterprise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.ProvinceInfo;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.provider.DemoDataProvider;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_base.view.dialog.AuthorizationDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.enterprise.AddBrandBean;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.OrgApplyResultBean;
import com.garrario.module_home.entity.enterprise.PostJoinParam;
import com.garrario.module_home.fragment.manager.ApplyDutiesFragment;
import com.garrario.module_home.vm.enterprise.ApplyManagerViewModel;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EnterpriseManagerNewActivity extends AbsLifecycleActivity<ApplyManagerViewModel> implements View.OnClickListener {
    private EditText mTvEnterpriseName;
    private EditText mEdEnterpriseName;
    private RadioGroup mGroupHy;
    private RadioGroup mGroupFr;
    private LinearLayout mLayoutBrand;
    private TextView edAddress;
    private TextView mEdtDetailAddress;
    /**
     * Upload slots; the uploaded path for each slot is kept in the matching String field declared
     * further down.
     */
    private ImageView mIvBgLicense, mIvFace, mIvAuthorize, mIvFrPositive, mIvFrObverse, mIvSqPositive, mIvSqObverse;
    private TextView mTvPass;
    private TextView mTvPhone;

    private LinearLayout linearLayoutNotFr;

    private EditText mEdName;
    private CheckBox mBoxProtocol;
    private TextView mTvProtocol;
    /**
     * Every picker launch is gated on all three of these permissions.
     */
    private String[] permission = {"android.permission.CAMERA"
            , "android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"};
    private int mId;
    /**
     * Index into mSupportFragment: 0 when radio_group is checked, otherwise 1. It is also the
     * fragment shown first after a page load.
     */
    private int relegation = 0;
    /**
     * Starts true, matching radio_yes_fr. It chooses which front ID photo the face comparison uses
     * and which photos fill the applicant fields. When it is false, the applicant ID photos and
     * the authorization letter become required.
     */
    private boolean isFr = true;
    /**
     * Set by the generated injector from the intent; bindPageData reads its org name.
     */
    @Autowired
    OrgParam parameter;
    /**
     * Stays null until page data arrives, and until then tapping the protocol link only shows a
     * toast.
     */
    private String agreementWebUrl;

    /**
     * Reused buffer: getBrand clears and refills it on each call and returns this same list.
     */
    private List<AddBrandBean> beanList = new ArrayList<>();
    /**
     * Lets the inner callback pass the activity as context and lifecycle owner.
     */
    private EnterpriseManagerNewActivity mManagerNewActivity;

    /**
     * Null until the first page load; submitting and fragment switching do nothing with fragments
     * while it is null.
     */
    private SupportFragment[] mSupportFragment;

    /**
     * Each path field holds the server path of an uploaded image, and empty or null means not
     * uploaded yet. face is set back to null when the face comparison fails.
     */
    private String face;
    private String license;
    private String authorize;
    private String frPositive, frObverse;
    private String sqPositive, sqObverse;

    /**
     * 地址
     */
    private String mProvince, mCity, mRegion;
    /**
     * Parallel picker data: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(j) holds the area names of that city.
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Sent as the organisation value: 0 for radio_group, 2 for the other choice, and 0 before any
     * choice is made.
     */
    private int mOrganisation;

    @Override
    protected int getContentLayout() {
        return R.layout.home_activity_enterprise_manager;
    }

    @Override
    protected String getContentTitle() {
        return ResUtils.getString(R.string.home_enterprise_title);
    }

    @Override
    protected void initContentView(Bundle bundle) {
        super.initContentView(bundle);
        mManagerNewActivity = this;
        mTvEnterpriseName = findViewById(R.id.tv_enterprise_name);
        mEdEnterpriseName = findViewById(R.id.ed_enterprise_name);

        RadioGroup mEnterprise = findViewById(R.id.group_qy);
        mGroupHy = findViewById(R.id.group_hy);
        mGroupFr = findViewById(R.id.group_fr);
        mLayoutBrand = findViewById(R.id.layout_brand);
        mIvBgLicense = findViewById(R.id.iv_bg_license);
        mIvFace = findViewById(R.id.iv_face);
        edAddress = findViewById(R.id.ed_address);
        mEdtDetailAddress = this.findViewById(R.id.ed_detail_address);
        mIvAuthorize = findViewById(R.id.iv_authorize);
        mIvFrPositive = findViewById(R.id.iv_fr_positive);
        mIvFrObverse = findViewById(R.id.iv_fr_obverse);
        mIvSqPositive = findViewById(R.id.iv_sq_positive);
        mIvSqObverse = findViewById(R.id.iv_sq_obverse);

        // This can fire before page data loads; the handler then only records the choice, and
        // bindPageData later shows the matching fragment.
        mEnterprise.setOnCheckedChangeListener((group, checkedId) -> onTypeGroupChecked(group, checkedId));

        mIvBgLicense.setOnClickListener(this);
        mIvFace.setOnClickListener(this);
        mIvAuthorize.setOnClickListener(this);
        mIvFrPositive.setOnClickListener(this);
        mIvFrObverse.setOnClickListener(this);
        mIvSqPositive.setOnClickListener(this);
        mIvSqObverse.setOnClickListener(this);
        mTvPass = findViewById(R.id.tv_pass);
        mTvPhone = findViewById(R.id.tv_phone);
        mEdName = findViewById(R.id.ed_name);
        mBoxProtocol = findViewById(R.id.box_protocol);
        mTvProtocol = findViewById(R.id.tv_protocol);
        mTvProtocol.setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        edAddress.setOnClickListener(this);
        linearLayoutNotFr = findViewById(R.id.linearLayout_nor_fr);
        //查看授权模版样式
        TextView mTvAuthorize = findViewById(R.id.tv_authorize);
        // Only the middle piece gets the click span, so only the letter title opens the sample
        // dialog.
        SpanUtils.with(mTvAuthorize)
                .append("查看")
                .append("《法人授权书》")
                .setClickSpan(getResColor(R.color.color_text_4990E2), false, this::showAuthorizationDialog)
                .append("模版样式")
                .create();
        // Switching between legal person and delegate shows or hides the delegate upload section.
        mGroupFr.setOnCheckedChangeListener((group, checkedId) -> onFrGroupChecked(group, checkedId));

        //添加默认一个品牌
        mLayoutBrand.addView(initBrandView());
    }

    /**
     * Same request as initData, so a retry rebuilds both fragments from scratch.
     */
    @Override
    protected void retryData() {

        requestPageData();
    }

    @Override
    protected void initData(Bundle bundle) {

        requestPageData();
        LogUtils.i("initData....");
    }

    @Override
    public void onClick(View v) {
        // mId keeps the id of the last clicked view. Each picker callback copies it when created,
        // so an upload result goes to the slot that started the upload.
        mId = v.getId();
        if (mId == R.id.iv_bg_license || mId == R.id.iv_authorize
                || mId == R.id.iv_fr_positive || mId == R.id.iv_fr_obverse
                || mId == R.id.iv_sq_positive || mId == R.id.iv_sq_obverse) {
            //上传图片
            selectFileCard(0);

        } else if (mId == R.id.iv_face) {
            // The face photo needs a front ID photo first, because the comparison in
            // faceRecognition sends it alongside the face.
            if (isFr) {
                if (TextUtils.isEmpty(frPositive)) {
                    shortToast("请先上传法人身份证正面");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(sqPositive)) {
                    shortToast("请先上传申请人身份证正面");
                    return;
                }
            }
            selectFileCard(3);
        } else if (mId == R.id.btn_add) {
            // The cap counts every row, including rows whose names are still blank.
            int childCount = mLayoutBrand.getChildCount();
            if (childCount >= 30) {
                shortToast("最多只能添加30个品牌");
                return;
            }
            mLayoutBrand.addView(initBrandView());
        } else if (mId == R.id.tv_protocol) {
            if (!TextUtils.isEmpty(agreementWebUrl)) {
                RouterUtil.navigationWebView(agreementWebUrl, "入驻协议");
            } else {
                shortToast("无法查看入驻协议");
            }
        } else if (mId == R.id.ed_address) {//地址
            showAddressDialog();
        }
        if (mId != R.id.btn_submit) return;


        // Submission can only proceed after page data has built the fragments.
        if (mSupportFragment == null) return;
        // The fragment for the selected type supplies the base parameters. When it returns null,
        // this method stops without a toast.
        PostJoinParam param = ((ApplyDutiesFragment) mSupportFragment[relegation]).getParam();
        if (param == null) return;

        // Read without trimming; bindPageData prefills this field from the injected parameter.
        String s = mTvEnterpriseName.getText().toString();
        if (s.isEmpty()) {
            shortToast("请输入企业全称");
            return;
        }

        String name = mEdName.getText().toString().trim();
        String detailAddress = mEdtDetailAddress.getText().toString().trim();

        // checkRealName returns an empty string when the name passes, otherwise a message that is
        // shown as a toast.
        String result = StringUtil.checkRealName(name);
        if (!result.equals("")) {
            shortToast(result);
            return;
        }

        if (TextUtils.isEmpty(edAddress.getText().toString())) {
            shortToast("请选择企业地区");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            shortToast("请填写企业详细地址");
            return;
        }

        // Checks run in order and stop at the first failure. The legal person's ID photos are
        // always required, while the applicant's photos and the authorization letter are checked
        // only when isFr is false.
        if (TextUtils.isEmpty(license)) {
            shortToast("请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(frPositive)) {
            shortToast("请上传法人身份证正面");
            return;
        }
        if (TextUtils.isEmpty(frObverse)) {
            shortToast("请上传法人身份证反面");
            return;
        }
        if (!isFr) {
            if (TextUtils.isEmpty(sqPositive)) {
                shortToast("请上传申请人身份证正面");
                return;
            }
            if (TextUtils.isEmpty(sqObverse)) {
                shortToast("请上传申请人身份证反面");
                return;
            }
            if (TextUtils.isEmpty(authorize)) {
                shortToast("请上传法人授权书");
                return;
            }
        }

        // face is cleared after a failed comparison, so only a successful comparison lets
        // submission pass this point.
        if (TextUtils.isEmpty(face)) {
            shortToast("请上传正确的人脸照片");
            return;
        }
        if (!mBoxProtocol.isChecked()) {
            shortToast("请勾选协议");
            return;
        }
        String brandName = mEdEnterpriseName.getText().toString().trim();
        if (brandName.isEmpty()) {
            shortToast("请输入企业简称");
            return;
        }

        //品牌
        List<AddBrandBean> brandBeans = getBrand();
        // getBrand drops rows with either name blank. For example, two rows where only one has
        // both names give a list of size 1, and the other row is not sent.
        if (brandBeans == null || brandBeans.size() == 0) {
            shortToast("请至少添加一个品牌");
            return;
        }

        // applyType is 0 for radio_yes_fr, industryType is 0 for radio_consume and typeId is 0
        // when radio_group is checked, each otherwise 1. The identity card fields follow isFr:
        // with isFr false, identityCardFront is sqPositive while legalIdentityCardFront is still
        // frPositive.
        param.setApplyType(mGroupFr.getCheckedRadioButtonId() == R.id.radio_yes_fr ? 0 : 1)
                .setIndustryType(mGroupHy.getCheckedRadioButtonId() == R.id.radio_consume ? 0 : 1)
                .setCertificate(license)
                .setProvinceName(mProvince)
                .setCityName(mCity)
                .setAreaName(mRegion)
                .setOrgAddress(detailAddress)
                .setIdentityCardFront(isFr ? frPositive : sqPositive)
                .setIdentityCardReverse(isFr ? frObverse : sqObverse)
                .setLegalIdentityCardFront(frPositive)
                .setLegalIdentityCardReverse(frObverse)
                .setLegalCertificate(authorize)
                .setLinkPhone(mTvPhone.getText().toString().trim())
                .setOrganisation(mOrganisation)
                .setOrgId("")
                .setOrgName(mTvEnterpriseName.getText().toString())
                .setOrgShotName(mEdEnterpriseName.getText().toString().trim())
                .setUserId(getUserId_2())
                .setUserName(name)
                .setTypeId(((RadioButton) findViewById(R.id.radio_group)).isChecked() ? 0 : 1);
        param.setBrandNameList(brandBeans);

        ((ApplyManagerViewModel) mViewModel).postSubmitManagerNew(param)
                .observe(this, this::showReviewingDialog);

    }

    /**
     * The radio_group choice gives relegation 0 and mOrganisation 0, and any other choice gives 1
     * and 2. Both values are set even before the fragments exist.
     */
    private void onTypeGroupChecked(RadioGroup group, int checkedId) {
        SupportFragment fragment;
        if (R.id.radio_group == checkedId) {
            relegation = 0;
            mOrganisation = 0;
            fragment = mSupportFragment == null ? null : mSupportFragment[0];
        } else {
            relegation = 1;
            mOrganisation = 2;
            fragment = mSupportFragment == null ? null : mSupportFragment[1];
        }
        if (fragment != null) showHideFragment(fragment);
    }

    /**
     * isFr and the visibility of the delegate section are kept in step here.
     */
    private void onFrGroupChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_yes_fr) {
            isFr = true;
            linearLayoutNotFr.setVisibility(View.GONE);
        } else {
            isFr = false;
            linearLayoutNotFr.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 入驻申请提交后的审核提示
     */
    private void showReviewingDialog(OrgApplyResultBean orgApplyResultBean) {
        // The result's id is only logged; confirming the dialog closes the activity.
        LogUtils.i("orgId " + orgApplyResultBean.getOiId());
        DialogUtils.confirmCancelDialog(mContext, "", "您的入驻申请正在审核中，审核通过后将会短信通知您", "知道了", "", () -> finish());
    }


    /**
     * v is the whole row inflated by initBrandView. The last remaining row cannot be removed, so
     * getBrand always has at least one row to read.
     */
    private void removeBrand(View v, View view) {
        int childCount = mLayoutBrand.getChildCount();
        if (childCount == 1) {
            shortToast("至少保留一个品牌");
            return;
        }
        mLayoutBrand.removeView(v);
    }


    /**
     * 初始化品牌添加
     */
    private View initBrandView() {
        // The row is inflated without being attached, because callers add it to mLayoutBrand
        // themselves. The delete listener captures the row so it removes exactly that row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_item_add_brand, mLayoutBrand, false);
        view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeBrand(view, v));
        return view;
    }

    /**
     * 请求页面数据
     */
    private void requestPageData() {
        ((ApplyManagerViewModel) mViewModel)
                .postManagerPageNew(1)
                .observe(this, this::bindPageData);
    }

    /**
     * Set to true once loadAddressData has run; showAddressDialog calls that method first, so the
     * check passes from the first tap on.
     */
    boolean mHasLoaded;

    /**
     * Each call replaces both fragments and the agreement URL, and rewrites the phone and
     * enterprise name fields, discarding any edits to them.
     */
    private void bindPageData(JoinOrgPageBean data) {
        JoinOrgPageBean.OrganisationInfoBean info = data.getOrganisationInfo();

        agreementWebUrl = data.getAgreementWebUrl();
        // Both fragments are rebuilt on every load, including retries. The fragment for the current
        // relegation is shown first.
        mSupportFragment = new SupportFragment[2];
        // Both fragments get the same type list and differ only in the first argument, 0 or 1,
        // which matches the relegation index.
        mSupportFragment[0] = ApplyDutiesFragment.getInstance(0, "").setData(info.getOrganisationTypeInfoList());
        mSupportFragment[1] = ApplyDutiesFragment.getInstance(1, "").setData(info.getOrganisationTypeInfoList());
        // relegation picks which of the two fragments is shown first, so a choice made before
        // loading is kept.
        loadMultipleRootFragment(R.id.frameLayout_id, relegation, mSupportFragment);
        mTvPhone.setText(UserNManager.getUserNManager().getPhone());
        mTvEnterpriseName.setText(parameter.getOrgName());
    }

    /**
     * Only the exact string "success" counts as a match. Any other result clears face so that
     * submission is blocked, restores the placeholder image and shows the mTvPass view.
     */
    private void showFaceResult(String result) {
        if (result.equals("success")) {
            mTvPass.setVisibility(View.INVISIBLE);
            ImageLoader.get().loadImage(mIvFace, face);
            shortToast("人脸比对成功");
        } else {
            mTvPass.setVisibility(View.VISIBLE);
            face = null;
            mIvFace.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_face));
        }
    }

    /**
     * Action 3 opens openPhoto and any other value opens openFreeSinglePicture. If permission is
     * denied, nothing happens.
     */
    private void selectFileCard(int action) {
        if (checkXXPermissions(permission)) {
            selectType(action);
        } else {
            requestXXPermissions(new XXPermissionsUtil.PermissionsCallback() {
                @Override
                public void successPermissions() {
                    selectType(action);
                }

                @Override
                public void failPermissions() {
                }
            }, permission);
        }
    }

    private void selectType(int action) {
        if (action == 3) {
            PictureSelectorUtils.openPhoto(this, new MyResultCallback());
        } else {
            PictureSelectorUtils.openFreeSinglePicture(this, new MyResultCallback());
        }
    }

    /**
     * One instance is created per picker launch, so each upload result is handled with the slot id
     * captured at that moment.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private final int mId = EnterpriseManagerNewActivity.this.mId;
        @Override
        public void onResult(List<LocalMedia> result) {
            // Only the first selected item is uploaded; an empty or null selection is ignored.
            if (result == null || result.isEmpty()) return;

            String filePath = PictureSelectorUtils.getFilePath(result.get(0));

            // The upload observer is bound to the activity's lifecycle through
            // mManagerNewActivity.
            PublishFileViewModel.getInstance(mManagerNewActivity)
                    .uploadFile(new File(filePath))
                    .observe(mManagerNewActivity, this::handleUploadResult);
        }

        /**
         * The upload result is a raw List whose first element is cast to String and used as the
         * stored path.
         */
        private void handleUploadResult(List data) {
            if (data == null || data.isEmpty()) {
                shortToast("返回图片路径为空");
                return;
            }
            String resultPath = (String) data.get(0);

            if (mId == R.id.iv_bg_license) {
                license = resultPath;
                ImageLoader.get().loadImage(mIvBgLicense, resultPath);
            } else if (mId == R.id.iv_authorize) {
                authorize = resultPath;
                ImageLoader.get().loadImage(mIvAuthorize, resultPath);
            } else if (mId == R.id.iv_fr_positive) {
                frPositive = resultPath;
                ImageLoader.get().loadImage(mIvFrPositive, resultPath);
            } else if (mId == R.id.iv_fr_obverse) {
                frObverse = resultPath;
                ImageLoader.get().loadImage(mIvFrObverse, resultPath);
            } else if (mId == R.id.iv_sq_positive) {
                sqPositive = resultPath;
                ImageLoader.get().loadImage(mIvSqPositive, resultPath);
            } else if (mId == R.id.iv_sq_obverse) {
                sqObverse = resultPath;
                ImageLoader.get().loadImage(mIvSqObverse, resultPath);
            } else if (mId == R.id.iv_face) {
                // The path is stored before the comparison runs; showFaceResult clears it again if
                // the comparison fails.
                face = resultPath;
                faceRecognition();
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * 人脸识别
     */
    private void faceRecognition() {
        // The front ID photo of the person chosen by isFr at the time the upload result arrives is
        // compared with the face.
        String url;
        if (isFr) {
            url = frPositive;
        } else {
            url = sqPositive;
        }
        ((ApplyManagerViewModel) mViewModel).
                addFaceRecognition(face, url)
                .observe(mManagerNewActivity, result -> showFaceResult(result));
    }

    /**
     * Address data is rebuilt on every tap before the picker opens.
     */
    private void showAddressDialog() {
        loadAddressData();
        if (mHasLoaded) {
            DialogUtils.showPickerAddress(
                    mContext
                    , options1Items
                    , options2Items
                    , options3Items
                    , (v, options1, option2, options3) -> onAddressPicked(v, options1, option2, options3)
            );
        }
    }

    /**
     * The indices come from the picker. For example, (0, 1, 0) takes province 0, city 1 of that
     * province and its first area. A city with no areas yields "", so the displayed address ends
     * in "-".
     */
    private boolean onAddressPicked(View v, int options1, int option2, int options3) {
        mProvince = options1Items.get(options1).getPickerViewText();
        mCity = options2Items.get(options1).get(option2);
        mRegion = options3Items.get(options1).get(option2).get(options3);
        edAddress.setText(getAddress());
        return false;
    }

    /**
     * A city without areas gets a one-item list holding "", so every city has at least one
     * third-level entry for the picker to index.
     */
    private void loadAddressData() {
        options1Items = DemoDataProvider.getProvinceInfo();
        for (ProvinceInfo provinceInfo : options1Items) {
            List<String> cityNames = new ArrayList<>();//城市
            List<List<String>> areaNames = new ArrayList<>();//县级
            List<ProvinceInfo.City> cityList = provinceInfo.getCityList();
            for (ProvinceInfo.City city : cityList) {
                cityNames.add(city.getName());
                List<String> list = new ArrayList<>();
                if (city.getArea() != null && city.getArea().size() != 0)
                    list.addAll(city.getArea());
                else list.add("");
                areaNames.add(list);
            }
            options2Items.add(cityNames);
            options3Items.add(areaNames);
        }
        mHasLoaded = true;
    }

    /**
     * Formats "province-city-region"; it is only called after a pick has set all three parts.
     */
    private String getAddress() {
        return mProvince + "-" + mCity + "-" + mRegion;
    }

    /**
     * Each row maps radio_internal to brand 0 and anything else to 1. Only rows with both names
     * filled are returned.
     */
    private List<AddBrandBean> getBrand() {
        beanList.clear();
        int childCount = mLayoutBrand.getChildCount();
        for (int i = 0; i < childCount; i++) {
            AddBrandBean bean = new AddBrandBean();
            View brandView = mLayoutBrand.getChildAt(i);
            RadioGroup group = brandView.findViewById(R.id.group_brand);
            EditText edChinese = brandView.findViewById(R.id.ed_chinese);
            EditText edEnglish = brandView.findViewById(R.id.ed_english);
            int checkedRadioButtonId = group.getCheckedRadioButtonId();
            String chineseName = edChinese.getText().toString().trim();
            String englishName = edEnglish.getText().toString().trim();
            bean.setBrand(checkedRadioButtonId == R.id.radio_internal ? 0 : 1);
            bean.setChineseName(chineseName);
            bean.setEnglishName(englishName);
            log("品牌：" + (checkedRadioButtonId == R.id.radio_internal ? "国内" : "国际"));
            log("中文：" + chineseName);
            log("英文：" + englishName);
            if (!chineseName.isEmpty() && !englishName.isEmpty()) {
                beanList.add(bean);
            }
        }
        return beanList;
    }


    /**
     * Opens the sample authorization letter in a centered dialog; the clicked view is not used.
     */
    private void showAuthorizationDialog(View v) {
        new AuthorizationDialog.Builder(mContext)
                .setGravity(Gravity.CENTER)
                .show();
    }
}
