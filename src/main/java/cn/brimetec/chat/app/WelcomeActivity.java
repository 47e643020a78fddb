/*
 * Splash screen that picks the launch destination: the slide pages when the "first" preference is
 * false, login when there is no user id, and otherwise the main or guide page once home preloading
 * reports back. When an advert is due, its image and a countdown are shown, and the countdown's
 * end drives navigation instead of the preload callbacks. isCountdown and isEndSearch carry state
 * between the preload listener and the countdown listener. A browser ACTION_VIEW link is turned
 * into a NavPageBean and posted on the "page_nav" event bus.
 */
package cn.brimetec.chat.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.wildfirechat.chat.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.NavPageBean;
import com.garrario.module_base.advert.AdvertUtil;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.service.IHomePreLoadingService;
import com.garrario.module_base.service.OnDataListener;
import com.garrario.module_base.util.AppStatusManager;
import com.garrario.module_main.vm.GuideViewModel;
import com.xuexiang.xui.utils.CountDownButtonHelper;

@Route(path = "/Chat/welcome")
public class WelcomeActivity extends AbsLifecycleActivity<GuideViewModel> {
    private ViewStub viewStubAdv;
    private TextView mSuperButton;
    private CountDownButtonHelper mCountDownButtonHelper;
    /**
     * True while an advert countdown owns navigation, so the preload callbacks must not navigate.
     */
    private boolean isCountdown = false;
    /**
     * Set when search data finishes during a countdown, so onFinished goes to the guide page
     * instead of the main page.
     */
    private boolean isEndSearch = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The status is set before super.onCreate, so it is already in place while the base
        // activity's creation steps run.
        AppStatusManager.getInstance();
        AppStatusManager.setAppStatus(2);
        super.onCreate(savedInstanceState);
    }

    /**
     * Only an ACTION_VIEW intent with a non-null data URI posts an event; any absent query
     * parameter becomes a null field, e.g. "?orgId=12&type=x" gives orgId 12, type "x" and
     * communityId null.
     */
    private void dealWithBrower() {
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            log("uri" + uri);
            NavPageBean bean = new NavPageBean();
            if (uri != null) {
                String communityId = uri.getQueryParameter("communityId");
                String orgId = uri.getQueryParameter("orgId");
                String type = uri.getQueryParameter("type");
                String resourcesId = uri.getQueryParameter("resourcesId");
                String linkType = uri.getQueryParameter("linkType");
                bean.setCommunityId(communityId);
                // A missing orgId leaves the bean's orgId unset. A non-numeric value also
                // leaves it unset.
                if (orgId != null) {
                    try {
                        bean.setOrgId(Long.valueOf(orgId));
                    } catch (NumberFormatException e) {
                        log("orgId " + orgId);
                    }
                }
                bean.setType(type);
                bean.setResourcesId(resourcesId);
                bean.setLinkType(linkType);
                LiveEventBus.get("page_nav", NavPageBean.class).post(bean);
            }
        }

    }

    private void startDown() {
        // A ViewStub can be inflated only once, so this method must run at most once per activity.
        View view = viewStubAdv.inflate();
        mSuperButton = view.findViewById(R.id.countdown);
        mCountDownButtonHelper = new CountDownButtonHelper(mSuperButton, AdvertUtil.getInstance().getTimeLength());
        mCountDownButtonHelper.start();
        ImageView ivAdvertPic = view.findViewById(R.id.iv_advert_pic);
        Uri uri = Uri.fromFile(AdvertUtil.getInstance().getFile());
        Glide.with(this).load(uri).placeholder(com.garrario.module_me.R.mipmap.bg_default).into(ivAdvertPic);


        mCountDownButtonHelper.setClickFinish();
        mCountDownButtonHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int time) {
                // Shows the remaining seconds, e.g. 3 becomes "3s".
                mSuperButton.setText(time + "s");
            }

            @Override
            public void onFinished() {
                // The advert is counted as shown, then the page is chosen from isEndSearch alone,
                // so the main page opens even if home data has not finished yet.
                AdvertUtil.getInstance().advertCountAdd();
                if (isEndSearch) {
                    toGuideActivity();
                } else {
                    toMainActivity();
                }
            }
        });
    }

    private void toActivity() {
        // getBoolean returns false when the key is absent, so a missing "first" entry also leads
        // to the slide pages.
        if (!SPUtils.getInstance().getBoolean("first")) {
            RouterUtil.navActivity("/main/app_slide");
            finish();
        } else {
            if (!TextUtils.isEmpty(getUserId_2())) {
                if (AdvertUtil.getInstance().needAdvertShow()) {
                    // The flag is set before loadData starts, so any callback from the preload
                    // already sees whether a countdown is running.
                    isCountdown = true;
                    startDown();
                } else {
                    isCountdown = false;
                }
                IHomePreLoadingService service = (IHomePreLoadingService) ARouter.getInstance().build("/home/pre_loading_service").navigation();
                service.loadData(this, dataListener);
            } else {
                RouterUtil.navActivity("/sign/Login");
                finish();
            }
        }
    }

    /***
     * 初始化首页
     */
    private void toMainActivity() {
        RouterUtil.navMainActivity();
        finish();
    }

    /*****
     * 跳转到引导页面
     */
    private void toGuideActivity() {
        RouterUtil.navGuideActivity();
        finish();
    }

    /**
     * Both callbacks navigate only when no countdown is running. During a countdown, onEndHomeData
     * is ignored because onFinished already defaults to the main page, while onEndSearchData is
     * stored in isEndSearch.
     */
    private OnDataListener dataListener = new OnDataListener() {
        @Override
        public void onEndHomeData() {
            if (!isCountdown) {
                toMainActivity();
            }
        }

        @Override
        public void onEndSearchData() {
            if (!isCountdown) {
                toGuideActivity();
            } else {
                isEndSearch = true;
            }
        }
    };

    @Override
    public int getContentLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        viewStubAdv = findViewById(R.id.viewstub_advert);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Navigation is started before the browser link is read, so the "page_nav" event is posted
        // after the destination page has been requested.
        toActivity();
        dealWithBrower();
    }

    @Override
    protected void initStatusBar(View statusBar) {
        statusBar.setVisibility(View.GONE);
        ImmersionBar.with(this).transparentBar().init();
    }

    @Override
    protected void retryData() {

    }

    @Override
    protected void onDestroy() {
        // The helper exists only when an advert countdown was started, so it may be null here.
        if (mCountDownButtonHelper != null) {
            mCountDownButtonHelper.recycle();
        }
        super.onDestroy();
    }
}
