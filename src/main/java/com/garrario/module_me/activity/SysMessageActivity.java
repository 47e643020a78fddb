/*
 * Shows the current user's system messages as a paged list of String title rows and MessageBean
 * notice rows. Each item type has its own binder, and child clicks on delete and order-detail
 * views go to one listener. The mark-read and clear menu buttons each get their own
 * MessageMenuClickListener. loadMessages requests page loadState with 10 items, and the first
 * load, load-more and re-init all use it. onStart refreshes the shop domain each time the screen
 * becomes visible, and a message-specific empty layout is set before content is shown.
 */
package com.garrario.module_me.activity;

import com.chad.library.adapter.base.BaseBinderAdapter;

import app.util.CommonHelper;
import app.core.base.store.UserManager;
import app.base.BaseRecyclerAdapterFragment;
import message.notice.binder.MessageNoticeBinder;
import message.notice.binder.MessageTitleBinder;
import app.me.callback.MessageItemClickListener;
import app.me.callback.MessageListObserver;
import app.me.callback.MessageMenuClickListener;
import app.network.request.NoveltyApiHolder;
import app.viewmodel.MessageListRequest;
import app.viewmodel.UserViewModel;
import app.util.AppUtils;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_me.entity.MessageBean;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * 系统消息
 */
@Route(path = "/me/systemMessage")
public class SysMessageActivity extends BaseRecyclerAdapterFragment<UserViewModel> {
    public static final int FIRST_PAGE = 0;

    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }

    @Override
    public void onLoadMoreData() {
        loadMessages();
    }

    @Override
    public void initAdapter(BaseBinderAdapter listAdapter) {
        // The adapter picks a binder by item class, so the list mixes String titles and
        // MessageBean notices.
        listAdapter.addItemBinder(String.class, new MessageTitleBinder());
        listAdapter.addItemBinder(MessageBean.class, new MessageNoticeBinder());
        listAdapter.addChildClickViewIds(com.pribevel.yunzhiniao.R.id.tv_right_delete);
        listAdapter.addChildClickViewIds(com.pribevel.yunzhiniao.R.id.tv_check_order_detail);
        listAdapter.setOnItemChildClickListener(new MessageItemClickListener(this));
    }

    @Override
    public int getTitleBarLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.me_activity_sys_msg_title;
    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.me_sys_msg);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both menu buttons use the same listener class but separate instances.
        findViewById(com.pribevel.yunzhiniao.R.id.tv_set_read).setOnClickListener(new MessageMenuClickListener(this));
        findViewById(com.pribevel.yunzhiniao.R.id.tv_clear).setOnClickListener(new MessageMenuClickListener(this));
        loadMessages();
    }

    public final void loadMessages() {
        // The base class's loadState is sent as the page number, so each call fetches whatever
        // page it currently points to.
        int current = loadState;
        MutableLiveData data = AppUtils.newLiveData(viewModel);
        NoveltyApiHolder repository = viewModel.repository;
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("userId", UserManager.Holder.INSTANCE.userId);
        // size goes as the string "10", while current is an int.
        map.put("size", "10");
        Flowable source = AppUtils.applySchedulers(repository.api.getMessageList(map));
        MessageListRequest subscriber = new MessageListRequest(viewModel, 0, viewModel.self, data);
        source.subscribe(subscriber);
        viewModel.addSubscribe(subscriber);
        // Each load registers MessageListObserver on a new LiveData.
        data.observe(this, new MessageListObserver(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        CommonHelper.updateShopDomain();
    }

    @Override
    public void onInitData() {
        loadMessages();
    }

    @Override
    public void showContent() {
        // The empty layout is set before the base showContent runs, so an empty result uses the
        // message-specific view.
        getStatusView().setEmptyViewResId(cn.rongcloud.im.R.layout.base_msg_empty);
        super.showContent();
    }

    /**
     * Always returns true, so loading is never disabled from here.
     */
    public final boolean isLoadEnabled() {
        return true;
    }
}
