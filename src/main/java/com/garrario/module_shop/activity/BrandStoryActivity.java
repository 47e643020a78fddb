/*
 * Loads a store's brand story, showing its title in a text view and its content in an embedded web
 * view. loadBrandStory builds a request keyed by the store id. It emits any cached response first
 * and then the network response, which is also saved under the same cache key. The result is
 * pushed into a LiveData that this screen observes. Both initData and onInitData call
 * loadBrandStory, so each call adds a fresh subscription and a fresh LiveData observer.
 */
package com.garrario.module_shop.activity;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import app.base.BaseMvpFragment;
import app.offline.CacheRepository;
import app.shop.web.CommonUtils;
import app.shop.request.CacheSaverEight;
import app.shop.request.BrandStoryType;
import app.shop.request.ShopRepository;
import app.shop.observer.BrandStoryObserver;
import app.shop.observer.HelpViewModel;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.BrandStoryBean;

import io.reactivex.Flowable;

import java.util.HashMap;

@Deprecated
@Route(path = "/shop/brand_story")
public class BrandStoryActivity extends BaseMvpFragment<HelpViewModel> {
    public TextView titleView;
    public AgentWeb webContainer;
    @Autowired
    public ShopParam parameter;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(cn.rongcloud.im.R.id.tv_details_title);
        webContainer = CommonUtils.createAgentWeb(this, (ViewGroup) findViewById(com.pribevel.yunzhiniao.R.id.web_root));
        webContainer.getAgentWebSettings().getWebSettings().setCacheMode(1);
        loadBrandStory();
    }

    @Override
    public void onInitData() {
        loadBrandStory();
    }

    public final void loadBrandStory() {
        String storeId = parameter.getStoreId();
        // A new LiveData is created on each call, so observers from earlier calls never receive
        // this call's results.
        MutableLiveData<BrandStoryBean> data = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        // The map holds a single storeId entry. It serves both as the API query and as input to
        // the cache key.
        HashMap<String, Object> map = app.util.AppUtils.buildHashMapWithKeyValue(repository, "storeId", storeId);
        // the cache key is derived from the request path and its parameters
        String cacheKey = app.util.AppUtils.appendMapElements(map, app.util.AppUtils.stringToStringBuilder("/yzn/mallplus/app/v2/brand/getBrandStore"));
        // combines the cached response with the network one, which is written back to the cache
        Flowable<BaseResponse<BrandStoryBean>> request = Flowable.<BaseResponse<BrandStoryBean>>concat(CacheRepository.loadCache(cacheKey, new BrandStoryType(repository).getType()),
                app.util.AppUtils.applySchedulers(repository.shopApi.getBrandStore(map)).map(new CacheSaverEight<>(cacheKey)))
                .distinct(BaseResponse::toString);
        // Because distinct compares responses by toString, a network response identical to the
        // cached one is dropped and the observer sees it only once. A differing network response
        // is delivered after the cached one.
        BrandStoryObserver observer = new BrandStoryObserver(viewModel, 0, viewModel.self, data);
        request.subscribe(observer);
        // The observer is registered with the view model as a disposable after subscribing.
        viewModel.addDisposable(observer);
        data.observe(this, new Observer<BrandStoryBean>() {
            @Override
            public void onChanged(BrandStoryBean response) {
                // Null emissions are ignored, so the title and the page keep whatever was shown
                // last.
                if (response != null) {
                    titleView.setText(response.getTitle());
                    CommonUtils.loadNoteDetail(BrandStoryActivity.this, webContainer, response.getContent());
                }
            }
        });
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.shop_activity_brand_story;
    }

    @Override
    public String getCenterTitleText() {
        return parameter.getBrandName();
    }
}
