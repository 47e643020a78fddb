/*
 * Lets the user pick one background image from a two-column grid loaded for the organization id
 * passed in the intent, and hands its path back. The view model fills a LiveData that
 * PhotoListObserver watches. Tapping a cell checks that bean and unchecks all others. The submit
 * button and the title-bar action both end in rightClickL, which posts the chosen path as a "bg"
 * event and closes the page.
 */
package com.garrario.module_publish.activity.act;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.BaseQuickListFragment;
import app.publish.adapter.BgSelectAdapter;
import app.publish.callback.PhotoListObserver;
import app.news.viewmodel2.ActivityViewModel;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_publish.entity.ActivityBgBean;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class SystemPhotoActivity extends BaseQuickListFragment<ActivityViewModel, ActivityBgBean> {
    /**
     * Lower bound for a valid selection: rightClickL treats any selectedPosition below 0 as
     * nothing picked.
     */
    public static final int NO_POSITION = 0;
    public SuperButton submitButton;
    public String orgId;
    public TextView chooseTipView;

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    public int getContentLayout() {
        return cn.rongcloud.im.R.layout.base_refresh_list_system_photo;
    }

    @Override
    public BaseQuickAdapter<ActivityBgBean, BaseViewHolder> createAdapter() {
        return new BgSelectAdapter();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Recorded even when the tapped item is already checked; rightClickL later reads the bean
        // at this index.
        selectedPosition = position;
        // Single-choice scan: only rows whose checked flag actually changes are redrawn, so
        // tapping the already-checked cell refreshes no row.
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            ActivityBgBean bgBean = this.adapter.getData().get(i);
            if (bgBean != null) {
                // 当前项置选，其余取消
                if (i == position) {
                    // The tip text and submit state change only when a cell goes from unchecked to
                    // checked; nothing in this class disables submit again after that.
                    if (!bgBean.isCheck()) {
                        bgBean.setCheck(true);
                        chooseTipView.setText(getString(cn.rongcloud.im.R.string.system_photo_choose_tip_check));
                        submitButton.setEnabled(true);
                        this.adapter.notifyItemChanged(i);
                    }
                } else {
                    if (bgBean.isCheck()) {
                        bgBean.setCheck(false);
                        this.adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.publish_system_moban);
    }

    @Override
    public String getRightTitle() {
        // Hides the title-bar action but still returns its text; the submit button reaches the
        // same rightClickL.
        showRightTitle(false);
        return getString(cn.rongcloud.im.R.string.text_use);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        chooseTipView = findViewById(cn.rongcloud.im.R.id.choose_tip);
        submitButton = findViewById(io.rong.recognizer.R.id.btn_submit);
        // Stays disabled until onItemClick checks a cell.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClickL();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewModel.loadBackgroundImages(orgId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // orgId is read before super.onCreate, so it is already set for whatever the base setup
        // calls; restoreSavedData may replace it afterwards.
        if (getIntent() != null) {
            orgId = getIntent().getStringExtra("orgId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存组织id
        outState.putString("orgId", orgId);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // 恢复组织id
        orgId = savedInstanceState.getString("orgId");
    }

    @Override
    public void rightClickL() {
        // With no images there is nothing to choose, so a toast is shown and the page stays open.
        if (adapter.getData().isEmpty()) {
            shortToast(com.pribevel.yunzhiniao.R.string.publish_no_moban);
            return;
        }
        // A negative selectedPosition (for example -1) closes the page without posting any result.
        if (selectedPosition < NO_POSITION) {
            finish();
            return;
        }
        ActivityBgBean bgBean = this.adapter.getData().get(selectedPosition);
        if (bgBean != null) {
            if (!bgBean.isCheck()) {
                shortToast(com.pribevel.yunzhiniao.R.string.publish_select_one);
                return;
            }
            // Publishes the path under the "bg" key before finishing; WonderfulPublishActivity
            // observes this key to set its cover.
            postEvent("bg", bgBean.getPath());
            finish();
        }
    }

    @Override
    public void onViewModelInitialized() {
        // 背景图片列表，首次使用时创建
        MutableLiveData backgroundImages = viewModel.activityBackgrounds;
        // Reuses the view model's existing LiveData if there is one; otherwise a new one is
        // created and stored back before observing.
        if (backgroundImages == null) {
            backgroundImages = new MutableLiveData<>();
        }
        viewModel.activityBackgrounds = backgroundImages;
        backgroundImages.observe(this, new PhotoListObserver(this));
    }

    @Override
    public void onInitData() {
        // Same request as initData, using the orgId taken from the intent or from saved state.
        viewModel.loadBackgroundImages(orgId);
    }
}
