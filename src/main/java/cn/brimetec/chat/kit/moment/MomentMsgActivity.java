/*
 * Shows a paged list of moment notifications and lets the user clear them all. Every load path
 * (first open, retry, refresh, load more and after clearing) goes through requestData, which asks
 * the view model for the current page and passes the returned list to the base class's setData.
 * Tapping a row's registered child view opens the detail screen for that row's reply id.
 */
package cn.brimetec.chat.kit.moment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import cn.brimetec.chat.kit.moment.bean.MomentMsgBean;
import cn.brimetec.chat.kit.moment.model.MomentViewModel;
import cn.wildfirechat.chat.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.garrario.module_base.base.BaseListLifecycleActivity;
import com.garrario.module_base.entity.main.PageList;
import com.garrario.module_base.view.dialog.BottomItemListDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;

/**
 * @PackageName:cn.brimetec.chat.kit.moment
 * @Description 朋友圈通知
 */
public class MomentMsgActivity extends BaseListLifecycleActivity<MomentViewModel, MomentMsgBean> {
    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_button;
    }

    @Override
    protected void initStatusBar(View titleView) {
        // The toolbar background is set before ImmersionBar uses titleView as its title bar, so
        // the status bar area shows the same background.
        titleView.setBackgroundResource(R.mipmap.bg_default_toolbar);
        ImmersionBar.with(this).statusBarColor(com.garrario.module_me.R.color.bar_color_chat)
                .navigationBarColor(com.just.agentweb.R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .titleBar(titleView)
                .init();
    }

    @Override
    protected void retryData() {
        requestData();
    }

    @Override
    protected void refreshData(int page) {
        // super runs first, so requestData reads page only after the base class has handled the
        // new page number.
        super.refreshData(page);
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // As with refresh, the base class handles paging before requestData reads page.
        super.onLoadMore(refreshLayout);
        requestData();
    }

    @Override
    protected void itemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.itemChildClick(adapter, view, position);
        // Only the child views the adapter registers (swipe_content) trigger this. position
        // indexes mAdapter, and that item's reply id selects what the detail screen shows.
        MomentDetailActivity.startActivity(this,mAdapter.getItem(position).getReplyId());
    }

    @Override
    protected void itemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.itemClick(adapter, view, position);
    }

    @Override
    protected BaseQuickAdapter<MomentMsgBean, BaseViewHolder> getAdapter() {
        return new MomentMsgListAdapter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentTitle("消息");
        initRightButton();
        requestData();
    }

    /**
     * Turns the title bar's right button into a clear action that runs only after the user
     * confirms in a bottom dialog.
     */
    private void initRightButton() {
        SuperButton superButton = findViewById(R.id.right_button);
        superButton.setText("清空");
        superButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add("确定清空所有消息");
                DialogUtils.showCancelBottomDialog(MomentMsgActivity.this, list, new BottomItemListDialog.OnListener() {
                    @Override
                    public void onSelected(int position, String item) {
                        // The dialog list holds a single item, so position 0 is the confirmation
                        // and any other value does nothing.
                        if (position == 0) {
                            requestCleanAllMsg();
                        }

                    }
                });
            }
        });
    }

    private void requestCleanAllMsg() {
        // The returned string is ignored. Once a result arrives, the current page is reloaded so
        // the list shows what remains after the delete.
        mViewModel.deleteAllMsg()
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        requestData();
                    }
                });
    }

    private void requestData() {
        // Each call starts a new observation of the view model's result for the current value of
        // page, and the page's list is handed to setData.
        mViewModel.requestWechatMsg(page)
                .observe(this, new Observer<PageList<MomentMsgBean>>() {
                    @Override
                    public void onChanged(PageList<MomentMsgBean> momentMsgBeanPageList) {
                        setData(momentMsgBeanPageList.getList());
                    }
                });
    }

}
