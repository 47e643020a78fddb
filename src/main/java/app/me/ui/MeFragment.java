/*
 * The "Me" tab screen shows the user header (avatar, nickname, phone, gender icon), a four-column
 * menu grid, and a system-message badge. It fills them from a cached session user and from
 * requests that emit a local LitePal cache entry before the network result. Views are looked up in
 * initViewsAfterCreate, so it must run before lazyLoad, reloadData or any refresh, since the
 * loaders and observers write into those views. Bus events for user info, customer unread messages
 * and cart refresh come in through observers tied to this fragment's lifecycle. Clicks on header
 * views and on grid items are turned into ARouter-style route navigations.
 */
package app.me.ui;

import app.attrs.AppUtils;
import app.resources.UiConstants;
import app.org.UserSession;
import app.base.BaseMvvmFragment;
import app.ui.widget.DisplayUtils;
import app.ui.widget.PermissionCallback;
import app.ui.widget.PictureSelectorHelper;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.web.CommonUtils;
import app.shop.web.ShopParamHelper;
import app.viewmodel.main.MainViewModel;
import app.viewmodel.main.BrandDivideObserver;
import app.ui.widget2.SectionItemDecoration;
import app.me.adapter.MeAdapter;
import app.me.network.MeApi;
import app.network.request.CacheSaveResponseFunction;
import app.network.request.FeatureCategoryRequest;
import app.network.request.NoveltyApiHolder;
import app.network.request.UserInfoRequest;
import app.viewmodel.BooleanRequest;
import app.viewmodel.FeatureSectionRequest;
import app.viewmodel.UserInfoRequestLive;
import app.viewmodel.UserViewModel;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.database.model.CacheRecord;
import com.garrario.module_base.entity.BaseMeSection;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.MenuBean;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.interfaces.service.ISkipToReMerService;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

import q.rorbin.badgeview.QBadgeView;

/**
 *
 * 我的模块主页
 */

@Route(path = "/me/Me")
public class MeFragment extends BaseMvvmFragment<UserViewModel> implements View.OnClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    public static final int ZERO_VALUE = 0;

    public RadiusImageView headImage;
    public TextView nicknameText;
    public TextView phoneText;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Set only by bindUserInfo, so it stays null until a user has been bound; the avatar preview
     * click relies on this to do nothing before then.
     */
    public UserInfoBean userInfo; // 当前登录用户信息
    public MeAdapter adapter; // 我的模块适配器
    /**
     * Created lazily on the first showSysMsgBadge call and reused afterwards, so the badge is
     * bound to its target view only once.
     */
    public QBadgeView badgeView; // “消息通知”小角标
    /**
     * Held so that a newer count can cancel the still-pending update before posting its own.
     */
    public Runnable commandRunnable; // 延迟执行的任务

    @Override
    public int getLayoutResId() {
        return R.layout.me_fragment_main;
    }

    /**
     * Both subscriptions end with this fragment's lifecycle; the unread one is sticky, so a value
     * posted before this fragment existed is still delivered on registration.
     */
    @Override
    public void onInitialized() {
        // 注册用户信息函数，更新用户信息
        LiveEventBus
                .get("user_info")
                .observe(this, new CurrentUserObserver(this));
        // 监听客服未读消息事件
        LiveEventBus
                .get("msgCustomerUnRead")
                .observeSticky(this, new BadgeCountObserver(this));
    }

    /**
     * 更新我的模块内容
     *
     * @param userInfoBean 当前登录用户信息
     */
    public final void bindUserInfo(UserInfoBean userInfoBean) {
        String nickName = userInfoBean.getUserNickName();
        // A null or empty nickname clears the text instead of leaving the previous user's name.
        nicknameText.setText(TextUtils.isEmpty(nickName) ? "" : nickName);
        String phone = userInfoBean.getMobile();

        // With no phone, the default string is shown; otherwise the phone is inserted into the
        // "phone:" format string.
        phoneText.setText(
                TextUtils.isEmpty(phone) ? getString(R.string.me_default_phone) : getString(R.string.me_phone_colon, phone)
        );
        // 头像图片
        AppUtils.loadImageWithPlaceholder(
                getContext(),
                headImage,
                userInfoBean.getUserImg(),
                cn.rongcloud.im.R.mipmap.head_on_person_center
        );
        // 保存用户信息
        userInfo = userInfoBean;
        // 更新用户主页样式
        updateHeaderStyle(userInfoBean.getSex());
    }

    /**
     * 根据性别更新头部样式
     *
     * @param sex 性别
     */
    public final void updateHeaderStyle(int sex) {
        // 如果没有设置性别，0或1均使男用户图标
        int newSex = sex != 0 ? sex : 1;
        // The top image and the info block are reset to white first, so without a style background
        // the header stays plain white.
        ImageView topBackground = (ImageView) findViewCompat(R.id.iv_bg_top);
        topBackground.setBackgroundResource(io.rong.recognizer.R.color.white);
        findViewCompat(R.id.layout_info).setBackgroundResource(io.rong.recognizer.R.color.white);
        // 更新背景图片
        BaseStyleBean baseStyleBean = AppUtils.sBaseStyle;
        // The remote background only replaces the white when a global style exists and marks its
        // background as enabled.
        if (baseStyleBean != null && baseStyleBean.isBackground()) {
            String url = baseStyleBean.getBackground();
            ViewBackgroundHelper.loadBackgroundImage(topBackground, url);
        }
        // 更新性别图标
        ImageView imageView = (ImageView) findViewCompat(R.id.genderImageView);
        // After the 0-to-1 mapping above, only 1 gives the man icon; any other value, e.g. 2,
        // gives the woman icon.
        imageView.setImageResource(newSex == 1 ? cn.rongcloud.im.R.mipmap.ic_yun_man : cn.rongcloud.im.R.mipmap.ic_yun_woman);
        // 我的社区
        View communityView = findViewCompat(R.id.ll_community);
        communityView.setBackgroundResource(io.rong.recognizer.R.color.white);
        communityView.setOnClickListener(this);
        // 我的店铺
        View shopView = findViewCompat(R.id.ll_shop);
        shopView.setBackgroundResource(io.rong.recognizer.R.color.white);
        shopView.setOnClickListener(this);
    }

    /**
     * 加载用户详细信息，先读取缓存再请求接口
     */
    public final void loadUserDetail() {
        // A fresh LiveData per call, so repeated loads do not share an observable with an earlier
        // call.
        MutableLiveData data = app.util.AppUtils.createLiveData(viewModel);
        NoveltyApiHolder repository = viewModel.repository;
        // The type comes from the request class so the cached JSON is parsed into the same shape
        // the network call produces.
        Type type = new UserInfoRequest(repository).getType();
        // Cache rows are matched by current user id and request path; only the first match is
        // used.
        List list = LitePal.where("userid = ? and request = ?", UserSession.SessionHolder.INSTANCE.userId,
                "/pd/api/v2/user/UserDetail/getUserDetail").find(CacheRecord.class);
        // 缓存超过30天则删除，否则解析缓存作为首个数据源
        io.reactivex.Flowable cacheSource = io.reactivex.Flowable.empty();
        if (list != null && list.size() > 0) {
            CacheRecord record = (CacheRecord) list.get(0);
            // 2592000000 ms is 30 × 24 × 3600 × 1000. An older row is deleted and cacheSource
            // stays empty, so only the network result is emitted.
            if (app.util.AppUtils.getCurrentTimeMillis() - record.getTimestamp() > 2592000000L) {
                record.delete();
            } else {
                String response = record.getResponse();
                try {
                    // A parse failure or a null result is printed and leaves cacheSource empty;
                    // the network request still runs.
                    Object cached = com.blankj.utilcode.util.GsonUtils.fromJson(response, type);
                    Objects.requireNonNull(cached, "item is null");
                    cacheSource = new io.reactivex.internal.operators.flowable.FlowableJust(cached);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        MeApi api = repository.api;
        UserSession session = UserSession.SessionHolder.INSTANCE;
        // concat subscribes to the network only after the cache source completes, so observers see
        // the cached user first (if any) and then the server's. The network result goes through
        // CacheSaveResponseFunction under the same path the lookup above uses.
        io.reactivex.Flowable source = io.reactivex.Flowable.concat(cacheSource,
                app.util.AppUtils.applySchedulers(api.getUserDetail(session.userId, session.token))
                        .map(new CacheSaveResponseFunction("/pd/api/v2/user/UserDetail/getUserDetail")));
        UserInfoRequestLive subscriber = new UserInfoRequestLive(viewModel, data);
        source.subscribe(subscriber);
        // Registering the subscriber with the view model ties the request's disposal to the view
        // model.
        viewModel.addDisposable(subscriber);
        // Each call observes its own new LiveData, so calling this repeatedly adds one observer
        // per call rather than duplicates on one source.
        data.observe(this, new UserInfoUpdateObserver(this));

        // 请求分类数据
        loadCategoryDetail();
        // 请求数量并延迟刷新列表
        loadSystemMessages();
        // 消息通知更新状态
        loadUpdateFlag();
    }

    /**
     * 请求分类数据，先读取缓存再请求接口
     */
    public final void loadCategoryDetail() {
        MutableLiveData data = app.util.AppUtils.createLiveData(viewModel);
        NoveltyApiHolder repository = viewModel.repository;
        Type type = new FeatureCategoryRequest(repository).getType();
        List list = LitePal.where("userid = ? and request = ?", UserSession.SessionHolder.INSTANCE.userId,
                "/pd/api/v2/user/appFeature/getCategoryDetailInfoApp").find(CacheRecord.class);
        // 缓存超过30天则删除，否则解析缓存作为首个数据源
        io.reactivex.Flowable cacheSource = io.reactivex.Flowable.empty();
        if (list != null && list.size() > 0) {
            CacheRecord record = (CacheRecord) list.get(0);
            if (app.util.AppUtils.getCurrentTimeMillis() - record.getTimestamp() > 2592000000L) {
                record.delete();
            } else {
                String response = record.getResponse();
                try {
                    Object cached = com.blankj.utilcode.util.GsonUtils.fromJson(response, type);
                    Objects.requireNonNull(cached, "item is null");
                    cacheSource = new io.reactivex.internal.operators.flowable.FlowableJust(cached);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Same cache-then-network chain as loadUserDetail, but this request sends only the user
        // id, with no token.
        io.reactivex.Flowable source = io.reactivex.Flowable.concat(cacheSource,
                app.util.AppUtils.applySchedulers(repository.api.getCategoryDetails(UserSession.SessionHolder.INSTANCE.userId))
                        .map(new CacheSaveResponseFunction("/pd/api/v2/user/appFeature/getCategoryDetailInfoApp")));
        FeatureSectionRequest subscriber = new FeatureSectionRequest(viewModel, data);
        source.subscribe(subscriber);
        viewModel.addDisposable(subscriber);
        data.observe(this, new MeSectionObserver(this));
    }

    /**
     * 请求消息通知更新状态
     */
    public final void loadUpdateFlag() {
        // The stored timestamp is sent as the reference point for the new-message check; it is 0
        // when nothing has been stored yet.
        long timeStamp = com.blankj.utilcode.util.SPUtils.getInstance().getLong("time_stamp", 0L);
        UserViewModel model = viewModel;
        MutableLiveData data = app.util.AppUtils.createLiveData(model);
        io.reactivex.Flowable source = app.util.AppUtils.applySchedulers(model.repository.api.hasNewMessage(timeStamp,
                UserSession.SessionHolder.INSTANCE.userId));
        BooleanRequest subscriber = new BooleanRequest(model, false, data);
        source.subscribe(subscriber);
        model.addDisposable(subscriber);
        data.observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean visibleFlag) {
                // true shows the badge, false hides it.
                showSysMsgBadge(visibleFlag);
            }

        });
    }

    /**
     * 构造适配器显示项
     *
     * @param sources 分类数据
     * @return 列表项
     */
    public final List<BaseMeSection> buildSections(List<MenuBean> sources) {
        List<BaseMeSection> result = new ArrayList<>();
        // A null list yields an empty result; otherwise each menu becomes one non-header section,
        // in the same order.
        if (sources != null) {
            for (MenuBean menuBean : sources) {
                BaseMeSection baseMeSection = new BaseMeSection(false, menuBean);
                result.add(baseMeSection);
            }
        }
        return result;
    }

    /**
     * 显示或隐藏系统消息角标
     *
     * @param visibleFlag 是否显示
     */
    public final void showSysMsgBadge(boolean visibleFlag) {
        if (badgeView == null) {
            // The badge is attached to the system-message container rather than the icon itself.
            View sysMsgView = findViewCompat(R.id.rl_sys_msg);
            badgeView = new QBadgeView(getContext());
            badgeView.setBadgeGravity(8388661);
            badgeView.setBadgePadding(4.0F, true);
            badgeView.setShowShadow(false);
            badgeView.setGravityOffset(0.0F, 0.0F, true);
            badgeView.bindTarget(sysMsgView);
        }
        if (visibleFlag) {
            // In QBadgeView a negative number draws a plain dot with no digits.
            badgeView.setBadgeNumber(-1);
        } else {
            badgeView.hide(true);
        }
    }

    /**
     * 请求数量并延迟刷新列表
     */
    public final void loadSystemMessages() {
        // The view model is taken from the top activity, not necessarily this fragment's host, and
        // that activity must be a FragmentActivity for the cast to succeed.
        MainViewModel mainViewModel = MainViewModel.get((androidx.fragment.app.FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        MutableLiveData data = new MutableLiveData<>();
        // These observers are bound to this fragment's lifecycle, so they are removed with it.
        mainViewModel.getFootPrint("3").observe(this,
                new BrandDivideObserver(mainViewModel, data));
        // UpdateObserver receives whatever BrandDivideObserver posts into data from the footprint
        // result.
        data.observe(this, new UpdateObserver());
    }

    /**
     * Receives the summed count for the order menu.
     */
    public final class UpdateObserver implements Observer<Integer> {

        public final MeFragment fragment = MeFragment.this;

            @Override
            public void onChanged(Integer messages) {
                // Debounces updates: each new count cancels the pending runnable and reposts after
                // 200 ms. Counts arriving at 0, 50 and 120 ms produce one adapter update at 320
                // ms, using the last count.
                if (commandRunnable != null) {
                    recyclerView.removeCallbacks(commandRunnable);
                }
                commandRunnable = new UpdateAdapterRunnable(this, messages);
                recyclerView.postDelayed(commandRunnable, 200L);
            }

    }

    @Override
    public void reloadData() {
        // Reloads everything, since loadUserDetail also triggers categories, message count and
        // update flag.
        loadUserDetail();
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        // The header is styled as for sex 1 before any user data arrives.
        super.initViewsAfterCreate(savedInstanceState);
        // 更新得到用户信息之前的样式
        updateHeaderStyle(1);
        // toolbar透明
        titleBarView = findViewCompat(io.rong.recognizer.R.id.layout_top);
        // The title bar starts fully transparent, matching a scroll position of 0.
        titleBarView.setAlpha(0.0F);
        refreshLayout = (SmartRefreshLayout) findViewCompat(cn.rongcloud.im.R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        // 监听滚动事件，动态设置toolbar透明度
        NestedScrollView scrollView = (NestedScrollView) findViewCompat(R.id.main_scrollview);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha rises linearly over the first 45 dp of scroll. If 45 dp is 135 px, scrollY
                // 27 gives alpha 0.2, and 135 or more gives 1.
                int dp45 = DisplayUtils.dpToPx(45.0F);
                if (scrollY <= 0) {
                    titleBarView.setAlpha(0.0F);
                } else if (scrollY < dp45) {
                    float scale = (float) scrollY / dp45;
                    titleBarView.setAlpha(scale);
                } else {
                    titleBarView.setAlpha(1.0F);
                }
            }

        });
        // Only pull-to-refresh is enabled; there is no load-more paging.
        refreshLayout.setEnableLoadMore(false);
        // 头像
        headImage = (RadiusImageView) findViewCompat(io.rong.sight.R.id.iv_image);
        // Default avatar shown until bindUserInfo loads the user's image.
        headImage.setImageResource(cn.rongcloud.im.R.mipmap.bg_default_head);
        nicknameText = (TextView) findViewCompat(R.id.tv_org);
        TextView accountText = (TextView) findViewCompat(R.id.accountTextView);
        phoneText = (TextView) findViewCompat(R.id.tv_phone);

        // All of these clicks are dispatched by id in onClick.
        findViewCompat(R.id.iv_setting).setOnClickListener(this);
        findViewCompat(R.id.iv_sys_msg).setOnClickListener(this);
        findViewCompat(R.id.layout_info).setOnClickListener(this);
        findViewCompat(R.id.iv_scan).setOnClickListener(this);
        findViewCompat(io.rong.sight.R.id.iv_image).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewCompat(io.rong.recognizer.R.id.recyclerView);
        // Four menu items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new MeAdapter();
        recyclerView.addItemDecoration(new SectionItemDecoration(15.0F, 15.0F, 18.0F, 18.0F));
        recyclerView.setAdapter(adapter);
        // Child clicks inside grid items go to onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        // 监听刷新事件
        LiveEventBus
                .get(UiConstants.refreshCartAction)
                .observe(this, new RefreshObserver(this));
    }

    /**
     * 加载页面数据
     */
    @Override
    public void lazyLoad() {
        // The first load binds only the user already held in the session and does not request user
        // detail from the network; that happens on refresh or reloadData. With no session user,
        // the header keeps its defaults.
        UserInfoBean cachedUserInfoBean = UserSession.SessionHolder.INSTANCE.userInfo;
        if (cachedUserInfoBean != null) {
            bindUserInfo(cachedUserInfoBean);
        }
        // 分类数据
        loadCategoryDetail();
        // 消息状态
        loadUpdateFlag();
        // 请求数量并延迟刷新列表
        loadSystemMessages();
    }

    @Override
    public void setupTitleBar() {
        // The title bar is offset against the top background image so the image extends under the
        // status bar.
        ImmersionBar.setTitleBar(mActivity, findViewCompat(R.id.iv_bg_top));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied every time the fragment becomes visible, so dark status-bar text and the
        // navigation bar color are restored after other pages change them.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(cn.rongcloud.im.R.color.windowBackground)
                .init();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_info) {
            // 没有用户信息时不跳转编辑页面
            if (UserSession.SessionHolder.INSTANCE.userInfo == null) {
                return;
            }
            AppUtils.navigateTo("/me/UserInfo");
        } else if (id == R.id.iv_setting) {
            AppUtils.navigateTo("/me/Setting");
        } else if (id == R.id.iv_scan) {
            // 检查扫描权限
            if (!AppUtils.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                CommonUtils.showOkDialog(getActivity(),
                        getString(cn.rongcloud.im.R.string.scan_qrcode_permission_reason), new CameraPermissionRequester(this),
                        false);
                return;
            }
            // 扫码
            PermissionCallback listener = new ScanPermissionCallback(this);
            String[] permissions = new String[] {Manifest.permission.CAMERA};
            // With permission already held, the request still goes through the helper, and the
            // scanner is opened from ScanPermissionCallback's grant path.
            AppUtils.requestPermission(mActivity, listener, permissions);
        } else if (id == R.id.iv_sys_msg) {
            AppUtils.navigateTo("/me/systemMessage");
            // The badge is hidden as soon as the message page is opened, without waiting for a
            // server update.
            showSysMsgBadge(false);
        } else if (id == R.id.ll_community) {
            AppUtils.navigateTo("/me/Join_list_Org");
        } else if (id == R.id.ll_shop) {
            AppUtils.navigateTo("/shop/card_list");
        } else if (id == io.rong.sight.R.id.iv_image) {
            // Before bindUserInfo has run there is no image to preview, so the click is ignored.
            if (userInfo == null) {
                return;
            }
            ArrayList<LocalMedia> fileList = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(userInfo.getUserImg());
            fileList.add(localMedia);
            // A single-item list previewed from index 0.
            PictureSelectorHelper.openPreview(getActivity(), 0, fileList);
        }
    }

    /**
     * 刷新数据
     *
     * @param layout 刷新控件
     */
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        // The spinner is closed right after the requests are started, not when their results
        // arrive.
        loadUserDetail();
        ((SmartRefreshLayout) layout).finishRefresh();
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
        // Any click within 1500 ms of the previous one is dropped.
        if (CommonUtils.isFastClickWithInterval(1500L)) {
            return;
        }
        // position indexes the adapter's current data, so it must match the list the adapter is
        // showing.
        BaseMeSection baseMeSection = (BaseMeSection) adapter.getData().get(position);
        if (baseMeSection.isHeader()) {
            baseMeSection.getFlag().equals("base_toolbar_tab_control_fragment");
        } else {
            MenuBean menuBean = (MenuBean) baseMeSection.getObject();
            // Menu ids map to destinations; ids with empty cases, and any unlisted id, do nothing.
            switch (menuBean.getId()) {
                case 1: // 用户信息
                    AppUtils.navigateTo("/me/UserInfo");
                    break;
                case 2:
                    break;
                case 3: // 我的机构
                    AppUtils.navigateTo("/me/Join_list_Org");
                    break;
                case 4:
                    break;
                case 5:
                    break;
                case 6: // 我的活动
                    AppUtils.navigateTo("/me/Act");
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    break;
                case 10:
                    break;
                case 11: // 我的收藏
                    AppUtils.navigateTo("/me/Collect");
                    break;
                case 12:
                    break;
                case 13:
                    break;
                case 14: // 我的新闻
                    AppUtils.navigateTo("/me/NewsList");
                    break;
                case 15:
                    break;
                case 16:
                    break;
                case 17:
                    break;
                case 31: // 我的发票
                    // Invoice page opened with an empty parameter.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/bill_brand").withString("parameter", "").navigation();
                    break;
                case 23:
                    break;
                case 24:
                    break;
                case 25: // 收货地址管理
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/address_manage").withString("parameter", "-1").navigation();
                    break;
                case 26: // 意见投诉
                    AppUtils.navigateTo("/me/advice");
                    break;
                case 30: // 联系客服
                    AppUtils.openService("/Chat/ConsultantsListActivity", "1");
                    break;
                case 32:
                case 109: // 会员跳转
                    // Without a network connection a toast is shown and no navigation happens.
                    if (!CommonUtils.isNetworkAvailable()) {
                        ToastUtils.showShort(cn.rongcloud.im.R.string.msg_net_err);
                        return;
                    }
                    ISkipToReMerService iSkipToReMerService
                            = (ISkipToReMerService) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/skip_to_memer").navigation();
                    iSkipToReMerService.skipToReMer(mActivity);

                    break;
                case 18:
                case 19:
                case 20:
                case 21:
                case 22: // 我的订单
                    // The menu id itself is passed as the parameter string, e.g. id 20 becomes
                    // "20", together with the shop parameters loaded from the helper.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/shop_order").withString("parameter", String.valueOf(menuBean.getId()))
                            .withObject("shopParam", ShopParamHelper.loadShopParam()).navigation();
                    break;
                default:
            }
        }
    }

}
