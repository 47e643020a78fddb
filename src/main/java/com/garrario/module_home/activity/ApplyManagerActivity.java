/*
 * Runs the screen where a user applies for the administrator role. Loading page data creates a
 * route-built form fragment, which is placed in the content container. Tapping one of the image
 * views records which view was tapped, checks permissions and opens a gallery or camera picker.
 * The picked file is either uploaded or sent for face comparison, and LiveData observers write the
 * returned URLs back into fields chosen by that recorded view id. Submit checks the protocol box,
 * the uploads and the face match in a fixed order, then posts one parameter map built from the
 * fragment's PostBean, the injected parameter and the page data.
 */
package com.garrario.module_home.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.dialog.DialogUtils;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.CommunityJoinBean;
import com.garrario.module_home.entity.OrganisationTypeInfoListBean;
import com.garrario.module_home.entity.PostBean;
import com.garrario.module_home.fragment.joinorg.ZongHuiFragment;
import com.garrario.module_home.vm.AlumniJoinViewModel;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import java.util.HashMap;
import java.util.List;

@Route(path = "/home/ApplyManager")
public class ApplyManagerActivity extends AbsLifecycleActivity<AlumniJoinViewModel> implements View.OnClickListener {

    @Autowired
    OrgParam parameter;
    private ImageView mIvPositive;
    private ImageView mIvAnti;
    private ImageView mIvProve;
    /**
     * The next three fields hold the first URL returned by an ID or proof upload. They stay empty
     * until that upload returns, and submit refuses to post while any of them is empty.
     */
    private String mIdentityCardFront;
    private String mIdentityCardReverse;
    private String mSchoolCertificate;
    /**
     * This records the id of the last tapped image view before the picker opens. Both the picker
     * callback and the upload observer compare against it to decide where a result belongs.
     */
    private Integer imgId;
    private ImageView mIvFace;
    private String mFace;
    private TextView mTvPass;
    /**
     * This becomes true only in the face-match success observer. It is reset to false when a new
     * face photo is picked and when matching fails.
     */
    private boolean isFacePass = false;
    /**
     * These camera and storage permissions are checked, and requested if missing, before any
     * picker opens.
     */
    private String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private CommunityJoinBean mCommunityJoinBean;
    private CheckBox mBoxProtocol;
    private TextView mTvProtocol;
    /**
     * The fragment is created in the page-data observer, and submit reads the entered post and
     * department choices from it.
     */
    private ZongHuiFragment mZongHuiFragment;

    @Override
    public boolean isInjectParam() {
        return true;
    }

    @Override
    protected String getContentTitle() {
        return "申请系统管理员";
    }

    @Override
    protected int getContentLayout() {
        return R.layout.home_activity_apply_manager;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mIvPositive = findViewById(R.id.iv_positive);
        mIvAnti = findViewById(R.id.iv_anti);
        mIvProve = findViewById(R.id.iv_prove);
        mIvFace = findViewById(R.id.iv_face);
        mTvPass = findViewById(R.id.tv_pass);
        mIvPositive.setOnClickListener(this);
        mIvAnti.setOnClickListener(this);
        mIvProve.setOnClickListener(this);
        mIvFace.setOnClickListener(this);
        mBoxProtocol = findViewById(R.id.box_protocol);
        mTvProtocol = findViewById(R.id.tv_protocol);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        mTvProtocol.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.getPageDataLiveData().observe(this, communityJoinBean -> {
            this.mCommunityJoinBean = communityJoinBean;
            // Only the first organisation type is used. The page's phone number is copied onto it
            // before it is handed to the fragment as its route argument.
            OrganisationTypeInfoListBean organisationTypeInfoListBean = communityJoinBean.getOrganisationInfo().getOrganisationTypeInfoList().get(0);
            organisationTypeInfoListBean.setPhone(communityJoinBean.getPhone());
            mZongHuiFragment = (ZongHuiFragment) RouterUtil.navFragment("/home/joinZonHui", organisationTypeInfoListBean);
            loadRootFragment(R.id.content, mZongHuiFragment);
        });
        mViewModel.getUpIdCardFileLiveDat().observe(this, list -> {
            if (null == list || list.isEmpty()) {
                shortToast("返回图片路径为空");
                return;
            }
            // Only the first returned URL is kept. imgId decides whether it becomes the ID front,
            // the ID back or the certificate, and the image is loaded into the matching view.
            String showImgUrl = list.get(0);
            if (imgId == R.id.iv_positive) {
                mIdentityCardFront = showImgUrl;
                ImageLoader.get().loadImage(mIvPositive, showImgUrl);
            } else if (imgId == R.id.iv_anti) {
                mIdentityCardReverse = showImgUrl;
                ImageLoader.get().loadImage(mIvAnti, showImgUrl);
            } else if (imgId == R.id.iv_prove) {
                mSchoolCertificate = showImgUrl;
                ImageLoader.get().loadImage(mIvProve, showImgUrl);
            }
        });
        mViewModel.getAddFacePassLiveData().observe(this, s -> {
            // On a match the hint is hidden, the returned string is kept as the face URL, and that
            // image is shown.
            mTvPass.setVisibility(View.INVISIBLE);
            isFacePass = true;
            mFace = s;
            ImageLoader.get().loadImage(mIvFace, mFace);
            shortToast("人脸比对成功");
        });

        mViewModel.getAddFaceFailureLiveData().observe(this, s -> {
            // On failure the placeholder face icon comes back. mFace may keep an older value, but
            // submit also requires isFacePass, so it is still rejected.
            mTvPass.setVisibility(View.VISIBLE);
            isFacePass = false;
            mIvFace.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_face));
        });
        // After the application posts successfully, a notice dialog is shown. Confirming it routes
        // to the main activity.
        mViewModel.getApplyManagerLiveData().observe(this, s -> DialogUtils.confirmCancelDialog(mContext, "",
                "您的申请正在审核中，请留意系统消息", "知道了", "", RouterUtil::navMainActivity));
    }

    @Override
    protected void retryData() {
        requestData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The type picks the picker mode in selectType: 0 (ID front) and 3 (face) use two
        // different camera calls, and 1 (ID back, certificate) opens single-picture selection.
        int type = 0;
        if (id == R.id.tv_protocol) {
            // The protocol opens as a hash route inside the bundled local H5 page. The route
            // suffix comes from the loaded page data.
            RouterUtil.navigationWebView("file:///android_asset/h5/index.html#/" + mCommunityJoinBean.getAdminExplainWebUrl());
            return;
        } else if (id == R.id.iv_positive) {
            type = 0;
            imgId = id;
        } else if (id == R.id.iv_face) {
            type = 3;
            imgId = id;
            // Face comparison needs the uploaded ID-front URL, so it is blocked until that upload
            // has returned.
            if (TextUtils.isEmpty(mIdentityCardFront)) {
                shortToast("请先上身份证正面");
                return;
            }
        } else if (id == R.id.iv_anti || id == R.id.iv_prove) {
            type = 1;
            imgId = id;
        } else if (id == R.id.btn_submit) {
            PostBean postBean = mZongHuiFragment.getPostBean();
            if (null == postBean) return;
            // The checks run in order, and only the first failure is shown. For example, with the
            // box ticked and the front uploaded but no back, the toast asks for the reverse side
            // and nothing is posted.
            String error = "";
            if (!mBoxProtocol.isChecked()) {
                error = "请勾选协议";
            } else if (TextUtils.isEmpty(mIdentityCardFront)) {
                error = "请上传身份证正面";
            } else if (TextUtils.isEmpty(mIdentityCardReverse)) {
                error = "请上传身份证反面";
            } else if (TextUtils.isEmpty(mSchoolCertificate)) {
                error = "请上传公司证明";
            } else if (!isFacePass || TextUtils.isEmpty(mFace)) {
                error = "人脸比对不通过，请检查身份证面和人脸";
            }
            if (TextUtils.isEmpty(error)) {
                postJoinOrgData(postBean);
            } else {
                shortToast(error);
            }
            return;
        } else {
            return;
        }
        // Only the three image-view branches reach this point. All other branches have already
        // returned.
        selectFileCard(type);
    }


    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            // Only the first picked item is used, and an empty or null result is ignored.
            if (null == result || result.isEmpty()) return;
            String path = PictureSelectorUtils.getFilePath(result.get(0));
            if (imgId == R.id.iv_face) {
                // isFacePass is cleared while the new face photo is compared against the ID-front
                // URL. Only the success observer sets it again.
                isFacePass = false;
                mViewModel.addFaceRecognition(path, mIdentityCardFront);
            } else {
                mViewModel.upIdCardFile(path);
            }

        }

        /**
         * A cancelled pick changes nothing, so earlier uploads and the face state stay as they
         * were.
         */
        @Override
        public void onCancel() {

        }
    }

    private void selectFileCard(final int action) {
        // If the permissions are already granted the picker opens at once. Otherwise it opens only
        // after the request succeeds, and a denial leaves the screen unchanged.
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

    private void selectType(int type) {
        // Type 1 picks one picture from storage, and type 3 uses the second camera mode. Any other
        // type, including 0, uses the plain camera call.
        if (type == 1) {
            PictureSelectorUtils.openSinglePicture(ApplyManagerActivity.this, new MyResultCallback());
        } else if (type == 3) {
            PictureSelectorUtils.openCameraAroundPicture(ApplyManagerActivity.this, true, new MyResultCallback());
        } else {
            PictureSelectorUtils.openCameraPicture(ApplyManagerActivity.this, true, new MyResultCallback());
        }
    }

    private void postJoinOrgData(PostBean postBean) {

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", getType());
        paramMap.put("userId", getUserId_2());
        paramMap.put("communityId", parameter.getCommunityId());
        paramMap.put("linkPhone", mCommunityJoinBean.getPhone());
        paramMap.put("userName", postBean.getUserName());
        paramMap.put("identityCardFront", mIdentityCardFront);
        paramMap.put("identityCardReverse", mIdentityCardReverse);
        paramMap.put("schoolCertificate", mSchoolCertificate);
        paramMap.put("identityType", postBean.getIdentityType());
        // Exactly one post key is sent: customPostName when the user typed one, otherwise postId.
        // For example, typing "Director" sends customPostName=Director and no postId.
        paramMap.put(TextUtils.isEmpty(postBean.getCustomPostName()) ? "postId" : "customPostName", TextUtils.isEmpty(postBean.getCustomPostName()) ? postBean.getPostId() : postBean.getCustomPostName());
        // The department is added only when identityType is 1, using the same rule: a typed custom
        // name replaces deptId.
        if (postBean.getIdentityType() == 1) {
            paramMap.put(TextUtils.isEmpty(postBean.getCustomDeptName()) ? "deptId" : "customDeptName", TextUtils.isEmpty(postBean.getCustomDeptName()) ? postBean.getDeptId() : postBean.getCustomDeptName());
        }
        mViewModel.applyManager(paramMap);
    }

    /**
     * initData and retryData both use this request. pageType is fixed at 1, and orgId comes from
     * the injected parameter.
     */
    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId_2());
        map.put("type", getType());
        map.put("orgId", parameter.getOrgId());
        map.put("pageType", 1);
        mViewModel.getOrganizationPageData(map);
    }
}
