/*
 * Builds the personal-centre screen: a profile header, a sectioned four-column menu grid, an
 * unread-message badge and a cart count shown through the menu adapter. initContentView wires the
 * views and adapter, then calls requestData, which observes the view model's user-info and menu
 * LiveData. User info fills the header through setHeadData, which stores userInfo and restyles the
 * page by sex through initView; the menu builds section rows through setMenuData. Posts on the
 * "user_info" and "user_menu" bus keys re-run those requests, pull-to-refresh re-runs the
 * user-info request, and each onSupportVisible requests the unread flag and cart count again.
 * Clicks on header views and grid items become router paths.
 */
package com.garrario.module_me.fragment;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.entity.BaseMeSection;
import com.garrario.module_base.entity.MenuBean;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.UserSectionBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.interfaces.service.IChatPreLoadingService;
import com.garrario.module_base.interfaces.service.ShopPreloader;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.view.widget.GridSectionAverageGapItemDecoration;
import com.garrario.module_me.R;
import com.garrario.module_me.activity.UserInfoActivity;
import com.garrario.module_me.adapter.PersonalCenterAdapter;
import com.garrario.module_me.vm.PersonalCenterViewModel;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 个人中心
 */
// Route /me/Me belongs to the main version, app.me.ui.MeFragment.
public class PersonalCenterFragment extends AbsLifecycleFragment<PersonalCenterViewModel> implements View.OnClickListener, OnItemChildClickListener, OnRefreshListener {

    //未读消息消息
    private QBadgeView unreadMessageUnreadBadgeView;
    // 头像
    private RadiusImageView mRadiusImageView;
    // 姓名
    private TextView mTvName, mTvNickName;
    // 电话号码
    private TextView mTvPhone;
    // 菜单列表适配器
    private PersonalCenterAdapter mPersonalCenterAdapter;
    // 菜单列表
    private RecyclerView mRecyclerView;
    //个人信息
    private UserInfoBean userInfo;
    //刷新布局
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * 公用type添加item
     *
     * @param menuBeans
     * @return
     */
    private List<BaseMeSection> addItem(List<MenuBean> menuBeans) {
        // Wraps each menu entry as a non-header section row. A null list gives an empty list, so
        // setMenuData can add the result without checking.
        List<BaseMeSection> list = new ArrayList<>();
        if (menuBeans == null) {
            return list;
        }
        for (MenuBean menuBean : menuBeans) {
            list.add(new BaseMeSection(false, menuBean));
        }
        return list;
    }

    /**
     * Sex 1 and sex 0 both get the male artwork, and any other value gets the female artwork. For
     * example, sex 2 keeps type 2, so the female backgrounds and icon are used and the icon stays
     * visible. It also attaches the community and shop cards to onClick. It is called with 1 at
     * start-up and again with the real sex once user info arrives.
     */
    private void initView(int sex) {
        // 未设置性别时按男性样式显示
        int type = sex;
        if (type == 0) {
            type = 1;
        }
        // 设置背景
        ((ImageView) getViewById(R.id.iv_bg_top)).setBackgroundResource(type == 1 ? R.mipmap.bg_head_male : R.mipmap.bg_head_famale);
        getViewById(R.id.layout_info).setBackgroundResource(type == 1 ? R.mipmap.bg_center_male : R.mipmap.bg_center_famale);
        ImageView ivSex = getViewById(R.id.genderImageView);
        ivSex.setImageResource(type == 1 ? R.mipmap.ic_yun_man : R.mipmap.ic_yun_woman);
        // Tests the raw sex rather than type, so an unset sex keeps the male styling but shows no
        // gender icon.
        if (sex == 0) {//隐藏性别
            ivSex.setVisibility(View.GONE);
        } else {
            ivSex.setVisibility(View.VISIBLE);
        }
        // 加入社区
        View viewCommunity = getViewById(R.id.ll_community);
        viewCommunity.setBackgroundResource(type == 1 ? R.mipmap.ic_me_left_male : R.mipmap.ic_me_left);
        viewCommunity.setOnClickListener(this);

        // 我的商城
        View viewShop = getViewById(R.id.ll_shop);
        viewShop.setBackgroundResource(type == 1 ? R.mipmap.ic_me_right_male : R.mipmap.ic_me_right);
        viewShop.setOnClickListener(this);
    }

    /**
     * 刷新用户信息
     *
     * @param o
     */
    private void onUserInfoEvent(Object o) {
        requestUserInfo();
    }

    /**
     * 刷新菜单
     *
     * @param o 刷新信息数据
     */
    private void onUserMenuEvent(Object o) {
        requestUserMenu();
    }

    /**
     * 加载我的个人信息
     */
    private void requestUserInfo() {
        // Each call registers another lifecycle-bound observer on the LiveData that getUserInfo
        // returns. For each value, the user is cached in UserNManager, the header is filled, and
        // then the shop preloader is initialised with the host activity before preLoad is called.
        mViewModel.getUserInfo().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                UserNManager.getUserNManager().setUserInfoBean(userInfoBean);
                setHeadData(userInfoBean);
                IChatPreLoadingService service = ShopPreloader.getInstance();
                service.init(getActivity());//初始化
                service.preLoad();//预加载
            }
        });
    }
    /**
     * 请求网络，获取菜单设置信息
     */
    private void requestUserMenu() {
        // Each emitted section bean rebuilds the whole menu grid through setMenuData.
        mViewModel.getUserMenu("multiState").observe(this, new Observer<UserSectionBean>() {
            @Override
            public void onChanged(UserSectionBean userMenu) {
                setMenuData(userMenu);
            }
        });
    }

    /**
     * 加载个人信息
     *
     * @param user
     */
    private void setHeadData(UserInfoBean user) {
        // Assumes a non-null user, because every field is read from it without a check.
        UserNManager.getUserNManager().setUserInfoBean(user);
        // TextUtils.isEmpty covers both null and "", so in either case the nickname is shown
        // instead of the real name.
        mTvName.setText(!TextUtils.isEmpty(user.getRealName()) ? user.getRealName() : user.getUserNickName());
        mTvNickName.setText(getString(R.string.me_nickname_colon, user.getUserNickName()));// 昵称
        mTvPhone.setText(getString(R.string.me_phone_colon, user.getMobile())); // 电话号码
        // 头像
        PhotoUtil.loadHeadDefaultImg(mRadiusImageView, user.getUserImg());
        //保存个人信息
        this.userInfo = user;
        //设置界面
        initView(user.getSex());
    }


    /**
     * Kept in fields so a later requestCartNum call can detach this same observer from the
     * previously observed LiveData before attaching it to the new one.
     */
    private Observer<Integer> cartNumObserver;
    private LiveData<Integer> cartNumLiveData;

    /**
     * Called from every onSupportVisible. It takes the activity-scoped PublishFileViewModel of the
     * top activity and detaches the observer from the last LiveData. It creates the observer only
     * once, then observes getAllCartNum under this fragment's lifecycle.
     */
    private void requestCartNum() {
        // The top activity is cast to FragmentActivity, so it must be a
        // FragmentActivity. Otherwise the cast throws ClassCastException.
        PublishFileViewModel viewModel = PublishFileViewModel.getInstance((FragmentActivity) ActivityUtils.getTopActivity());
        if (cartNumLiveData != null) {
            cartNumLiveData.removeObserver(cartNumObserver);
        }
        if (cartNumObserver == null) {
            cartNumObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Debounces updates: any pending runnable is cancelled and replaced, so only the
                // last count that arrives within 500 ms reaches the adapter. For example, counts 2
                // and then 3 arriving 100 ms apart leave one posted runnable, and it sets 3.
                if (refreshCartNum != null)
                    mRecyclerView.removeCallbacks(refreshCartNum);
                refreshCartNum = new Runnable() {
                    @Override
                    public void run() {
                        mPersonalCenterAdapter.setCartNum(integer);
                    }
                };
                mRecyclerView.postDelayed(refreshCartNum, 500);
            }
            };
        }
        cartNumLiveData = viewModel.getAllCartNum();
        cartNumLiveData.observe(this, cartNumObserver);
    }

    /**
     * 设置列表数据
     *
     * @param userMenu
     */
    private void setMenuData(UserSectionBean userMenu) {
        // Builds two header rows, each followed by its items: the shop header, the shop menu, the
        // basic-functions header, then the base menu. Both headers carry the flag that
        // onItemChildClick checks before opening the navigation manager. setList replaces the
        // adapter data, so repeated menu events do not duplicate rows. userMenu must be non-null.
        List<BaseMeSection> mList = new ArrayList<>();
        // 商城设置
        mList.add(new BaseMeSection(true, "我的商城", "base_toolbar_tab_control_fragment", false));
        mList.addAll(addItem(userMenu.getShop()));
        // 基础功能
        mList.add(new BaseMeSection(true, "基础功能", "base_toolbar_tab_control_fragment", false));
        mList.addAll(addItem(userMenu.getBase()));

        mPersonalCenterAdapter.setList(mList);
    }

    /**
     * The pending cart-count update posted on mRecyclerView. It is held so the next count can
     * cancel it.
     */
    Runnable refreshCartNum;

    /**
     * 请求网络
     */
    private void requestData() {
        // Used by initContentView and retryData. The unread and cart requests are made in
        // onSupportVisible instead.
        requestUserInfo(); //  用户信息
        requestUserMenu();  // 菜单设置
    }

    /**
     * 判断是否有未读消息
     */
    private void requestUnReadMsg() {
        // The stored "time_stamp" value, or 0 when none is saved, is sent with the unread query.
        long fileDate = SPUtils.getInstance().getLong("time_stamp", 0L);
        mViewModel.getUnreadMsg(fileDate).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                showUnreadMessageBadgeView(data);
            }
        });
    }

    /**
     * 展示未读消息信息提示
     *
     * @param show 是否显示
     */
    private void showUnreadMessageBadgeView(boolean show) {
        // The badge is created on first use and bound to the system-message container, so later
        // calls only show or hide it.
        if (unreadMessageUnreadBadgeView == null) {
            View targetView = getViewById(R.id.rl_sys_msg);

            unreadMessageUnreadBadgeView = new QBadgeView(getContext());
            unreadMessageUnreadBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
            unreadMessageUnreadBadgeView.setBadgePadding(4, true);
            unreadMessageUnreadBadgeView.setShowShadow(false);
            unreadMessageUnreadBadgeView.setGravityOffset(0, 0, true);
            unreadMessageUnreadBadgeView.bindTarget(targetView);
        }
        if (show) {
            // 不需要显示具体数目信息
            unreadMessageUnreadBadgeView.setBadgeNumber(-1);
        } else {
            unreadMessageUnreadBadgeView.hide(true);
        }
    }

    /**
     * 启动扫描二维码
     */
    private void startScanQrCode() {
        // Asks for the camera permission only. On success it opens the scan route with "direct"
        // set to true, and on refusal nothing happens.
        String[] permissions = new String[1];
        permissions[0] = Manifest.permission.CAMERA;
        requestXXPermissions(new XXPermissionsUtil.PermissionsCallback() {
            @Override
            public void successPermissions() {
                ARouter.getInstance().build("/main/scan_code")
                        .withBoolean("direct", true)
                        .navigation();
            }

            @Override
            public void failPermissions() {

            }
        }, permissions);

    }

    @Override
    protected void dataObserver() {
        // Both subscriptions are bound to this fragment's lifecycle. The event payload is ignored,
        // so any post simply re-runs the matching request.
        super.dataObserver();
        // 监听用户信息的变化
        LiveEventBus.get("user_info").observe(this, this::onUserInfoEvent);
        // 监听菜单权限的变化
        LiveEventBus.get("user_menu").observe(this, this::onUserMenuEvent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.me_fragment_main;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // Applies the male default styling before any user info arrives; setHeadData restyles the
        // page later with the real sex.
        initView(1);
        mTopTitleView = getViewById(R.id.layout_top);
        // The title bar starts fully transparent and fades in as the page scrolls.
        mTopTitleView.setAlpha(0);
        mSmartRefreshLayout = getViewById(R.id.refreshLayout);
        mSmartRefreshLayout.setOnRefreshListener(this);
        NestedScrollView mNestedScrollView = getViewById(R.id.main_scrollview);
        // View.setOnScrollChangeListener needs API 23, so on older devices the title stays at
        // alpha 0.
        if (Build.VERSION.SDK_INT >= 23) {
            mNestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //title背景颜色变换
                    int titleHeight = DensityUtils.dp2px(45);
                    if (scrollY <= 0) {   //设置标题的背景颜色
                        mTopTitleView.setAlpha(0);
                    } else if (scrollY > 0 && scrollY < titleHeight) { //滑动范围小于标题高度
                        // Alpha grows linearly over the first 45 dp of scroll. For example, with
                        // titleHeight 135 px (45 dp at 3x density), scrollY 54 gives 54 / 135 =
                        // 0.4.
                        mTopTitleView.setAlpha((float) scrollY / titleHeight * 1);
                    } else {    //滑动到恰好大于等于标题高度，让透明度恢复成最大值
                        mTopTitleView.setAlpha(1f);
                    }
                }
            });
        }
        // Only pull-to-refresh is used; load-more is turned off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mRadiusImageView = getViewById(R.id.iv_image);    //个人
        mTvName = getViewById(R.id.tv_name);            //名字

        mTvNickName = getViewById(R.id.accountTextView);    //昵称
        mTvPhone = getViewById(R.id.tv_phone);          //电话

        getViewById(R.id.iv_setting).setOnClickListener(this);//设置
        getViewById(R.id.iv_sys_msg).setOnClickListener(this);//消息
        getViewById(R.id.layout_info).setOnClickListener(this);//个人信息
        getViewById(R.id.iv_scan).setOnClickListener(this);//扫一扫
        getViewById(R.id.iv_image).setOnClickListener(this);//头像
        mRecyclerView = getViewById(R.id.recyclerView);            //列表
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mPersonalCenterAdapter = new PersonalCenterAdapter();

        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(15.0f, 15.0f, 18.0f, 18.0f));//分割线

        mRecyclerView.setAdapter(mPersonalCenterAdapter);
        // Grid taps are handled only through child-view clicks in onItemChildClick.
        mPersonalCenterAdapter.setOnItemChildClickListener(this);//设置点击事件
        // Data is requested last because the observers write into the views and adapter set up
        // above.
        requestData();
    }

    @Override
    protected void initStatusBar() {
        // Lets ImmersionBar offset the top background image for the status bar.
        ImmersionBar.setTitleBar(mActivity, getViewById(R.id.iv_bg_top));
    }

    @Override
    public void onClick(View v) {
        // Targets that map to a plain route set path and fall through to a single navActivity
        // call. The scan, message and avatar targets handle themselves and return. The profile
        // card does nothing until UserNManager holds user info. The avatar preview needs the
        // userInfo that setHeadData stores.
        String path = null;
        int id = v.getId();
        if (id == R.id.layout_info) {
            if (UserNManager.getUserNManager().getUserInfoBean() == null) {
                return;
            }
            path = "/me/UserInfo";
        } else if (id == R.id.iv_setting) {
            path = "/me/Setting";
        } else if (id == R.id.iv_scan) {
            startScanQrCode();
            return;
        } else if (id == R.id.iv_sys_msg) {
            RouterUtil.navActivity("/me/systemMessage");
            // Hides the badge as soon as the message list opens, without waiting for the next
            // unread check.
            showUnreadMessageBadgeView(false);
            return;
        } else if (id == R.id.ll_community) {
            path = "/me/Join_list_Org";
        } else if (id == R.id.ll_shop) {
            path = "/shop/card_list";
        } else if (id == R.id.iv_image) {
            if (userInfo == null) {
                return;
            }
            // Previews the avatar as a one-item list, starting at index 0.
            List<LocalMedia> list = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(userInfo.getUserImg());
            list.add(localMedia);
            PictureSelectorUtils.externalPreview(getActivity(), 0, list);
            return;
        } else {
            return;
        }
        RouterUtil.navActivity(path);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads only user info, not the menu. finishRefresh is called right after the request
        // starts, not from the observer.
        requestUserInfo();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Looks up the row by adapter position. A header navigates only when it carries the flag
        // that both setMenuData headers use, and it opens the navigation manager. Item rows
        // dispatch on the menu id; some ids navigate directly and return, others set path and fall
        // through.
        BaseMeSection bean = mPersonalCenterAdapter.getData().get(position);
        String path = null;
        if (bean.isHeader()) {
            if (!bean.getFlag().equals("base_toolbar_tab_control_fragment")) {
                return;
            }
            path = "/me/NAV_MANAGER";
        } else {
            MenuBean menuBean = (MenuBean) bean.getObject();
            switch (menuBean.getId()) {
                case 1:
                    startActivity(UserInfoActivity.class);
                    return;
                case 11:
                    path = "/me/Collect";
                    break;
                case 14:
                    path = "/me/News";
                    break;
                case 3:
                    path = "/me/Join_list_Org";
                    break;
                case 26:
                    path = "/im/advice";
                    break;
                case 6:
                    path = "/me/Act";
                    break;
                case 7:
                    path = "/live/broadcast_type";
                    break;
                case 4:
                    path = "/im/share";
                    break;
                case 30:
                    RouterUtil.navStrActivity("/Chat/ConsultantsListActivity", "1");
                    return;
                case 25:
                    RouterUtil.navActivity("/shop/address_manage", "-1");
                    return;
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                    // Ids 18 to 22 share the shop order screen, which receives the id as a string
                    // plus the shop parameters.
                    path = "/me/shop_order";
                    RouterUtil.navActivity(path, "" + menuBean.getId(), ShopParameterUtil.getShopParam());
                    return;
                case 31:
                    RouterUtil.navActivity("/me/bill_brand", "");
                    return;
                // Ids without a mapping do nothing.
                default:
                    return;
            }
        }
        RouterUtil.navActivity(path);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible. It re-applies the status and navigation bar
        // style, then refreshes the unread badge and the cart count.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.navBarColor)
                .init();
        requestUnReadMsg();
        requestCartNum();
    }

    @Override
    protected void retryData() {
        // A retry from the base class re-runs both the user-info and the menu requests.
        requestData();
    }
}
