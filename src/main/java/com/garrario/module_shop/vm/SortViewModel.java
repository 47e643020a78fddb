/*
 * Exposes three shop category requests as LiveData, plus a static helper that prunes empty
 * categories from a category tree. Each request method creates its own MutableLiveData and
 * subscribes an RxSubscriber to the repository's Flowable. It registers the subscription through
 * addDisposable and returns the LiveData before any result arrives. Only the subscriber's
 * overridden callbacks write to that LiveData, so which outcomes reach observers differs per
 * method.
 */
package com.garrario.module_shop.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.entity.HomeProductBean;
import com.garrario.module_shop.entity.sort.FirstSortBean;
import com.garrario.module_shop.entity.sort.SearchByCategoryResultBean;
import com.garrario.module_shop.repository.ShopMainRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SortViewModel extends AbsViewModel<ShopMainRepository> {


    public SortViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only onSuccess writes to the returned LiveData, so an error or empty response leaves it
     * without a value and its observers are never called.
     */
    public MutableLiveData<List<FirstSortBean>> getShopCategory(String shopId) {
        MutableLiveData<List<FirstSortBean>> result = new MutableLiveData<>();
        addDisposable(mRepository.getShopCategory(shopId)
                .subscribeWith(new RxSubscriber<List<FirstSortBean>>("multiState", mAbsViewModel) {

                    @Override
                    public void onSuccess(List<FirstSortBean> s) {
                        result.setValue(s);
                    }
                }));
        return result;
    }


    /**
     * Unlike getShopCategory, this also sets null for empty and error outcomes, so observers get a
     * callback for those cases too and must treat null as no result.
     */
    public MutableLiveData<SearchByCategoryResultBean> getSortSearch(HashMap<String, Object> map) {
        MutableLiveData<SearchByCategoryResultBean> result = new MutableLiveData<>();
        addDisposable(mRepository.getSortSearch(map)
                .subscribeWith(new RxSubscriber<SearchByCategoryResultBean>("empty", mAbsViewModel, false, false) {

                    @Override
                    protected void onEmpty() {
                        // The base handling runs first, and then observers receive null.
                        super.onEmpty();
                        result.setValue(null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        result.setValue(null);
                    }

                    @Override
                    public void onSuccess(SearchByCategoryResultBean s) {
                        result.setValue(s);
                    }

                }));
        return result;
    }


    /**
     * 店铺分类推荐
     *
     * @param categoryId
     * @param pageIndex
     */
    public MutableLiveData<PageRecordList<HomeProductBean>> categoryRecommendList(String categoryId, String pageIndex) {
        MutableLiveData<PageRecordList<HomeProductBean>> result = new MutableLiveData<>();
        // Only successes and JSON parsing failures write to the returned LiveData; other errors
        // are left to the base RxSubscriber and produce no value here.
        addDisposable(mRepository.categoryRecommendList(categoryId, pageIndex)
                .subscribeWith(new RxSubscriber<PageRecordList<HomeProductBean>>("multiState", mAbsViewModel) {

                    @Override
                    public void onJsonException(ApiException e) {
                        super.onJsonException(e);
                        result.setValue(null);
                    }

                    @Override
                    public void onSuccess(PageRecordList<HomeProductBean> s) {
                        result.setValue(s);
                    }
                }));
        return result;
    }

    /**
     * Keeps only categories that contain products, across up to three levels.
     */
    public static List<FirstSortBean> filter(List<FirstSortBean> sort) {
        // Null input yields null rather than an empty list, so callers must null-check the result.
        if (sort == null) return null;
        List<FirstSortBean> first = new ArrayList<>();
        for (FirstSortBean firstSortBean : sort) {
            // A category with a count of zero is dropped together with its whole subtree, even if
            // a descendant has a positive count, because its children are never visited.
            if (firstSortBean.getProductCategoryCount() > 0) {
                first.add(firstSortBean);
                if (firstSortBean.getList() != null) {
                    List<FirstSortBean> second = new ArrayList<>();
                    for (FirstSortBean secondBean : firstSortBean.getList()) {
                        if (secondBean.getProductCategoryCount() > 0) {
                            second.add(secondBean);
                            if (secondBean.getList() != null) {
                                List<FirstSortBean> third = new ArrayList<>();
                                for (FirstSortBean thirdBean : secondBean.getList()) {
                                    if (thirdBean.getProductCategoryCount() > 0) {
                                        third.add(thirdBean);
                                    }
                                }
                                // The pruned lists replace the children on the original beans, so
                                // the input objects are changed in place and the returned list
                                // shares them. For example, a top entry with count 3 and children
                                // A (count 0) and B (count 2) comes back holding only B. Children
                                // below the third level are not examined and stay as they were.
                                secondBean.setList(third);
                            }
                        }
                    }
                    firstSortBean.setList(second);
                }
            }
        }
        return first;
    }


}
