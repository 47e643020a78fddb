/*
 * Collects a join request for a member who first picks an identity, manager or staff, and turns it
 * into a PostJoinParam. The arguments set relegation and, for level 1, the company id and name.
 * initContentView binds the views, shows the layout for the current identity and fills both phone
 * fields from UserNManager. lazyLoad builds an OrgDutiesUtil over the duty views and the list
 * given earlier through setData, and both the duty pickers and getParam read through that helper.
 * getParam stops at the first missing field, shows a toast and returns null.
 */
package com.garrario.module_home.fragment.joinorg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.view.dialog.BottomListDialog;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.PostJoinParam;
import com.garrario.module_home.util.OrgDutiesUtil;
import com.garrario.module_home.vm.enterprise.JoinViewModel;
import com.xuexiang.xui.utils.CLog;

import java.util.ArrayList;
import java.util.List;

public class GroupTypeFragment extends AbsLifecycleFragment<JoinViewModel> implements View.OnClickListener {

    /**
     * Level 0 hides tv_sz_name; level 1 shows companyName and makes getParam put companyId on the
     * request. The value is also handed to OrgDutiesUtil.setView.
     */
    private int relegation = 0;//层级 0 分事会 可选择岗位 1 选 职能部门
    public static final int IDENTITY_TYPE_MANAGER = 1;//管理
    public static final int IDENTITY_TYPE_STAFF = 2;//员工
    /**
     * Starts as manager, so the manager layout is shown until the user picks another identity.
     */
    int identityType = IDENTITY_TYPE_MANAGER;
    /**
     * Index picked in the manager-post dialog, 0 to 2, which selectManageType forwards to
     * OrgDutiesUtil.setManageType.
     */
    int manageType = 0;//管理层岗位 0 董事会
    private EditText editTextManagerName;
    private EditText edtStaffName;
    private TextView edtManagePhone;
    private TextView edtStaffPhone;
    private TextView tvManagerType;//管理层岗位
    private TextView identity_type;//选择身份
    private LinearLayout mLayoutStaffDuties;
    private LinearLayout mLayoutManageDuties;

    private OrgDutiesUtil mOrgDutiesUtil;
    private TextView mTvManageDuties, mTvStaffDivision, mTvStaffDuties;//管理 员工手动选择textView
    private EditText mEdManageDuties, mEdSzStaffDivision, mEdStaffDuties;//4级请手动填写 岗位
    private TextView tv_sz_name;
    private View ed_manage_duties_view, ed_staff_division_view, ed_staff_duties_view;
    /**
     * Organisation type list from setData; it reaches OrgDutiesUtil only when initData runs, so it
     * must be set before lazyLoad or setRelegation.
     */
    private List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean> mTypeInfoListBeans;
    /**
     * Only the three-argument getInstance sets these; with the one-argument factory both stay
     * null.
     */
    private String companyId, companyName;//公司id, 公司名称

    public static GroupTypeFragment getInstance(int relegation) {
        GroupTypeFragment fragment = new GroupTypeFragment();
        Bundle args = new Bundle();
        args.putInt("relegation", relegation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for level 1 pages, where the company name is shown and the company id goes into the
     * request.
     */
    public static GroupTypeFragment getInstance(int relegation, String companyId, String companyName) {
        GroupTypeFragment fragment = new GroupTypeFragment();
        Bundle args = new Bundle();
        args.putInt("relegation", relegation);
        args.putString("companyId", companyId);
        args.putString("companyName", companyName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before initContentView uses relegation and companyName to set
        // up tv_sz_name.
        Bundle bundle = getArguments();
        if (bundle != null) {
            relegation = bundle.getInt("relegation");
            companyId = bundle.getString("companyId");
            companyName = bundle.getString("companyName");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_enterprise_head_foot;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        tv_sz_name = getViewById(R.id.tv_sz_name);
        if (relegation == 0) {
            tv_sz_name.setVisibility(View.GONE);
        } else {
            tv_sz_name.setVisibility(View.VISIBLE);
            tv_sz_name.setText(companyName);
        }
        mLayoutManageDuties = getViewById(R.id.layout_manage_duties);
        mLayoutStaffDuties = getViewById(R.id.layout_staff_duties);
        identity_type = getViewById(R.id.identity_type);
        identity_type.setOnClickListener(this);

        mTvManageDuties = getViewById(R.id.tv_manager_duties);
        mTvStaffDivision = getViewById(R.id.tv_staff_division);
        mTvStaffDuties = getViewById(R.id.tv_staff_duties);

        mEdManageDuties = getViewById(R.id.ed_manager_duties);
        ed_manage_duties_view = getViewById(R.id.ed_manage_duties_view);

        mEdSzStaffDivision = getViewById(R.id.ed_staff_division);
        ed_staff_division_view = getViewById(R.id.ed_staff_division_view);
        ed_staff_duties_view = getViewById(R.id.ed_staff_duties_view);
        mEdStaffDuties = getViewById(R.id.ed_staff_duties);
        mTvManageDuties.setOnClickListener(this);
        mTvStaffDivision.setOnClickListener(this);
        mTvStaffDuties.setOnClickListener(this);

        mTvManageDuties.setOnClickListener(this);
        mTvStaffDivision.setOnClickListener(this);
        mTvStaffDuties.setOnClickListener(this);

        tvManagerType = getViewById(R.id.manager_type);
        tvManagerType.setOnClickListener(this);

        editTextManagerName = getViewById(R.id.ed_manager_name);
        edtStaffName = getViewById(R.id.ed_name_staff);
        edtManagePhone = getViewById(R.id.edt_manager_manager);
        edtStaffPhone = getViewById(R.id.edt_phone_staff);
        // Shows the layout for the default identity; it must come after the name fields are bound,
        // because it copies text between them.
        selectIdentityType();

        // Prefills both phone fields with the number held by UserNManager, so the phone checks
        // pass unless the user clears them.
        setPhone(UserNManager.getUserNManager().getPhone());
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    private void initData() {
        // A new helper replaces any earlier one each time this runs, including when setRelegation
        // calls it.
        mOrgDutiesUtil = new OrgDutiesUtil();
        mOrgDutiesUtil.setView(relegation, mEdManageDuties, ed_manage_duties_view, mEdSzStaffDivision,
                ed_staff_division_view, mEdStaffDuties, mTvManageDuties, mTvStaffDivision, mTvStaffDuties, ed_staff_duties_view);
        mOrgDutiesUtil.setData(mTypeInfoListBeans);
        // Clears the staff department and duty labels so that no text from before this run remains
        // on them.
        mTvStaffDivision.setText("");
        mTvStaffDuties.setText("");
    }

    public void setPhone(String phone) {
        edtManagePhone.setText(phone);
        edtStaffPhone.setText(phone);
    }

    public String getChildOrgId() {
        return companyId;
    }

    // 如果通过验证 返回PostJoinParam
    public PostJoinParam getParam() {
        PostJoinParam param;
        // The identity label is checked first, then the fields of the chosen identity. The first
        // empty one gets a toast and null is returned, so callers must treat null as not ready.
        // This needs lazyLoad to have run, since the param comes from mOrgDutiesUtil.
        if (TextUtils.isEmpty(identity_type.getText().toString().trim())) {
            shortToast(R.string.reg_mer_identity_type);
            return null;
        }

        if (identityType == IDENTITY_TYPE_MANAGER) {//管理者
            if (isInvalidManager())
                return null;
            param = mOrgDutiesUtil.getManageParam();
        } else {
            if (isInvalidStaffData())
                return null;
            param = mOrgDutiesUtil.getStaffParam();
        }
        // Only level 1 requests carry the company id; at level 0 the param goes back exactly as
        // the helper built it.
        if (relegation == 1) {
            param.setCompanyId(companyId);
        }
        return param;
    }

    /**
     * 验证管理者数据
     */
    private boolean isInvalidManager() {
        // The checks run in this order and stop at the first empty one: post type, name, phone,
        // then duty label. A return of true means the data is invalid.
        if (TextUtils.isEmpty(tvManagerType.getText().toString().trim())) {
            shortToast(R.string.home_select_manager);
            return true;
        }
        if (TextUtils.isEmpty(editTextManagerName.getText().toString().trim())) {
            shortToast("请输入您的名字");
            return true;
        }
        if (TextUtils.isEmpty(edtManagePhone.getText().toString().trim())) {
            shortToast("请输入您的手机号");
            return true;
        }
        if (TextUtils.isEmpty(mTvManageDuties.getText().toString().trim())) {
            shortToast(R.string.reg_mer_duty);
            return true;
        }
        return false;
    }

    public String getName() {
        // Reads the name field of the current identity. selectIdentityType copies the name across
        // whenever the identity changes, so the name typed last is returned.
        EditText editText = identityType == IDENTITY_TYPE_MANAGER ? editTextManagerName : edtStaffName;
        String name = editText.getText().toString().trim();
        CLog.i("getName " + name);
        return name;
    }

    /**
     * 验证员工数据
     */
    private boolean isInvalidStaffData() {
        if (TextUtils.isEmpty(edtStaffName.getText().toString().trim())) {
            shortToast("请输入您的名字");
            return true;
        }
        if (TextUtils.isEmpty(edtStaffPhone.getText().toString().trim())) {
            shortToast("请输入您的手机号");
            return true;
        }
        // Both the department id held by the helper and the label text must be non-empty; if
        // either is missing the user gets the same toast.
        if (TextUtils.isEmpty(mOrgDutiesUtil.getStaffDivisionDeptId())) {
            shortToast(R.string.home_select_dept);
            return true;
        }
        if (TextUtils.isEmpty(mTvStaffDivision.getText().toString().trim())) {
            shortToast(R.string.home_select_dept);
            return true;
        }
        // The duty uses the same pair of checks: the post id from the helper, then the label text.
        if (TextUtils.isEmpty(mOrgDutiesUtil.getStaffDutiesPostId())) {
            shortToast(R.string.home_select_duty);
            return true;
        }
        if (TextUtils.isEmpty(mTvStaffDuties.getText().toString().trim())) {
            shortToast(R.string.home_select_duty);
            return true;
        }
        return false;
    }



    @Override
    public void onClick(View v) {
        BottomListDialog.Builder builder;
        int id = v.getId();
        // The list order sets identityType in onIdentityTypeSelected: 管理层 at position 0 and 员工 at
        // position 1.
        if (id == R.id.identity_type) {//选择身份
            List<String> list = new ArrayList<>();
            list.add("管理层");
            list.add("员工");
            builder = new BottomListDialog.Builder(getActivity())
                    .setList(list)
                    .setListener((position, text, extra) -> onIdentityTypeSelected(position, text, extra));
            builder.setTitle(identity_type.getHint().toString())
                    .show();
        } else if (id == R.id.manager_type) {//管理者岗位
            List<String> manageTypeList = new ArrayList<>();
            manageTypeList.add("董事会");
            manageTypeList.add("监事会");
            manageTypeList.add("经理局");
            builder = new BottomListDialog.Builder(getActivity())
                    .setList(manageTypeList)
                    .setListener((position, text, extra) -> onManageTypeSelected(position, text, extra));
            builder.setTitle(tvManagerType.getHint().toString())
                    .show();

        } else if (id == R.id.tv_manager_duties) {//管理者职能部门
            // Managers pick from the helper's zero-level post list; staff pick from the one-level
            // department and post lists below.
            mOrgDutiesUtil.showBottomDialog(mContext, v.getId(), mOrgDutiesUtil.getPostList(mOrgDutiesUtil.getZeroPostList()));

        } else if (id == R.id.tv_staff_division) {//员工所在部
            mOrgDutiesUtil.showBottomDialog(mContext, v.getId(), mOrgDutiesUtil.getDeptList(mOrgDutiesUtil.getOneDeptList()));
        } else if (id == R.id.tv_staff_duties) {//员工所在职能
            mOrgDutiesUtil.showBottomDialog(mContext, v.getId(), mOrgDutiesUtil.getPostList(mOrgDutiesUtil.getOnePostList()));
        }
    }

    /**
     * 选择不同的身份
     */
    private void onIdentityTypeSelected(int position, String text, String extra) {
        // Position 0 gives 1, IDENTITY_TYPE_MANAGER, and position 1 gives 2, IDENTITY_TYPE_STAFF.
        identityType = position + 1;
        identity_type.setText(text);
        selectIdentityType();
    }


    private void onManageTypeSelected(int position, String text, String extra) {
        manageType = position;//管理层岗位 0 董事会 ...
        tvManagerType.setText(text);
        selectManageType();
    }

    private void selectIdentityType() {//选择不同的身份
        if (identityType == IDENTITY_TYPE_MANAGER) {
            mLayoutManageDuties.setVisibility(View.VISIBLE);
            mLayoutStaffDuties.setVisibility(View.GONE);
            // Copies the name typed under the other identity so that it survives the switch. The
            // phone fields need no copy, since both were filled with the same value at start.
            editTextManagerName.setText(edtStaffName.getText());
        } else {
            mLayoutStaffDuties.setVisibility(View.VISIBLE);
            mLayoutManageDuties.setVisibility(View.GONE);
            edtStaffName.setText(editTextManagerName.getText());
        }
    }

    private void selectManageType() {//管理身份 的岗位
        // Requires lazyLoad or setRelegation to have created mOrgDutiesUtil first.
        mOrgDutiesUtil.setManageType(manageType);
    }

    /**
     * Changes the level after creation. It rebuilds the helper with the new level and the current
     * list, then reapplies the chosen manager post to the new helper. The views must already be
     * bound.
     */
    public void setRelegation(int value) {
        this.relegation = value;
        initData();//重新初始化
        selectManageType();
    }

    /**
     * Returns this so the call can be chained after getInstance; the list is only read when
     * initData runs.
     */
    public GroupTypeFragment setData(List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean> beanList) {
        this.mTypeInfoListBeans = beanList;
        return this;
    }
}
