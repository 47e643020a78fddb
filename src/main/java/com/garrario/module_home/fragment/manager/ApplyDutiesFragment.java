/*
 * Collects a join applicant's role in a channel organisation: one radio group switches between a
 * manager form and a staff form, and a second group picks the manager category. The company-entry
 * flag and root id come from arguments read in onCreate. The type list passed to setData goes,
 * together with the edit and text views, to an OrgDutiesUtil that lazyLoad builds. Tapping a duty
 * or division text opens a bottom picker filled from that helper, and getParam checks the picks
 * and returns the helper's request object, or null after a toast.
 */
package com.garrario.module_home.fragment.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garrario.module_base.base.BaseFragment;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.PostJoinParam;
import com.garrario.module_home.util.OrgDutiesUtil;

import java.util.List;

//通道机构  -  职务页
public class ApplyDutiesFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Supplied by setData before the fragment loads and handed unchanged to the helper in
     * lazyLoad.
     */
    private List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean> mTypeInfoListBeans;
    /**
     * Created only in lazyLoad, yet every click, manager-category change and getParam call
     * dereferences it, so lazyLoad has to run before any of them.
     */
    private OrgDutiesUtil mOrgDutiesUtil;

    private LinearLayout mLayoutManageDuties;
    private LinearLayout mLayoutStaffDuties;
    private TextView mTvManageDuties;
    private TextView mTvStaffDivision;
    private TextView mTvStaffDuties;

    /**
     * Filled from arguments in onCreate, which runs before initContentView, so the company-entry
     * layout change there sees the value that was passed in.
     */
    private int relegation = 0;//是否是公司入口 1：是 0：否
    private String rootId;
    private EditText mEdManageDuties;
    private EditText mEdStaffDivision;
    private EditText mEdStaffDuties;
    /**
     * 0 means manager and 1 means staff; it selects which branch getParam validates, and it starts
     * at manager so the manager post is checked until the staff radio is chosen.
     */
    private int identityType = 0;
    private View ed_manage_duties_view;

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_group;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mLayoutManageDuties = getViewById(R.id.layout_manage_duties);
        mLayoutStaffDuties = getViewById(R.id.layout_staff_duties);
        mTvManageDuties = getViewById(R.id.tv_manager_duties);
        ed_manage_duties_view = getViewById(R.id.ed_manage_duties_view);
        mTvStaffDivision = getViewById(R.id.tv_staff_division);
        mTvStaffDuties = getViewById(R.id.tv_staff_duties);
        mTvManageDuties.setOnClickListener(this);
        mTvStaffDivision.setOnClickListener(this);
        mTvStaffDuties.setOnClickListener(this);
        mEdManageDuties = getViewById(R.id.ed_manager_duties);
        mEdStaffDivision = getViewById(R.id.ed_staff_division);
        mEdStaffDuties = getViewById(R.id.ed_staff_duties);

        //管理人员 员工切换
        RadioGroup identity = getViewById(R.id.group_identity);
        identity.setOnCheckedChangeListener((group, checkedId) -> {
            onIdentityChanged(group, checkedId);
        });

        //管理人员类型
        RadioGroup typeGroup = getViewById(R.id.group_manage);
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onManageTypeChanged(group, checkedId);
        });

        // With a non-zero flag the manager-category row is hidden and the manager radio is
        // relabelled as company leader, so the user has no category buttons to pick.
        if (relegation != 0) {//为公司入口 无 管理人类型 为公司领导
            getViewById(R.id.linearLayout_group_manage).setVisibility(View.GONE);
            RadioButton viewById = getViewById(R.id.radio_manage);
            viewById.setText("公司领导");
        }
    }

    /**
     * 管理分类选中
     */
    private void onManageTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_ds) {
            mOrgDutiesUtil.setManageType(0);
        } else if (checkedId == R.id.radio_js) {
            mOrgDutiesUtil.setManageType(1);
        } else if (checkedId == R.id.radio_jl) {
            mOrgDutiesUtil.setManageType(2);
        }
    }

    /**
     * 管理人员 / 员工身份切换
     */
    private void onIdentityChanged(RadioGroup group, int checkedId) {
        // Keeps identityType in step with the visible layout, so getParam validates the fields the
        // user can see; an id other than the two radios changes nothing.
        if (checkedId == R.id.radio_manage) {
            identityType = 0;
            mLayoutManageDuties.setVisibility(View.VISIBLE);
            mLayoutStaffDuties.setVisibility(View.GONE);
        } else if (checkedId == R.id.radio_staff) {
            identityType = 1;
            mLayoutStaffDuties.setVisibility(View.VISIBLE);
            mLayoutManageDuties.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {
        // Each run of lazyLoad replaces any earlier helper, and the null arguments are view slots
        // this screen does not provide.
        mOrgDutiesUtil = new OrgDutiesUtil();
        mOrgDutiesUtil.setView(relegation, mEdManageDuties, null, mEdStaffDivision, null, mEdStaffDuties, mTvManageDuties, mTvStaffDivision, mTvStaffDuties, null);
        mOrgDutiesUtil.setData(mTypeInfoListBeans);
    }

    /**
     * Returns this so the call can be chained after getInstance; the list must be set before
     * lazyLoad for the helper to receive it.
     */
    public ApplyDutiesFragment setData(List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean> list) {
        mTypeInfoListBeans = list;
        return this;
    }

    /**
     * Stores the flag and root id as arguments so they survive the fragment being re-created and
     * can be read back in onCreate.
     */
    public static ApplyDutiesFragment getInstance(int relegation, String rootId) {
        ApplyDutiesFragment fm = new ApplyDutiesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("relegation", relegation);
        bundle.putString("rootId", rootId);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onClick(View v) {
        // Each text view opens the picker keyed by its own id so the helper knows which field to
        // fill: manager duties use getZeroPostList, staff division getOneDeptList and staff duties
        // getOnePostList.
        int id = v.getId();
        if (id == R.id.tv_manager_duties) {
            mOrgDutiesUtil.showBottomDialog(mContext, R.id.tv_manager_duties, mOrgDutiesUtil.getPostList(mOrgDutiesUtil.getZeroPostList()));
        } else if (id == R.id.tv_staff_division) {
            mOrgDutiesUtil.showBottomDialog(mContext, R.id.tv_staff_division, mOrgDutiesUtil.getDeptList(mOrgDutiesUtil.getOneDeptList()));
        } else if (id == R.id.tv_staff_duties) {
            mOrgDutiesUtil.showBottomDialog(mContext, R.id.tv_staff_duties, mOrgDutiesUtil.getPostList(mOrgDutiesUtil.getOnePostList()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            relegation = arguments.getInt("relegation");
            rootId = arguments.getString("rootId");
        }

    }

    /**
     * The manager branch needs a manage post id, and the staff branch needs a division dept id and
     * then a duty post id; the first missing one produces a toast and null. Only when the flag
     * equals 1 is the root id set as the company id on the returned param.
     */
    public PostJoinParam getParam() {
        if (identityType == 0) {//管理人员
            if (TextUtils.isEmpty(mOrgDutiesUtil.getManageDutiesPostId())) {
                shortToast(R.string.home_select_manager);
                return null;
            }
            PostJoinParam manageParam = mOrgDutiesUtil.getManageParam();
            if (relegation == 1) {
                manageParam.setCompanyId(rootId);
            }
            return manageParam;
        } else {//员工
            if (TextUtils.isEmpty(mOrgDutiesUtil.getStaffDivisionDeptId())) {
                shortToast(R.string.home_select_dept);
                return null;
            }
            if (TextUtils.isEmpty(mOrgDutiesUtil.getStaffDutiesPostId())) {
                shortToast(R.string.home_select_duty);
                return null;
            }
            PostJoinParam staffParam = mOrgDutiesUtil.getStaffParam();
            if (relegation == 1) {
                staffParam.setCompanyId(rootId);
            }
            return staffParam;
        }
    }
}
