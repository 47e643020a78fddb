/*
 * Renders the store list that loadStoreList delivers: it replaces the adapter's items, shows a
 * text header built once and kept in fragment.emptyView when the list is empty, and removes that
 * header when items arrive. A null value is ignored, so the list keeps what it showed before.
 */
package app.nearby.shop;

import app.ui.widget.DisplayUtils;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.NearbyStoreBean;

import java.util.List;

public class StoreListObserver implements Observer<List<NearbyStoreBean>> {
    public final NearbyStoreListFragment fragment;

    public StoreListObserver(NearbyStoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<NearbyStoreBean> data) {
        if (data != null) {
            fragment.adapter.setList(data);
            if (data.size() == 0) {
                if (fragment.emptyView == null) {
                    // Built once with no parent root, styled as grey text with 30dp top padding,
                    // and stored on the fragment for reuse.
                    fragment.emptyView = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.shop_list_item_empty, null);
                    fragment.emptyView.setText(cn.rongcloud.im.R.string.text_empty_store_data);
                    fragment.emptyView.setPadding(0, DisplayUtils.dpToPx(30.0F), 0, 0);
                    fragment.emptyView.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.getContext(), cn.rongcloud.im.R.color.color_text_999999));
                    fragment.adapter.addHeaderView(fragment.emptyView);
                } else {
                    // A view may have only one parent, so it is detached from any earlier one
                    // before being added again; Android throws IllegalStateException otherwise.
                    ViewGroup parent = (ViewGroup) fragment.emptyView.getParent();
                    if (parent != null) {
                        parent.removeView(fragment.emptyView);
                    }
                    fragment.adapter.addHeaderView(fragment.emptyView);
                }
            } else {
                TextView emptyView = fragment.emptyView;
                if (emptyView != null) {
                    // 有数据时移除空数据的头部
                    com.chad.library.adapter.base.BaseQuickAdapter adapter = fragment.adapter;
                    adapter.removeHeaderView(emptyView);
                }
            }
        }
    }
}
