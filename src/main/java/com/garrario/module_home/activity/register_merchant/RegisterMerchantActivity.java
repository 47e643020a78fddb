/*
 * Hosts the multi-page merchant registration form, whose values sit in one MerJoinParam that is
 * passed to JoinPagerAdapter, which supplies the pager's pages. On start it reads a JSON draft
 * stored in shared preferences under "merChant". It keeps the draft only if the draft's org id
 * matches the session org, and then asks whether to continue or start over. The back arrow and the
 * hardware back key both post a save-update event and then call showExitDialog. That method
 * finishes at once when nothing was entered, or otherwise offers to keep the form as JSON. The
 * routed parameter survives recreation through onSaveInstanceState and restoreSavedData.
 */
package com.garrario.module_home.activity.register_merchant;

import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.org.UserSession;
import app.dialog.MerchantDialog;
import app.home.merchant.register.ActivityExitCallback;
import app.home.merchant.register.ActivityRefreshCallback;
import app.home.merchant.register.JoinPagerAdapter;
import app.home.merchant.register.MerchantNameSaver;
import app.home.merchant.register.PageChangeListener;
import app.home.merchant.register.SaveDataEventSender;
import app.home.vm.enterprise.BrandEnterpriseViewModel;
import app.base.util.AppContextHolder;
import app.common.JsonUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_home.activity.register_merchant.util.MyViewPager;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.MerJoinParam;

import java.util.List;

@Route(path = "/home/enterprise_manager_new")
public class RegisterMerchantActivity extends BaseMvpFragment<BrandEnterpriseViewModel> implements View.OnClickListener {

    public static final int INITIAL_PAGE = 0;
    public MyViewPager viewPager;
    @Autowired
    public JoinOrgPageBean.OrganisationInfoBean parameter;
    /**
     * Replaced at the start of initData, so this initializer only matters for use before initData
     * runs.
     */
    public MerJoinParam joinParam = new MerJoinParam();
    public View consultPhoneView;

    @Override
    public void initData(Bundle savedInstanceState) {
        joinParam = new MerJoinParam();
        findViewById(cn.rongcloud.im.R.id.iv_left_back).setOnClickListener(this);
        consultPhoneView = findViewById(cn.rongcloud.im.R.id.tv_consult_phone);
        consultPhoneView.setVisibility(View.VISIBLE);
        consultPhoneView.setOnClickListener(this);
        // The loading dialog covers the draft read, and both branches below dismiss it.
        if (!isFinishing()) {
            showLoadingDialog();
        }
        SharedPreferences preferences = AppContextHolder.getInstance().sharedPreferences;
        // An empty string, which is both the default and what clearSavedForm writes, means there
        // is no draft.
        String s = preferences.getString("merChant", "");
        if (TextUtils.isEmpty(s)) {
            dismissLoadingDialog();
        } else {
            // The draft replaces joinParam before the pager adapter is built below, so the pages
            // start from the stored values unless the draft belongs to another org.
            joinParam = JsonUtils.fromJson(s, MerJoinParam.class);
            dismissLoadingDialog();
            //先判断对应本地表单是否是本用户的，如果是则弹窗提示如果不是则忽略
            OrgParam orgParam = UserSession.SessionHolder.INSTANCE.orgParam;
            // With no session org, orgId becomes "", so only a draft stamped with an empty org id
            // matches, such as one stamped by showExitDialog while no org was set.
            String orgId = orgParam != null ? orgParam.getOrgId() : "";
            if (orgId.equals(joinParam.getOrgId())) {
                //Show dialog
                //提示弹窗
                MerchantDialog dialog = new MerchantDialog(this);
                dialog.contentText = getString(cn.rongcloud.im.R.string.check_has_saved_form);
                dialog.firstText = getString(cn.rongcloud.im.R.string.continue_to_write);
                dialog.secondText = getString(cn.rongcloud.im.R.string.fill_in_again);
                dialog.setGravity(Gravity.CENTER);
                dialog.firstListener = SaveDataEventSender.INSTANCE;
                dialog.secondListener = new ActivityRefreshCallback(this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                // A draft from another org is dropped in memory only; the stored JSON stays in
                // preferences.
                joinParam = new MerJoinParam();
            }
        }
        viewPager = findViewById(com.pribevel.yunzhiniao.R.id.at_re_mer_vp);
        viewPager.setScanScroll(false);
        FragmentManager suppFmgr = getSupportFragmentManager();
        // The adapter must be built after the draft decision above, because it receives whichever
        // joinParam that branch left in place.
        JoinPagerAdapter adapter = new JoinPagerAdapter(suppFmgr, joinParam, parameter);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void initStatusBar(View rootView) {
        if (null != mTopTitleView) mTopTitleView.setBackgroundColor(getResources().getColor(cn.rongcloud.im.R.color.navBarColor_e3));
        ImmersionBar.with(this)
                .titleBar(rootView)
                .statusBarColor(cn.rongcloud.im.R.color.navBarColor_e3)  //修改为指定页面的颜色
                .navigationBarDarkIcon(true)
                .navigationBarColor(cn.rongcloud.im.R.color.navBarColor)
                .init();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == cn.rongcloud.im.R.id.iv_left_back) {
            // The save-update event is posted before showExitDialog reads joinParam; onKeyDown
            // runs the same two calls for the hardware back key.
            LiveEventBus.get("Register_Merchant_Save_Update").post("");
            showExitDialog();
        } else if (v.getId() == cn.rongcloud.im.R.id.tv_consult_phone) {
            AppUtils.navigateTo("/home/enterprise_manager_settle_consult");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            LiveEventBus.get("Register_Merchant_Save_Update").post("");
            showExitDialog();
            // Returning true consumes the back press, so the default handling does not close the
            // screen and the exit dialog decides instead.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /* ****************************************** 保存申请商家页面数据 ****************************************** */

    /**
     * 清空本地保存的表单
     */
    public final void clearSavedForm() {
        // Writes an empty string rather than removing the key, and initData reads an empty string
        // as no draft.
        app.util.AppUtils.putString(AppContextHolder.getInstance().sharedPreferences,
                "merChant", "");
    }

    /**
     * 退出页面时使用
     */
    public final void showExitDialog() {
        //表单页面是否有填入数据
        boolean fillForm = isFillForm();
        if (fillForm) {
            OrgParam orgParam = UserSession.SessionHolder.INSTANCE.orgParam;
            // The current org id is stamped into joinParam before serializing, so initData can
            // later match the draft against the session org.
            joinParam.setOrgId(orgParam == null ? "" : orgParam.getOrgId());
            // The JSON snapshot is taken here and handed to MerchantNameSaver along with this
            // activity.
            String json = JsonUtils.toJson(joinParam);
            //提示弹窗
            MerchantDialog dialog = new MerchantDialog(this);
            dialog.contentText = getString(cn.rongcloud.im.R.string.exit_apply_process_tips);
            dialog.firstText = getString(cn.rongcloud.im.R.string.save_form);
            dialog.secondText = getString(cn.rongcloud.im.R.string.not_save_and_exit);
            dialog.setGravity(Gravity.CENTER);
            dialog.firstListener = new MerchantNameSaver(this, json);
            dialog.secondListener = new ActivityExitCallback(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            // Nothing was entered, so the screen closes without a prompt and leaves any stored
            // draft untouched.
            finish();
        }
    }

    /**
     * True if any field differs from its empty state: blank text fields, organisation type and
     * industry ids of -1, and no brands. For example, all blank with both ids -1 and an empty
     * brand list gives false, while setting only the industry id to 3 gives true.
     */
    private boolean isFillForm() {
        String orgName = joinParam.getOrgName();
        String orgShortName = joinParam.getOrgShotName();
        String orgAreaName = joinParam.getProvinceName();
        String orgAddress = joinParam.getOrgAddress();
        int orgTypeId = joinParam.getOrganisation();
        int orgIndustryId = joinParam.getIndustryType();
        final List<MerJoinParam.AddBrandBean> brandNameList = joinParam.getBrandNameList();
        return !(TextUtils.isEmpty(orgName) && TextUtils.isEmpty(orgShortName) && TextUtils.isEmpty(orgAreaName) &&
                TextUtils.isEmpty(orgAddress) && -1 == orgTypeId && -1 == orgIndustryId && brandNameList.isEmpty());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only when parameter is set; restoreSavedData reads it back under the
        // same key.
        if (null != parameter) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    /**
     * 页面重构时 根据bundle恢复需要的临时数据
     */
    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Rebuilds the routed bean from the JSON written in onSaveInstanceState.
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), JoinOrgPageBean.OrganisationInfoBean.class);
    }

    /* ****************************************** 保存申请商家页面数据 ****************************************** */
    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.activity_register_merchant;
    }

    @Override
    public int getTitleBarLayoutId() {
        return cn.rongcloud.im.R.layout.titile_center_picture;
    }
}
