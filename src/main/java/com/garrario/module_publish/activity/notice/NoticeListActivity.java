/*
 * Shows a paged list of an organization's notices described by the routed OrgParam. loadNoticeList
 * runs on first data, on reload and on load-more. It posts pageIndex, a page size of 10 and orgId
 * to the organization's private domain, and subscribes a NoticePageCallback.
 * viewModel.noticePageList is observed by a NoticeListObserver. Tapping an item opens the notice
 * detail for that item. parameter must be set before any load; it is saved as JSON and parsed back
 * on restore.
 */
package com.garrario.module_publish.activity.notice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.RequestUtils;
import app.common.JsonUtils;
import app.attrs.AppUtils;
import app.base.BaseQuickListFragment;
import notice.ui.listener.NoticeListObserver;
import app.publish.adapter.NoticeAdapter;
import app.news.viewmodel2.NoticePageCallback;
import app.news.viewmodel2.NoticeViewModel;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_publish.entity.NoticeBean;

import io.reactivex.Flowable;

import java.util.HashMap;

@Route(path = "/publish/notice_list")
public class NoticeListActivity extends BaseQuickListFragment<NoticeViewModel, NoticeBean> {

    @Autowired
    public OrgParam parameter;

    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Records the tapped position in the base class before navigating away. The notice id and
        // the organization's private domain are passed to AppUtils.openNoticeDetail.
        selectedPosition = position;
        AppUtils.openNoticeDetail(this.adapter.getData().get(position).getNoticeId(),parameter.getPrivateDomain());

    }

    @Override
    public void onLoadMoreData() {
        loadNoticeList();
    }

    @Override
    public BaseQuickAdapter<NoticeBean, BaseViewHolder> createAdapter() {
        return new NoticeAdapter();
    }

    public final void loadNoticeList() {
        HashMap<String,Object> param  = new HashMap<>();
        // loadState is the page kept by the list base class; the page size is fixed at 10 per request.
        param.put("pageIndex",loadState);
        param.put("pageSize",10);
        // Dereferences parameter, so this throws if neither the route injection nor
        // restoreSavedData supplied it.
        param.put("orgId",parameter.getOrgId());
        String privateDomain = parameter.getPrivateDomain();
        // The path is appended directly to privateDomain, so a domain ending in "/" would produce
        // a double slash in the URL.
        Flowable observable = RequestUtils.toObservable(viewModel.repository.api.getNoticePage(privateDomain + "/yzn/api/v2/cms/notice/list", param));
        NoticePageCallback callback = new NoticePageCallback(viewModel, 0, viewModel);
        // Subscribing starts the request; the same callback object is then registered with the
        // view model.
        observable.subscribe(callback);
        viewModel.addSubscribe(callback);
    }

    @Override
    public String getCenterTitleText() {
        return getString(R.string.notice_title);
    }

    @Override
    public void initData(Bundle bundle) {
        loadNoticeList();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null parameter writes nothing, so on restore bundle.getString("parameter") returns
        // null.
        if (null != parameter) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle bundle) {
        super.restoreSavedData(bundle);
        this.parameter = JsonUtils.fromJson(bundle.getString("parameter"), OrgParam.class);
    }

    @Override
    public void onViewModelInitialized() {
        // Same reuse-or-create step as the detail page. The LiveData is stored back on the view
        // model before NoticeListObserver is attached.
        MutableLiveData noticePageList = viewModel.noticePageList;
        if (noticePageList == null) {
            noticePageList = new MutableLiveData<>();
        }
        viewModel.noticePageList = noticePageList;
        noticePageList.observe(this, new NoticeListObserver(this));
    }

    @Override
    public void onInitData() {
        loadNoticeList();
    }
}
