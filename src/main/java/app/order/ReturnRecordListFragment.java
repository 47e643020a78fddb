/*
 * Shows a paged list of one brand's return records and the actions on them. The arguments carry a
 * ShopParam as JSON. loadRecords requests page pageIndex, ten records per page, for that brand,
 * and ReturnRecordListObserver merges each answer into returnRecords before it is shown. Row
 * clicks open the record detail or the shop. The cancel button opens a confirm dialog whose task
 * revokes the return or deletes the record, after which loadRecords runs again.
 */
package app.order;

import app.base.BaseQuickRefreshStatusFragment;
import app.shop.observer.AfterSaleViewModel;
import app.shop.observer.ReturnRecordCallback;
import app.shop.request.ShopRepository;
import app.shop.order.adapter.OrderReturnListAdapter;
import app.shop.sku.ReturnGoodsDialog;
import app.attrs.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.GsonUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.order.OrderReturnRecordListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import io.reactivex.Flowable;

//退货记录
public class ReturnRecordListFragment extends BaseQuickRefreshStatusFragment<AfterSaleViewModel, OrderReturnRecordListBean> {

    /**
     * Holds records across pages. The observer clears it when pageIndex is 1, appends each page,
     * and shows a copy.
     */
    public final List<OrderReturnRecordListBean> returnRecords = new ArrayList<>();

    /**
     * Kept so that the click handlers read rows by position from the same adapter that
     * createAdapter returns.
     */
    public OrderReturnListAdapter adapter10;//接收de的适配器
    /**
     * Set only from the "shopParam" argument. loadRecords and the shop click read it with no null
     * check, so the argument must be present.
     */
    public ShopParam shopParam;//用于跳转到商店参数
    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }

    @Override
    public void  lazyLoad() {
        loadRecords();
    }

    @Override
    public void reloadData() {
        // Resetting pageIndex to 1 makes the observer replace returnRecords instead of appending
        // to them.
        pageIndex = 1;
        loadRecords();
    }

    @Override
    public void onLoadMoreData() {
    }

    @Override
    public void onInitialized() {
    }

    @Override
    public BaseQuickAdapter<OrderReturnRecordListBean, BaseViewHolder> createAdapter() {
         adapter10 = new OrderReturnListAdapter(mContext);
        return adapter10;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderReturnRecordListBean returnRecord = adapter10.getData().get(position);
        // Three child views respond. The reason text opens the shop by store id. The shop-count
        // layout opens the record detail. The cancel button's label chooses between revoking and
        // deleting.
        if (view.getId() == R.id.tv_reason) {
            shopParam.setStoreId(returnRecord.getStoreId());
            AppUtils.openShopMerge(shopParam);
        } else if (view.getId() == com.pribevel.yunzhiniao.R.id.layout_shop_count) {
            ARouter.getInstance().build("/shop/return_record_detail").withString("parameter", returnRecord.getSaleId()).navigation();
        } else if (view.getId() == io.rong.imkit.R.id.btn_cancel) {
            // The action is chosen by comparing the button text with two string resources. A label
            // that matches neither does nothing.
            String btnText = ((TextView) view).getText().toString();
            if (getString(R.string.cancel_return_the_good).equals(btnText)) {
                ReturnGoodsDialog returnGoodsDialog = new ReturnGoodsDialog(getContext());
                returnGoodsDialog.setTitle(getString(R.string.ensure_revoke_apply));
                returnGoodsDialog.listener = new CancelReturnTask(this, returnRecord);
                returnGoodsDialog.show();
            } else if (getString(R.string.delete_record).equals(btnText)) {
                ReturnGoodsDialog returnGoodsDialog = new ReturnGoodsDialog(getContext());
                returnGoodsDialog.setTitle(getString(R.string.ensure_delete_record));
                returnGoodsDialog.listener = new DeleteRecordTask(this, returnRecord);
                returnGoodsDialog.show();
            }
        }
    }
    //进入退货详情页面
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderReturnRecordListBean returnRecord = adapter10.getData().get(position);
        ARouter.getInstance().build("/shop/return_record_detail")
                .withString("parameter", returnRecord.getSaleId())
                .navigation();
    }
    //加载退款记录
    public final void loadRecords() {
        String brandId = this.shopParam.getBrandId();
        Objects.requireNonNull(viewModel);
        MutableLiveData data = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        HashMap map = app.util.AppUtils.buildHashMapWithKeyValue(repository, "brandId", brandId);
        // pageIndex is sent as a number and pageSize as the text "10". The observer compares the
        // returned page size with the record count to decide whether more pages exist.
        map.put("pageIndex", pageIndex);
        map.put("pageSize", "10");
        Flowable observable = app.util.AppUtils.applySchedulers(repository.shopApi.getReturnRecordList(map));
        ReturnRecordCallback callback = new ReturnRecordCallback(viewModel, 0, viewModel.self, data);
        observable.subscribe(callback);
        viewModel.addDisposable(callback);
        // Each call observes a new LiveData, bound to this fragment's lifecycle.
        data.observe(this, new ReturnRecordListObserver(this));
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String shopParamJson = arguments.getString("shopParam");
            if (!TextUtils.isEmpty(shopParamJson)) {
                this.shopParam = GsonUtils.fromJson(shopParamJson, ShopParam.class);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page and replaces the accumulated records.
        pageIndex = 1;
        loadRecords();
    }

}
