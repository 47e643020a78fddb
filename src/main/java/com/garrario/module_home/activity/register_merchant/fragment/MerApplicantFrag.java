/*
 * Runs the applicant step of the merchant registration pager. It collects the applicant name,
 * applicant category, current identity, management type, department and job. The options come from
 * the activity's parameter: the organisation entry at companyType supplies the identity and
 * management lists, and the identity entry at identityType supplies the department and post lists.
 * Each pick is written at once into the activity's shared PostJoinParam, and all fields are
 * written again when the user taps next. Two LiveEventBus channels reset the form when the
 * organisation type changes and restore saved data. Next validates the fields in order before
 * moving the pager to page 2.
 */
package com.garrario.module_home.activity.register_merchant.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_base.view.dialog.BottomListDialog;
import com.garrario.module_home.R;
import com.garrario.module_home.activity.register_merchant.RegisterMerchantActivity;
import com.garrario.module_home.activity.register_merchant.event.EventMerApplicat;
import com.garrario.module_home.activity.register_merchant.event.EventMerAuth;
import com.garrario.module_home.entity.enterprise.CommunityDeptListBean;
import com.garrario.module_home.entity.enterprise.CommunityPostListBean;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.PostJoinParam;
import com.garrario.module_home.vm.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class MerApplicantFrag extends AbsLifecycleFragment<HomeViewModel> implements View.OnClickListener {

    //> 企业申请
    private JoinOrgPageBean.OrganisationInfoBean parameter;// 申请必要参数
    /**
     * Each "before/after" layout pair gets a fixed visibility in initContentView and is not
     * touched afterwards.
     */
    private ConstraintLayout at_re_mer_cons_2;// 预定义申请人类别之前的布局
    private ConstraintLayout
            at_re_mer_cons_2_replace,// 预定义申请人类别之后的布局
            at_re_mer_cons_2_replace2;// 预定义申请人类别之后的布局 id:at_re_mer_cons_2_replace2

    private ConstraintLayout at_re_mer_cons_3;// 预定义选择当前身份之前的布局
    private ConstraintLayout at_re_mer_cons_3_replace;// 预定义选择当前身份之后的布局

    private ConstraintLayout at_re_mer_cons_5;// 预定义管理类型之前的布局
    private ConstraintLayout at_re_mer_cons_5_replace;// 预定义管理类型之后的布局

    private ConstraintLayout at_re_mer_cons_6;// 预定义部门类型之前的布局
    private ConstraintLayout at_re_mer_cons_6_replace;// 预定义部门类型之后的布局
    /**
     * Wraps the department row; both branchTypeHide and the list-size checks toggle its
     * visibility, so whichever runs last wins.
     */
    private ConstraintLayout branch_type_pub;// 部门布局

    /**
     * Indexed by companyType; it is re-read from the activity's parameter in most handlers rather
     * than trusted from an earlier call.
     */
    private List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean> paramList;//> 已选择的政府机构/企业机构
    /**
     * Indexed by identityType; each entry supplies that identity's department and post lists.
     */
    private List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.IdentityTypeInfoListBean> identityList;//> 已选择的身份
    private List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.ApplyAdminManageTypeList> applyList;//> 已选择的管理类型
    private List<CommunityDeptListBean> deptList;//> 部门信息
    private List<CommunityPostListBean> postList;//> 职务信息
    private TextView tv_phone;


    /**
     * Cached reference to the activity's PostJoinParam; handlers usually fetch it again through
     * getBeen() before writing.
     */
    private PostJoinParam been;
    private EditText ed_name;
    private TextView applicant_type;// 申请人类别
    private TextView identity_type;// 当前身份
    private TextView management_type;// 管理类型
    private TextView job_type;// 职务类型
    private TextView branch_type;// 部门类型
    private EditText job_type_my;// 自定义职务
    private EditText branch_type_my;// 自定义部门名称

    /**
     * Used directly as an index into paramList, so it must be a valid position in that list.
     */
    private int companyType;//> 机构类型(机构id-0/非机构id--1)
    private int applicantType;//> 申请人类别(企业法人--0/非企业法人--1)
    /**
     * Position picked in the identity dialog; as an int field it starts at 0 until a pick or a
     * restore changes it.
     */
    private int identityType;//> 当前身份
    /**
     * Restored values of -1 mean no management type was chosen.
     */
    private int managementType;//> 管理类型
    private int jobSelectType;//> 职务类型
    /**
     * When "自定义" is picked this holds the position just past the real departments, which equals
     * deptList.size().
     */
    private int branchType;//> 部门类型

    //> 申请人类别显示标记
    private boolean
            applicantTypeShow,
            identityTypeShow;//> 当前身份显示

    //>> 隐藏部门
    private boolean branchTypeHide() {
        // Decides by the displayed identity text, not by index: "管理层" or "公司领导" hides the
        // department block and returns true so the next-step check skips it. Any other text shows
        // the block and returns false. The visibility change happens even when the method is only
        // called as a check.
        if (identity_type.getText().toString().equals("管理层")
                || identity_type.getText().toString().equals("公司领导")) {//> 1.当前身份为管理层/公司领导
            branch_type_pub.setVisibility(View.GONE);
            return true;
        } else {//> 2.其他身份
            branch_type_pub.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Handles the "register_merapplication_company" event. It takes the new organisation index,
     * reloads the lists from the activity and shows the management and department rows only when
     * their lists are non-empty. It then clears every selection that depends on the old
     * organisation.
     */
    private void onCompanyTypeChanged(EventMerApplicat applicat) {// 账号类型
        //>1. 按账号进行动态渲染数据
        companyType = applicat.getType();
        //>2. 管理类型是否显示
        this.parameter = ((RegisterMerchantActivity) getActivity()).parameter;
        this.paramList = parameter.getOrganisationTypeInfoList();
        this.applyList = paramList.get(companyType).getApplyAdminManageTypeList();
        // A null or empty management list hides the row; for example, an organisation whose list
        // has no entries gives GONE.
        management_type.setVisibility(applyList == null || applyList.size() <= 0 ? View.GONE : View.VISIBLE);
        //>2. 部门是否显示
        this.identityList = paramList.get(companyType).getIdentityTypeInfoList();
        // identityType still holds the previous pick here; the size check guards it. For example,
        // with 3 identities, identityType 1 uses entry 1's departments, while identityType 3 falls
        // back to an empty list and hides the block.
        this.deptList = identityList != null && identityList.size() > identityType ? identityList.get(identityType).getCommunityDeptList() : new ArrayList<>();
        branch_type_pub.setVisibility(deptList == null || deptList.size() <= 0 ? View.GONE : View.VISIBLE);
        //> 3.切换账号类型 clear
        identity_type.setText("");
        management_type.setText("");
        branch_type.setText("");
        job_type.setText("");
        job_type_my.setText("");
        job_type_my.setVisibility(View.GONE);
        // The dialog handlers ignore a repeat of the same position while these flags are true, so
        // clearing them makes the next pick apply even at the old position.
        applicantTypeShow = false;
        identityTypeShow = false;
    }

    /**
     * Handles "to_show_save_merchant_data" by refilling the views from the activity's saved
     * PostJoinParam. companyType and identityType are restored before the department and post
     * lists because those lists are looked up through them.
     */
    private void restoreSavedData(EventMerApplicat applicat) {
        //> 1.回显申请人
        PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
        String username = been.getUserName();//> 用户名
        // A null or empty saved name leaves whatever is already in the field.
        if (username != null && !username.equals("")) {
            ed_name.setText(username);
        }
        //> 2.回显申请人类别
        applicantType = been.getApplyType();//> 类型
        // Any applyType other than 0 shows the non-legal-person label, the same order the category
        // dialog offers.
        applicant_type.setText(applicantType == 0 ? "企业法人" : "非企业法人");
        //> 3.回显当前身份
        this.companyType = been.getOrganisation();//> 机构类型
        //> 4.身份
        this.parameter = ((RegisterMerchantActivity) getActivity()).parameter;
        this.paramList = parameter.getOrganisationTypeInfoList();
        this.identityList = paramList.get(companyType).getIdentityTypeInfoList();
        if (identityList != null) {
            // identityType is only restored when the organisation has an identity list; otherwise
            // the previous value stays.
            identityType = been.getIdentityType();//> 当前身份
            if (identityList.size() > identityType) {
                identity_type.setText(identityList.get(identityType).getName());
            }
            // Runs after the identity text is set, because the hide rule reads that text.
            branchTypeHide();
        }
        //> 4.回显管理类型
        this.applyList = paramList.get(companyType).getApplyAdminManageTypeList();
        if (applyList != null && applyList.size() > 0) {
            managementType = been.getManageType();//> 管理类型
            // -1 leaves the management text blank; any other value must also fall inside the list
            // to be shown.
            if (managementType != -1) {
                if (applyList.size() > managementType) {
                    management_type.setText(applyList.get(managementType).getManageTypeName());
                }
            }
        }
        //> 5.回显部门类型(自定义也算)
        if (been.getBranchMyType() == 0) {// 0代表选择的部门类型
            // With no identity list or an out-of-range identityType, deptList becomes null and
            // nothing is shown.
            this.deptList = identityList != null && identityList.size() > identityType ? identityList.get(identityType).getCommunityDeptList() : null;
            if (deptList != null && deptList.size() > 0) {
                branchType = been.getBranchType();//> 部门类型
                if (branchType != -1) {// -1 代表未选择部门类型
                    if (deptList.size() > branchType) {
                        branch_type.setText(deptList.get(branchType).getDeptName());
                    }
                }
            }
        } else {// else ；代表自定义部门名称
            String my = been.getCustomDeptName();
            if (my != null && !my.equals("")) {
                // Setting the custom text also fires branch_type_my's watcher, which writes
                // branchMyType 1 and the same name back into the PostJoinParam.
                branch_type.setText("自定义");
                branch_type_my.setVisibility(View.VISIBLE);
                branch_type_my.requestFocus();
                branch_type_my.setText(my);
            }
        }
        //> 6.回显职务类型
        if (been.getJobType() == 0) {// 0代表选择的职务类型
            // jobType 0 means a post picked from the list; the saved index is only checked against
            // the list size, not against -1.
            this.postList = identityList != null && identityList.size() > identityType ? identityList.get(identityType).getCommunityPostList() : null;
            if (postList != null) {
                jobSelectType = been.getJobSelectType();//> 职务类型
                if (postList.size() > jobSelectType) {
                    job_type.setText(postList.get(jobSelectType).getPostName());
                }
            }
        } else {
            String my = been.getCustomPostName();
            if (my != null && !my.equals("")) {
                // As with the department, a non-empty custom post name shows the custom input, and
                // its watcher rewrites jobType 1 with the same text.
                job_type.setText("自定义");
                job_type_my.setVisibility(View.VISIBLE);
                job_type_my.requestFocus();
                job_type_my.setText(my);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mer_applicant;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Binds the views, fixes the layout variant, wires the listeners, computes the first
        // visibility state and subscribes to both events.
        super.initContentView(savedInstanceState);
        //>-------------------------------------
        //>01.申请人类别
        this.at_re_mer_cons_2 = getViewById(R.id.at_re_mer_cons_2);
        this.at_re_mer_cons_2_replace = getViewById(R.id.at_re_mer_cons_2_replace);
        this.at_re_mer_cons_2_replace2 = getViewById(R.id.at_re_mer_cons_2_replace2);
        //>02.当前身份(已选择)
        this.at_re_mer_cons_3 = getViewById(R.id.at_re_mer_cons_3);
        this.at_re_mer_cons_3_replace = getViewById(R.id.at_re_mer_cons_3_replace);
        //>03.管理类别
        this.at_re_mer_cons_5 = getViewById(R.id.at_re_mer_cons_5);
        this.at_re_mer_cons_5_replace = getViewById(R.id.at_re_mer_cons_5_replace);
        //>04.公司部门
        this.at_re_mer_cons_6 = getViewById(R.id.at_re_mer_cons_6);
        this.at_re_mer_cons_6_replace = getViewById(R.id.at_re_mer_cons_6_replace);
        //>-------------------------------------
        //>01.申请人类别
        at_re_mer_cons_2.setVisibility(View.GONE);
        at_re_mer_cons_2_replace.setVisibility(View.VISIBLE);
        at_re_mer_cons_2_replace2.setVisibility(View.GONE);
        //>02.当前身份(已选择)
        at_re_mer_cons_3.setVisibility(View.VISIBLE);
        at_re_mer_cons_3_replace.setVisibility(View.GONE);
        //>03.管理类别
        at_re_mer_cons_5.setVisibility(View.GONE);
        at_re_mer_cons_5_replace.setVisibility(View.VISIBLE);
        //>04.公司部门
        at_re_mer_cons_6.setVisibility(View.VISIBLE);
        at_re_mer_cons_6_replace.setVisibility(View.GONE);
        this.branch_type_pub = getViewById(R.id.branch_type_pub);
        //>-------------------------------------
        getViewById(R.id.previous_step).setOnClickListener(this);
        getViewById(R.id.next_step).setOnClickListener(this);
        //> 1.申请人
        this.ed_name = getViewById(R.id.ed_name);
        // Writes the trimmed name into the shared PostJoinParam on every edit, so the value
        // survives a page change without tapping next.
        ed_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String username = ed_name.getText().toString().trim();
                PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
                been.setUserName(username);
            }
        });
        //> 2.联系方式(不可编辑)
        this.tv_phone = getViewById(R.id.tv_phone);
        // The phone is display-only; the next step reads it back from this view into linkPhone.
        tv_phone.setText(UserNManager.getUserNManager().getPhone());
        //> 3.申请人类别
        this.applicant_type = getViewById(R.id.applicant_type);
        applicant_type.setOnClickListener(this);
        //> 4.当前身份
        this.identity_type = getViewById(R.id.identity_type);
        identity_type.setOnClickListener(this);
        //> 5.管理类型
        this.management_type = getViewById(R.id.management_type);
        management_type.setOnClickListener(this);
        //> 6.职务类型
        this.job_type = getViewById(R.id.job_type);
        job_type.setOnClickListener(this);
        //> 7.部门类型
        this.branch_type = getViewById(R.id.branch_type);
        branch_type.setOnClickListener(this);
        this.job_type_my = getViewById(R.id.job_type_my);// 自定义输入
        // Any edit, including clearing the field, marks the job as custom (jobType 1) with the
        // trimmed text.
        job_type_my.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String jobMy = job_type_my.getText().toString().trim();
                PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
                been.setJobType(1);// 1代表自定义职务
                been.setCustomPostName(jobMy);
            }
        });
        this.branch_type_my = getViewById(R.id.branch_type_my);
        // Any edit, including clearing, marks the department as custom (branchMyType 1) with the
        // trimmed text.
        branch_type_my.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String branchMy = branch_type_my.getText().toString().trim();
                PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
                been.setBranchMyType(1);// 1代表自定义部门
                been.setCustomDeptName(branchMy);
            }
        });
        //> start
        this.been = ((RegisterMerchantActivity) getActivity()).getBeen();
        this.companyType = been.getOrganisation();//> 机构类型(没有national--企业)
        this.parameter = ((RegisterMerchantActivity) getActivity()).parameter;
        this.paramList = parameter.getOrganisationTypeInfoList();
        // Only organisation index 0 offers management types; any other index gets an empty list,
        // so the row is hidden (for example, companyType 1 gives GONE).
        this.applyList = companyType == 0 ? paramList.get(companyType).getApplyAdminManageTypeList() : new ArrayList<>();//> 管理类型同`机构类型`
        management_type.setVisibility(applyList == null || applyList.size() <= 0 ? View.GONE : View.VISIBLE);//> 管理类型是否显示
        // A companyType of -1 yields an empty identity list instead of indexing paramList.
        this.identityList = companyType > -1 ? paramList.get(companyType).getIdentityTypeInfoList() : new ArrayList<>();//> 身份集合
        // On first creation identityType is still 0, so the first identity's departments decide
        // whether the block shows.
        this.deptList = identityType > -1 && identityList.size() > identityType ? identityList.get(identityType).getCommunityDeptList() : new ArrayList<>();//> 部门集合
        branch_type_pub.setVisibility(deptList == null || deptList.size() <= 0 ? View.GONE : View.VISIBLE);//> 部门类别是否显示
        //>>----------------------------------------
        //> 接收事件Event->登记类型企业事件
        LiveEventBus.get("register_merapplication_company", EventMerApplicat.class)
                .observe(this, applicat -> onCompanyTypeChanged(applicat));
        //> 接收事件Event->初始化事件
        LiveEventBus.get("to_show_save_merchant_data", EventMerApplicat.class)
                .observe(this, applicat -> restoreSavedData(applicat));
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the dialog branches build an option list and route the picked
        // position to a setter.
        BottomListDialog.Builder mBuilder = null;
        if (v.getId() == R.id.applicant_type) {
            // Position 0 is "企业法人" and 1 is "非企业法人"; that position is stored as applicantType and
            // matches the restore mapping.
            List<String> list = new ArrayList<>();
            list.add("企业法人");
            list.add("非企业法人");
            mBuilder = new BottomListDialog.Builder(getActivity())
                    .setList(list)
                    .setListener((position, value, tag) -> {
                        setApplicantType(position, value, tag);
                    });
            mBuilder.setTitle(applicant_type.getHint().toString()).show();
        } else if (v.getId() == R.id.identity_type) {//> 当前身份(机构lei)
            List<String> list = new ArrayList<>();
            // Re-reads the organisation from the PostJoinParam so the dialog reflects the latest
            // organisation event.
            this.been = ((RegisterMerchantActivity) getActivity()).getBeen();
            this.companyType = been.getOrganisation();//> 机构类型(没有national--企业)
            this.parameter = ((RegisterMerchantActivity) getActivity()).parameter;
            this.paramList = parameter.getOrganisationTypeInfoList();
            this.identityList = paramList.get(companyType).getIdentityTypeInfoList();
            for (int i = 0; i < identityList.size(); i++) {
                list.add(identityList.get(i).getName());
            }
            mBuilder = new BottomListDialog.Builder(getActivity())
                    .setList(list)
                    .setListener((position, value, tag) -> setIdentityType2(position, value, tag));
            mBuilder.setTitle(identity_type.getHint().toString()).show();
        } else if (v.getId() == R.id.management_type) {//> 管理类型
            List<String> list = new ArrayList<>();
            this.been = ((RegisterMerchantActivity) getActivity()).getBeen();
            this.companyType = been.getOrganisation();//> 机构类型(没有national--企业)
            this.parameter = ((RegisterMerchantActivity) getActivity()).parameter;
            this.paramList = parameter.getOrganisationTypeInfoList();
            this.applyList = paramList.get(companyType).getApplyAdminManageTypeList();
            for (int i = 0; i < applyList.size(); i++) {
                list.add(applyList.get(i).getManageTypeName());
            }
            mBuilder = new BottomListDialog.Builder(getActivity())
                    .setList(list)
                    .setListener((position, value, tag) -> setManagementType(position, value, tag));
            mBuilder.setTitle(management_type.getHint().toString()).show();
        } else if (v.getId() == R.id.branch_type) {//> 部门类型
            // The department and job lists hang off the chosen identity entry, so they cannot be
            // built before an identity is picked.
            if (TextUtils.isEmpty(identity_type.getText().toString())) {// > 1.当前没有选着身份,提示
                shortToast("请选择身份类型");
                return;
            }
            List<String> list = new ArrayList<>();
            this.been = ((RegisterMerchantActivity) getActivity()).getBeen();
            this.companyType = been.getOrganisation();//> 机构类型(没有national--企业)
            this.parameter = ((RegisterMerchantActivity) getActivity()).parameter;
            this.paramList = parameter.getOrganisationTypeInfoList();
            this.identityList = paramList.get(companyType).getIdentityTypeInfoList();//> 身份
            // Uses the stored identityType index rather than the displayed text.
            this.deptList = identityList.get(identityType).getCommunityDeptList();
            for (int i = 0; i < deptList.size(); i++) {
                list.add(deptList.get(i).getDeptName());
            }
            // "自定义" is always last; with 3 departments it is position 3, and setBranchType
            // recognises it by its text, not its position.
            list.add("自定义");
            mBuilder = new BottomListDialog.Builder(getActivity())
                    .setList(list)
                    .setListener((position, value, tag) -> {
                        setBranchType(position, value, tag);
                    });
            mBuilder.setTitle(branch_type.getHint().toString()).show();
        } else if (v.getId() == R.id.job_type) {//> 职务类型
            if (TextUtils.isEmpty(identity_type.getText().toString())) {// > 1.当前没有选着身份,提示
                shortToast("请选择身份类型");
                return;
            }
            List<String> list = new ArrayList<>();
            this.been = ((RegisterMerchantActivity) getActivity()).getBeen();
            this.companyType = been.getOrganisation();//> 机构类型(没有national--企业)
            this.parameter = ((RegisterMerchantActivity) getActivity()).parameter;
            this.paramList = parameter.getOrganisationTypeInfoList();
            this.identityList = paramList.get(companyType).getIdentityTypeInfoList();//> 身份
            this.postList = identityList.get(identityType).getCommunityPostList();
            for (int i = 0; i < postList.size(); i++) {
                list.add(postList.get(i).getPostName());
            }
            // Same layout as departments: the real posts first, then "自定义" at position
            // postList.size().
            list.add("自定义");
            mBuilder = new BottomListDialog.Builder(getActivity())
                    .setList(list)
                    .setListener((position, value, tag) -> setJobSelectType(position, value, tag));
            mBuilder.setTitle(job_type.getHint().toString()).show();
        } else if (v.getId() == R.id.previous_step) {//> 返回
            ((RegisterMerchantActivity) getActivity()).getViewPager().setCurrentItem(0);
        } else if (v.getId() == R.id.next_step) {//> 下一步(上传数据)
            //> 1.申请人
            String username = ed_name.getText().toString().trim();
            // checkRealName returns an empty string for an acceptable name; any other return value
            // is the message shown to the user.
            String checkRealName = StringUtil.checkRealName(username);//> 姓名检测
            if (!checkRealName.equals("")) {
                shortToast(checkRealName);
                return;
            }
            //> 2.申请类别
            if (TextUtils.isEmpty(applicant_type.getText().toString())) {
                shortToast("请选择申请人类别");
                return;
            }
            //> 3.当前身份
            if (TextUtils.isEmpty(identity_type.getText().toString())) {
                shortToast("请选择身份类型");
                return;
            }
            //>>> 4.管理类型
            if (management_type.getVisibility() == View.VISIBLE) {// 机构&&机构管理类型显示
                this.applyList = paramList.get(companyType).getApplyAdminManageTypeList();
                if (applyList.size() > 0) {//> 有数据
                    if (TextUtils.isEmpty(management_type.getText().toString())) {// > 管理类型没选着
                        shortToast("请选择管理类型");
                        return;
                    }
                }
            }
            //>>> 5.部门类型
            if (branch_type.getVisibility() == View.VISIBLE) {// 部门显示
                this.deptList = identityList.get(identityType).getCommunityDeptList();
                if (deptList.size() > 0) {
                    // Calling branchTypeHide here also resets the department block's visibility
                    // from the current identity text.
                    boolean hide = branchTypeHide();// > 当前为管理层/公司领导职务,部门隐藏
                    if (!hide) {
                        if (TextUtils.isEmpty(branch_type.getText().toString())) {
                            shortToast("请选择部门类型");
                            return;
                        }
                    }
                }
            }
            //> 6.职务类型(可以自定义编辑)
            if ((TextUtils.isEmpty(job_type.getText().toString()) && TextUtils.isEmpty(job_type_my.getText().toString()))
                    || (job_type.getText().toString().trim().equals("自定义") && TextUtils.isEmpty(job_type_my.getText().toString().trim()))) {
                shortToast("请选择职务类型");
                return;
            }
            //>----------------------------------------------------------------------
            //> 提交整个数据
            String phone = tv_phone.getText().toString().trim();
            this.been = ((RegisterMerchantActivity) getActivity()).getBeen();
            //> 1.设置申请人数据
            been.setUserName(username);
            been.setUserId(UserNManager.getUserNManager().getUserId());
            been.setLinkPhone(phone);
            //> 2.申请类别
            been.setApplyType(applicantType);
            //> 3.机构类型(没有国家&&机构--1;省--2;市--3;区--4级别)
            this.companyType = been.getOrganisation();
            this.parameter = ((RegisterMerchantActivity) getActivity()).parameter;
            this.paramList = parameter.getOrganisationTypeInfoList();
            this.identityList = paramList.get(companyType).getIdentityTypeInfoList();
            been.setIdentityType(identityType);
            // The server-side identity id comes from the identity entry at identityType, not from
            // the displayed text.
            been
                    .setIdentityTypeId(identityList.get(identityType).getIdentityTypeId());

            //> 3.管理类型
            been.setManageType(management_type.getVisibility() == View.VISIBLE ? managementType : -1);
            //>>----
            //>>> 4.部门类型
            if (branch_type_pub.getVisibility() == View.VISIBLE) {// 部门是否显示
                // deptId is only set when branchType is inside the list. For example, with 3
                // departments a custom pick has position 3, and since 3 > 3 is false no deptId is
                // set.
                been.setBranchType(branchType);
                this.deptList = identityList.get(identityType).getCommunityDeptList();
                if (deptList.size() > branchType) {
                    been.setDeptId(deptList.get(branchType).getDeptId());
                }
            }
            //>>----
            //> 5.职务类型(自定义&&选择数据)
            if (job_type.getText().toString().trim().equals("自定义")) {//> 1.自定义
                been.setJobType(1);
                been.setCustomPostName(job_type_my.getText().toString().trim());
            } else {//> 2.选择数据
                been.setJobType(0);
                been.setJobSelectType(jobSelectType);
                this.postList = identityList.get(identityType).getCommunityPostList();
                been.setPostId(postList.get(jobSelectType).getPostId());
            }
            //>----------------------------------------------------------------------
            //> 8.过渡到申请认证
            ((RegisterMerchantActivity) getActivity()).getViewPager().setCurrentItem(2);
        }
    }

    /**
     * Acts only on a new position or on the first pick after a reset. It stores applyType and
     * posts EventMerAuth so the authentication page can switch its display.
     */
    private void setApplicantType(int position, String value, String tag) {
        if (applicantType != position || !applicantTypeShow) {
            applicantTypeShow = true;
            applicantType = position;
            applicant_type.setText(value);
            ((RegisterMerchantActivity) getActivity()).getBeen().setApplyType(applicantType);//> 申请人类别
            //>-------------------------------------------------------
            LiveEventBus.get("register_merauthent_legal")//> 事件通知该页面修改展示方案
                    .post(new EventMerAuth(applicantType));
        }
    }

    /**
     * Acts only on a new position or on the first pick after a reset. It applies the identity
     * visibility rules, then clears every field that depends on the identity, since the department
     * and post lists change with it.
     */
    private void setIdentityType2(int position, String value, String tag) {
        if (identityType != position || !identityTypeShow) {
            identityTypeShow = true;
            identityType = position;
            identity_type.setText(value);
            // "员工" hides management and, for companyType above 0, shows departments; other
            // identities hide both for companyType above 0, and show management for companyType 0.
            if (value.equals("员工")) {//> 1.普通员工隐藏管理类别,其他显示
                management_type.setVisibility(View.GONE);
                if (companyType > 0) {//> 机构&&普通员工=>还要显示部门
                    branch_type_pub.setVisibility(View.VISIBLE);
                }
            } else {
                if (companyType > 0) {//> 机构&&非普通员工
                    branch_type_pub.setVisibility(View.GONE);
                    management_type.setVisibility(View.GONE);
                } else {//> 非机构&&非普通人
                    management_type.setVisibility(View.VISIBLE);
                }
            }
            ((RegisterMerchantActivity) getActivity()).getBeen().setIdentityType(identityType);//> 当前身份
            // This size-based visibility overrides the department visibility set just above, and
            // branchTypeHide at the end can hide it again.
            this.deptList = identityList.get(identityType).getCommunityDeptList();
            branch_type_pub.setVisibility(deptList == null || deptList.size() <= 0 ? View.GONE : View.VISIBLE);
            //>----
            management_type.setText("");
            //>----
            branch_type.setText("");
            // Clearing the custom fields also runs their watchers, which mark department and job
            // as custom with empty names until a new pick overwrites them.
            branch_type_my.setText("");
            branch_type_my.setVisibility(View.GONE);
            //>----
            job_type.setText("");
            job_type_my.setText("");
            job_type_my.setVisibility(View.GONE);
            // Runs last so management and company-leader identities end with the department block
            // hidden.
            branchTypeHide();
        }
    }

    private void setManagementType(int position, String value, String tag) {
        // The position indexes applyList; the next step sends it only while the management row is
        // visible.
        managementType = position;
        ((RegisterMerchantActivity) getActivity()).getBeen().setManageType(managementType);
        management_type.setText(value);
    }

    private void setBranchType(int position, String value, String tag) {
        // A "自定义" pick stores the position past the last real department, which the next step
        // treats as having no deptId.
        branchType = position;
        PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
        been.setBranchType(branchType);
        branch_type.setText(value);
        //> 1.自定义处理
        int goneValue = value.equals("自定义") ? View.VISIBLE : View.GONE;
        branch_type_my.setVisibility(goneValue);
        int _value = value.equals("自定义") ? 1 : 0;// 1:自定义部门
        been.setBranchMyType(_value);
        //> 2.自定义输入框获取焦点
        if (value.equals("自定义")) {
            branch_type_my.requestFocus();
        }
    }

    private void setJobSelectType(int position, String value, String tag) {
        // As with departments, a "自定义" pick stores position postList.size(); the next step ignores
        // it because the text is "自定义".
        jobSelectType = position;
        PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
        been.setJobSelectType(jobSelectType);
        job_type.setText(value);
        //> 1.自定义显示隐藏处理
        int goneValue = value.equals("自定义") ? View.VISIBLE : View.GONE;
        job_type_my.setVisibility(goneValue);
        int _value = value.equals("自定义") ? 1 : 0;// 1:自定义职务
        been.setJobType(_value);
        //> 2.自定义输入框获取焦点
        if (value.equals("自定义")) {
            job_type_my.requestFocus();
        }
    }
}
