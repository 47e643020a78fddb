/*
 * Lists the user's shop orders page by page and turns taps inside an order row into cancel,
 * remind, tracking, delete, pay, receive, review, invoice or store actions. Arguments are injected
 * in onCreate; lazyLoad, reloadData and onLoadMoreData then call loadOrders, which builds the
 * query from mType, mNeedBrandId, mShopParam and the base class pageIndex and hands the page to
 * OrderListPageObserver. Each network call goes through RxHelper, is passed to
 * viewModel.addDisposable and reaches the screen through a fresh MutableLiveData observed with
 * this fragment as lifecycle owner. markOrderBilled changes one row's bill status by hopping from
 * a shared pool thread back to the main thread.
 */
package com.garrario.module_shop.fragment.order;

import app.attrs.AppUtils;
import app.base.BaseQuickRefreshStatusFragment;
import app.org.UserSession;
import app.ui.widget.ExecutorHolder;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.web.CommonUtils;
import app.shop.sku.ReturnGoodsDialog;
import app.order.InvoiceRequestObserver;
import app.order.OrderItemChangedListener;
import app.order.OrderListPageObserver;
import app.order.OrderListReloadObserver;
import app.order.RemindSellerObserver;
import app.order.ReturnCancelTask;
import app.order.ReturnListLoadTask;
import app.order.ReturnListTask;
import app.shop.request.ShopRepository;
import app.shop.order.adapter.OrderListAdapter;
import app.shop.observer.AddressViewModel2;
import app.shop.observer.OrderListObserver;
import app.shop.observer.PostingToggleObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.router.ARouterHelper;
import app.rx.RxHelper;
import common.activity.ActivityHolder;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.order.OrderListBean;
import com.garrario.module_shop.entity.order.OrderPayBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Route(path = "/shop/single_brand_order_list_frg")
public class OrderListFragment extends BaseQuickRefreshStatusFragment<AddressViewModel2, OrderListBean> {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Order list filter read by loadOrders; a missing argument reads as 0, the same value as
     * DEFAULT_TYPE.
     */
    @Autowired
    public int mType;
    /**
     * When true, loadOrders sends the brand id taken from mShopParam.
     */
    @Autowired
    public boolean mNeedBrandId;
    /**
     * Used for store and order detail navigation; the click handlers overwrite its store id in
     * place, so it keeps the id of the last row tapped.
     */
    @Autowired
    public ShopParam mShopParam;
    public OrderListAdapter orderAdapter;

    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }

    @Override
    public void onLoadMoreData() {
        loadOrders();
    }

    @Override
    public BaseQuickAdapter<OrderListBean, BaseViewHolder> createAdapter() {
        // Kept in orderAdapter as well as returned, because click handling reads rows through this
        // field.
        orderAdapter = new OrderListAdapter(mContext);
        return orderAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter helper, View view, int position) {
        // position indexes orderAdapter's current data, so the row is read once before any branch
        // acts on it.
        OrderListBean data = orderAdapter.getData().get(position);
        if (view.getId() == R.id.tv_reason) {
            // Store state 1 blocks opening the store, and only a toast is shown.
            if (1 == data.getStoreState()) {
                ToastUtils.showShort(R.string.store_forbidden);
                return;
            }
            mShopParam.setStoreId(data.getStoreId());
            AppUtils.openShopMerge(mShopParam);
        } else if (view.getId() == com.pribevel.yunzhiniao.R.id.shop_order_item_lin) {
            // Flips the row's expanded flag and pushes the same bean back so that position is
            // redrawn.
            data.setExpand(!data.isExpand());
            adapter.setData(position, data);
        } else if (view.getId() == com.pribevel.yunzhiniao.R.id.layout_shop_count) {
            mShopParam.setStoreId(data.getStoreId());
            ARouterHelper.getInstance().build("/shop/order_details").withObject("parameter", data).
                    withObject("mShopParam", mShopParam).navigation(ActivityHolder.getTopActivity());
        } else if (view.getId() == io.rong.imkit.R.id.btn_cancel) {
            String orderId = data.getOrderId();
            // Status 0 asks to confirm cancelling, 1 reminds the seller, 2 opens tracking, and 3
            // and 4 offer deletion; any other status does nothing.
            switch (data.getOrderStatus()) {
                case 0:
                    CommonUtils.showDefaultConfirm(mContext, getString(R.string.order_ensure_to_cancel),
                            new ReturnListTask(this, orderId));
                    break;
                case 1://订单待发货-提醒商家发货
                    // A row already marked as reminded only gets a toast; otherwise the request
                    // result goes to RemindSellerObserver with the row and its position.
                    if (data.isRemind())
                        ToastUtils.showShort(getString(R.string.order_already_remind_seller));
                    else viewModel.loadInfo(data.getOrderId()).observe(this, new RemindSellerObserver(this, data, position));
                    break;
                case 2://物流查询
                    String url = "/shop/order_logistics";
                    // Dispatcher type 1 switches to the city tracking route; every other type
                    // keeps the logistics route.
                    if (data.getDispatcherType() == 1)
                        url = "/shop/order_city_tracking";
                    AppUtils.navigateWithString(url, orderId);
                    break;
                case 3:
                case 4:
                    ReturnGoodsDialog dialog1 = new ReturnGoodsDialog(mContext);
                    dialog1.setTitle(getString(R.string.order_delete_or_not));
                    dialog1.listener = new ReturnListLoadTask(this, orderId);
                    dialog1.show();
                    break;
            }
        } else if (view.getId() == com.pribevel.yunzhiniao.R.id.btn_payment) {
            String orderId = data.getOrderId();
            // Status 0 opens payment with an OrderPayBean carrying the order and store id, 2 asks
            // to confirm receipt, and 3 opens reviews; other statuses do nothing.
            switch (data.getOrderStatus()) {
                case 0:
                    OrderPayBean payBean = new OrderPayBean();
                    payBean.setOrderId(orderId);
                    payBean.setStoreId(data.getStoreId());
                    AppUtils.navigateWithParam("/shop/pay", payBean);
                    break;
                case 2:
                    CommonUtils.showDefaultConfirm(mContext, getString(R.string.order_ensure_to_receive_product),
                            new ReturnCancelTask(this, orderId));
                    break;
                case 3://商品评论
                    AppUtils.navigateWithString("/shop/evaluation_list", orderId);
                    break;
            }
        } else if (view.getId() == com.pribevel.yunzhiniao.R.id.order_invoice_apply) {
            if (!getLoadingDialog().isShowing())
                getLoadingDialog().show();
            String orderId = data.getOrderId();
            // The invoice check result flows through PostingToggleObserver into this new LiveData,
            // and InvoiceRequestObserver reacts to it for the tapped row.
            MutableLiveData liveData = new MutableLiveData<>();
            Flowable source = RxHelper.applySchedulers(viewModel.repository.shopApi.checkApplyBill(orderId));
            PostingToggleObserver observer = new PostingToggleObserver(viewModel, 0, viewModel.self, false, liveData);
            source.subscribe(observer);
            viewModel.addDisposable(observer);
            liveData.observe(this, new InvoiceRequestObserver(this, data));
        }
    }

    public final void loadOrders() {
        // Starts as an empty string, so brandId is sent even when mNeedBrandId is false; the null
        // check below only drops it when getBrandId returns null.
        String mBrandId = "";
        if (mNeedBrandId)
            mBrandId = mShopParam.getBrandId();
        MutableLiveData liveData = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        // pageIndex comes from the base class, so the same method serves the first load, a reload
        // and paging.
        HashMap<String, Object> params = repository.buildPageParams(pageIndex);
        // types 0..3 filter by order status, -1 adds no filter
        if (mType >= 0 && mType < 4) {
            params.put("status", mType);
        } else if (mType != -1) {
            params.put("keyWord", "");
        }
        // Every request carries the user id held by UserSession.
        params.put("userId", UserSession.Holder.INSTANCE.userId);
        if (mBrandId != null) {
            params.put("brandId", mBrandId);
        }
        // A new LiveData and observer are made on each call, and OrderListPageObserver is bound to
        // this fragment's lifecycle.
        Flowable source = RxHelper.applySchedulers(repository.shopApi.getOrderList(params));
        OrderListObserver observer = new OrderListObserver(viewModel, 0, viewModel.self, liveData);
        source.subscribe(observer);
        viewModel.addDisposable(observer);
        liveData.observe(this, new OrderListPageObserver(this));
    }

    /**
     * Scans the adapter on the main thread, posted from the pool, and sets billStatus to 1 on the
     * first order with this id. The row refresh is posted to the main thread; if no id matches,
     * nothing changes.
     */
    public void markOrderBilled(final String orderId) {
        // The shared holder is created lazily on the first call, checked again under
        // ExecutorHolder.lock, and reused by later callers.
        if (ExecutorHolder.pool == null) {
            synchronized (ExecutorHolder.lock) {
                if (ExecutorHolder.pool == null) {
                    ExecutorHolder.pool = new ExecutorHolder.ThreadPoolConfig(5, 5, 5L, null);
                }
            }
        }
        ExecutorHolder.ThreadPoolConfig pool = ExecutorHolder.pool;
        Runnable task = new OrderItemChangeRunnable(orderId);
        // Locking the holder keeps check, replace and execute together: a null or shut-down
        // executor is replaced by one with five threads, an unbounded queue and AbortPolicy before
        // the task is queued.
        synchronized (pool) {
            ThreadPoolExecutor executor = pool.executor;
            if (executor == null || executor.isShutdown()) {
                pool.executor = new ThreadPoolExecutor(5, 5, 5L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(),
                        Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
            }
            pool.executor.execute(task);
        }
    }

    /**
     * The scan of markOrderBilled, posted from the pool to the main thread.
     */
    public final class OrderItemChangeRunnable implements Runnable {
        /**
         * OrderItemChangedListener receives this runnable, from which the fragment and orderId are
         * reachable.
         */
        public final OrderListFragment fragment = OrderListFragment.this;
        public final String orderId;

        public OrderItemChangeRunnable(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void run() {
            // The pool thread only posts; the adapter scan and the bean change run on the main
            // thread.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < orderAdapter.getData().size(); i++) {
                        OrderListBean item = orderAdapter.getData().get(i);
                        // The break limits the change to the first matching row, and that row's
                        // index i goes to the listener.
                        if (item.getOrderId().equals(orderId)) {
                            item.setBillStatus(1);
                            OrderItemChangedListener listener = new OrderItemChangedListener(OrderItemChangeRunnable.this, i);
                            // The listener runs when subscribed, with subscription scheduled on
                            // the main thread.
                            Observable.create(listener).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Autowired fields from the fragment arguments; loadOrders and the click
        // handlers read them.
        ARouterHelper.getInstance().inject(this);
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        // Clears the root background only when a base style is set and its background flag is
        // true.
        if (AppUtils.sBaseStyle != null && AppUtils.sBaseStyle.isBackground())
            ViewBackgroundHelper.clearBackground(rootLayout);
    }

    @Override
    public void reloadData() {
        loadOrders();
    }

    @Override
    public void onInitialized() {
        // A refresh_action event is handled by OrderListReloadObserver.
        observeEvent("refresh_action", new OrderListReloadObserver(this));
    }

    @Override
    public void lazyLoad() {
        // Same request as reloadData; the page fetched depends only on pageIndex at the time of
        // the call.
        loadOrders();
    }
}
