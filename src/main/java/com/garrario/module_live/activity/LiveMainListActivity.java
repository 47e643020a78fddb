/*
 * Live home list routed at /live/main_list: a pull-to-refresh RecyclerView of sections fed by
 * LiveHomeViewModel for the organisation given in parameter. initData passes parameter to the view
 * model, wires the list and refresh callbacks, then requests live info. Results come back through
 * the LiveData observers registered in onViewModelInitialized. Polling is cancelled on every
 * pause, and on later resumes the second row is redrawn and the current room's status rechecked.
 * Room actions enter a room by action type, and the soon list opens with the same parameter.
 */
package com.garrario.module_live.activity;

import com.blankj.utilcode.util.GsonUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.base.BaseMvpFragment;
import app.live.ui.HomeSectionAdapter;
import app.live.event.LiveListHeadObserver;
import app.live.event.LiveMainItemClickListener;
import app.live.event.LiveMainListCallback;
import app.live.event.LiveMainListLoadObserver;
import app.live.event.LiveMainRefreshListener;
import app.live.event.LiveMainRetryObserver;
import app.live.event.LiveMainStateObserver;
import app.live.room.LiveHomeViewModel;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_live.entity.HomeLiveItemBean;

@Route(path = "/live/main_list")
public class LiveMainListActivity extends BaseMvpFragment<LiveHomeViewModel> {

    @Autowired
    public OrgParam parameter;

    public HomeSectionAdapter adapter;

    public SmartRefreshLayout refreshLayout;

    /**
     * False until the first onResume, which only flips it; each later resume does the refresh
     * work.
     */
    public boolean isFirstResume;
    public View placeholderView;
    /**
     * The organisation footer added below the list, once.
     */
    public View footerView;

    @Override
    public int getContentLayout() {
        return R.layout.live_main_list_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view model must be given parameter before loadLiveInfo runs at the end of this
        // method.
        viewModel.init(parameter);
        showTitleLine(true);
        showRightTitle(false);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter = new HomeSectionAdapter());
        // Change animations are switched off, both by a zero duration and by the
        // SimpleItemAnimator flag, so a row update redraws without animating.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        animator.setChangeDuration(0L);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemChildClickListener(new LiveMainItemClickListener(this));
        adapter.listener = new LiveMainListCallback(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        // pull-to-refresh listener
        refreshLayout.setOnRefreshListener(new LiveMainRefreshListener(this));
        loadLiveInfo();
    }

    public final void loadLiveInfo() {
        viewModel.getLiveInfo();
    }

    @Override
    public void onDestroy() {
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Polling stops on every pause and GSY playback is paused as well; onResume restarts
        // status checks only from the second resume on.
        super.onPause();
        viewModel.cancelPolling();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isFirstResume){
            isFirstResume = true;
            return;
        }
        // Redraws index 1 only when the adapter holds at least two items.
        if (adapter != null && adapter.getData().size() > 1) {
            adapter.notifyItemChanged(1);
        }
        viewModel.cancelPolling();
        HomeLiveItemBean liveItem = viewModel.liveItem;
        // Status is requested only for a room id that is non-null and not "-1".
        if (liveItem != null && liveItem.getRoomId() != null && !"-1".equals(liveItem.getRoomId())) {
            viewModel.checkRoomStatus(liveItem.getRoomId());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (parameter != null) {
            outState.putString("parameter", GsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        // Rebuilds parameter from the JSON saved in onSaveInstanceState, under the same key.
        super.restoreSavedData(savedInstanceState);
        parameter = GsonUtils.fromJson(savedInstanceState.getString("parameter"), OrgParam.class);
    }

    @Override
    public void onViewModelInitialized() {
        // Registers observers for the section, header and status LiveData, plus the
        // refresh_live_list event.
        viewModel.sectionsLiveData.observe(this, new LiveMainListLoadObserver(this));
        viewModel.headLiveData.observe(this, new LiveListHeadObserver(this));
        viewModel.statusLiveData.observe(this, new LiveMainStateObserver(this));
        observeEvent("refresh_live_list", new LiveMainRetryObserver(this));
    }

    @Override
    public void onInitData() {
        loadLiveInfo();
    }

    public final void onRoomItemAction(int type, HomeLiveItemBean roomItem) {
        // Type 2 and type 1 both enter the room and differ only in the boolean passed; any other
        // type, and any room whose id is "-1", is ignored.
        if ("-1".equals(roomItem.getRoomId())) {
            return;
        }
        if (type == 2) {
            viewModel.enterRoom(roomItem, true);
        } else if (type == 1) {
            viewModel.enterRoom(roomItem, false);
        }
    }

    public final void openSoonList(String id) {
        // The id only gates the call and is not passed on; the soon list receives the same
        // OrgParam this screen was opened with.
        if (id == null) {
            return;
        }
        ARouter.getInstance().build("/live/soon_list").withObject("parameter", parameter).navigation();
    }

}
