/*
 * Lists after-sale entries in a multi-binder refresh list, choosing the entry binder from the type
 * argument read in onCreate. Strings are always rendered as dividers.
 */
package app.shop.aftersale;

import com.chad.library.adapter.base.BaseBinderAdapter;
import app.picker.ui.DividerAdapter;
import app.base.BaseQuickRefreshAdapterFragment;
import app.shop.binder.aftersale.AfterSaleApplyBinder;
import app.shop.binder.aftersale.AfterSaleRecordBinder;
import app.shop.observer.AfterSaleViewModel;

import android.os.Bundle;

import com.garrario.module_shop.entity.after_sale.AfterSaleApplyListBean;
import com.garrario.module_shop.entity.after_sale.AfterSaleRecordListBean;

public class AfterSaleListFragment
        extends BaseQuickRefreshAdapterFragment<AfterSaleViewModel, Object> {
    
    public int type;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be set. A missing type key gives 0, which selects the apply list.
        type = getArguments().getInt("type");
    }
    
    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        adapter.addItemBinder(String.class, new DividerAdapter());
        // type 0 binds apply-list entries, and any other value, such as 1, binds record entries.
        // Only one entry class is registered per fragment.
        if (type == 0) {
            adapter.addItemBinder(AfterSaleApplyListBean.class, new AfterSaleApplyBinder());
        } else {
            adapter.addItemBinder(AfterSaleRecordListBean.class, new AfterSaleRecordBinder());
        }
    }
    
    /**
     * The load hooks here do nothing.
     */
    @Override
    public void onLoadMoreData() {
    
    }
    
    @Override
    public void lazyLoad() {
    
    }
    
    @Override
    public void reloadData() {
    
    }
    
    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }
}
