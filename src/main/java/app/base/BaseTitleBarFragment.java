/*
 * Fragment base that builds its view in code as a vertical LinearLayout, holding an optional title
 * bar above the subclass's layout, and reuses it across view recreations. Once the view exists,
 * onViewCreated runs initEvents, then setupTitleBar, then initViewsAfterCreate; lazyLoad runs
 * later from onLazyInitView. View lookups go through findViewCompat, which searches only
 * rootLayout. The LiveEventBus helpers post and observe tagged events.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

public abstract class BaseTitleBarFragment extends BaseSupportFragment {

    /**
     * Simple name of the runtime subclass, not of this base; for example, a subclass named X gives
     * X.
     */
    public final String className = this.getClass().getSimpleName();
    //标题栏root的布局
    public LinearLayout rootLayout;
    //TitleBar
    public View titleBarView;
    //Back button
    public ImageView backButton;

    public <T extends View> T findViewCompat(@IdRes int id) {
        // rootLayout is null until onCreateView runs, so calls before that throw.
        return rootLayout.findViewById(id);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Built once per instance; when the view is created again, the same root is returned with
        // its children and their state.
        if (rootLayout == null) {
            rootLayout = new LinearLayout(mContext);
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (hasTitleBar()) {
                titleBarView = LayoutInflater.from(mContext).inflate(getTitleLayoutResId(), rootLayout, false);
                // The back button and title text are wired only when the title layout's root is a
                // RelativeLayout, and each only if its id is found.
                if (titleBarView instanceof RelativeLayout) {
                    backButton = titleBarView.findViewById(R.id.iv_left_back);
                    if (backButton != null) {
                        backButton.setOnClickListener(new BackPressClickListener(this));
                    }
                    TextView titleBarTextView = titleBarView.findViewById(R.id.tv_content_title);
                    if (titleBarTextView != null) {
                        titleBarTextView.setText(getTitleText());
                    }
                }
                rootLayout.addView(titleBarView);
            }
            // Added after the title bar so the content sits beneath it.
            rootLayout.addView(LayoutInflater.from(mContext).inflate(getLayoutResId(), rootLayout, false));
        }
        return rootLayout;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
        setupTitleBar();
        initViewsAfterCreate(savedInstanceState);
    }

    public boolean hasTitleBar() {
        return false;
    }

    public void initEvents() {
    }

    public void lazyLoad() {
    }

    public void setupTitleBar() {
        // ImmersionBar adjusts the title bar for the status bar height so it isn't drawn under it
        // in immersive mode.
        if (null != titleBarView)
            ImmersionBar.setTitleBar(mActivity, titleBarView);
    }

    public void observeEvent(String tag, Observer<Object> observer) {
        // Bound to this fragment's lifecycle, so LiveEventBus removes the observer when the
        // fragment is destroyed.
        LiveEventBus
                .get(tag)
                .observe(this, observer);
    }

    public void postEvent(String tag, Object data) {
        LiveEventBus
                .get(tag)
                .post(data);
    }

    public String getTitleText() {
        // Empty by default, so the title stays blank unless a subclass overrides this.
        return "";
    }

    public int getTitleLayoutResId() {
        return R.layout.base_normal_title;
    }

    public abstract int getLayoutResId();

    public void initViewsAfterCreate(final Bundle savedInstanceState) {
    }
}
