/*
 * Drives the cart screen. loadCart builds a paged, optionally brand-scoped request and takes one
 * of two paths. One is a loadWithCache flow. The other is a network flow that writes each response
 * to the local cache and, on error, falls back to a stored CacheRecord. Both deliver through
 * CartListObserver. updateCartCount turns the goods total into the fragment's title and edit
 * controls. The fromNetwork flag, flipped by observers in this package, picks the next load's
 * path. requestHelper must be set before loading, and shopParam too when mode is 1.
 */
package app.shop.cart;

import androidx.lifecycle.MutableLiveData;

import app.shop.adapter.CartAdapter;
import app.nearby.shop.CartFragment;
import app.offline.CacheRepository;
import app.offline.ErrorToFlowableMapper;
import app.offline.UserCacheWriter;
import app.org.UserSession;
import app.shop.observer.SettlementViewModel;
import app.shop.request.CartPageType;
import app.shop.request.CartPageTypeCopy;
import app.shop.request.ShopRepository;
import app.ui.widget.ViewBackgroundHelper;
import app.util.AppUtils;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_shop.entity.cart.CartBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

public class CartPresenter implements CartAdapter.SelectionListener {
    // cart mode; 1 limits the list to the current brand
    public int mode;

    /**
     * One-based page index; CartListObserver treats page 1 specially for the title and page state.
     */
    public int pageNo;
    public int pageMode;

    public boolean editMode;

    /**
     * True sends loadCart through CacheRepository.loadWithCache; false goes to the network with
     * the stored-record fallback. Delete and settlement set it false, and each non-null list
     * result sets it true.
     */
    public boolean fromNetwork;
    public boolean allSelected;
    public boolean clickable;
    public CartFragment view;
    public CartAdapter model;
    public ShopParam shopParam;
    public List<CartBean> cartBeans;
    /**
     * Supplies the repository and API and owns the disposables of every subscription made here, so
     * it must be assigned before loadCart runs.
     */
    public SettlementViewModel requestHelper;

    public CartPresenter(CartFragment view) {
        pageMode = -1;
        pageNo = 1;
        mode = 0;
        fromNetwork = true;
        this.view = view;
    }

    /**
     * Only a loaded style with its background flag on changes the root layout; otherwise the
     * current background stays.
     */
    public final void applyBackground() {
        BaseStyleBean baseStyleBean = app.attrs.AppUtils.sBaseStyle;
        if (baseStyleBean != null && baseStyleBean.isBackground()) {
            ViewBackgroundHelper.setBackgroundImage(view.rootLayout, baseStyleBean.getBackground());
        }
    }

    public void loadCart() {
        SettlementViewModel requestViewModel = requestHelper;
        String brandId;
        if(mode==1){
            brandId = shopParam.getBrandId();
        }else{
            brandId = null;
        }
        int pageNumber = this.pageNo;
        boolean from = fromNetwork;
        MutableLiveData result = new MutableLiveData<>();
        ShopRepository repository = requestViewModel.repository;
        HashMap<String, Object> params = repository.buildPageParams(pageNumber);
        // The brand id joins the params before the url is built, so brand-scoped and full carts
        // get different cache keys.
        if(brandId!=null) {
            params.put("brandId", brandId);
        }
        String url = "/yzn/mallplus/app/v2/cart/list";
        StringBuilder builder = AppUtils.stringToBuilder(url);
        // The path plus the rendered params is the cache key, used both to look up the stored
        // record and by UserCacheWriter to store new responses.
        url = AppUtils.appendMapJson(params, builder);

        io.reactivex.Flowable hotObservable;
        if(from){
            io.reactivex.Flowable<BaseResponse<PageRecordList<CartBean>>> apiObservable = repository.shopApi.getCartList(params);
            Type type = new CartPageType(repository).getType();
            hotObservable = CacheRepository.loadWithCache(url, apiObservable, type);
        }else{
            io.reactivex.Flowable<BaseResponse<PageRecordList<CartBean>>> apiObservable = repository.shopApi.getCartList(params);
            Type type = new CartPageTypeCopy(repository).getType();
            String uid = UserSession.Holder.INSTANCE.userId;
            // Only the first record matching this user and exact request url is used.
            List<CacheRecord> list = LitePal.where("userid = ? and request = ?", uid, url).find(CacheRecord.class);
            // cached response used when the request fails; records older than 30 days are dropped
            io.reactivex.Flowable cacheObservable;
            if(list!=null && list.size()>0){
                CacheRecord record = list.get(0);
                long now = AppUtils.getCurrentTime();
                long time = record.getTimestamp();
                long delta = now - time;
                // 30 days in milliseconds is 2,592,000,000, above Integer.MAX_VALUE
                // (2,147,483,647), so the 30L literal keeps the product in long arithmetic.
                long month30Day = 30L * 86400L * 1000L;
                // A record 31 days old is deleted and no fallback is offered; one 29 days old is
                // parsed and reused.
                if(delta>month30Day){
                    record.delete();
                    cacheObservable = io.reactivex.Flowable.empty();
                }else{
                    String data = record.getResponse();
                    // Unparsable JSON or a null parse result leaves an empty fallback instead of
                    // failing the load.
                    try{
                        Object cached = com.blankj.utilcode.util.GsonUtils.fromJson(data, type);
                        Objects.requireNonNull(cached, "item is null");
                        cacheObservable = new io.reactivex.internal.operators.flowable.FlowableJust(cached);
                    }catch(Exception e){
                        e.printStackTrace();
                        cacheObservable = io.reactivex.Flowable.empty();
                    }
                }
            }else{
                cacheObservable = io.reactivex.Flowable.empty();
            }

            io.reactivex.Flowable observable = AppUtils.applyDefaultOption(apiObservable);

            UserCacheWriter writer = new UserCacheWriter(url);
            io.reactivex.Flowable observableWithCache = observable.map(writer);
            ErrorToFlowableMapper errorEnabledObservable = new ErrorToFlowableMapper(cacheObservable);
            // Successful responses are written to the cache first, and any error is handed to
            // ErrorToFlowableMapper, built around the cached flowable.
            hotObservable = observableWithCache.onErrorResumeNext(errorEnabledObservable);
        }
        // A fresh LiveData per call, so each load's CartListObserver is bound only to its own
        // result and to the fragment's lifecycle.
        app.shop.observer.CartListObserver observer = new app.shop.observer.CartListObserver(requestViewModel, 0, requestViewModel.self, result);
        hotObservable.subscribe(observer);
        requestViewModel.addDisposable(observer);
        result.observe(this.view, new CartListObserver(this));
    }

    /**
     * Counts goods lines, not quantities, skipping null beans and null goods lists: beans holding
     * 2 and 3 goods give 5. A zero count also forces the fragment out of edit mode and hides the
     * edit control.
     */
    public final void updateCartCount(List<CartBean> list) {
        int count = 0;
        if (list != null) {
            int size = list.size();

            for (int i = 0; i < size; ++i) {
                CartBean bean = list.get(i);
                if (bean != null) {
                    List<CartBean.Goods> goods = bean.getGoods();
                    if (goods != null) {
                        count += goods.size();
                    }
                }
            }
        }

        if (count > 0) {
            String text = String.format(com.xuexiang.xui.utils.ResUtils.getString(R.string.shop_cart_cnt), count);
            view.titleView.setText(text);
            view.onContent();
            view.setEditVisible(true);
        } else {
            view.showContent();
            String text = view.getString(cn.rongcloud.im.R.string.me_me_cat);
            view.titleView.setText(text);
            view.setEditMode(false);
            view.setEditVisible(false);
        }
    }
}
