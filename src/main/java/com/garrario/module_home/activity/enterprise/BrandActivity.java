/*
 * Brand search screen with two tabs, a brand search list and a news list, under a header that is a
 * picture, a text title or nothing. initContentView binds the views and sets up the system bars.
 * initData reads the public header/footer JSON cached in preferences and picks the header form. It
 * then puts the two fragments into a TradeSelector, registers observers that reach this screen
 * back through that selector, builds the tab bar and posts fragment loading. The search parameter
 * survives recreation as JSON in the saved state.
 */
package com.garrario.module_home.activity.enterprise;

import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.base.BaseSupportFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.web.CommonUtils;
import app.home.brand.BrandSearchFragment;
import app.home.affiliates.BrandFinishClick;
import app.home.affiliates.BrandFragmentLoader;
import app.home.affiliates.BrandSearchOpenClick;
import app.home.affiliates.BrandTabSelectListener;
import app.enterprise.join.BrandStyleObserver;
import app.enterprise.join.PublicHeaderObserver;
import app.core.home.presenter.HeadPicObserver;
import app.enterprise.join.CategoryObserver;
import app.enterprise.join.TradeLoadTriggerObserver;
import app.enterprise.join.OrgNameObserver;
import app.enterprise.join.TradeSelector;
import app.home.vm.enterprise.BrandEnterpriseViewModel;
import news.ui.NewsTabFragment;
import app.base.util.AppContextHolder;
import app.common.JsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ImageViewTarget;
import app.resource.util.ResourceUtils;
import common.activity.ActivityHolder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.entity.Header;
import com.garrario.module_base.entity.PublicHeadFootBean;
import com.garrario.module_base.entity.PublicHeader;
import com.garrario.module_base.entity.home.EnterpriseSearchParam;
import com.xuexiang.xui.widget.tabbar.TabSegment;

@Route(path = "/home/ENTERPRISE_SEARCH")
public class BrandActivity extends BaseMvpFragment<BrandEnterpriseViewModel> implements View.OnClickListener {

    /**
     * Arrow shown next to the brand tab's title; built in initData and attached as that tab's
     * custom view.
     */
    public ImageView downArrowImage;
    public TabSegment tabSegment;

    public PopupWindow popupWindow;
    public ImageView brandHeadImage;
    public FrameLayout titleBarLayout;
    public View contentRoot;
    public TabSegment.TabItem brandTab;

    /**
     * Holds the view model, the two tab fragments and a reference back to this screen; every
     * observer registered in initData receives it.
     */
    public TradeSelector tradeSelector;

    public TextView titleText;
    public AppCompatImageView backButton;
    public AppCompatImageView searchHolderImage;

    /**
     * Set by the router injector from the intent, or replaced by the saved JSON copy on restore;
     * its isShowBackBtn flag decides whether the back button is hidden.
     */
    @Autowired
    public EnterpriseSearchParam parameter;

    public String keyword;

    /**
     * 加载品牌头部的背景图
     */
    public void loadBrandHead(String brandBgUrl) {
        // The text title is hidden on every call, so a later text header must make it visible
        // again itself, as initData does.
        titleText.setVisibility(View.GONE);
        // null hides the head image; any non-null value shows it and starts a Glide load that
        // displays a placeholder first.
        if (brandBgUrl == null) {
            brandHeadImage.setVisibility(View.GONE);
        } else {
            brandHeadImage.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> builder = Glide.with(brandHeadImage)
                    .load(brandBgUrl)
                    .placeholder(cn.rongcloud.im.R.mipmap.brand_select_title);
            builder.into(new ImageViewTarget<Drawable>(brandHeadImage) {
                @Override
                public void setResource(Drawable resource) {
                    if (resource != null) {
                        ViewGroup.LayoutParams layoutParams = brandHeadImage.getLayoutParams();
                        // Width is scaled to keep the picture's aspect ratio at the view's current
                        // height: a view 100 px high and a 600×200 drawable give 100 * 600 / 200 =
                        // 300 px. Multiplying before dividing keeps integer precision.
                        layoutParams.width = layoutParams.height * resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
                        brandHeadImage.setLayoutParams(layoutParams);
                        brandHeadImage.setImageDrawable(resource);
                    }
                }
            });
        }
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.home_activity_enterprise_search;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as JSON under the same key the router injector reads, and only when present.
        if (parameter != null) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Whatever the injector set is replaced by the saved copy.
        this.parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), EnterpriseSearchParam.class);
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status view may be absent; when present, its retry button reloads the page through
        // this screen.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        brandHeadImage = findViewById(com.pribevel.yunzhiniao.R.id.public_brand_head);
        titleBarLayout = findViewById(com.pribevel.yunzhiniao.R.id.fl_title_bar);
        contentRoot = findViewById(com.pribevel.yunzhiniao.R.id.layout_content_root);
        DrawerLayout drawerLayout = findViewById(com.pribevel.yunzhiniao.R.id.drawer_layout);

        titleText = findViewById(io.rong.imkit.R.id.tv_title);
        backButton = findViewById(com.pribevel.yunzhiniao.R.id.new_brand_back);
        searchHolderImage = findViewById(com.pribevel.yunzhiniao.R.id.iv_search_holder);
        // The back button stays visible unless a parameter is present and asks for it to be
        // hidden.
        if (backButton != null && parameter != null) {
            if (!parameter.isShowBackBtn()) {
                backButton.setVisibility(View.GONE);
            }
        }
        backButton.setOnClickListener(new BrandFinishClick(this));
        searchHolderImage.setOnClickListener(new BrandSearchOpenClick(this));


        // Three separate ImmersionBar chains: the first pads the title bar below the status bar,
        // the second switches status-bar icons to dark, and the third hides the navigation bar.
        ImmersionBar.with(this)
                .titleBar(titleBarLayout)
                .init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public void onClick(View v) {
    }

    public void refreshTabs(String orgName) {
        // Renames the brand tab to the organisation name. The tab bar then selects the second tab
        // and returns to the first, so the first tab is selected after the refresh.
        brandTab.title = orgName;
        tabSegment.notifyDataSetChanged();
        tabSegment.selectTab(1, true, false);
        tabSegment.selectTab(0, true, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The selector gets this screen through its constructor and the view model here; the
        // observers below reach both through it.
        tradeSelector = new TradeSelector(this);
        tradeSelector.viewModel = viewModel;
        // An empty or missing preferences entry falls through to the last branch, which shows the
        // head image with its placeholder.
        String headFootJson = AppContextHolder.getInstance().preferences.getString("public_header_and_footer", "");
        if (!TextUtils.isEmpty(headFootJson)) {
            PublicHeadFootBean bean = JsonUtils.fromJson(headFootJson, PublicHeadFootBean.class);
            // The public header's background and icon tint are applied first; the header's type
            // then picks between title text and a picture.
            tradeSelector.activity.applyPublicHeader(bean.getHeader());
            Header header = bean.getHeader();
            // 头部类型为3时显示文字标题，否则加载头部图片
            if (header == null) {
                // With no header, an empty but non-null path is passed, so the head image is shown
                // and begins loading.
                tradeSelector.activity.loadBrandHead("");
            } else if (header.getHeadType() == 3 && !TextUtils.isEmpty(header.getHeadContent())) {
                BrandActivity activity = tradeSelector.activity;
                String headContent = header.getHeadContent();
                activity.titleText.setVisibility(View.VISIBLE);
                activity.brandHeadImage.setVisibility(View.GONE);
                activity.titleText.setText(headContent);
            } else {
                // Branch order: a picture path loads that picture; failing that, a background path
                // alone hides the head image (null); with neither, the head image is shown with
                // its placeholder.
                String picturePath = header.getPicturePath();
                if (!TextUtils.isEmpty(picturePath)) {
                    tradeSelector.activity.loadBrandHead(picturePath);
                } else if (!TextUtils.isEmpty(bean.getHeader().getBackgroundPath())) {
                    tradeSelector.activity.loadBrandHead(null);
                } else {
                    tradeSelector.activity.loadBrandHead("");
                }
            }
        } else {
            tradeSelector.activity.loadBrandHead("");
        }
        // Tab index matches array index: 0 is the brand search list and 1 the news list, obtained
        // by route path through AppUtils.getFragment.
        tradeSelector.fragments = new BaseSupportFragment[2];
        BrandSearchFragment searchFragment = new BrandSearchFragment();
        NewsTabFragment newsFragment = (NewsTabFragment) AppUtils.getFragment("/news/News");
        BaseSupportFragment[] fragments = tradeSelector.fragments;
        fragments[0] = searchFragment;
        fragments[1] = newsFragment;
        // Every observer receives the selector and is tied to this screen's lifecycle; NO_CONTENT
        // is subscribed on LiveEventBus directly instead of through observeEvent.
        tradeSelector.activity.observeEvent("EVENT_KEY_UPDATE_HEAD_PIC", new HeadPicObserver(tradeSelector));
        tradeSelector.activity.observeEvent("event_key_update_head_text", new CategoryObserver(tradeSelector));
        tradeSelector.activity.observeEvent("event_key_update_head_bg", new PublicHeaderObserver(tradeSelector));
        LiveEventBus.get("NO_CONTENT").observe(tradeSelector.activity, new TradeLoadTriggerObserver(tradeSelector));
        tradeSelector.activity.observeEvent("EVENT_KEY_UPDATE_BRAND_STYLE", new BrandStyleObserver(tradeSelector));
        tradeSelector.viewModel.getOrgInfo("1").observe(tradeSelector.activity, new OrgNameObserver(tradeSelector));

        downArrowImage = new ImageView(this);
        downArrowImage.setImageResource(cn.rongcloud.im.R.mipmap.ic_down_arrow_3);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The arrow is placed against the tab item's view by its id: aligned to its bottom edge
        // and to its right, lifted 10 dp and spaced 5 dp.
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, cn.rongcloud.im.R.id.xui_tab_segment_item_id);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, cn.rongcloud.im.R.id.xui_tab_segment_item_id);
        layoutParams.bottomMargin = DisplayUtils.dpToPx(10.0F);
        layoutParams.leftMargin = DisplayUtils.dpToPx(5.0F);
        downArrowImage.setLayoutParams(layoutParams);

        tabSegment = findViewById(cn.rongcloud.im.R.id.tabSegment);
        //1.设置TabSegment样式
        tabSegment.setTabTextSize(DisplayUtils.dpToPx(21.0F));
        CommonUtils.initTabSegmentStyle(tabSegment, 24, true, true);
        tabSegment.setIndicatorDrawable(ContextCompat.getDrawable(ActivityHolder.getApplication(), cn.rongcloud.im.R.drawable.bg_balck_line));
        tabSegment.setMode(1);
        tabSegment.setIndicatorWidthAdjustContent(true);
        tabSegment.setHasIndicator(true);

        //2.设置TabSegment数据
        brandTab = new TabSegment.TabItem(getString(cn.rongcloud.im.R.string.tab_brand));
        // Only the brand tab gets the arrow; the info tab is plain text.
        brandTab.setCustomView(downArrowImage);
        tabSegment.addTab(brandTab);
        tabSegment.addTab(new TabSegment.TabItem(ResourceUtils.getString(cn.rongcloud.im.R.string.tab_info)));

        //3.处理点击事件
        tabSegment.notifyDataSetChanged();
        tabSegment.selectTab(0, false, false);
        tabSegment.setOnTabClickListener(new BrandTabSelectListener(this));

        // Fragment loading is posted to the title bar, so it runs on a later main-thread pass
        // after initData returns.
        titleBarLayout.post(new BrandFragmentLoader(this));
    }

    /**
     * 应用公共的HeadFoot
     */
    public void applyPublicHeader(PublicHeader header) {
        // A null header changes nothing.
        if (header != null) {
            if (!TextUtils.isEmpty(header.getBackgroundPath())) {
                // The same background picture is loaded behind both the title bar and the tab bar.
                ViewBackgroundHelper.loadBackgroundImage(titleBarLayout, header.getBackgroundPath());
                ViewBackgroundHelper.loadBackgroundImage(tabSegment, header.getBackgroundPath());
            }
            if (!TextUtils.isEmpty(header.getFontColor())) {
                // A font colour of "0" tints the back and search icons black; any other non-empty
                // value tints them white.
                boolean black = "0".equals(header.getFontColor());
                backButton.setImageTintList(ColorStateList.valueOf(black ? Color.BLACK : Color.WHITE));
                searchHolderImage.setImageTintList(ColorStateList.valueOf(black ? Color.BLACK : Color.WHITE));
            }
        }
    }

}
