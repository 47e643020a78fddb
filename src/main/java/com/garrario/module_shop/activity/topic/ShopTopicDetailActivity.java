/*
 * Shows one shop topic detail as a single-item recycler list, routed by ARouter at
 * /shop/topicDetail. The shop, an optional prefetched topic bean and the topic id come from the
 * generated injector or from restoreSavedData. initData shows the passed-in bean at once and then
 * calls loadTopicDetail, which emits a cached copy and then the network result into a new LiveData
 * that TopicDetailObserver reads; onInitData runs the same load. The right title-bar button shares
 * topicBean with the shop's ids once the org domain for the shop's org arrives. loadTopicDetail
 * and rightClickL read mShopParam without a null check.
 */
package com.garrario.module_shop.activity.topic;

import app.base.BaseRecyclerAdapterFragment;
import app.offline.CacheRepository;
import app.share.ui.ShareData;
import app.share.ui.ShareSession;
import app.shop.observer.HelpViewModel;
import app.shop.observer.TopicDetailCallback;
import app.shop.request.CacheSaverNine;
import app.shop.request.ShopRepository;
import app.shop.request.TopicDetailType;
import app.shop.topic.TopicDetailObserver;
import app.shop.topic.TopicIdObserver;
import app.shop.topic.TopicItemClickListener;
import app.topicdetail.binder.TopicDetailBinder;
import app.ui.widget2.FooterView;
import app.viewmodel.main.MainViewModel;

import com.chad.library.adapter.base.BaseBinderAdapter;
import app.common.JsonUtils;
import io.reactivex.Flowable;
import app.util.RequestUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.home.TopicDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/shop/topicDetail")
public class ShopTopicDetailActivity extends BaseRecyclerAdapterFragment<HelpViewModel> {

    /**
     * Adapter data list; initData puts mOutTopicBean in it as the first entry when one was passed
     * in.
     */
    public final List<Object> items = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created on the first share tap and reused afterwards; its sharing flag stops a second share
     * from starting while one is running.
     */
    public ShareSession shareHelper;
    @Autowired
    public ShopParam mShopParam;
    @Autowired
    public TopicDetailBean mOutTopicBean;
    @Autowired
    public String mTopicId;
    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        TopicDetailBinder topicDetailBinder = new TopicDetailBinder();
        topicDetailBinder.showSingleProduct = false;
        topicDetailBinder.shopParam = mShopParam;
        adapter.addItemBinder(TopicDetailBean.class, topicDetailBinder);
        adapter.setOnItemClickListener(new TopicItemClickListener(this));
    }

    /**
     * A null footer adds nothing. The footer view is set in the header's first place
     * (setHeaderView), so a later answer replaces it rather than showing a second one.
     */
    public final void addFooter(Footer footer)
    {
        if (footer != null)
        {
            FooterView fv = new FooterView();
            fv.bind(footer);
            fv.useGlobalStyle = false;
            fv.applyBackground();
            View rootView = fv.rootView;
            adapter.setHeaderView(rootView);
        }
    }


    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.shop_topic_details;
    }

    /**
     * The bean used for sharing. initData sets it from mOutTopicBean, and rightClickL refuses to
     * share while it is null, has a null id or has the id "-1".
     */
    public TopicDetailBean topicBean;
    /**
     * 获取专题详情：先读缓存，再请求网络，内容相同时不重复下发
     */
    public final void loadTopicDetail() {
        String storeId = mShopParam.getStoreId();
        MutableLiveData data = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        HashMap map = new HashMap<>();
        map.put("topicId", mTopicId);
        map.put("storeId", storeId);
        // The cache key joins the request path with topicId and storeId, so each topic and store
        // pair has its own cache entry.
        String cacheKey = RequestUtils.appendParams(map, RequestUtils.newKeyBuilder("/yzn/mallplus/app/v2/storeTopic/getStoreTopicById"));
        // concat subscribes to the network request only after the cache source completes. The
        // network result passes through CacheSaverNine with the same key. distinctUntilChanged
        // compares toString output, so a network result that prints the same as the cached one is
        // dropped, and the observer binds once instead of twice.
        Flowable stream = Flowable.concat(CacheRepository.load(cacheKey, new TopicDetailType(repository).getType()),
                RequestUtils.applySchedulers(repository.shopApi.getTopicDetail(map)).map(new CacheSaverNine(cacheKey)))
                .distinctUntilChanged(Object::toString);
        TopicDetailCallback callback = new TopicDetailCallback(viewModel, 0, viewModel.self, data);
        stream.subscribe(callback);
        // Registering the callback with the view model ties its disposal to the view model rather
        // than to this screen.
        viewModel.addDisposable(callback);
        // Each call creates a fresh LiveData and observer. Attaching the observer after
        // subscribing loses nothing, because LiveData hands its latest value to an observer when
        // it becomes active.
        data.observe(this, new TopicDetailObserver(this));
    }


    @Override
    public String getCenterTitleText() {
        return mShopParam!=null?mShopParam.getBrandName():"";
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        showRightImg(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Showing the caller's bean first fills the screen before the cache or network answer
        // arrives; without it the list stays empty until then.
        if (mOutTopicBean!=null){
            topicBean=mOutTopicBean;
            items.add(mOutTopicBean);
            setAdapterData(items);
        }
        loadTopicDetail();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in restoreSavedData; note that the shop is stored as
        // "parameter".
        super.onSaveInstanceState(outState);
        if(null!=mShopParam){
            outState.putString("parameter", JsonUtils.toJson(mShopParam));
        }
        if(null!=mOutTopicBean){
            outState.putString("mOutTopicBean", JsonUtils.toJson(mOutTopicBean));
        }
        // The id is written even when null.
        outState.putString("mTopicId",mTopicId);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        this.mShopParam= JsonUtils.fromJson(savedInstanceState.getString("parameter"),ShopParam.class);
        this.mOutTopicBean=JsonUtils.fromJson(savedInstanceState.getString("mOutTopicBean"),TopicDetailBean.class);
        this.mTopicId=savedInstanceState.getString("mTopicId");
    }

    @Override
    public void rightClickL() {
        super.rightClickL();
        // A topic with a null id or the id "-1" is not shareable, so the tap does nothing.
        if (topicBean==null||topicBean.getId()==null||"-1".equals(topicBean.getId())){
            return;
        }
        if (shareHelper==null){
            shareHelper=new ShareSession(this);
        }
        if (shareHelper.sharing){
            return;
        }
        ShareData shareData=new ShareData(ShareData.ShareType.TYPE_NORMAL);
        shareData.resourceId=topicBean.getId();
        // The chained assignment sets refId and orgId to the org id, but refId is assigned again
        // just below, so its final value is the store id.
        shareData.refId=shareData.orgId=mShopParam.getOrgId();
        shareData.linkType="52";
        shareData.brandId=mShopParam.getBrandId();
        shareData.storeId=mShopParam.getStoreId();
        shareData.refId=mShopParam.getStoreId();
        shareData.title=topicBean.getTitle();
        shareData.style=1;
        // A missing or empty subtitle becomes two spaces, so the description is never empty.
        shareData.description=TextUtils.isEmpty(topicBean.getSubTitle())?"  ":topicBean.getSubTitle();
        shareData.imageUrl=topicBean.getShareCover();
        // The share is not started here: TopicIdObserver receives shareData when the org-domain
        // LiveData emits for this org.
        MainViewModel.getInstance(this)
                .getOrgDomain2(mShopParam.getOrgId())
                .observe(this,new TopicIdObserver(this,shareData));
    }

    @Override
    public void onInitData() {
        loadTopicDetail();
    }


}
