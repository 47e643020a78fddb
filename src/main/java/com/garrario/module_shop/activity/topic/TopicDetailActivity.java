/*
 * Shows one store topic, then rows for related topics, then a store footer, in a binder-based list
 * with refresh and load-more turned off. requestDetail rebuilds the shared row list from the topic
 * response, and on each result it calls requestFooter to append the footer. Tapping a
 * related-topic row opens another instance of this page for that topic. The toolbar's right button
 * turns the loaded topic into a share dialog through two chained requests.
 */
package com.garrario.module_shop.activity.topic;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.garrario.module_base.base.BaseListBinderActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.ShopFootBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.interfaces.ShopParameterOwner;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.ViewTypeEnum;
import com.garrario.module_shop.adapter.binder.home.ShopFootBinder;
import com.garrario.module_shop.adapter.binder.topic.TopicDetailBinder;
import com.garrario.module_shop.adapter.binder.topic.TopicRecommandBinder;
import com.garrario.module_shop.entity.home.TopicBean;
import com.garrario.module_shop.vm.ShopMainViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/shop/topicDetail")
public class TopicDetailActivity extends BaseListBinderActivity<ShopMainViewModel> implements ShopParameterOwner{
    @Autowired
    ShopParam parameter;
    private TopicBean mTopicBean;
    private ShopFootBean footerData;
    /**
     * Counts live instances of this page across the process, rising in onCreate and falling in
     * onDestroy. Since related rows are added only while it is below 2, a topic opened from a
     * related row (count 2) shows none, which stops further chaining.
     */
    public static  int controlTopicLayerCount;
    /**
     * Rows shared by the detail, footer and related callbacks; index 0 holds the topic itself.
     */
    List<Object> list = new ArrayList<>();

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        adapter.addItemBinder(TopicBean.class, new TopicDetailBinder().setShowLoadMoreNumber(6).setHideOrder(false));
        adapter.addItemBinder(ViewTypeEnum.TopicRecommand.class, new TopicRecommandBinder());
        adapter.addItemBinder(ShopFootBean.class, new ShopFootBinder());
        // The handler reads the row through mAdapter rather than the adapter it is given.
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        Object o = mAdapter.getItem(position);
        if(o instanceof ViewTypeEnum.TopicRecommand){
            String id = ((ViewTypeEnum.TopicRecommand) o).getData().getId();
            // A JSON round trip copies parameter, so setting the new id changes only the copy and
            // not this page's own parameter.
            ShopParam nextParam = GsonUtils.fromJson(GsonUtils.toJson(parameter), ShopParam.class);
            RouterUtil.navActivity("/shop/topicDetail",nextParam.setId(id));
        }

    }

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controlTopicLayerCount++;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controlTopicLayerCount--;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.shop_topic_details;
    }

    @Override
    protected String getContentTitle() {
        return parameter.getBrandName();
    }

    @Override
    protected int getRightImgId() {
        return R.mipmap.toolbar_more;
    }

    @Override
    protected void rightClickL() {
        super.rightClickL();
        showDialog();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestDetail();
    }

    @Override
    public ShopParam getShopParam() {
        return parameter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestDetail();
        if (SPUtils.getInstance().getInt("isTitleLogo")!=0)
            loadContentTitleImg(SPUtils.getInstance().getString("isTitleLogoPath"));
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_img;
    }

    private void requestDetail(){
        mViewModel.storeTopicDetail(parameter.getId(),parameter.getStoreId()).observe(this, new Observer<TopicBean>() {
            @Override
            public void onChanged(TopicBean topicBean) {
                mTopicBean = topicBean;
                // Clearing first means each new detail result replaces the rows instead of adding
                // to them; the footer is then added again by requestFooter.
                list.clear();
                list.add(topicBean);
                // Related rows are built from the detail response itself, not from requestRelated.
                if(controlTopicLayerCount < 2){
                    //设置更多数据
                    if(topicBean.getRelatedTopicDtoList() != null){
                        for(int i = 0 ; i<topicBean.getRelatedTopicDtoList().size();i++){
                            TopicBean topicBean1 = topicBean.getRelatedTopicDtoList().get(i);
                            ViewTypeEnum.TopicRecommand topicRecommand = (ViewTypeEnum.TopicRecommand) new ViewTypeEnum.TopicRecommand().setData(topicBean1);
                            // Only the first row is marked first, and odd indices are gray, so
                            // rows 0 and 2 are plain while rows 1 and 3 are shaded.
                            if(i == 0){
                                topicRecommand.isFirst =true;
                            }else {
                                topicRecommand.isFirst = false;
                            }
                            if(i%2 == 0){
                                topicRecommand.isGray = false;
                            }else {
                                topicRecommand.isGray = true;
                            }
                            list.add(topicRecommand);
                        }
                    }
                }

                setData(list);
                // The footer is requested again after every detail result, because the list was
                // just cleared.
                requestFooter();
            }
        });
    }



    public void requestFooter(){
        mViewModel.indexHomeFooter(parameter.getStoreId()).observe(this, new Observer<ShopFootBean>() {
            @Override
            public void onChanged(ShopFootBean s) {
                // A null footer leaves the list and the display unchanged.
                if (s != null) {
                    s.setIndex(false);
                    list.remove(footerData);
                    list.add(s);
                    setData(list);
                }
            }
        });
    }

    private void requestRelated() {
        // Builds related rows from a paged result with the same first and gray marking, then
        // inserts them at index 1, right after the topic row.
        mViewModel.storeTopicRelated(parameter.getId()).observe(this, new Observer<PageRecordList<TopicBean>>() {
            @Override
            public void onChanged(PageRecordList<TopicBean> tPageRecordList) {
                List<Object> list1 = new ArrayList<>();
                for(int i = 0 ; i<tPageRecordList.getRecordList().size();i++){
                    TopicBean topicBean1 = tPageRecordList.getRecordList().get(i);
                    ViewTypeEnum.TopicRecommand topicRecommand = (ViewTypeEnum.TopicRecommand) new ViewTypeEnum.TopicRecommand().setData(topicBean1);
                    if(i == 0){
                        topicRecommand.isFirst =true;
                    }else {
                        topicRecommand.isFirst = false;
                    }
                    if(i%2 == 0){
                        topicRecommand.isGray = false;
                    }else {
                        topicRecommand.isGray = true;
                    }
                    list1.add(topicRecommand);
                }
                // Inserting at 1 keeps the topic at index 0 and puts the related rows before
                // anything already appended, such as the footer.
                list.addAll(1,list1);
                setData(list);
            }
        });
    }

    private void showDialog() {
        // No share is possible until a topic has loaded, since the title, cover and link all come
        // from mTopicBean.
        if (mTopicBean == null) return;
        // The same value goes into NavPageBean as the string "52" and into the landing request as
        // an int.
        int linkType = Integer.parseInt("52");
        Map<String, Object> params = new HashMap<>();
        params.put("storeId",parameter.getStoreId());
        params.put("orgId",parameter.getOrgId());
        params.put("id",parameter.getId());
        // The store, org and topic ids are serialized into one JSON string that is sent as the
        // landing request's data.
        String data = GsonUtils.toJson(params);
        String bizId = parameter.getStoreId();
        String targetUrl = new NavPageBean()
                .setResourcesId(mTopicBean.getId())
                .setStoreId(parameter.getStoreId())
                .setOrgId(parameter.getOrgId())
                .setLinkType("52")
                .buildShareTargetUrl();
        String shareTitle = mTopicBean.getTitle();
        String shareDesc = mTopicBean.getSubTitle();
        String shareImg = mTopicBean.getCover();
        PublishFileViewModel<?> publishFileViewModel = PublishFileViewModel.getInstance(this);
        // First the org's domain is fetched, and that domain feeds the landing-info request. The
        // dialog shows only when landing info comes back non-null, using its share URL alongside
        // the target URL built above.
        publishFileViewModel.getDomainByOrg(parameter.getOrgId()).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                publishFileViewModel.getLandingClientInfo(s, linkType, data, bizId,1)
                        .observe(TopicDetailActivity.this, sharePageBean -> showShareDialog(shareTitle, shareDesc, shareImg, targetUrl, sharePageBean));
            }
            private void showShareDialog(String shareTitle, String shareDesc, String shareImg, String targetUrl, SharePageBean sharePageBean) {
                if (sharePageBean != null) {
                    DialogUtils.shareDialog(TopicDetailActivity.this, shareTitle, shareDesc, shareImg, sharePageBean.getShareUrl(), targetUrl);
                }
            }
        });
    }

    @Override
    protected void retryData() {
        super.retryData();
        // A retry reloads the detail, which in turn reloads the footer.
        requestDetail();
    }
}
