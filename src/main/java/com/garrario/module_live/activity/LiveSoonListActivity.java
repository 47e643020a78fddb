/*
 * Paged list of hot videos for an organisation, marked deprecated. initData copies the injected
 * OrgParam into the view model and loads the first page. Later pages, the initial-data hook and
 * "refresh_live_list" events call the same loader. Tapping a video opens its detail route with the
 * org's domain and id, and the title bar's right image opens the search screen with the same
 * OrgParam.
 */
package com.garrario.module_live.activity;

import app.base.BaseQuickListFragment;
import app.live.event.LiveListRefreshObserver;
import app.live.event.LivePageObserver;
import app.live.ui.HotVideoAdapter;
import app.live.room.HotVideoPageCallback;
import app.live.room.HotVideoViewModel;
import app.live.repository.LiveRepository;
import app.attrs.AppUtils;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_live.entity.HotVideoBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 视频列表
 */
@Deprecated
@Route(path = "/live/soon_list")
public class LiveSoonListActivity extends BaseQuickListFragment<HotVideoViewModel, HotVideoBean> {
    /**
     * Injected from the JSON "parameter" extra. It is used for navigation directly and, after
     * initData runs, through viewModel.org for requests.
     */
    @Autowired
    public OrgParam parameter;
    @Override
    public void onLoadMoreData() {
        loadVideoList();
    }

    @Override
    public BaseQuickAdapter<HotVideoBean, BaseViewHolder> createAdapter() {
        return new HotVideoAdapter(R.layout.live_base_list_item_video);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position is stored before navigating to the detail route with that item's id.
        selectedPosition = position;
        AppUtils.navigateWithHostAndOrg("/live/video_detail", this.adapter.getData().get(position).getId(), parameter.getPrivateDomain(), parameter.getOrgId());
    }

    /**
     * Sends loadState as the page index with a page size of 10 for the org held in viewModel.org.
     * It must not run before initData has set that field. HotVideoPageCallback handles the
     * response and is registered with the view model.
     */
    public final void loadVideoList() {
        int page = loadState;
        String privateDomain = viewModel.org.getPrivateDomain();
        String orgId = viewModel.org.getOrgId();
        LiveRepository repository = viewModel.repository;
        HashMap<String, String> map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("pageIndex", "" + page);
        map.put("pageSize", "10");
        map.put("appFlag", "1");
        Flowable observable = repository.api.getHotVideoList(privateDomain + "/yzn/api/v2/ApiVideoInfoClient/pageList", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        HotVideoPageCallback callback = new HotVideoPageCallback(viewModel, 0, viewModel);
        observable.subscribe(callback);
        viewModel.addDisposable(callback);
    }

    @Override
    public int getRightImgId() {
        // The image is hidden here while its search icon id is still returned.
        showRightImg(false);
        return R.mipmap.icon_search_live;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setCenterTextTitle(getString(R.string.live_hot_video));
        showTitleLine(true);
        recyclerView.setClipToPadding(false);
        viewModel.org = parameter;
        loadVideoList();
        observeEvent("refresh_live_list", new LiveListRefreshObserver(this));
    }


    @Override
    public void rightClickL() {
        // OrgParam is passed as an object, so the search screen's injector must parse it back with
        // a serialization service.
        ARouter.getInstance().build("/live/main_SEARCH").withObject("parameter", parameter).navigation();
    }

    @Override
    public void onViewModelInitialized() {
        // The LiveData is created if absent before LivePageObserver is attached.
        if (null == viewModel.hotVideoPage) {
            viewModel.hotVideoPage = new MutableLiveData<>();
        }
        viewModel.hotVideoPage.observe(this, new LivePageObserver(this));
    }

    @Override
    public void onInitData() {
        loadVideoList();
    }
}
