/*
 * Shows a brand category page with a header image, a custom title bar and a content area below it.
 * initContentView binds the views, sets up the immersive bars, and posts
 * BrandCategoryFragmentLoader onto the title bar so it runs on the UI thread after the view is
 * attached. initData creates a BrandCategoryHeaderHandler backed by the view model, shows any
 * cached header and footer JSON at once, then observes the brand logo LiveData through
 * BrandHeaderObserver. The routed search parameter outlives recreation because onSaveInstanceState
 * writes it as JSON and restoreSavedData reads it back.
 */
package com.garrario.module_home.activity.enterprise;

import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.common.JsonUtils;
import app.common.PreferenceStore;
import app.enterprise.join.BrandCategoryHeaderHandler;
import app.enterprise.join.BrandHeaderObserver;
import app.home.affiliates.BrandCategoryFinishClick;
import app.home.affiliates.BrandCategoryFragmentLoader;
import app.home.brand.BrandCategoryFragment;
import app.home.vm.enterprise.BrandEnterpriseViewModel;
import app.ui.widget.DisplayUtils;
import app.util.AppUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garrario.module_base.entity.BrandPublicHeadFootBean;
import com.garrario.module_base.entity.home.EnterpriseSearchParam;

@Route(path = "/home/BRAND_CATEGORY_ACTIVITY")
public class BrandCategoryActivity extends BaseMvpFragment<BrandEnterpriseViewModel> implements View.OnClickListener {

    public FrameLayout titleBar;
    public AppCompatImageView backButton;
    public TextView titleText;
    public ImageView brandHeadImage;
    public BrandCategoryHeaderHandler presenter;
    /**
     * Filled by ARouter from the route extras and may be null; the back-button check and
     * onSaveInstanceState both allow for that.
     */
    @Autowired
    public EnterpriseSearchParam parameter;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (null != mStatusView) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        brandHeadImage = findViewById(com.pribevel.yunzhiniao.R.id.public_brand_head);
        titleBar = findViewById(com.pribevel.yunzhiniao.R.id.fl_title_bar);
        titleText = findViewById(io.rong.imkit.R.id.tv_title);
        backButton = findViewById(com.pribevel.yunzhiniao.R.id.new_brand_back);
        if (null != backButton) {
            // The back button stays visible unless a parameter is present and its isShowBackBtn
            // returns false, so a missing parameter keeps the default.
            if (null != parameter && !parameter.isShowBackBtn()) {
                backButton.setVisibility(View.GONE);
            }
        }
        backButton.setOnClickListener(new BrandCategoryFinishClick(this));
        // Three separate ImmersionBar chains run in order: the first offsets the title bar below
        // the status bar, the second selects light status-bar icons, and the third hides the
        // navigation bar.
        ImmersionBar.with(this).titleBar(titleBar).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        titleBar.post(new BrandCategoryFragmentLoader(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new BrandCategoryHeaderHandler(this);
        // The handler's repository has to be set before the logo observer below is registered,
        // because that registration goes through presenter.repository.
        presenter.repository = viewModel;
        // Show the cached header and footer first, if any
        String headFootJson = PreferenceStore.getInstance().preferences.getString("brand_public_header_and_footer", "");
        if (!TextUtils.isEmpty(headFootJson)) {
            presenter.showHeader(JsonUtils.fromJson(headFootJson, BrandPublicHeadFootBean.class));
        }
        presenter.presenter = new BrandCategoryFragment();
        // The observer is bound to presenter.activity's lifecycle, so LiveData stops delivering
        // once that owner is destroyed.
        presenter.repository.getBrandLogo().observe(presenter.activity, new BrandHeaderObserver(presenter));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != parameter) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(final Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // The key exists only if parameter was non-null when the state was saved.
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), EnterpriseSearchParam.class);
    }

    /**
     * Sets the content background's height from app.attrs.AppUtils.sCounter: a cell is (sCounter -
     * 140dp) / 3 with integer division, and the height is four cells plus 230dp. For example, with
     * sCounter 1080 at density 3, (1080 - 420) / 3 = 220, 4 * 220 = 880, and 880 + 690 gives a
     * height of 1570.
     */
    public void adjustContentLayout() {
        int widthAfterChange = (app.attrs.AppUtils.sCounter - DisplayUtils.dpToPx(140.0F)) / 3;
        int width = 4 * widthAfterChange;
        int heightTotal = width + DisplayUtils.dpToPx(230.0F);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) findViewById(com.pribevel.yunzhiniao.R.id.fl_content_bg).getLayoutParams();
        layoutParams.height = heightTotal;
        // Builds a ratio such as "H,1080:1570". The H prefix makes ConstraintLayout derive the
        // height from the width, so the box matches heightTotal whenever its width equals
        // sCounter.
        layoutParams.dimensionRatio = AppUtils.stringToBuilder("H,").append(app.attrs.AppUtils.sCounter).append(":").append(heightTotal).toString();
        findViewById(com.pribevel.yunzhiniao.R.id.fl_content_bg).setLayoutParams(layoutParams);
        findViewById(com.pribevel.yunzhiniao.R.id.fl_content_bg).setBackground(getDrawable(com.pribevel.yunzhiniao.R.drawable.bg_window_brand));
        backButton.setImageTintList(ColorStateList.valueOf(Color.WHITE));
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.home_brand_category_activity;
    }

    @Override
    public boolean hasTitle() {
        // Returning false stops the base class from adding its own title, because this page
        // supplies titleBar itself.
        return false;
    }

    @Override
    public void onClick(final View view) {

    }
}
