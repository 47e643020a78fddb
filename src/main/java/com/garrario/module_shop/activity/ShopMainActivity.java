/*
 * Hosts four bottom tabs (store home, nearby, cart and personal center) as fragments switched by a
 * RadioGroup, and keeps the cart and message badges current. initData builds the fragments from
 * the injected ShopParam and then subscribes to LiveEventBus events for cart refresh, unread
 * messages, tab switching and shop changes. onChangeShop and onNewIntent push a new brand and
 * store into the existing home fragment instead of rebuilding it. Saved fragment state is dropped
 * in both onCreate and onSaveInstanceState, so the tab fragments come from initFrg.
 */
package com.garrario.module_shop.activity;

import com.garrario.module_me.fragment.PersonalCenterFragment;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.base.BaseActivity;
import com.garrario.module_base.base.SupportFragment;
import com.garrario.module_base.entity.EnterHomeParam;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.interfaces.ShopParameterOwner;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.AuthIMUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.fragment.bottom_main.CartFragment;
import com.garrario.module_shop.fragment.bottom_main.NearbyFragment;
import com.garrario.module_shop.fragment.bottom_main.ShopHomeFragment;
import com.garrario.module_shop.vm.CartViewModel;

import q.rorbin.badgeview.QBadgeView;

@Route(path = "/shop/main")
public class ShopMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ShopParameterOwner {

    /**
     * Index into mFragments of the visible tab; 0 matches the home fragment that initFrg shows
     * first.
     */
    private int lastIndex = 0;
    /**
     * Slots are fixed by tab: 0 home, 1 nearby, 2 cart, 3 personal center, matching the indexes
     * chosen in onCheckedChanged.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    private Button btnCart, btnMsg;
    /**
     * Stay null until the first positive count, then are reused so later updates only change the
     * number.
     */
    private QBadgeView cartBadge, msgBadge;
    /**
     * Time of the last back press that showed the exit toast; 0 means the next press shows it.
     */
    private long exitTime = 0;




    //接收动态传值的对象
    @Autowired
    ShopParam parameter;
    /**
     * Holds a shop change that refreshed the nearby list instead of the home tab; onStop blanks
     * its nav entry.
     */
    public ShopParam tempParam;
    ShopHomeFragment shopHomeFragment;


    /**
     * Called from initData, the refresh_cart_cnt_action event and onNewIntent; each count is also
     * stored under shop_size in SharedPreferences.
     */
    private void getCartCnt() {
        CartViewModel cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
        cartViewModel.getCartCnt(null,1).observe(this, cnt -> {
            SPUtils.getInstance().put("shop_size",cnt.intValue());
            if (cnt > 0) {
                cartBadge = showUnreadMessageBadgeView(btnCart, cartBadge, cnt);
            } else {
                hideUnreadMessageBadgeView(cartBadge);
            }
        });
    }

    /**
     * Null means no badge was ever shown, so there is nothing to hide.
     */
    private void hideUnreadMessageBadgeView(QBadgeView badgeView) {
        if (badgeView != null) {
            badgeView.hide(true);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation for the activity beneath, and a fade-out for this one.
        overridePendingTransition(0, R.anim.fade_out);
    }

    //获取传递过来的对象
    @Override
    public ShopParam getShopParam() {
        return parameter;
    }

    private void initFrg() {
        // Needs parameter injected; the home fragment is also kept in shopHomeFragment so
        // onChangeShop can update it in place.
        shopHomeFragment = ShopHomeFragment.getInstance(parameter.getBrandId(),parameter.getStoreId());
        mFragments[0] = shopHomeFragment;
        mFragments[1] = NearbyFragment.getInstance();
        CartFragment cartFragment = CartFragment.getInstance();
        cartFragment.setType(0);
        mFragments[2] = cartFragment;
        // Route "/me/Me" gives the main version's MeFragment (needs an AppActivity host); this
        // screen keeps its own copy.
        mFragments[3] = new PersonalCenterFragment();
        // Index 0 shows the home fragment first, in step with lastIndex.
        loadMultipleRootFragment(R.id.container_fragment, 0,
                mFragments[0],
                mFragments[1],
                mFragments[2],
                mFragments[3]);
    }

    //点击购物车跳转到购物车页面
    private void selectCartTab(RadioGroup rg, View view) {
        // onCheckedChanged is called directly because RadioGroup.check fires no change when
        // rb_cart is already checked, and the cart fragment must still be shown.
        int id = R.id.rb_cart;
        onCheckedChanged(rg, id);
        rg.check(id);
    }


    private void onRefreshCartCount(Object o) {
        getCartCnt();
    }

    //切换店铺

    private void onChangeShop(ShopParam v){
        // Uses identity, so an equal but distinct ShopParam still goes through.
        if(v==null||parameter == v){
            return;
        }
        // A nav value of shop_list only refreshes the nearby tab and parks the param in tempParam,
        // leaving parameter and the home tab as they were.
        if(v.getMapParam()!=null&&v.getMapParam().get("nav")!=null&&"shop_list".equals(v.getMapParam().get("nav"))){
            NearbyFragment nearbyFragment = (NearbyFragment) mFragments[1];
            nearbyFragment.onNewIntentRefresh();
            tempParam = v;
            return;
        }
        // In every other case the home tab is selected by a simulated click, then parameter is
        // replaced and the home fragment reloads with the new brand and store.
        View checkView = findViewById(R.id.rb_home);
        checkView.performClick();
        parameter = v;
        shopHomeFragment.setStoreId(v.getBrandId(), v.getStoreId());
    }

    private void registerChangeShop() {
        // Sticky observation also delivers a changeShop value posted before this activity
        // subscribed; if it is the current parameter, the identity check drops it.
        LiveEventBus.get("changeShop", ShopParam.class).observeSticky(this, v->{
            onChangeShop(v);
        });
    }



    private void registerCompanyChange() {
        // Listens for switch_bottom_tab through the base class's event helper.
        getEventMsg("switch_bottom_tab", o->{
            onSwitchBottomTab(o);

        });
    }

    private void registerUnreadMsg() {
        LiveEventBus.get("msgUnRead").observeSticky(this, o->{
            onUnreadMsgChanged(o);
        });
    }

    //切换显示隐藏fragment
    private void showHide(int n) {
        // lastIndex changes only after the call, so the fragment hidden is the previous tab's.
        showHideFragment(mFragments[n], mFragments[lastIndex]);
        lastIndex = n;
    }


    /**
     * The badge is returned so the caller can store it back in its field; setup and binding to the
     * anchor happen only when it is first created.
     */
    private QBadgeView showUnreadMessageBadgeView(View anchor, QBadgeView badgeView, int cnt) {
        if (badgeView == null) {
            badgeView = new QBadgeView(this);
            badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
            badgeView.setBadgePadding(2, true);
            badgeView.setShowShadow(false);
            // The true flags make the padding of 2 and the offsets of 17 and 3 dp values.
            badgeView.setGravityOffset(17, 3, true);
            badgeView.bindTarget(anchor);
        }
        badgeView.setBadgeNumber(cnt);
        return badgeView;
    }

    private void onSwitchBottomTab(Object o) {
        // The payload is cast to EnterHomeParam and null is ignored. Otherwise home is selected,
        // the main activity is opened and the param is re-posted as selected_list_org.
        EnterHomeParam enterHomeParam = (EnterHomeParam) o;
        if (enterHomeParam != null) {
            findViewById(R.id.rb_home).performClick();
            RouterUtil.navMainActivity();
            postEventMsg("selected_list_org", enterHomeParam);
        }
    }


    private void onUnreadMsgChanged(Object o) {
        // Non-Integer payloads are ignored; a count of zero or less hides the message badge.
        if (o instanceof Integer) {
            int cnt = (int) o;
            if (cnt > 0) {
                msgBadge = showUnreadMessageBadgeView(btnMsg, msgBadge, cnt);
            } else {
                hideUnreadMessageBadgeView(msgBadge);
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.shop_activity_main;
    }

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        // Removing the saved fragment state before super.onCreate keeps the fragment manager from
        // restoring tab fragments, so the set that initFrg adds is the only one.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        RadioGroup rg = findViewById(R.id.radioGroup);
        if (rg != null) {
            rg.setOnCheckedChangeListener(this);
        }

        //判断是否有多余的MainActivity, 如果有就finish掉
        for (Activity activity : ActivityUtils.getActivityList()) {
            // Compares exact classes, and the instance kept is whichever ActivityUtils reports as
            // the top activity.
            if (activity.getClass() == this.getClass() && activity != ActivityUtils.getTopActivity()) {
                LogUtils.d("此时有多余的MainActivity,关掉历史MainActivity");
                activity.finish();
            }
        }

        btnMsg = findViewById(R.id.rb_msg);
        // The message button opens the IM screen; onCheckedChanged has no tab index for rb_msg.
        btnMsg.setOnClickListener(v -> RouterUtil.navActivity("/im/main"));

        btnCart = findViewById(R.id.rb_cart);
        btnCart.setOnClickListener(v -> selectCartTab(rg, v));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initFrg runs before the sticky subscriptions are made, because a pending changeShop
        // value can arrive once the activity is active and it uses mFragments and
        // shopHomeFragment.
        AuthIMUtil.getInstance().authIM();
        //初始化frg
        initFrg();
        //初始化购物车tab的badge
        getCartCnt();

        getEventMsg("refresh_cart_cnt_action", o -> onRefreshCartCount(o));
        //注册未读消息
        registerUnreadMsg();
        //注册公司切换
        registerCompanyChange();
        //切换店铺
        registerChangeShop();


    }

    @Override
    protected void initStatusBar(View contentView) {
        super.initStatusBar(contentView);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged (RadioGroup group, int checkedId) {
        int num;
        // Ids other than the four tabs, such as rb_msg, leave the current fragment showing.
        if (checkedId == R.id.rb_home) {
            num = 0;
        } else if (checkedId == R.id.rb_nearby) {
            num = 1;
        } else if (checkedId == R.id.rb_cart) {
            num = 2;
        } else if (checkedId == R.id.rb_me) {
            num = 3;
        } else {
            return;
        }
        showHide(num);
    }

    @Override
    protected void onResume () {
        super.onResume();
        // When the cart tab is the current one, onHiddenChanged(true) is called on the cart
        // fragment at each resume.
        if (lastIndex == 2) {
            mFragments[2].onHiddenChanged(true);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears the fragment state after the base class has saved it, matching the same step in
        // onCreate.
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Blanks nav so the parked param no longer matches shop_list.
        if(tempParam!=null&&tempParam.getMapParam()!=null)tempParam.getMapParam().put("nav","");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//双击退出功能
            // Example: a press at 10000 ms toasts, and a second press at 11500 ms (1500 ms later)
            // exits. A second press at 12500 ms instead toasts again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次后退键退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.finishAllActivities();//finish
                System.exit(0);//退出程序
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onLowMemory () {
        super.onLowMemory();
        System.gc();// 系统快要内存不足了，通知系统GC（标记一些内存为GC,然后系统再一并回收）
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before inject so parameter is parsed from the new Intent's extra.
        setIntent( intent);
        ARouter.getInstance().inject(this);
        // Home is re-selected only when another tab is showing; the existing home and nearby
        // fragments are then refreshed in place for the new brand and store.
        if(lastIndex!=0){
            View checkView = findViewById(R.id.rb_home);
            checkView.performClick();
        }
        getCartCnt();
        ShopHomeFragment homeFragment = (ShopHomeFragment) mFragments[0];
        homeFragment.setStoreId(parameter.getBrandId(), parameter.getStoreId());
        NearbyFragment nearbyFragment = (NearbyFragment) mFragments[1];
        nearbyFragment.onNewIntentRefresh();
    }
}
