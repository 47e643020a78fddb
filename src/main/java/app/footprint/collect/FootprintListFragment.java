/*
 * Shows the user's footprint entries in a four-column staggered grid, loading them through
 * MainViewModel and collecting each response into collectedItems. A load runs on create, on
 * refresh through reloadData, and whenever the FAVORITE_CHANGE_MSG or UPDATE_COLLECT_FRAGMENT
 * event arrives. The inherited pageIndex decides whether a response replaces the list or extends
 * it. Taps on rows go to FootprintItemClickListener.
 */
package app.footprint.collect;

import com.chad.library.adapter.base.BaseBinderAdapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.BaseQuickRefreshAdapterFragment;
import app.ui.widget.DisplayUtils;
import app.viewmodel.main.MainViewModel;
import collect.brand.binder.CollectBrandBinder;
import app.viewmodel.ReviewViewModel;

import com.garrario.module_base.entity.UserFootPrintInfo;

import io.rong.recognizer.R;

import java.util.ArrayList;
import java.util.List;

public class FootprintListFragment extends BaseQuickRefreshAdapterFragment<ReviewViewModel, Object> {
    public static final int defaultType;
    /**
     * Holds entries across pages and is cleared only when a response arrives while pageIndex is 1.
     */
    public final List<UserFootPrintInfo.DivideBean> collectedItems = new ArrayList<>();

    static {
        defaultType = 0;
    }

    @Override
    public int getWindowBackgroundColor() {
        return androidx.core.content.ContextCompat.getColor(this.mContext, R.color.white);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Four spans, and orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(4, 1);
        layoutManager.setItemPrefetchEnabled(false);
        return layoutManager;
    }

    @Override
    public void initAdapter(BaseBinderAdapter listAdapter) {
        listAdapter.addItemBinder(UserFootPrintInfo.DivideBean.class, new CollectBrandBinder());
        listAdapter.setOnItemClickListener(new FootprintItemClickListener(listAdapter));
    }

    public final void loadFootprints() {
        // Each call adds another observer tied to this fragment's lifecycle, and the handling
        // below runs on every emission it receives.
        MainViewModel.get(getActivity()).getFootPrint("1").observe(this, new Observer() {
            @Override
            public void onChanged(Object response) {
                List<UserFootPrintInfo.DivideBean> brands;

                UserFootPrintInfo userFootPrintInfo = (UserFootPrintInfo) response;
                if (userFootPrintInfo != null) {
                    brands = userFootPrintInfo.getBrandDivide();
                } else {
                    brands = null;
                }
                // With pageIndex 1 the old entries are dropped, so a refresh replaces the list,
                // while later pages append to it. A null response or a null brand list adds
                // nothing.
                if (pageIndex == 1) {
                    collectedItems.clear();
                }
                if (brands != null) {
                    collectedItems.addAll(brands);
                }
                // A copy is handed over so the displayed list stays separate from collectedItems,
                // which keeps changing.
                setListDataWithState(new ArrayList<>(collectedItems), 0);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadFootprints();
    }

    @Override
    public void initViewsAfterCreate(Bundle bundle) {
        super.initViewsAfterCreate(bundle);

        // The cast needs the RecyclerView's parent to supply margin layout params, or it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.recyclerView.getLayoutParams();
        // The same d5 dimension is used for both side margins, already resolved in pixels.
        layoutParams.leftMargin = (int) com.xuexiang.xui.utils.ResUtils.getDimens(cn.rongcloud.im.R.dimen.d5);
        layoutParams.rightMargin = (int) com.xuexiang.xui.utils.ResUtils.getDimens(cn.rongcloud.im.R.dimen.d5);
        this.recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void reloadData() {
        // Resetting to page 1 makes the next response replace collectedItems instead of extending
        // it.
        this.pageIndex = 1;
        loadFootprints();
    }

    @Override
    public void initEvents() {
        // Both events load again without resetting pageIndex, so the result replaces or extends
        // the list according to the current page.
        observeEvent("FAVORITE_CHANGE_MSG", new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                loadFootprints();
            }
        });
        observeEvent("UPDATE_COLLECT_FRAGMENT", new FootprintRefreshObserver(this));
    }
}
