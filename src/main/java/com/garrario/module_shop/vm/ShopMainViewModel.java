/*
 * Loads store home-page data (brand story, help entries, footer, index content, title bar,
 * pictures and topics) and keyword search results, each as a fresh MutableLiveData fed by a
 * ShopMainRepository stream. The class holds no fields of its own, so the calls are independent
 * and may be issued in any order. Some methods adjust their input first: indexHomeFooter and
 * indexHomeTitle replace a null id with "-1", and storeEnter and storeSearch build a HashMap body
 * instead of passing arguments directly. searchByKeyword unwraps its page wrapper before emitting,
 * whereas the topic list methods emit the wrapper whole.
 */
package com.garrario.module_shop.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.ShopFootBean;
import com.garrario.module_base.entity.StoreInfoBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.entity.BrandStoryBean;
import com.garrario.module_shop.entity.HelpListBean;
import com.garrario.module_shop.entity.home.HomeIndexBean;
import com.garrario.module_shop.entity.home.ShopPicInfo;
import com.garrario.module_shop.entity.home.ShopTitleBean;
import com.garrario.module_shop.entity.home.TopicBean;
import com.garrario.module_shop.entity.search.GoodSearchBean;
import com.garrario.module_shop.repository.ShopMainRepository;

import java.util.HashMap;
import java.util.List;

/**
 * description: 首页相关
 */
public class ShopMainViewModel extends AbsViewModel<ShopMainRepository> {

    public ShopMainViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<BrandStoryBean> getBrandStory(String id) {
        MutableLiveData<BrandStoryBean> result = new MutableLiveData<>();
        addDisposable(mRepository.getBrandStory(id)
            .subscribeWith(new RxSubscriber<BrandStoryBean>("multiState", mAbsViewModel) {
                @Override
                public void onSuccess(BrandStoryBean bean) {
                    result.setValue(bean);
                }

                // The empty override has no body, so the base empty handling is suppressed and an
                // empty reply leaves result unset.
                @Override
                protected void onEmpty() {
                }
            })
        );
        return result;
    }

    public MutableLiveData<List<HelpListBean>> getShopHelp(String id) {
        MutableLiveData<List<HelpListBean>> result = new MutableLiveData<>();
        addDisposable(mRepository.getShopHelp(id)
            .subscribeWith(new RxSubscriber<List<HelpListBean>>("multiState", mAbsViewModel) {
                @Override
                public void onSuccess(List<HelpListBean> list) {
                    result.setValue(list);
                }
            })
        );
        return result;
    }

    public MutableLiveData<ShopFootBean> indexHomeFooter(String id) {
        MutableLiveData<ShopFootBean> result = new MutableLiveData<>();
        // A null id becomes "-1" before the request, so the repository never receives null here;
        // indexHomeStore has no such guard.
        if (null == id) {
            id = "-1";
        }
        addDisposable(mRepository.indexHomeFooter(id)
                .subscribeWith(new RxSubscriber<ShopFootBean>() {
                    @Override
                    public void onSuccess(ShopFootBean homeBean) {
                        result.setValue(homeBean);
                    }
                })
        );
        return result;
    }

    public MutableLiveData<HomeIndexBean> indexHomeStore(String id) {
        MutableLiveData<HomeIndexBean> result = new MutableLiveData<>();
        // Unlike indexHomeFooter and indexHomeTitle, id is passed through unchanged, even when
        // null.
        addDisposable(mRepository.indexHomeStore(id)
            .subscribeWith(new RxSubscriber<HomeIndexBean>() {

                @Override
                public void onSuccess(HomeIndexBean bean) {
                    result.setValue(bean);
                }
            })
        );
        return result;
    }

    public MutableLiveData<ShopTitleBean> indexHomeTitle(String id) {
        MutableLiveData<ShopTitleBean> result = new MutableLiveData<>();
        // Same null-to-"-1" substitution as indexHomeFooter.
        if (null == id) {
            id = "-1";
        }
        addDisposable(mRepository.indexHomeTitle(id)
                .subscribeWith(new RxSubscriber<ShopTitleBean>() {

                    @Override
                    public void onSuccess(ShopTitleBean bean) {
                        result.setValue(bean);
                    }
                })
        );
        return result;
    }

    public MutableLiveData<List<String>> searchAssociation(String keyword, String storeId) {
        MutableLiveData<List<String>> result = new MutableLiveData<>();
        addDisposable(mRepository.searchAssociation(keyword, storeId)
            .subscribeWith(new RxSubscriber<List<String>>("multiState", mAbsViewModel) {
                @Override
                public void onSuccess(List<String> strings) {
                    result.setValue(strings);
                }
            })
        );
        return result;
    }

    public MutableLiveData<List<GoodSearchBean>> searchByKeyword(String keyword,
                                                                 String storeId,
                                                                 int pageNum) {
        MutableLiveData<List<GoodSearchBean>> result = new MutableLiveData<>();
        // The repository returns a PageRecordList but only getRecordList is emitted, so for
        // pageNum 2 the observer gets just that page's items and must append them itself.
        addDisposable(mRepository.searchByKeyword(keyword, storeId, pageNum)
            .subscribeWith(new RxSubscriber<PageRecordList<GoodSearchBean>>("multiState", mAbsViewModel) {
                @Override
                public void onSuccess(PageRecordList<GoodSearchBean> goodSearchBeanPageRecordList) {
                    result.setValue(goodSearchBeanPageRecordList.getRecordList());
                }
            })
        );
        return result;
    }

    public MutableLiveData<List<ShopPicInfo>> shopPagePics(String storeId) {
        MutableLiveData<List<ShopPicInfo>> result = new MutableLiveData<>();
        addDisposable(mRepository.shopPagePics(storeId)
            .subscribeWith(new RxSubscriber<List<ShopPicInfo>>() {
                @Override
                public void onSuccess(List<ShopPicInfo> shopPicInfoBeen) {
                    result.setValue(shopPicInfoBeen);
                }
            })
        );
        return result;
    }

    public MutableLiveData<String> storeEnter(String storeId, String browseAddress) {
        MutableLiveData<String> result = new MutableLiveData<>();
        // The request body holds exactly the keys storeId and browseAddress; either value may be
        // null, since HashMap accepts null values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("browseAddress", browseAddress);
        addDisposable(mRepository.storeEnter(map)
                .subscribeWith(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String str) {
                result.setValue(str);
            }
        })
        );
        return result;
    }

    public MutableLiveData<StoreInfoBean> storeSearch(String address, String orgId, String brandId) {
        MutableLiveData<StoreInfoBean> result = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("location", "");
        // orgId is always put, even when null, while brandId is added only when non-null, so a
        // null brandId omits the key instead of sending null.
        map.put("orgId",orgId);
        if(brandId != null) map.put("brandId",brandId);
        addDisposable(mRepository.storeSearch(map)
                .subscribeWith(new RxSubscriber<StoreInfoBean>() {
                    // An empty reply and a JSON error both emit null, so an observer cannot tell
                    // these two cases apart.
                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                        result.setValue(null);
                    }

                    @Override
                    public void onSuccess(StoreInfoBean storeBeen) {
                        result.setValue(storeBeen);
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

    //单场馆专题详情
    public MutableLiveData<TopicBean> storeTopicDetail(String storeId, String topicId) {
        MutableLiveData<TopicBean> result = new MutableLiveData<>();
        addDisposable(mRepository.storeTopicDetail(storeId, topicId)
            .subscribeWith(new RxSubscriber<TopicBean>("multiState", mAbsViewModel) {
                @Override
                public void onSuccess(TopicBean bean) {
                    result.setValue(bean);
                }
            })
        );
        return result;
    }

    //单场馆专题列表
    public MutableLiveData<PageRecordList<TopicBean>> storeTopicList(String storeId, int pageNum) {
        MutableLiveData<PageRecordList<TopicBean>> result = new MutableLiveData<>();
        // pageNum is forwarded unchanged; the caller tracks which page to request next.
        addDisposable(mRepository.storeTopicList(storeId, pageNum)
            .subscribeWith(new RxSubscriber<PageRecordList<TopicBean>>("multiState", mAbsViewModel) {
                @Override
                public void onSuccess(PageRecordList<TopicBean> bean) {
                    result.setValue(bean);
                }
            })
        );
        return result;
    }

    //单场馆专题相关专题
    public MutableLiveData<PageRecordList<TopicBean>> storeTopicRelated(String storeId) {
        MutableLiveData<PageRecordList<TopicBean>> result = new MutableLiveData<>();
        // Related topics are always requested from page 1, and no parameter allows fetching later
        // pages.
        int page = 1;
        addDisposable(mRepository.storeTopicRelate(storeId, page)
                .subscribeWith(new RxSubscriber<PageRecordList<TopicBean>>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<TopicBean> bean) {
                        result.setValue(bean);
                    }
                })
        );
        return result;
    }

}
