/*
 * Connects the cart screen to ShopMainRepository. Each public method starts one repository request
 * and subscribes a one-off RxSubscriber that writes the result into a MutableLiveData made for
 * that call. The method returns that LiveData at once, before any result arrives. No state is
 * shared between calls, so a caller must observe the instance it gets back, and calling again
 * starts a new request with a new LiveData.
 */
package com.garrario.module_shop.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.entity.card.GoodsAttr;
import com.garrario.module_shop.entity.cart.CartBean;
import com.garrario.module_shop.entity.cart.PostSettlementParams;
import com.garrario.module_shop.entity.order.OrderSettlement;
import com.garrario.module_shop.repository.ShopMainRepository;

public class CartViewModel extends AbsViewModel<ShopMainRepository> {

    public CartViewModel(@NonNull Application application) {
        super(application);
    }


    public MutableLiveData<String> deleteGoods(String cartItemId) {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        // The "single_progress" tag and mAbsViewModel go to the subscriber together, as in the
        // other action calls here; getCartList passes "multiState" instead.
        RxSubscriber<String> rxSubscriber = new RxSubscriber<String>("single_progress", mAbsViewModel) {
            @Override
            protected void onEmpty() {
                // Nothing else in this method sets the LiveData on an empty response, so a fixed
                // text is emitted to let the observer react as it would to a reply.
                mutableLiveData.setValue("删除成功");
            }

            @Override
            public void onSuccess(String s) {
                // A non-empty reply is passed to the observer unchanged, so the text it shows may
                // differ from the fixed one above.
                mutableLiveData.setValue(s);
            }

        };

        // Subscribing here starts the request; the returned LiveData holds no value until one of
        // the callbacks runs.
        addDisposable(mRepository.deleteGoods(cartItemId).subscribeWith(rxSubscriber));

        return mutableLiveData;
    }


    public MutableLiveData<String> favoritesGoods(String cartItemId) {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        RxSubscriber<String> rxSubscriber = new RxSubscriber<String>("single_progress", mAbsViewModel) {
            @Override
            protected void onEmpty() {
                // Same empty-response handling as deleteGoods, with its own fixed text.
                mutableLiveData.setValue("收藏成功");
            }


            @Override
            public void onSuccess(String s) {
                mutableLiveData.setValue(s);
            }

        };

        addDisposable(mRepository.favoritesGoods(cartItemId).subscribeWith(rxSubscriber));

        return mutableLiveData;
    }

    public MutableLiveData<Integer> getCartCnt(String userId, int identityType) {

        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        // Built with false and no tag or mAbsViewModel, and only onSuccess is overridden, so the
        // count LiveData stays unset unless a value arrives.
        RxSubscriber<Integer> teamMemberBeans = new RxSubscriber<Integer>(false) {
            @Override
            public void onSuccess(Integer orderCount) {
                mutableLiveData.setValue(orderCount);
            }
        };
        // Only userId reaches the repository in this call.
        addDisposable(mRepository.getCartCnt(userId).subscribeWith(teamMemberBeans));

        return mutableLiveData;
    }


    public MutableLiveData<PageRecordList<CartBean>> getCartList(String userId, int identityType) {

        MutableLiveData<PageRecordList<CartBean>> businessGoodList = new MutableLiveData<>();

        RxSubscriber<PageRecordList<CartBean>> observer = new RxSubscriber<PageRecordList<CartBean>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(PageRecordList<CartBean> teamMemberBeans) {
                businessGoodList.setValue(teamMemberBeans);
            }
        };
        // Unlike the count request, both userId and identityType are forwarded here.
        addDisposable(mRepository.getCartList(userId, identityType).subscribeWith(observer));

        return businessGoodList;
    }

    public MutableLiveData<GoodsAttr> getGoodsAttr(String goodsId) {

        MutableLiveData<GoodsAttr> businessGoodList = new MutableLiveData<>();

        RxSubscriber<GoodsAttr> observer = new RxSubscriber<GoodsAttr>("single_progress", mAbsViewModel) {
            @Override
            public void onSuccess(GoodsAttr goodsAttr) {
                businessGoodList.setValue(goodsAttr);
            }

        };
        addDisposable(mRepository.getGoodsAttr(goodsId).subscribeWith(observer));

        return businessGoodList;
    }

    public MutableLiveData<CartBean.Goods> changeGoodsAttrSku(String cartItemId, String skuId) {

        MutableLiveData<CartBean.Goods> businessGoodList = new MutableLiveData<>();

        // Uses the no-argument subscriber; the result is the cart line's goods entry after its sku
        // has been switched to skuId.
        RxSubscriber<CartBean.Goods> observer = new RxSubscriber<CartBean.Goods>() {
            @Override
            public void onSuccess(CartBean.Goods cartItemsBean) {
                businessGoodList.setValue(cartItemsBean);
            }

        };
        addDisposable(mRepository.changeGoodsAttrSku(cartItemId, skuId).subscribeWith(observer));

        return businessGoodList;
    }

    public MutableLiveData<Boolean> updateGoodsQuantity(String cartItemId, int changeNum) {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        // Any string reply counts as success and onJsonException as failure; no other failure path
        // is overridden here, so such a failure can leave the LiveData unset.
        RxSubscriber<String> rxSubscriber = new RxSubscriber<String>(false) {

            @Override
            public void onSuccess(String s) {
                mutableLiveData.setValue(true);
            }

            @Override
            public void onJsonException(ApiException e) {
                // postValue hands the false to the main thread asynchronously, while the success
                // path sets its value directly.
                mutableLiveData.postValue(false);
            }
        };

        addDisposable(mRepository.updateGoodsQuantity(cartItemId, changeNum).subscribeWith(rxSubscriber));

        return mutableLiveData;
    }

    public MutableLiveData<OrderSettlement> postSettlement(PostSettlementParams postSettlementParams) {

        MutableLiveData<OrderSettlement> settlementMutableLiveData = new MutableLiveData<>();

        RxSubscriber<OrderSettlement> observer = new RxSubscriber<OrderSettlement>("single_progress", mAbsViewModel) {
            @Override
            public void onSuccess(OrderSettlement orderSettlement) {
                settlementMutableLiveData.setValue(orderSettlement);
            }

        };
        // The params object is passed through as given; the observer receives the OrderSettlement
        // built from it.
        addDisposable(mRepository.postSettlement(postSettlementParams).subscribeWith(observer));

        return settlementMutableLiveData;
    }


}
