/*
 * Lists organisations so the user can pick one as the sharing target. Orgs are loaded by the view
 * model into orgList, which NewsShareToListObserver watches. Tapping a row toggles it in
 * ShareOrgAdapter, and the confirm button posts the chosen OrgListBean as 'change_BRANCH_event'
 * before closing. The injected parameter is saved as JSON with the instance state and read back in
 * restoreSavedData.
 */
package com.garrario.module_publish.activity.novelty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.common.JsonUtils;
import app.base.BaseQuickListFragment;
import app.publish.adapter.ShareOrgAdapter;
import app.publish.address.listener.NewsShareToListObserver;
import app.news.viewmodel2.PublishViewModel;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_publish.entity.OrgListBean;

@Route(path = "/publish/share_news")
public class NewsShareToActivity extends BaseQuickListFragment<PublishViewModel, OrgListBean> {

    @Autowired
    public OrgListBean parameter;
    public ShareOrgAdapter adapter12;

    @Override
    public BaseQuickAdapter<OrgListBean, BaseViewHolder> createAdapter() {
        adapter12 = new ShareOrgAdapter();
        adapter12.allowDeselect = true;
        return adapter12;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps the base class's selectedPosition in step with the tapped row, although
        // rightClickL reads the adapter's own selectedPosition after toggleSelection.
        selectedPosition = position;
        adapter12.toggleSelection(selectedPosition);
    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.publish_to_org);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewModel.loadOrgs(loadState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only when parameter is non-null.
        if (parameter != null) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle data) {
        super.restoreSavedData(data);
        // Overwrites parameter with the JSON that onSaveInstanceState stored under the same key.
        parameter = JsonUtils.fromJson(data.getString("parameter"), OrgListBean.class);
    }

    @Override
    public String getRightTitle() {
        showRightTitle(true);
        return getString(cn.rongcloud.im.R.string.text_ensure);
    }

    @Override
    public void rightClickL() {
        int selectedPosition = adapter12.selectedPosition;
        // A value of -1 means nothing is selected: the screen closes without posting an event, as
        // it also does when the selected row's bean is null.
        if (selectedPosition != -1) {
            OrgListBean data = (OrgListBean) adapter12.getData().get(selectedPosition);
            if (data == null) {
                finish();
                return;
            }
            // The chosen index is stored on the bean before the bean is posted.
            data.setSelectPosition(selectedPosition);
            postEvent("change_BRANCH_event", data);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onViewModelInitialized() {
        // orgList is created here if it is still null, so observe always has a LiveData to attach
        // to.
        if (viewModel.orgList == null) {
            viewModel.orgList = new MutableLiveData<>();
        }
        viewModel.orgList.observe(NewsShareToActivity.this, new NewsShareToListObserver(this));
    }

    @Override
    public void onInitData() {
        viewModel.loadOrgs(loadState);
    }
}
