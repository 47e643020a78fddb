/*
 * Single-role form for joining an organisation: level 0 shows only the manager part and level 1
 * only the staff part. initContentView reads the level from the arguments, binds the views and
 * fills both phone fields from UserNManager. lazyLoad builds an OrgDutiesUtil with no divider
 * views and the list from setData. getParam checks only the ids held by that helper and returns
 * null after a toast when one is missing.
 */
package com.garrario.module_home.fragment.joinorg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.PostJoinParam;
import com.garrario.module_home.util.OrgDutiesUtil;
import com.garrario.module_home.vm.enterprise.EnterpriseViewModel;
import com.xuexiang.xui.utils.CLog;

import java.util.List;

public class SingleTypeFragment extends AbsLifecycleFragment<EnterpriseViewModel> implements View.OnClickListener {
    private int relegation = 0;//层级 0 分事会 可选择岗位 1 选 职能部门

    private LinearLayout mLayoutStaff, mLayoutLead;//员工 选择岗位
    //这些字段 是在活跃事会的 选择框dialog 使用到。
    private TextView mTvManageDuties, mTvSzDuties, mTvStaffDuties;//管理 员工手动选择textView

    private EditText mEdManageDuties, mEdStaffDivision, mEdStaffDuties;//4级请手动填写 岗位

    private OrgDutiesUtil mOrgDutiesUtil;

    private List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean> mTypeInfoListBeans;

    private EditText editTextManageName, editTextStaffName;
    private TextView textViewManagePhone, textViewStaffPhone;

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_enterprise_lead_staff;
    }


    public static SingleTypeFragment getInstance(int relegation) {
        SingleTypeFragment fragment = new SingleTypeFragment();
        Bundle args = new Bundle();
        args.putInt("relegation", relegation);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);

        mLayoutLead = getViewById(R.id.layout_manage);
        mLayoutStaff = getViewById(R.id.layout_staff_duties);
        // The two layouts are bound above because setRelegation toggles them. A missing key keeps
        // the current relegation, 0.
        Bundle args = getArguments();
        if (args != null) {
            setRelegation(args.getInt("relegation", relegation));
        }

        mTvManageDuties = getViewById(R.id.tv_manager_duties);
        mTvSzDuties = getViewById(R.id.tv_staff_division);
        mTvStaffDuties = getViewById(R.id.tv_staff_duties);

        mTvManageDuties.setOnClickListener(this);
        mTvSzDuties.setOnClickListener(this);
        mTvStaffDuties.setOnClickListener(this);

        mEdManageDuties = getViewById(R.id.ed_manager_duties);
        mEdStaffDivision = getViewById(R.id.ed_staff_division);
        mEdStaffDuties = getViewById(R.id.ed_staff_duties);

        editTextManageName = getViewById(R.id.ed_manager_name);
        editTextStaffName = getViewById(R.id.ed_name_staff);
        textViewManagePhone = getViewById(R.id.edt_manager_manager);
        textViewStaffPhone = getViewById(R.id.edt_phone_staff);

        // Both phone fields get the same number from UserNManager; they must be bound before this
        // call.
        setPhone(UserNManager.getUserNManager().getPhone());
    }

    public void setPhone(String phone) {
        textViewManagePhone.setText(phone);
        textViewStaffPhone.setText(phone);
    }

    @Override
    protected void lazyLoad() {
        mOrgDutiesUtil = new OrgDutiesUtil();
        // The three divider views are passed as null because this fragment never looks any up.
        mOrgDutiesUtil.setView(relegation, mEdManageDuties, null, mEdStaffDivision, null, mEdStaffDuties, mTvManageDuties, mTvSzDuties, mTvStaffDuties, null);
        mOrgDutiesUtil.setData(mTypeInfoListBeans);
    }


    // 如果通过验证 返回PostJoinParam
    public PostJoinParam getParam() {

        // Level 0 needs a manager post id; level 1 needs a department id, then a post id. Any
        // other level falls through to null without a toast. Names and phones are not checked
        // here.
        if (relegation == 0) {
            if (TextUtils.isEmpty(mOrgDutiesUtil.getManageDutiesPostId())) {
                shortToast(R.string.home_select_manager);
            } else {
                return mOrgDutiesUtil.getManageParam();
            }
        } else if (relegation == 1) {
            if (TextUtils.isEmpty(mOrgDutiesUtil.getStaffDivisionDeptId())) {
                shortToast(R.string.home_select_dept);
            } else if (TextUtils.isEmpty(mOrgDutiesUtil.getStaffDutiesPostId())) {
                shortToast(R.string.home_select_duty);
            } else {
                return mOrgDutiesUtil.getStaffParam();
            }
        }
        return null;
    }

    public String getName() {
        // Takes the manager name when it is non-empty, otherwise the staff name. Unlike
        // GroupTypeFragment, the result is not trimmed.
        EditText editText = (editTextManageName.getText().toString().isEmpty() ? editTextStaffName : editTextManageName);
        String name = editText.getText().toString();
        CLog.i("getName " + name);
        return name;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_manager_duties) {//管理者职能部门
            // These are the same pickers as in GroupTypeFragment: zero-level posts for managers,
            // and one-level departments and posts for staff.
            mOrgDutiesUtil.showBottomDialog(mContext, v.getId(), mOrgDutiesUtil.getPostList(mOrgDutiesUtil.getZeroPostList()));

        } else if (id == R.id.tv_staff_division) {//员工所在部
            mOrgDutiesUtil.showBottomDialog(mContext, v.getId(), mOrgDutiesUtil.getDeptList(mOrgDutiesUtil.getOneDeptList()));
        } else if (id == R.id.tv_staff_duties) {//员工所在职能
            mOrgDutiesUtil.showBottomDialog(mContext, v.getId(), mOrgDutiesUtil.getPostList(mOrgDutiesUtil.getOnePostList()));
        }
    }


    /**
     * Only switches the visible layout. The helper, built once in lazyLoad, keeps the level it had
     * then. Both layouts must already be bound.
     */
    public void setRelegation(int value) {
        this.relegation = value;
        if (value == 0) {
            mLayoutLead.setVisibility(View.VISIBLE);
            mLayoutStaff.setVisibility(View.GONE);
        } else {
            mLayoutStaff.setVisibility(View.VISIBLE);
            mLayoutLead.setVisibility(View.GONE);
        }
    }

    /**
     * Chainable; it must be called before lazyLoad, which hands the list to the helper.
     */
    public SingleTypeFragment setData(List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean> beanList) {
        this.mTypeInfoListBeans = beanList;
        return this;
    }
}
