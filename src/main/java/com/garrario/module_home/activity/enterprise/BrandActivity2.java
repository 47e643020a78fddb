/*
 * Second brand screen on the same layout as BrandActivity, with two tabs (a brand list and news)
 * and the same head-picture handling, plus a brand background and white icons set by
 * applyBrandStyle. initContentView binds the views and the system bars. initData reads the brand
 * header/footer JSON from preferences into a BrandHeaderBinder and fills its two fragments. Brand
 * information then reaches observers that hold that binder from the view model's live data and
 * from a getAppTabBars request. The search parameter is saved and restored as JSON.
 */
package com.garrario.module_home.activity.enterprise;

import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.base.BaseSupportFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.DisplayUtils;
import app.home.brand.BrandFragment;
import app.home.affiliates.Brand2CategoryClick;
import app.home.affiliates.Brand2FinishClick;
import app.enterprise.join.BrandAppBarObserver;
import app.enterprise.join.BrandHeaderBinder;
import app.enterprise.join.BrandHeadFootObserver;
import app.home.vm.enterprise.BrandAppBarCallback;
import app.home.vm.enterprise.BrandEnterpriseViewModel;
import news.ui.NewsTabFragment;
import app.base.util.AppContextHolder;
import app.common.JsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ImageViewTarget;
import app.util.CommonHelper;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garrario.module_base.entity.BrandPublicHeadFootBean;
import com.garrario.module_base.entity.home.EnterpriseSearchParam;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import io.reactivex.Flowable;

@Route(path = "/home/ENTERPRISE_SEARCH2")
public class BrandActivity2 extends BaseMvpFragment<BrandEnterpriseViewModel> implements View.OnClickListener {

    public TabSegment tabSegment;

    public ImageView brandHeadImage;
    public FrameLayout titleBarLayout;
    public TabSegment.TabItem brandTab;
    public TabSegment.TabItem infoTab;
    /** First and last tabs of the brand page's tab bar (BrandAppBarObserver). */
    public TabSegment.Tab firstTab;
    public TabSegment.Tab lastTab;
    /** The fragments' container; BrandAppBarObserver posts the fragment loading on it. */
    public View viewPager;

    public TextView titleText;
    public AppCompatImageView backButton;
    public AppCompatImageView searchHolderImage;
    /**
     * Created in initData; carries the view model as tabAdapter, the two fragments and a reference
     * back to this screen.
     */
    public BrandHeaderBinder headerBinder;

    /**
     * Set by the router injector or replaced by the saved JSON copy; its isShowBackBtn flag
     * decides whether the back button is hidden.
     */
    @Autowired
    public EnterpriseSearchParam parameter;

    public void applyBrandStyle() {
        // Example with AppUtils.sCounter = 1080 and 1 dp = 3 px: portraitWidth = (1080 - 420) / 3
        // = 220, imageHeight = 880 and contentBgHeight = 880 + 690 = 1570.
        int portraitWidth = (AppUtils.sCounter - DisplayUtils.dpToPx(140.0F)) / 3;
        int imageHeight = portraitWidth * 4;
        int contentBgHeight = imageHeight + DisplayUtils.dpToPx(230.0F);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) findViewById(com.pribevel.yunzhiniao.R.id.fl_content_bg).getLayoutParams();
        layoutParams.height = contentBgHeight;
        // With the "H," prefix the ratio string, here "H,1080:1570", makes ConstraintLayout derive
        // the height from the width.
        layoutParams.dimensionRatio = CommonHelper.newBuilder("H,")
                .append(AppUtils.sCounter)
                .append(":")
                .append(contentBgHeight)
                .toString()
        ;
        findViewById(com.pribevel.yunzhiniao.R.id.fl_content_bg).setLayoutParams(layoutParams);
        findViewById(com.pribevel.yunzhiniao.R.id.fl_content_bg).setBackground(getDrawable(com.pribevel.yunzhiniao.R.drawable.bg_window_brand));

        // Both icons are tinted opaque white to stand out against the brand background.
        backButton.setImageTintList(ColorStateList.valueOf(0xffffffff));
        searchHolderImage.setImageTintList(ColorStateList.valueOf(0xffffffff));
    }

    public void refreshTabs() {
    }

    /**
     * 加载品牌头部的背景图
     */
    public void loadBrandHead(String brandBgUrl) {
        // The text title is hidden on every call; a null path also hides the head image, while any
        // other path shows it with a placeholder.
        titleText.setVisibility(View.GONE);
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
                        // Keeps the aspect ratio at the view's height: a 90 px high view and a
                        // 400×120 drawable give 90 * 400 / 120 = 300 px.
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
        this.parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), EnterpriseSearchParam.class);
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The retry button, when a status view exists, reloads the page through this screen.
        if (getStatusView() != null) {
            getStatusView().setOnRetryClickListener(new PageReloadClickListener(this));
        }
        brandHeadImage = findViewById(com.pribevel.yunzhiniao.R.id.public_brand_head);
        titleBarLayout = findViewById(com.pribevel.yunzhiniao.R.id.fl_title_bar);
        LinearLayout contentRoot = findViewById(com.pribevel.yunzhiniao.R.id.layout_content_root);
        titleText = findViewById(io.rong.imkit.R.id.tv_title);
        backButton = findViewById(com.pribevel.yunzhiniao.R.id.new_brand_back);
        searchHolderImage = findViewById(com.pribevel.yunzhiniao.R.id.iv_search_holder);
        viewPager = findViewById(com.pribevel.yunzhiniao.R.id.fl_content);
        // The back button stays visible unless a parameter is present and asks for it to be
        // hidden.
        if (backButton != null && parameter != null) {
            if (!parameter.isShowBackBtn()) {
                backButton.setVisibility(View.GONE);
            }
        }
        backButton.setOnClickListener(new Brand2FinishClick(this));
        searchHolderImage.setOnClickListener(new Brand2CategoryClick(this));

        ImmersionBar.with(this)
                .titleBar(titleBarLayout)
                .init();
        // Light status-bar icons here, where BrandActivity uses dark ones.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The binder gets this screen through its constructor and the view model as tabAdapter;
        // the observers below reach both through it.
        headerBinder = new BrandHeaderBinder(this);
        headerBinder.tabAdapter = viewModel;
        // This screen reads its own preferences key; an empty entry only calls loadBrandHead with
        // an empty path, which shows the placeholder.
        String headFootJson = AppContextHolder.getInstance().preferences.getString("brand_public_header_and_footer", "");
        if (!TextUtils.isEmpty(headFootJson)) {
            headerBinder.bindHeader(JsonUtils.fromJson(headFootJson, BrandPublicHeadFootBean.class));
        } else {
            headerBinder.activity.loadBrandHead("");
        }
        // Array index matches tab index: 0 is the brand list, 1 the news list obtained by route
        // path.
        headerBinder.fragments = new BaseSupportFragment[2];
        BrandFragment brandFragment = new BrandFragment();
        NewsTabFragment newsFragment = (NewsTabFragment) AppUtils.getFragment("/news/News");
        BaseSupportFragment[] fragments = headerBinder.fragments;
        fragments[0] = brandFragment;
        fragments[1] = newsFragment;
        // Brand info arrives two ways: the view model's getBrandLogo live data and a direct
        // getAppTabBars request into the local data below.
        headerBinder.tabAdapter.getBrandLogo().observe(headerBinder.activity, new BrandHeadFootObserver(headerBinder));
        BrandEnterpriseViewModel enterpriseViewModel = headerBinder.tabAdapter;
        MutableLiveData data = new MutableLiveData<>();
        // The request runs through CommonHelper.applySchedulers; the callback is both the
        // subscriber and a disposable registered with the view model through addDisposable.
        Flowable observable = CommonHelper.applySchedulers(enterpriseViewModel.repository.homeApi.getAppTabBars());
        BrandAppBarCallback callback = new BrandAppBarCallback(enterpriseViewModel, false, data);
        observable.subscribe(callback);
        enterpriseViewModel.addDisposable(callback);
        // Results are observed with the activity's lifecycle, so BrandAppBarObserver runs only while
        // the activity is active.
        data.observe(headerBinder.activity, new BrandAppBarObserver(headerBinder));
    }


}
