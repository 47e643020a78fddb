/*
 * Lets the user apply to join an organisation. initData takes the routed OrgParam and requests the
 * join page, and bindJoinOrgPage stores the returned ids and picks one of three organisation
 * types, 0, 1 or 2. That type sets up the member-belong selector and loads one fragment, which
 * collects the form fields. Focusing or typing in the company-name box searches sub-organisations,
 * shows the results in a popup, and a picked result sets companyId, orgText and lastPrivateDomain.
 * On submit the form is checked, a PostJoinParam is built from the active fragment plus user data,
 * posted, and a result dialog leads back to the main screen.
 */
package com.garrario.module_home.activity.enterprise;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.EnterHomeParam;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_base.view.dialog.BottomListDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.OrgsListAdapter;
import com.garrario.module_home.data.pojo.SearchOrgsUnderGroup;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.PostJoinParam;
import com.garrario.module_home.entity.enterprise.PostParam;
import com.garrario.module_home.entity.enterprise.UserInfoSynchronizeBo;
import com.garrario.module_home.fragment.joinorg.GroupTypeFragment;
import com.garrario.module_home.fragment.joinorg.SingleTypeFragment;
import com.garrario.module_home.util.NotifyJoinUtil;
import com.garrario.module_home.vm.enterprise.EnterpriseViewModel;
import com.garrario.module_home.vm.enterprise.JoinViewModel;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：申请加入企业
 */
// Route /home/enterprise_join belongs to the main version, JoinOrgActivity.
public class EnterpriseJoinInfoActivity extends AbsLifecycleActivity<JoinViewModel> implements View.OnClickListener {

    /**
     * Injected from the "parameter" intent extra and dereferenced directly in initData, searchData
     * and finishJoinToMain, so it must be set before initData runs.
     */
    @Autowired
    OrgParam parameter;
    /**
     * These values serve both as organisation types in mOrganisation and as member-belong values
     * in mMemberBelongType; the third-party organisation type is the bare literal 2.
     */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_COMPANY = 1;
    /**
     * 根机构 ID
     */
    private String firstOrgId;
    /**
     * Org id sent on submit: it starts as firstOrgId, becomes companyId for organisation type 1,
     * and is reset to firstOrgId for a group with member-belong 0.
     */
    private String mOrgId;
    /**
     * Private domain the application is submitted to: it starts as the routed domain, is replaced
     * by the domain of a picked search result, and is restored when a leader or group
     * member-belong is chosen.
     */
    private String lastPrivateDomain;
    /**
     * First set from the join page, then overwritten by the id of a picked search result, or by
     * "-1" when the "no result" row is tapped; submit validation compares it with "-1".
     */
    private String companyId;
    private TextView mTvUnitName;
    /**
     * Organisation type from the join page: 0 group, 1 subordinate company, 2 third party,
     * following the switch in bindJoinOrgPage.
     */
    private int mOrganisation;
    /**
     * Name of the last picked search result with "(未认证)" removed; on submit the typed company name
     * must equal it.
     */
    private String orgText;

    /**
     * 是否可以更改挂靠企业
     */
    private boolean canChangeRelegation = false;
    /**
     * 成员归属：0 集团/公司领导，1 下属企业/员工
     */
    private int mMemberBelongType = 0;
    /**
     * Only the fragment for the current organisation type is created in bindJoinOrgPage; the other
     * two stay null.
     */
    private GroupTypeFragment mGroupHeadFragment;//0集团
    private GroupTypeFragment mGroupUnderFragment;//1下属企业
    private SingleTypeFragment mSingleFragment;//2第三方

    private EditText editTextEnterpriseName;
    /**
     * 接口入参类
     */
    private PostParam mParam;
    /**
     * Created lazily in showPop and reused for every later search.
     */
    private PopupWindow pop;
    /**
     * Latest search results, shared by the adapter and onSearchItemClick so that a clicked
     * position maps to the same row.
     */
    private List<SearchOrgsUnderGroup> searchResultList;
    private TextView tvMemberBelongType;
    private EnterpriseViewModel enterpriseViewModel;
    private RecyclerView recyclerView;
    private View contentView;
    private OrgsListAdapter adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.home_activity_enterprise_join_info;
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.home_perfect_info);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);

        //大标题:申请的机构名称
        mTvUnitName = findViewById(R.id.tv_unit_name);
        editTextEnterpriseName = findViewById(R.id.editText_enterpriseName);
        tvMemberBelongType = findViewById(R.id.member_belong_type);
        tvMemberBelongType.setOnClickListener(this);
        SuperButton btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        // In this class only the search keyword is set on it, in searchData.
        mParam = new PostParam();
        enterpriseViewModel = new ViewModelProvider(this).get(EnterpriseViewModel.class);
        //点击搜索框
        editTextEnterpriseName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus starts a search with the current text, even when it is empty, so
                // the popup can list every candidate.
                if (hasFocus) {
                    searchData(editTextEnterpriseName.getText().toString());
                }
            }
        });
        //监听文本
        editTextEnterpriseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // needShowPop is cleared around programmatic setText calls so that filling or
                // clearing the box does not start another search.
                if (!needShowPop) {
                    return;
                }
                String content = s.toString().trim();
                searchData(content);
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestData() {
        //申请加入机构界面接口
        mViewModel.postJoinOrgPage(parameter.getPrivateDomain(), parameter.getOrgId()).observe(this, this::bindJoinOrgPage);
    }

    /**
     * Runs when the join page arrives: it records the ids, configures the selector for the
     * organisation type and loads that type's fragment into the frame.
     */
    private void bindJoinOrgPage(JoinOrgPageBean joinOrgPageBean) {
        mTvUnitName.setText(joinOrgPageBean.getOrgName());
        JoinOrgPageBean.OrganisationInfoBean organisationInfo = joinOrgPageBean.getOrganisationInfo();
        //公司ID
        companyId = joinOrgPageBean.getCompanyId();
        // Root organisation id: it scopes every search and is the org used for group or leader
        // members.
        firstOrgId = joinOrgPageBean.getOrgId();
        mOrgId = firstOrgId;
        mOrganisation = joinOrgPageBean.getOrganisation();
        // An unknown organisation type returns early, so no fragment is loaded.
        AbsLifecycleFragment fragment = null;
        switch (mOrganisation) {
            case TYPE_GROUP:
                //集团
                //成员归属
                mMemberBelongType = TYPE_GROUP;
                canChangeRelegation = true;
                tvMemberBelongType.setHint("请选择成员归属");
                //集团/下属企业的下拉框图标
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_right_to);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first or the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMemberBelongType.setCompoundDrawables(null, null, drawable, null);
                // On the first bind the fragment fields are still null here, so this only updates
                // the name box and popup; the fragment is created next.
                selectMemberType();

                mGroupHeadFragment = GroupTypeFragment.getInstance(TYPE_GROUP).setData(organisationInfo.getOrganisationTypeInfoList());
                fragment = mGroupHeadFragment;
                break;
            case TYPE_COMPANY:
                //下属企业
                //成员归属
                mMemberBelongType = TYPE_COMPANY;
                canChangeRelegation = false;
                tvMemberBelongType.setHint("请选择成员归属");
                // The subordinate type is fixed: the selector is disabled, and onClick ignores it
                // for type 1 anyway.
                tvMemberBelongType.setText("下属企业");
                tvMemberBelongType.setEnabled(false);
                selectMemberType();
                //填写信息页的编辑框隐藏
                editTextEnterpriseName.setVisibility(View.GONE);

                mGroupUnderFragment = GroupTypeFragment.getInstance(TYPE_COMPANY, joinOrgPageBean.getCompanyId(), joinOrgPageBean.getCompanyName()).setData(organisationInfo.getOrganisationTypeInfoList());
                fragment = mGroupUnderFragment;
                break;
            case 2:
                //第三方
                //成员归属
                mMemberBelongType = TYPE_GROUP;
                tvMemberBelongType.setText("公司领导");
                tvMemberBelongType.setHint("请选择身份类型");
                //集团/下属企业的下拉框图标
                Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_right_to);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvMemberBelongType.setCompoundDrawables(null, null, drawable2, null);
                selectMemberType();

                mSingleFragment = SingleTypeFragment.getInstance(TYPE_GROUP).setData(organisationInfo.getOrganisationTypeInfoList());
                fragment = mSingleFragment;
                break;
            default:
                return;
        }
        // Only reached after a switch case has assigned fragment.
        loadRootFragment(R.id.frameLayout_id, fragment);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starting submit domain; a picked search result may replace it later.
        lastPrivateDomain = parameter.getPrivateDomain();
        requestData();
    }

    @Override
    public void onClick(View v) {
        // The dialog position becomes mMemberBelongType: for groups 0 is 集团 and 1 is 下属企业, for
        // third parties 0 is 公司领导 and 1 is 员工.
        if (v.getId() == R.id.member_belong_type) {
            //成员归属
            switch (mOrganisation) {
                case TYPE_GROUP:
                    List<String> groups = new ArrayList<>();
                    groups.add("集团");
                    groups.add("下属企业");
                    new BottomListDialog.Builder(this).setList(groups).setListener((position, label, extra) -> {
                        onGroupMemberTypeChosen(position, label, extra);
                    }).setTitle(tvMemberBelongType.getHint().toString()).show();
                    break;
                case TYPE_COMPANY:
                    break;
                case 2:
                    List<String> thirds = new ArrayList<>();
                    thirds.add("公司领导");
                    thirds.add("员工");
                    new BottomListDialog.Builder(this).setList(thirds).setListener((position, label, extra) -> {
                        onSingleMemberTypeChosen(position, label, extra);
                    }).setTitle(tvMemberBelongType.getHint().toString()).show();
                    break;
                default:
                    break;
            }
        } else {
            //可更改挂靠时需填写企业名称
            if (TYPE_COMPANY == mMemberBelongType && canChangeRelegation) {
                // canChangeRelegation is true only for group pages, so this check applies when a
                // group applicant chose 下属企业.
                if (TextUtils.isEmpty(editTextEnterpriseName.getText().toString().trim())) {
                    shortToast(R.string.home_please_input_enterprise_name);
                    return;
                }
            }
            //成员归属
            if (TextUtils.isEmpty(tvMemberBelongType.getText().toString().trim())) {
                shortToast(R.string.reg_men_member_belong);
                return;
            }
            /**
             * 校验名称
             */
            PostJoinParam param;
            String name;
            // The form values come from whichever fragment bindJoinOrgPage created for this
            // organisation type.
            if (mOrganisation == 2) {
                param = mSingleFragment.getParam();
                name = mSingleFragment.getName();
            } else if (mOrganisation == TYPE_COMPANY) {
                //下属
                param = mGroupUnderFragment.getParam();
                name = mGroupUnderFragment.getName();
            } else {
                //集团
                param = mGroupHeadFragment.getParam();
                name = mGroupHeadFragment.getName();
            }

            // A null param stops the submit without any toast from this class.
            if (param == null) {
                return;
            }

            // checkRealName returns an empty string when the name passes and otherwise the message
            // to show.
            String nameStr = StringUtil.checkRealName(name);
            if (!nameStr.equals("")) {
                shortToast(nameStr);
                return;
            }

            // Custom department and post names are optional and are checked only when present.
            if (param.getCustomDeptName() != null) {
                if (!StringUtil.checkStrAZ09CN(param.getCustomDeptName())) {
                    shortToast("自定义部门名称不能包含特殊字符");
                    return;
                }
            }

            if (param.getCustomPostName() != null) {
                if (!StringUtil.checkStrAZ09CN(param.getCustomPostName())) {
                    shortToast("自定义职务名称不能包含特殊字符");
                    return;
                }
            }

            // Subordinate-company pages submit with the company id from the join page as the org
            // id.
            if (mOrganisation == TYPE_COMPANY) {
                mOrgId = companyId;
            } else {
                // For member-belong 1 the checks run in turn: empty text; a picked result whose
                // name differs from orgText, e.g. after picking "ABC(未认证)" orgText is "ABC", so
                // editing the text to "AB" fails; and companyId "-1" from the "no result" row,
                // with or without text.
                String companyName = editTextEnterpriseName.getText().toString().trim();

                //非下属机构页面 公司名称不能为空
                if (mMemberBelongType == TYPE_COMPANY && companyName.equals("")) {
                    shortToast("请填写您所在的企业名称");
                    return;
                }

                //下属企业名称与接口返回的ID和name不匹配 这里要判断
                if (mMemberBelongType == TYPE_COMPANY && !companyId.equals("-1") && !companyName.equals(orgText)) {
                    shortToast("您填写的企业名称不正确");
                    return;
                }

                //未查到结果且editTextEnterpriseName文本不为空
                if (mMemberBelongType == TYPE_COMPANY && companyId.equals("-1") && !companyName.equals("")) {
                    ToastUtils.showShort("您填写的企业名称不正确");
                    return;
                }

                //未查到结果且editTextEnterpriseName文本为空
                if (mMemberBelongType == TYPE_COMPANY && companyId.equals("-1")) {
                    ToastUtils.showShort("请填写您所在的企业名称");
                    return;
                }
            }

            // Group leaders apply to the root organisation instead of any sub-company chosen
            // earlier.
            if (mOrganisation == TYPE_GROUP && mMemberBelongType == 0) {
                mOrgId = firstOrgId;
            }
            param.setUserName(name);
            param.setLinkPhone(UserNManager.getUserNManager().getPhone());
            param.setOrgId(mOrgId);
            param.setCompanyId(companyId);
            param.setUserId(getUserId_2());
            /**
             * 需修改UserBean信息
             */
            UserInfoBean userInfoBean = UserNManager.getUserNManager().getUserInfoBean();

            //同步用户身份信息
            UserInfoSynchronizeBo userInfoSynchronizeBo = new UserInfoSynchronizeBo();
            // Identity data sent with the application combines the entered real name with profile
            // fields from the stored user info.
            userInfoSynchronizeBo.setImBack("");
            userInfoSynchronizeBo.setUserId(getUserId_2());
            userInfoSynchronizeBo.setUserImg(userInfoBean.getUserImg());
            userInfoSynchronizeBo.setUserNickName(userInfoBean.getUserNickName());
            userInfoSynchronizeBo.setRealName(name);
            userInfoSynchronizeBo.setBirthday(userInfoBean.getBirthday());
            userInfoSynchronizeBo.setSex(userInfoBean.getSex());
            userInfoSynchronizeBo.setTelephone(userInfoBean.getMobile());
            // The stored user info gets the new real name here; the same object is sent by
            // modifyRealName if joining succeeds at once.
            userInfoBean.setRealName(name);
            // The application is then posted to lastPrivateDomain, which may be the picked
            // company's domain rather than the routed one.
            param.setUserInfoSynchronizeBo(userInfoSynchronizeBo);
            //申请加入机构提交
            mViewModel.postSubmitJoinData(lastPrivateDomain, param).observe(this,
                    userJoinResult -> onJoinSubmitted(userInfoBean, param, userJoinResult));
        }
    }

    @Override
    protected void retryData() {
        // Retrying repeats the join-page request, which calls bindJoinOrgPage again.
        requestData();
    }

    /**
     * 修改实名
     *
     * @param userinfo
     */
    private void modifyRealName(UserInfoBean userinfo) {
        // Sends the whole user info object to the global URL; the returned data is not used.
        PublishFileViewModel.getInstance(this)
                .postChangeUser(URL.URL_PUBLIC_GLOBAL, userinfo).observe(this, data -> {
        });
    }

    /**
     * 申请加入机构成功或失败后回到主页
     */
    private void finishJoinToMain() {
        // Marks the user as joined, then sends "home_refresh_data" with the org to open before
        // navigating to the main activity.
        UserNManager.getUserNManager().setHadJoinOne(true);
        String orgId = "";
        // Member-belong 0 (group or leader) returns to the root org; otherwise the submitted
        // mOrgId is used.
        orgId = mMemberBelongType == 0 ? firstOrgId : mOrgId;
        EnterHomeParam param = new EnterHomeParam(true, orgId, parameter.getPrivateDomain());
        postEventMsg("home_refresh_data", param);
        RouterUtil.navMainActivity();
    }

    //监听输入结果
    private boolean needShowPop = true;

    /**
     * 搜索显示下拉
     */
    private void enableSearchPop() {
        needShowPop = true;
    }

    /**
     * 搜索
     *
     * @param name
     */
    private void searchData(String name) {
        // Keeps the latest keyword in mParam.
        mParam.setKeyword(name);
        // Searches organisations under the root org within the routed domain, whatever
        // lastPrivateDomain currently holds.
        enterpriseViewModel.searchOrgsUnderGroup(parameter.getPrivateDomain(), firstOrgId, name)
                .observe(this, this::handleSearchResult);
    }

    /**
     * Replaces the result list and shows it in the popup.
     */
    private void handleSearchResult(List<SearchOrgsUnderGroup> searchResultBean) {
        // The old list is cleared before being replaced, since the previous adapter holds the same
        // list object.
        if (searchResultList != null) {
            searchResultList.clear();
        }
        searchResultList = searchResultBean;
        //为0时手动添加提示数据
        if (searchResultList.size() == 0) {
            // An empty result gets one placeholder row with orgId -1 and the text "未查询到结果", so the
            // popup still opens and onSearchItemClick can detect it.
            SearchOrgsUnderGroup o = new SearchOrgsUnderGroup();
            o.setOrgId(-1L);
            o.setOrgName("未查询到结果");
            searchResultList.add(o);
        }
        showPop();
    }

    /**
     * 根据成员归属更新输入框与挂靠状态
     */
    private void selectMemberType() {
        // Member-belong 0 needs no company name, so the box is hidden and any open popup is
        // closed; member-belong 1 shows the box again, and both tell the created fragments the
        // relegation value.
        if (mMemberBelongType == 0) {
            editTextEnterpriseName.setVisibility(View.GONE);
            if (pop != null) {
                if (pop.isShowing()) {
                    pop.dismiss();
                }
            }
            if (mOrganisation == 2 && mSingleFragment != null) {
                mSingleFragment.setRelegation(0);
            }
            if (mGroupHeadFragment != null) {
                mGroupHeadFragment.setRelegation(0);
            }

        } else if (mMemberBelongType == 1) {
            editTextEnterpriseName.setVisibility(View.VISIBLE);
            if (mOrganisation == 2 && mSingleFragment != null) {
                mSingleFragment.setRelegation(1);
            }
            if (mGroupHeadFragment != null) {
                mGroupHeadFragment.setRelegation(1);
            }
        }

    }

    /**
     * 单位名称下拉项点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Cleared before setText below so that filling the box with the picked name does not
        // search again.
        needShowPop = false;
        pop.dismiss();
        // The placeholder is recognised as the only row having orgId -1.
        if (searchResultList.size() == 1 && searchResultList.get(0).getOrgId() == -1L) {
            // needShowPop is restored before the text is cleared, so clearing runs a new search
            // with an empty keyword.
            needShowPop = true;
            editTextEnterpriseName.setText("");
            companyId = "-1";
        } else {

            // The Long id becomes the string form used by the checks on submit, e.g. 123L gives
            // "123".
            companyId = searchResultList.get(position).getOrgId() + "";
            String info_commany = searchResultList.get(position).getOrgName();
            // The "(未认证)" tag is removed so the box and orgText hold the bare name.
            if (info_commany.contains("(未认证)")) {
                info_commany = info_commany.replace("(未认证)", "");
            }
            orgText = info_commany;
            //填写信息页的编辑框设置文本 (未认证)替换成空字符串
            editTextEnterpriseName.setText(info_commany);

            //设置光标位置
            editTextEnterpriseName.setSelection(info_commany.length());

            //获取所选企业的私有域
            PublishFileViewModel.getInstance(this).getDomainByOrg(companyId).observe(this, data -> {
                // The domain arrives later; a submit before then uses the previous
                // lastPrivateDomain.
                lastPrivateDomain = data;
            });

            //0.3s后恢复搜索下拉
            new Handler().postDelayed(() -> enableSearchPop(), 300);
        }
    }

    /**
     * A new adapter is made on each search, bound to the current searchResultList, with clicks
     * routed to onSearchItemClick.
     */
    private void setAdapter() {
        adapter = new OrgsListAdapter();
        adapter.setList(searchResultList);
        adapter.setOnItemClickListener((adapter, view, i) -> onSearchItemClick(adapter, view, i));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 下拉显示单位名称
     */
    @SuppressLint({"InflateParams", "ResourceType"})
    private void showPop() {
        //设置contentView
        if (pop == null) {
            // The popup and its RecyclerView are built once and reused afterwards.
            contentView = LayoutInflater.from(this).inflate(R.layout.home_pop_enterprise_search_result, null);
            pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pop.setOutsideTouchable(true);
            // Kept non-focusable so the name box keeps focus and typing can go on while results
            // are shown.
            pop.setFocusable(false);
            recyclerView = contentView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        setAdapter();

        // 设置好参数之后再show
        if (!pop.isShowing()) {
            // showAsDropDown is called only when the popup is hidden; otherwise the new adapter
            // alone refreshes the shown list.
            pop.showAsDropDown(editTextEnterpriseName);
        }
    }

    /**
     * 提示框
     */
    private void showResultDialog(boolean isSuccess) {
        String title = isSuccess ? "" : "";
        // Success means the user joined at once; otherwise the application waits for the company's
        // review.
        String desc = isSuccess ? "您已成功加入公司" : "您的申请已提交,请留意公司的审核通知";
        DialogUtils.confirmCancelDialog(this,
                title,
                desc,
                "返回首页",
                "",
                () -> {
                    finishJoinToMain();
                });
    }

    /**
     * 集团类型
     *
     * @param type
     * @param name
     * @param number
     */
    private void onGroupMemberTypeChosen(int type, String name, String number) {
        // The dialog position is the new member-belong value: 0 集团, 1 下属企业.
        mMemberBelongType = type;
        tvMemberBelongType.setText(name);
        selectMemberType();
        if (mMemberBelongType == 0) {
            //选择集团时使用当前私有域
            lastPrivateDomain = parameter.getPrivateDomain();
            // needShowPop brackets the clear so that emptying the box does not reopen the search
            // popup.
            needShowPop = false;
            editTextEnterpriseName.setText("");
            needShowPop = true;
        }
    }

    /**
     * The third-party version restores the routed domain for 公司领导 but leaves the name box text
     * unchanged.
     */
    private void onSingleMemberTypeChosen(int type, String name, String number) {
        mMemberBelongType = type;
        tvMemberBelongType.setText(name);
        selectMemberType();
        if (mMemberBelongType == 0) {
            lastPrivateDomain = parameter.getPrivateDomain();
        }
    }

    /**
     * Handles the submit response: data "0" means the user joined at once, so the real name is
     * synced and the success dialog shown; any other value queues a notify task for the org and
     * shows the pending dialog.
     */
    private void onJoinSubmitted(UserInfoBean userinfo, PostJoinParam param, String data) {
        boolean isSuccess;
        // String.valueOf turns a null response into "null", so null goes to the pending branch.
        if ("0".equals(String.valueOf(data))) {
            modifyRealName(userinfo);
            isSuccess = true;
        } else {
            NotifyJoinUtil.appendNotifyTask(getUserId_2(), param.getOrgId());
            isSuccess = false;
        }
        showResultDialog(isSuccess);
    }

}
