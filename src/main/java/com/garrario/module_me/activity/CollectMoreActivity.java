/*
 * Lists collected records one page at a time. When parameter holds a private domain the records
 * belong to that org; when parameter is null they are public. initData, refreshData and
 * loadMoreData choose the request the same way and send the page counter. Each response adds its
 * page's CollectBean rows to dataList and passes only that page to setData, with a flag derived
 * from the page size. For org pages, the article ids also go into noveltyIdList, which decides
 * whether a tapped article opens with the domain as host.
 */
package com.garrario.module_me.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_base.base.BaseListBinderActivity;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_me.R;
import com.garrario.module_me.adapter.binder.collect.CollectBinder;
import com.garrario.module_me.entity.CollectBean;
import com.garrario.module_me.vm.CollectViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * CollectMore页面
 */
@Route(path = "/me/Collect_more")
public class CollectMoreActivity extends BaseListBinderActivity<CollectViewModel> {

    /**
     * All rows loaded so far across pages; cleared on refresh.
     */
    private List<Object> dataList = new ArrayList<>();

    //传了私域地址就查看组织收藏的更多，不传就看公共收藏的更多
    @Autowired
    String parameter;

    private List<Long> noveltyIdList;

    @Override
    protected int bgColor() {
        return super.bgGrayColor();
    }

    @Override
    protected void refreshData(int refresh) {
        super.refreshData(refresh);
        dataList.clear();
        // A refresh restarts at page 1 with an empty list before requesting.
        page = 1;
        if (parameter != null) {
            requestListData(parameter);
        } else {
            requestPubListData();
        }
    }

    @Override
    protected void loadMoreData(int currentPage) {
        super.loadMoreData(currentPage);
        LogUtils.i("load more " + currentPage +" page "+page);
        // The request sends the page field, not currentPage.
        if (parameter != null) {
            requestListData(parameter);
        } else {
            requestPubListData();
        }
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        adapter.addItemBinder(CollectBean.class, new CollectBinder());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CollectBean bean = (CollectBean) adapter1.getItem(position);
            // Category "5" opens article details, with the domain as host only if the id came from
            // an org page. Category "8" opens the other details route. Any other category does
            // nothing.
            if (bean.getCategory().equals("5")) {
                if (noveltyIdList != null && noveltyIdList.contains(bean.getArticleId())) {
                    toNoveltyDetail("" + bean.getArticleId(), true);
                } else {
                    toNoveltyDetail("" + bean.getArticleId(), false);
                }
            } else if (bean.getCategory().equals("8")) {//子序文章前往
                ARouter.getInstance().build("/publishziXu/details").withString("parameter", bean.getArticleId() + "").navigation();
            }

        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LogUtils.i("私域url "+parameter);
        if (parameter != null) {
            requestListData(parameter);
        } else {
            requestPubListData();
        }
    }


    /**
     * 前往文章详情
     */
    private void toNoveltyDetail(String id, boolean isPirvate) {
        // Opens details with type "2". The host is parameter only when isPirvate is true and a
        // domain was given; otherwise it is null.
        ARouter.getInstance().build("/publish/novelty_detail")
                .withString("id", id)
                .withString("type", "2")
                .withString("host", isPirvate && parameter != null ? parameter : null)
                .navigation();
    }

    /**
     * 请求组织收藏数据
     */
    private void requestListData(String url) {
        // Sends the domain and the current page, and the callback handles the records as org
        // records.
        mViewModel.getMeCollect(url, page).observe(this, this::onOrgRecordsLoaded);
    }

    /**
     * 请求公共收藏数据
     */
    private void requestPubListData() {
        mViewModel.getMeCollectPub(page).observe(this, this::onPubRecordsLoaded);
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.me_collect);
    }

    /**
     * 组织资讯请求完毕
     */
    private void onOrgRecordsLoaded(PageRecordList pageRecordList) {
        List<CollectBean> recordList = pageRecordList.getRecordList();
        // A null record list counts as empty, so even an empty page reaches setData with flag 0.
        if (recordList == null) {
            recordList = new ArrayList<>();
        }
        // Accumulated across pages so ids from earlier pages are kept.
        if (noveltyIdList == null) {
            noveltyIdList = new ArrayList<>();
        }
        for (int i = 0; i < recordList.size(); i++) {
            noveltyIdList.add(recordList.get(i).getArticleId());
        }
        dataList.addAll(recordList);
        // A page with fewer than 10 records passes 0, and a full page of 10 or more passes 1.
        // An empty page passes 0 as well. setData appends later pages, so only this page's rows
        // are passed.
        setData(new ArrayList(recordList), recordList.size() < 10 ? 0 : 1);
    }

    /**
     * 公共资讯请求完毕
     */
    private void onPubRecordsLoaded(PageRecordList pageRecordList) {
        List<CollectBean> recordList = pageRecordList.getRecordList();
        // A null list is neither added nor passed on, so the screen stays as it was.
        if (recordList != null) {
            dataList.addAll(recordList);
            // Uses the same page-size rule as the org path: 10 records give 1, and 4 records give
            // 0.
            setData(new ArrayList(recordList), recordList.size() < 10 ? 0 : 1);
        }

    }
}
