/*
 * Shows the enterprise home screen: a collapsing app bar with the organization name and three
 * action icons, above a child list fragment. After the base class builds the content view, the
 * fragment injects its parameter, wires the clicks and retints the status bar when the bar fully
 * expands or collapses. The list is created only on lazy load and reuses the injected parameter
 * with certification switched on.
 */
package com.garrario.module_home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.home.EnterpriseSearchParam;
import com.garrario.module_base.interfaces.service.OrgApplyService;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.view.AppBarStateChangeListener;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_home.R;
import com.garrario.module_home.vm.HomeViewModel;

@Route(path = "/home/EnterpriseHomeFragment")
public class AppHomeFragment extends AbsLifecycleFragment<HomeViewModel>
        implements View.OnClickListener {
    /**
     * Type code handed to the list fragment in lazyLoad.
     */
    public static final String TYPE_C = "C";

    @Autowired()
    public OrgParam parameter;

    /**
     * Sets the status bar color from resId and keeps the navigation bar at navBarColor with dark
     * icons; it uses getActivity(), so it must run while the fragment is attached.
     */
    private void setStatue(int resId) {
        ImmersionBar.with(getActivity()).titleBar(getViewById(R.id.status_view_parent))
                .statusBarColor(resId)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.navBarColor)
                .init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_home_scroll;
    }

    /**
     * Left empty; status bar styling goes through setStatue instead.
     */
    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // Must come before lazyLoad, which dereferences parameter; without a SerializationService,
        // parameter stays null.
        ARouter.getInstance().inject(this);
        ((ImageView) getViewById(R.id.main_title_img)).setImageResource(R.mipmap.shop_top_chines_net);
        getViewById(R.id.iv_tab_multiple).setOnClickListener(this);
        getViewById(R.id.imageView_org_apply).setOnClickListener(this);
        getViewById(R.id.iv_publish).setOnClickListener(this);
        ((TextView) getViewById(R.id.tv_org_name)).setText(Constants.organName);
        ((AppBarLayout) getViewById(R.id.appbar)).addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded and fully collapsed states change the color; states in
                // between return without touching the status bar.
                if (state == State.EXPANDED) {
                    //展开状态
                    setStatue(R.color.navBarColor_e3);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    setStatue(R.color.white);
                } else {
                    return;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Changes the injected OrgParam itself, and that same object is handed to the list
        // fragment on the next line.
        parameter.setCertification(true);
        AppHomeListFragment listFragment = AppHomeListFragment.getInstance(TYPE_C, parameter);
        // Mounts the list into the list_fragment container as the single root fragment, shown at
        // index 0.
        loadMultipleRootFragment(R.id.list_fragment, 0, listFragment);
    }

    @Override
    public void onClick(View v) {
        // The search icon opens the enterprise search route with view type 1 set on its parameter;
        // the apply icon and the publish icon take the branches below.
        if (v.getId() == R.id.iv_tab_multiple) {
            EnterpriseSearchParam searchParam = new EnterpriseSearchParam();
            searchParam.setViewType(1);
            RouterUtil.navActivity("/home/ENTERPRISE_SEARCH", searchParam);
        } else if (v.getId() == R.id.imageView_org_apply) {
            OrgApplyService.getInstance().canIApplyOrg(getActivity());
        } else if (v.getId() == R.id.iv_publish) {
            DialogUtils.showBottomSheetListDialog(getContext());
        }
    }

    /**
     * These lifecycle overrides only call super and add no behavior of their own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each time the fragment becomes visible, the status bar resets to navBarColor_e3, the
     * expanded-state color, whatever the app bar's current state.
     */
    @Override
    public void onSupportVisible() {
        setStatue(R.color.navBarColor_e3);
    }
}
