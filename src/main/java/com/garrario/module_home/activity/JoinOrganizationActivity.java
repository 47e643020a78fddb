/*
 * Lets a user apply to join an organization by picking one of three identity types, each backed by
 * its own form fragment. initData reads the "enter" source from the injected OrgParam and requests
 * page data. When that data arrives, the radio labels and the three fragments are built from the
 * returned type list, and the first one is shown. Submit takes a PostBean from the fragment
 * matching orgType, adds the user, community and type fields, and sends it. The result, combined
 * with the entry source, decides whether to post refresh events, show a review-pending dialog,
 * open the main screen or just close.
 */
package com.garrario.module_home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.dialog.ConfirmCancelDialog;
import com.garrario.module_base.dialog.DialogUtils;
import com.garrario.module_base.entity.EnterHomeParam;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.OrganisationInfoBean;
import com.garrario.module_home.entity.OrganisationTypeInfoListBean;
import com.garrario.module_home.entity.PostBean;
import com.garrario.module_home.fragment.joinorg.LocalOrgFragment;
import com.garrario.module_home.fragment.joinorg.SchoolPersonnelFragment;
import com.garrario.module_home.fragment.joinorg.ZongHuiFragment;
import com.garrario.module_home.vm.AlumniJoinViewModel;

import java.util.HashMap;
import java.util.List;

@Route(path = "/home/JoinOrg")
public class JoinOrganizationActivity extends AbsLifecycleActivity<AlumniJoinViewModel> implements View.OnClickListener {

    /**
     * Filled from the "parameter" extra by the ARouter injector; initData, requestData and the
     * observers all dereference it.
     */
    @Autowired
    OrgParam parameter;

    private RadioButton mRadio1, mRadio2, mRadio3;

    private SchoolPersonnelFragment mSchoolFragment;
    private ZongHuiFragment mZongHuiFragment;
    private LocalOrgFragment mLocalOrgFragment;
    private SupportFragment[] mFragments;

    /**
     * Values 0 to 2 line up with radio_1 to radio_3, the mFragments slots and the getOrgParameter
     * cases. The value is also sent as the organisation field.
     */
    private int orgType = 0;
    private String enter = "0";//默认进入群聊，1：活动。2：公会

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_community_join;
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.home_perfect_info);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        RadioGroup group = findViewById(R.id.group);
        mRadio1 = findViewById(R.id.radio_1);
        mRadio2 = findViewById(R.id.radio_2);
        mRadio3 = findViewById(R.id.radio_3);
        findViewById(R.id.layout_protocol).setVisibility(View.GONE);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // mFragments is only created once page data arrives, so this listener depends on that
        // having happened. An unknown id leaves orgType unchanged and shows nothing.
        group.setOnCheckedChangeListener((group1, id) -> {
            SupportFragment to = null;
            if (id == R.id.radio_1) {
                orgType = 0;
                to = mFragments[0];
            } else if (id == R.id.radio_2) {
                orgType = 1;
                to = mFragments[1];
            } else if (id == R.id.radio_3) {
                orgType = 2;
                to = mFragments[2];
            }
            if (to == null) return;
            showHideFragment(to);
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The map value is cast to String; the add-result observer calls enter.equals on it.
        enter = (String) parameter.getMapParam().get("enter");
        requestData();
    }

    @Override
    protected void dataObserver() {
        mViewModel.getPageDataLiveData().observe(this, bean -> {
            // Expects at least three entries in the type list. The phone is copied into each entry
            // so the forms can use it. The third fragment receives the whole page bean rather than
            // infoBean3.
            final OrganisationInfoBean organisationInfo = bean.getOrganisationInfo();
            String phone = bean.getPhone();
            List<OrganisationTypeInfoListBean> infoList = organisationInfo.getOrganisationTypeInfoList();
            OrganisationTypeInfoListBean infoBean1 = infoList.get(0);
            infoBean1.setPhone(phone);
            OrganisationTypeInfoListBean infoBean2 = infoList.get(1);
            infoBean2.setPhone(phone);
            OrganisationTypeInfoListBean infoBean3 = infoList.get(2);
            infoBean3.setPhone(phone);

            //1,校友  2，中层  3，组织

            setIdentityGroupText(infoBean1.getName(), infoBean2.getName(), infoBean3.getName());
            // The array holds one fragment per radio button, slots 0 to 2.
            mFragments = new SupportFragment[3];
            mSchoolFragment = (SchoolPersonnelFragment) RouterUtil.navFragment("/home/joinSchoolPersonnel", infoBean1);
            mZongHuiFragment = (ZongHuiFragment) RouterUtil.navFragment("/home/joinZonHui", infoBean2);
            mLocalOrgFragment = (LocalOrgFragment) RouterUtil.navFragment("/home/joinLocalOrg", bean);
            mFragments[0] = mSchoolFragment;
            mFragments[1] = mZongHuiFragment;
            mFragments[2] = mLocalOrgFragment;
            // Slot 0 is shown first, matching the default orgType of 0 and radio_1.
            loadMultipleRootFragment(R.id.content, 0, mFragments);
        });
        mViewModel.getAddOrganizationLiveData().observe(this, o -> {
            // anything other than a Double status different from 1 means the application awaits review
            boolean isAuditing = true;
            // For example, Double 1.0 keeps isAuditing true, Double 2.0 sets it false, and any
            // non-Double value keeps it true.
            if (o instanceof Double) {
                Double status = (Double) o;
                if (status != 1) {
                    isAuditing = false;
                }
            }

            // An enter value other than "0", "1" or "2" matches no branch, so nothing happens
            // after a successful submission.
            if (enter.equals("0")) {//群聊
                postEventMsg("home_refresh_data", new EnterHomeParam(true, parameter.getOrgId()));
                if(isAuditing) {
                    DialogUtils.confirmCancelDialog(this, "", "您的申请已提交,请留意公司的审核通知", "知道了", "", new ConfirmCancelDialog.OnListener() {
                        @Override
                        public void onConfirm() {
                            RouterUtil.navMainActivity();
                        }
                    });
                } else {
                    RouterUtil.navMainActivity();
                }
            } else if (enter.equals("1")) {//活动
                // Only the "1" path posts an activity-detail refresh; the "2" path posts no event
                // before its dialog or close.
                postEventMsg("refresh_act_detail", null);
                if(isAuditing) {
                    showWaitDialog();
                } else {
                    finish();
                }

            } else if (enter.equals("2")) {//协会
                if(isAuditing) {
                    showWaitDialog();
                } else {
                    finish();
                }
            }
        });

        // Observes the LiveData returned for this community id. A non-empty message shows a dialog
        // whose confirm closes the screen; an empty one leaves the screen usable.
        mViewModel.canAddOrganization(String.valueOf(parameter.getCommunityId())).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)){
                    DialogUtils.confirmCancelDialog(JoinOrganizationActivity.this, "", s,
                            "知道了", "", new ConfirmCancelDialog.OnListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                }
            }
        });
    }

    private PostBean getOrgParameter() {
        // Returns null when orgType is outside 0 to 2, and onClick then skips the submission. The
        // fragment fields stay null until page data has arrived.
        switch (orgType) {
            case 0:
                //读取校友信息页面数据
                return mSchoolFragment.getPostBean();
            case 1:
                //读取中层领导页面数据
                return mZongHuiFragment.getPostBean();
            case 2:
                return mLocalOrgFragment.getPostBean();
        }
        return null;
    }

    private void postJoinOrgData(PostBean bean) {
        // TODO: 判断是否为空
        bean.setOrganisation(orgType)
                .setUserId(getUserId_2())
                .setCommunityId(parameter.getCommunityId())
                .setOrganisationType(getType());
        mViewModel.addOrganization(bean);
    }

    private void requestData() {
        // Sends the same type value that submissions use, plus the orgId from parameter; retryData
        // repeats this request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId_2());
        map.put("type", getType());//1,校友  2，中层  3，组织
        map.put("orgId", parameter.getOrgId());
        map.put("pageType", 0);//页面跳转 0：加入组织  1:认证中心
        mViewModel.getOrganizationPageData(map);
    }

    private void setIdentityGroupText(String title1, String title2, String title3) {
        mRadio1.setText(title1);
        mRadio2.setText(title2);
        mRadio3.setText(title3);
    }

    @Override
    protected void retryData() {
        requestData();
    }

    @Override
    public boolean isInjectParam() {
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_protocol) {
            startActivity(ManagerDetailsActivity.class);
        } else if (id == R.id.btn_submit) {
            PostBean orgParameter = getOrgParameter();
            if(orgParameter == null) return;
            postJoinOrgData(orgParameter);
        }
    }

    /**
     * Its confirm closes only this screen, unlike the "0" path, which opens the main screen.
     */
    private void showWaitDialog(){
        DialogUtils.confirmCancelDialog(this, "", "您的申请已提交,请留意公司的审核通知", "知道了", "", new ConfirmCancelDialog.OnListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }
}
