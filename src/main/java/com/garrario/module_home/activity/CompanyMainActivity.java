/*
 * Hosts the app's main screen. A radio-group bottom bar switches among four root fragments (home,
 * nearby, cart, personal center) held in one list, the message button opens the IM screen, and the
 * centre button opens a publish bottom sheet. The org being shown is held in parameter, which
 * ARouter injection fills or which is built from the user's org id. On each new intent, parameter
 * is compared with currentOrgId to decide whether the home list must hear of an org switch.
 * LiveEventBus events drive tab switches, org changes, closing, and the message and cart badges.
 * The cart count is cached in SPUtils so onStart can show its badge before a fresh count arrives.
 */
package com.garrario.module_home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.advert.AdvertUtil;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.entity.EnterHomeParam;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.advert.AdvertBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.interfaces.ShopParameterOwner;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.ShowLog;
import com.garrario.module_base.util.bussiness.AuthIMUtil;
import com.garrario.module_base.util.bussiness.RegisterClipEvents;
import com.garrario.module_home.R;
import com.garrario.module_home.vm.MainViewModel;
import com.garrario.module_me.fragment.PersonalCenterFragment;
import com.garrario.module_shop.fragment.bottom_main.CartFragment;
import com.garrario.module_shop.fragment.bottom_main.NearbyFragment;
import com.garrario.module_shop.vm.CartViewModel;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 整个应用的主页
 */
@Route(path = "/home/Main")
public class CompanyMainActivity extends AbsLifecycleActivity<MainViewModel> implements RadioGroup.OnCheckedChangeListener, ShopParameterOwner {

    /**
     * Event key that updateAppHomeListFrg posts with the updated OrgParam; it is public, so code
     * outside this class can observe the same key.
     */
    public final static String EVENT_UPDATE_ENTERPRISE_HOME = "EVENT_UPDATE_ENTERPRISE_HOME";
    private BottomSheetDialog dialog;
    private RadioGroup radioGroup;
    /**
     * Root fragments in tab order: 0 home, 1 nearby, 2 cart, 3 personal center. onCheckedChanged,
     * the rb_msg index array and onResume's index check all rely on this order.
     */
    private List<SupportFragment> fragments = new ArrayList<>();
    /**
     * Fragment 切换位置记录
     */
    private int lastIndex = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * press.
     */
    private long exitTime = 0;
    @Autowired
    public OrgParam parameter;
    private Button btnMsg;     //消息按钮
    private Button btnCart;    //购物车按钮
    private QBadgeView msgBadge;    //红点-消息
    private QBadgeView cartBadge;    //红点-购物车
    /**
     * Set by the out_org event and used once by joinQuitOrg the next time the home tab is checked.
     */
    private EnterHomeParam outParam = null;
    /**
     * Org id of the shop shown now, updated by shopParam and early-update events. Because it
     * starts empty, the first non-empty routed org id always counts as a change.
     */
    private String currentOrgId = "";
    /**
     * Last ShopParam received on the shopParam event; it stays null until the first one and is
     * handed out through getShopParam.
     */
    public ShopParam shopParam;
    /**
     * Kept so the shopParam observer can ask the nearby fragment to refresh.
     */
    NearbyFragment mNearByFrg;

    /**
     * 监听消息
     *
     * @param o 消息数量
     */
    private void updateMsgBadge(Object o) {
        // Only Integer payloads are handled, and anything else leaves the badge as it is. A count
        // of 0 or less hides the badge instead of showing 0.
        if (o instanceof Integer) {
            int unreadMsgCount = (int) o;
            if (unreadMsgCount > 0) {
                msgBadge = showUnreadMessageBadgeView(btnMsg, msgBadge, unreadMsgCount);
            } else {
                hideUnreadMessageBadgeView(msgBadge);
            }
        }
    }

    /**
     * 点选购物车
     *
     * @param v 按钮
     */
    private void selectCartTab(View v) {
        // Checking the cart option fires onCheckedChanged, which shows the cart fragment.
        radioGroup.check(R.id.rb_cart);
    }

    /**
     * 点击了发布菜单
     *
     * @param v 按钮
     */
    private void onPublishOptionClick(View v) {
        // The sheet is dismissed first, so every option, close included, ends it; only the news
        // and activity options then navigate.
        dialog.dismiss();
        if (v.getId() == R.id.iv_close) {
        } else {
            if (v.getId() == R.id.ll_news_publish) {
                RouterUtil.navActivity("/publish/article", UserNManager.getUserNManager().getCurrentOrg());
            } else if (v.getId() == R.id.ll_act_publish) {
                //获取当前组织id
                String orgId = UserNManager.getUserNManager().getMyOrgId();
                // The activity option opens only when the currently selected org is the user's own
                // org; otherwise a short toast is shown instead.
                if (UserNManager.getUserNManager().getCurrentOrg().getOrgId().equals(orgId)) {
                    RouterUtil.navActivity("/publish/ACT");
                } else {
                    ToastUtils.showShort(com.garrario.module_base.R.string.main_activity_publish_no);
                }
            }

        }
    }

    /**
     * 获取购物车数量
     */
    private void getCartCnt() {
        //购物车数量
        CartViewModel viewModel = new ViewModelProvider(this).get(CartViewModel.class);
        // Each call requests a fresh count. The observer caches it under "shop_size" for onStart
        // and shows or hides the cart badge: 3 items stores 3 and shows "3", while 0 hides the
        // badge.
        viewModel.getCartCnt(null, 1).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                SPUtils.getInstance().put("shop_size", integer.intValue());
                if (integer > 0) {
                    cartBadge = showUnreadMessageBadgeView(btnCart, cartBadge, integer);
                } else {
                    hideUnreadMessageBadgeView(cartBadge);
                }
            }
        });
    }

    /**
     * 隐藏未读消息小圆点
     *
     * @param v 小圆点
     */
    private void hideUnreadMessageBadgeView(QBadgeView v) {
        // Null means the badge was never created, so there is nothing to hide.
        if (v != null)

        {
            v.hide(true);
        }
    }


    /**
     * 退出组织处理
     */
    private void joinQuitOrg() {
        // outParam is posted as home_refresh_data and then cleared, so later visits to the home
        // tab do not repeat the refresh.
        if (outParam != null)

        {
            postEventMsg("home_refresh_data", outParam);
            outParam = null;
        }

    }

    /**
     * 点击了中心按钮
     *
     * @param v 按钮
     */
    private void onCenterButtonClick(View v) {
        showBottomSheetListDialog();
    }


    @Override
    public int getContentLayout() {
        return R.layout.main_activity_main;
    }

    @Override
    public ShopParam getShopParam() {
        return shopParam;
    }

    /**
     * 初始化参数
     */
    private void makeParameter() {

        // When navigation supplied no OrgParam, one is built holding only the user's org id, so
        // the home fragment always receives a parameter.
        if (parameter == null) {
            parameter = new OrgParam();
            parameter.setOrgId(UserNManager.getUserNManager().getOrgId());
        }
    }

    /**
     * 处理通知
     */
    private void processNewCompanyIntent() {
        String oldOrgId = currentOrgId;
        // Reads the "parameter" extra again from the intent stored in onNewIntent, which can
        // replace parameter.
        ARouter.getInstance().inject(this);
        radioGroup.check(R.id.rb_home);
        //检查是否有新的组织切换
        if (parameter == null) {
            return;
        }
        String orgId = parameter.getOrgId();
        // Only a different, non-null org id goes on. For example, currentOrgId "A" with new id "B"
        // posts the update event, while "A" again or a missing id stops here. The home tab has
        // been checked in every case.
        if (oldOrgId == null || orgId == null || oldOrgId.equals(orgId)) {
            return;
        }
        updateAppHomeListFrg();

    }

    /**
     * 处理未读消息计数
     */
    private void processUnreadMsg() {
        // Sticky observation also delivers the last posted unread count at once, so the badge is
        // right even if that count was posted before this screen subscribed.
        LiveEventBus.get("msgUnRead").observeSticky(this, o -> updateMsgBadge(o));

    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.iv_center).setOnClickListener(this::onCenterButtonClick);
        findViewById(R.id.iv_center).setVisibility(View.VISIBLE);
        btnMsg = findViewById(R.id.rb_msg);
        btnMsg.setVisibility(View.VISIBLE);
        btnCart = findViewById(R.id.rb_cart);
        btnMsg.setOnClickListener((View rb) -> //消息点选
                RouterUtil.navActivity("/im/main"));

        btnCart.setOnClickListener((View rb) -> selectCartTab(rb));


        // Any other instance of this activity that is not the top activity is finished, so one
        // main screen remains.
        List<Activity> aList = ActivityUtils.getActivityList();
        for (Activity activity : aList) {
            if (activity.getClass() == this.getClass() && activity != ActivityUtils.getTopActivity()) {
                LogUtils.d("此时有多余的MainActivity,关掉历史MainActivity");
                activity.finish();
            }
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        AuthIMUtil.getInstance().authIM();
        makeParameter();

        // The home fragment gets parameter through the router, so makeParameter must run before
        // this line.
        fragments.add(RouterUtil.navFragment("/home/EnterpriseHomeFragment", parameter));
        mNearByFrg = NearbyFragment.getInstance();
        fragments.add(mNearByFrg);
        CartFragment instance = CartFragment.getInstance();
        instance.setType(0);
        fragments.add(instance);
        // Route "/me/Me" gives the main version's MeFragment (needs an AppActivity host); this
        // screen keeps its own copy.
        fragments.add(new PersonalCenterFragment());
        // Adds all four fragments to frameLayout and shows index 0 (home) first; the list must be
        // complete before this call.
        loadMultipleRootFragment(R.id.frameLayout, 0, fragments.get(0), fragments.get(1), fragments.get(2), fragments.get(3));
        // Each shopParam event records the shop and its org id, refreshes the nearby list and the
        // cart count, and listens for refresh_cart_cnt_action to recount the cart.
        LiveEventBus.get("shopParam", ShopParam.class).observe(this, new Observer<ShopParam>() {
            @Override
            public void onChanged(ShopParam shopParam) {
                CompanyMainActivity.this.shopParam = shopParam;
                currentOrgId = shopParam.getOrgId();
                NearbyFragment frg = mNearByFrg;
                if (frg != null) {
                    frg.onNewIntentRefresh();
                }
                getCartCnt();
                getEventMsg("refresh_cart_cnt_action", (o) -> {
                    getCartCnt();
                });
            }
        });

    }

    @Override
    protected void initStatusBar(View contentView) {
        super.initStatusBar(contentView);
        // The status-bar view that the base class set up is hidden on this screen.
        contentView.setVisibility(View.GONE);

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //切换底部Tab
        getEventMsg("switch_bottom_tab", o -> onSwitchBottomTab(o));
        //关闭MainActivity事件
        getEventMsg("close_main_activity", o -> onCloseMainEvent(o));
        // Only the first advert is passed to AdvertUtil; a null or empty list marks the advert as
        // empty instead.
        mViewModel.getAdvertising().observe(this, new Observer<List<AdvertBean>>() {
            @Override
            public void onChanged(List<AdvertBean> advertBeans) {
                if (advertBeans == null || advertBeans.isEmpty()) {
                    AdvertUtil.getInstance().setAdvertEmpty();
                } else {
                    AdvertUtil.getInstance().receiveAdvert(advertBeans.get(0));
                }
            }
        });
        // The out_org payload is only stored here; it takes effect when the home tab is next
        // checked.
        getEventMsg("out_org", o -> onOutOrgEvent(o));
        processUnreadMsg();

        //早期组织切换了
        getEventMsg("EVENT_EARLY_UPDATE_COMPANY", o -> onEarlyUpdateCompany(o));

    }

    @Override
    protected void retryData() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.rb_home) {
            showHide(0);
            // Showing home also posts any pending out-of-org refresh.
            joinQuitOrg();
        } else if (checkedId == R.id.rb_nearby) {
            showHide(1);
        } else if (checkedId == R.id.rb_cart) {
            showHide(2);
        } else if (checkedId == R.id.rb_msg) {
            // The message option is no tab: its click listener opens the IM screen, so lastIndex
            // is left unchanged and the option of the tab still shown is checked again.
            group.check(new int[]{R.id.rb_home, R.id.rb_nearby, R.id.rb_cart, R.id.rb_me}[lastIndex]);
        } else if (checkedId == R.id.rb_me) {
            showHide(3);
        }

    }

    /**
     * 切换Fragment,保留记录
     *
     * @param index 目标位置
     */
    private void showHide(int index) {
        // Shows the chosen fragment, hides the one at lastIndex, then records the new index. For
        // example, going from cart (2) to personal center shows index 3, hides index 2 and sets
        // lastIndex to 3.
        showHideFragment(fragments.get(index), fragments.get(lastIndex));
        lastIndex = index;

    }

    /**
     * 小圆点导航
     *
     * @param target    目标按钮
     * @param badgeView 小圆点
     * @param count     >0 显示
     */
    private QBadgeView showUnreadMessageBadgeView(View target, QBadgeView badgeView, int count) {
        // The badge view is created and bound to its button only once. Callers store the returned
        // view in their field, so later calls only change the number.
        if (badgeView == null) {
            badgeView = new QBadgeView(this);
            badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
            badgeView.setBadgePadding(2, true);
            badgeView.setShowShadow(false);
            badgeView.setGravityOffset(17, 3, true);
            badgeView.bindTarget(target);
        }
        badgeView.setBadgeNumber(count);

        return badgeView;
    }

    //切换到home
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent comes first so that the injection in processNewCompanyIntent reads the new
        // intent's extras rather than those of the first launch.
        setIntent(intent);
        processNewCompanyIntent();
        getCartCnt();
    }

    /**
     * 处理关闭MainActivity
     *
     * @param o 事件
     */
    private void onCloseMainEvent(Object o) {
        finish();
    }

    //切换到主页
    private void updateAppHomeListFrg() {
        // Marks parameter as type "C" with certification on before posting it; parameter must be
        // non-null here.
        parameter.setType("C");
        parameter.setCertification(true);
        postEventMsg(EVENT_UPDATE_ENTERPRISE_HOME, parameter);

    }

    /**
     * 退出组织
     *
     * @param o
     */
    private void onOutOrgEvent(Object o) {
        // The payload must be an EnterHomeParam or null, or the cast throws.
        outParam = (EnterHomeParam) o;
    }


    /**
     * 切换tab
     *
     * @param o 对象
     */
    private void onSwitchBottomTab(Object o) {
        EnterHomeParam homeParam = (EnterHomeParam) o;
        // A null payload is ignored. Otherwise the home tab is checked, which also runs
        // joinQuitOrg, and the param is passed on as selected_list_org.
        if (homeParam == null) {
            return;
        }
        //切换到首页
        radioGroup.check(R.id.rb_home);
        postEventMsg("selected_list_org", homeParam);
    }

    /**
     * 早期更新组织id
     *
     * @param o
     */
    private void onEarlyUpdateCompany(Object o) {
        parameter = (OrgParam) o;
        // currentOrgId is synced to the new parameter, so a later new intent for the same org is
        // not treated as a switch.
        currentOrgId = parameter.getOrgId();
        updateAppHomeListFrg();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d("onPause" + this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d("onStop" + this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Clearing the saved fragment state before super.onCreate keeps the fragment manager from
        // restoring old fragments, since initData adds new ones; onSaveInstanceState clears the
        // same key.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        ShowLog.showLog("gasdfqwerqwerqr====");
        LogUtils.d("onCreate" + this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("android:support:fragments", null);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.d("onRestart" + this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d("onStart" + this);
        //购物车数量
        int cartCount = SPUtils.getInstance().getInt("shop_size", 0);
        // The count cached by getCartCnt lets the badge appear at once, before a fresh count comes
        // back.
        if (cartCount > 0) {
            cartBadge = showUnreadMessageBadgeView(btnCart, cartBadge, cartCount);
        } else {
            hideUnreadMessageBadgeView(cartBadge);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("onResume");
        // Posts loadUnReadMsg on every resume so the unread message count is loaded again.
        postEventMsg("loadUnReadMsg", "");
        RegisterClipEvents.getInstance(CompanyMainActivity.this).reg();
        // When the cart tab is the current one, its fragment gets onHiddenChanged(true) on each
        // resume.
        if (lastIndex == 2) {

            fragments.get(2).onHiddenChanged(true);
        }
    }

    @SuppressLint("InflateParams")
    public void showBottomSheetListDialog() {
        // An open sheet is left alone, so repeated centre clicks do not stack dialogs; otherwise a
        // new sheet is built each time.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new BottomSheetDialog(this);
        View.OnClickListener clickListener = (View v) -> onPublishOptionClick(v);
        View commentView = LayoutInflater.from(this).inflate(R.layout.main_layout_dailog_publish, null);
        commentView.findViewById(R.id.ll_news_publish).setOnClickListener(clickListener);
        commentView.findViewById(R.id.ll_act_publish).setOnClickListener(clickListener);
        commentView.findViewById(R.id.ll_need_publish).setOnClickListener(clickListener);
        commentView.findViewById(R.id.iv_close).setOnClickListener(clickListener);

        dialog.setContentView(commentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            // The bottom sheet container and the window are made transparent, so the inflated
            // layout supplies the visible background.
            FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the reg call made in onResume.
        RegisterClipEvents.getInstance(CompanyMainActivity.this).unReg();
        LogUtils.d("onDestroy" + this);
    }

    /**
     * 重写返回键，设置返回键退出方式
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit the app. For example, a first press at 10000 ms
            // with exitTime 0 gives a gap of 10000, so the toast shows and exitTime becomes 10000.
            // A second press at 11500 gives a gap of 1500, so all activities finish and the
            // process exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次后退键退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }
            // Back presses are consumed here, so the default back handling never runs for them.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Asks the runtime to collect garbage; the JVM may ignore the request.
        Runtime.getRuntime().gc();
    }

}
