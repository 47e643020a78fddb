/*
 * Turns product-page requests (favouriting, spec parameters, add to cart, recommended items,
 * removing a favourite and loading the detail) into LiveData for the UI. Every method creates a
 * new MutableLiveData, subscribes an RxSubscriber to the matching ShopMainRepository stream,
 * registers it with addDisposable and returns the LiveData. Most subscribers here use the
 * no-argument or single-boolean constructor; only removeCollect passes a state tag with
 * mAbsViewModel. Which failures emit differs by method, so observers should expect null, false, an
 * empty list or no value depending on the call.
 */
package com.garrario.module_shop.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.entity.HomeProductBean;
import com.garrario.module_shop.entity.ProductDetailBean;
import com.garrario.module_shop.repository.ShopMainRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductViewModel extends AbsViewModel<ShopMainRepository> {

    public ProductViewModel(@NonNull Application application) {
        super(application);
    }

    //收藏产品
    public MutableLiveData<String> collectProduct(String productId, String storeId) {
        MutableLiveData<String> result = new MutableLiveData<>();
        addDisposable(mRepository.collectProduct(productId, storeId)
            .subscribeWith(new RxSubscriber<String>() {

                @Override
                protected void onEmpty() {
                    // The base empty handling runs first, then an empty string is emitted so the
                    // caller still gets a value when the body is empty.
                    super.onEmpty();
                    result.setValue("");
                }

                @Override
                public void onSuccess(String str) {
                    result.setValue(str);
                }

            })
        );
        return result;
    }

    //获取商品规格参数
    public MutableLiveData<ProductDetailBean> getGoodsParams(String productId, String storeId) {
        MutableLiveData<ProductDetailBean> result = new MutableLiveData<>();
        addDisposable(mRepository.getGoodsParams(productId, storeId)
            .subscribeWith(new RxSubscriber<ProductDetailBean>(true) {
                @Override
                public void onSuccess(ProductDetailBean bean) {
                    result.setValue(bean);
                }

                @Override
                public void onJsonException(ApiException jsonException) {
                    super.onJsonException(jsonException);
                    result.setValue(null);
                }

                @Override
                public void onNetworkError(int errorCode, String message) {
                    super.onNetworkError(errorCode, message);
                    result.setValue(null);
                }
            })
        );
        return result;
    }

    //商品加入购物车
    public MutableLiveData<Boolean> productAddToCart(HashMap<String, Object> params) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        addDisposable(mRepository.productAddToCart(params)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    protected void onEmpty(int code) {
                        super.onEmpty(code);
                        result.postValue(true);
                    }

                    @Override
                    public void onSuccess(String str) {
                        result.postValue(true);
                    }

                    @Override
                    public void onJsonException(ApiException jsonException) {
                        super.onJsonException(jsonException);
                        result.postValue(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        result.postValue(false);
                    }
                })
        );
        return result;
    }

    //详情页推荐商品
    public MutableLiveData<List<HomeProductBean>> productDetailRelationList(String id,
                                                                            String pid,
                                                                            String brandId,
                                                                            int pageNum) {
        MutableLiveData<List<HomeProductBean>> result = new MutableLiveData<>();
        addDisposable(mRepository.productDetailRelationList(id, pid, brandId, pageNum)
            .subscribeWith(new RxSubscriber<List<HomeProductBean>>() {
                @Override
                public void onSuccess(List<HomeProductBean> list) {
                    result.setValue(list);
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    // On failure an empty list is emitted instead of null, so the observer can
                    // render an empty section without a null check.
                    result.setValue(new ArrayList<>());
                }
            })
        );
        return result;
    }

    public MutableLiveData<String> removeCollect(String productId, String storeId) {
        MutableLiveData<String> result = new MutableLiveData<>();
        addDisposable(mRepository.deleteCollectInDetail(productId, storeId)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    public void onSuccess(String str) {
                        result.setValue(str);
                    }

                    // An empty body emits an empty string; super.onEmpty is not called here,
                    // unlike collectProduct.
                    @Override
                    protected void onEmpty() {
                        result.setValue("");
                    }
                })
        );
        return result;
    }

    //获取商品详情
    public MutableLiveData<ProductDetailBean> requestProductDetail(String productId, String storeId) {
        MutableLiveData<ProductDetailBean> result = new MutableLiveData<>();
        addDisposable(mRepository.productDetail(productId, storeId)
            .subscribeWith(new RxSubscriber<ProductDetailBean>(false) {
                @Override
                public void onSuccess(ProductDetailBean bean) {
                    result.setValue(bean);
                }

                // This override only delegates to the base class, so a network failure leaves
                // result unset while a JSON error emits null.
                @Override
                public void onNetworkError(int errorCode, String message) {
                    super.onNetworkError(errorCode, message);
                }

                @Override
                public void onJsonException(ApiException jsonException) {
                    super.onJsonException(jsonException);
                    result.setValue(null);
                }
            })
        );
        return result;
    }

}
