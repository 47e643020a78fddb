/*
 * Builds the shop "me" page: a header with the signed-in user's avatar and nickname, a grid of
 * order-status shortcuts, a list of account links, and a top background image fetched for the
 * current shop organisation. initContentView wires up the views and both adapters, fills the
 * header from UserNManager, then attaches the item click listeners. Every tap goes through
 * RouterUtil or ARouter to another screen, and both sets of extras come from
 * ShopParameterUtil.getShopParam(). The scan icon first asks for the camera permission and opens
 * the scanner only if it is granted.
 */
package com.garrario.module_shop.fragment.bottom_main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrario.module_base.base.BaseRefreshFragment;
import com.garrario.module_base.entity.BaseMeSection;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_base.view.widget.GridSectionAverageGapItemDecoration;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.MeBottomAdapter;
import com.garrario.module_shop.adapter.ShowMeAdapter;
import com.garrario.module_shop.util.PicShopUtil;
import com.garrario.module_shop.vm.ShopMainViewModel;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopMeFragment extends BaseRefreshFragment<ShopMainViewModel> implements View.OnClickListener {

    /**
     * Created in initContentView before clickListener() runs, because the listener is set on this
     * instance and would fail if it were still null.
     */
    private ShowMeAdapter mMeOrderAdapter;
    private MeBottomAdapter mBottomAdapter;
    private ImageView mIvHeadImage;
    private TextView mTvHeadName;
    private ImageView ivTopBg;

    /**
     * 点击监听
     */
    private void clickListener() {
        // Positions follow the order of getOrderData: 0 is the "我的订单" header and 1 to 3 are the
        // three status entries, which all open the same order list; 4 is the after-sale entry. Any
        // other position leaves path empty and navigates nowhere.
        mMeOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            String path = "";
            switch (position) {
                case 0:
                case 1:
                case 2:
                case 3:
                    path = "/shop/order_my";
                    RouterUtil.navActivity(path);
                    break;
                case 4:
                    path = "/shop/after_sales_service";
                    RouterUtil.navActivity(path);
                    break;
            }
        });

        // Positions match the order of getBottomList, so 0 opens the order list, 1 the collection
        // and 2 the address manager; reordering that list without changing these cases sends taps
        // to the wrong screen.
        mBottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    String path = "/shop/order_my";
                    RouterUtil.navOrdersActivity(path, false);
                    break;
                case 1:
                    RouterUtil.navActivity("/shop/record_collect", ShopParameterUtil.getShopParam());
                    break;
                case 2:
                    RouterUtil.navActivity("/shop/address_mine_manage", ShopParameterUtil.getShopParam());
                    break;
            }
        });
    }

    /**
     * Each entry joins two phrases with a comma, and the index of each entry is what the bottom
     * click listener switches on.
     */
    private List<String> getBottomList() {
        List<String> list = new ArrayList<>();
        list.add("我的订单,管理您的订单");
        list.add("我的收藏,收藏您喜爱的单品");
        list.add("我的地址,管理您的订单地址");
        return list;
    }

    public static ShopMeFragment getInstance() {
        return new ShopMeFragment();
    }

    @Override
    protected int getRefreshChildLayout() {
        return R.layout.shop_fragment_me;
    }

    /**
     * 获取订单数据
     */
    private List<BaseMeSection> getOrderData() {
        // One header section (flag true) with its title and the text "全部", followed by four
        // non-header entries, each a label paired with its icon resource id.
        List<BaseMeSection> stringList = new ArrayList<>();
        String end = "全部";
        stringList.add(new BaseMeSection(true, new Object[]{"我的订单", end}));
        stringList.add(new BaseMeSection(false, new Object[]{"待付款", R.mipmap.ic_await_payment}));
        stringList.add(new BaseMeSection(false, new Object[]{"待收货", R.mipmap.ic_await_receipt}));
        stringList.add(new BaseMeSection(false, new Object[]{"已完成", R.mipmap.ic_already_completed}));
        stringList.add(new BaseMeSection(false, new Object[]{"售后", R.mipmap.ic_after_sale}));
        return stringList;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        getViewById(R.id.iv_head_scan).setOnClickListener(this);
        // The close icon also gets a top margin equal to the status bar height, because
        // onSupportVisible makes the status bar transparent and the icon would otherwise sit
        // underneath it.
        getViewById(R.id.imageView_close).setOnClickListener(this);
        ((RelativeLayout.LayoutParams) getViewById(R.id.imageView_close).getLayoutParams())
                .setMargins(0,
                        StatusBarUtils.getStatusBarHeight(getContext()),
                        0,
                        0);
        //添加下划线
        TextView tvShowCard = getViewById(R.id.tv_show_card);
        WidgetUtil.addUnderLine(tvShowCard);
        tvShowCard.setOnClickListener(this);
        ivTopBg = getViewById(R.id.iv_bg_red);
        mIvHeadImage = getViewById(R.id.iv_head_image);
        mTvHeadName = getViewById(R.id.tv_head_name);
        RecyclerView orderRecycler = getViewById(R.id.order_recycler);
        orderRecycler.setNestedScrollingEnabled(false);
        orderRecycler.addItemDecoration(new GridSectionAverageGapItemDecoration(0f, 0f, 0f, 15f));
        // Four spans, so the four non-header status entries fill a single row.
        orderRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        mMeOrderAdapter = new ShowMeAdapter();
        orderRecycler.setAdapter(mMeOrderAdapter);
        mMeOrderAdapter.setList(getOrderData());

        RecyclerView bottomRecycler = getViewById(R.id.bottom_recycler);
        bottomRecycler.setNestedScrollingEnabled(false);
        bottomRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The bottom adapter gets its fixed rows through the constructor, while the order adapter
        // is filled afterwards with setList.
        mBottomAdapter = new MeBottomAdapter(getBottomList());
        bottomRecycler.setAdapter(mBottomAdapter);

        // setHeadData needs mIvHeadImage and mTvHeadName, which are found above, and clickListener
        // needs both adapters to exist, so these calls must stay after the view setup.
        setHeadData();
        clickListener();
        // The page holds a fixed set of entries, so load-more paging is turned off and only
        // pull-to-refresh stays on.
        setEnableLoadMore(false);
        initHeadPic();
    }

    @Override
    protected void initStatusBar() {
        // Has ImmersionBar treat the scan icon as the title bar so that it is offset below the
        // status bar.
        ImmersionBar.setTitleBar(mActivity, getViewById(R.id.iv_head_scan));
    }

    private void initHeadPic() {
        // The LiveData is observed with this fragment as its lifecycle owner, so results only
        // reach the image while the fragment is active.
        PicShopUtil.getPic(ShopParameterUtil.getShopParam().getOrgId(), 21).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // An empty or null URL leaves ivTopBg showing whatever it already had.
                if (!TextUtils.isEmpty(url)) {
                    PhotoUtil.loadBgDefaultImg(ivTopBg, url);
                }
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void setHeadData() {
        UserInfoBean userInfoBean = UserNManager.getUserNManager().getUserInfoBean();
        // With no cached user, the avatar and name keep their layout defaults.
        if (userInfoBean != null) {
            PhotoUtil.loadHeadDefaultImg(mIvHeadImage,userInfoBean.getUserImg());
            mTvHeadName.setText(userInfoBean.getUserNickName());
        }
    }

    @Override
    public void onClick(View v) {
        // The three ids are different views, so at most one of these checks matches a given click.
        if (v.getId() == R.id.iv_head_scan) {
            startScanQrCode();
        }
        if (v.getId() == R.id.imageView_close) {
            finish();
        }
        if (v.getId() == R.id.tv_show_card) {
            RouterUtil.navCardActivity(ShopParameterUtil.getShopParam(), 1);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible, so the transparent status bar with dark
        // icons is applied again after returning from another screen.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.navBarColor)
                .init();
    }

    private void startScanQrCode() {
        String[] permissionArr = {"android.permission.CAMERA"};
        // The scanner opens only from the success callback; a denied permission does nothing and
        // the user stays on this page.
        requestXXPermissions(new XXPermissionsUtil.PermissionsCallback() {
            @Override
            public void successPermissions() {
                // Opens the scan route with the boolean extra "direct" set to true.
                ARouter.getInstance().build("/main/scan_code")
                        .withBoolean("direct", true)
                        .navigation();
            }

            @Override
            public void failPermissions() {

            }
        }, permissionArr);
    }
}
