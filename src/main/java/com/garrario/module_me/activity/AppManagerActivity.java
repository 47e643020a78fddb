/*
 * Shows the user's function apps in a four-column grid with two sections, current and more, and
 * lets the user reorder them by dragging in edit mode. initData asks the view model for the list,
 * and dataObserver sends each result to onFunctionAppLoaded, which rebuilds items. The right title
 * button switches into edit mode and, when tapped again, posts the ids of the type-1 rows in their
 * shown order. After a successful post, leaving by the left button or by back press posts a
 * "user_menu" event.
 */
package com.garrario.module_me.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.callback.ItemDragHelperCallBack;
import com.garrario.module_base.entity.NavManagerSection;
import com.garrario.module_me.R;
import com.garrario.module_me.adapter.AppManagerAdapter;
import com.garrario.module_me.entity.AppBean;
import com.garrario.module_me.entity.FunctionAppBean;
import com.garrario.module_me.vm.PersonalCenterViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能管理页面
 *
 */
@Route(path = "/me/NAV_MANAGER")
public class AppManagerActivity extends AbsLifecycleActivity<PersonalCenterViewModel> implements ItemDragHelperCallBack.OnChannelDragListener {

    private AppManagerAdapter mAdapter;

    /**
     * Grid rows are header sections plus app rows of item type 1 (current) or 2 (more).
     * onFunctionAppLoaded replaces the contents, and onMove reorders them by index.
     */
    private List<NavManagerSection> items = new ArrayList<>();

    private ItemTouchHelper mHelper;

    /**
     * Set only in onEditSuccess and never reset, so once one edit is saved, every later exit from
     * this screen posts the event.
     */
    private boolean isEditSuccess = false;

    @Override
    protected void LeftClickL() {
        // Runs before super, so the event is posted before the base class handles the click.
        sendEditEvent();
        super.LeftClickL();
    }

    @Override
    public int getContentLayout() {
        return R.layout.me_activity_function_manager;
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_button_click;
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.me_app_manager);
    }

    @Override
    protected String getRightTitle() {
        return getString(R.string.me_edit);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mViewModel.getFunctionAppList();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        initRecycleView();
    }

    @Override
    protected void dataObserver() {
        mViewModel.getFunctionAppListLievData().observe(this, this::onFunctionAppLoaded);
    }

    @Override
    protected void retryData() {
        mViewModel.getFunctionAppList();
    }

    @Override
    protected void rightClickL() {
        // Edit state is read from the title text itself. When the text is me_edit, the screen
        // enters edit mode and shows me_finish; any other text saves.
        if (getRightTitleText().equals(getString(R.string.me_edit))) {
            setRightTitleText(getString(R.string.me_finish));
            mAdapter.startEdit();
        } else {
            backToData();
        }
    }

    private void backToData() {
        // Builds a comma list of ids from type-1 rows in display order, each id followed by a
        // comma. For example, current apps 7 and 3 give "7,3,", and an empty current section gives
        // "". Rows whose object is not an AppBean are skipped.
        List<NavManagerSection> currentList = mAdapter.getData();
        StringBuilder functionIds = new StringBuilder();
        NavManagerSection section;
        AppBean bean;
        for (int i = 0; i < currentList.size(); i++) {
            section = currentList.get(i);
            if (section.getObject() instanceof AppBean) {
                bean = (AppBean) section.getObject();
                if (section.getItemType() == 1) {
                    functionIds.append(bean.getId()).append(",");
                }
            }
        }
        // The title and the adapter leave edit mode only through onEditSuccess, when the observed
        // post delivers a value.
        mViewModel.postEditAppList(functionIds.toString()).observe(this, this::onEditSuccess);
    }

    @Override
    public void onBackPressedSupport() {
        sendEditEvent();
        super.onBackPressedSupport();
    }

    private void initRecycleView() {
        RecyclerView mRecyclerView = findViewById(R.id.recycleview);
        mAdapter = new AppManagerAdapter(items);
        mAdapter.setOnChannelDragListener(this);
        // The callback gets this activity as its listener, so drag moves arrive in onItemMove,
        // onMoveToMyChannel and onMoveToOtherChannel.
        ItemDragHelperCallBack callback = new ItemDragHelperCallBack(this);
        mHelper = new ItemTouchHelper(callback);

        mAdapter.setOnChannelDragListener(this);
        mHelper.attachToRecyclerView(mRecyclerView);

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header takes all 4 spans and fills its own row, while each app takes one cell.
                // For example, 6 current apps show as a header, then a row of 4, then a row of 2.
                return mAdapter.getItem(position).isHeader() ? 4 : 1;
            }
        });
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        onMove(starPos, endPos);
    }

    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        onMove(starPos, endPos);
    }

    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        onMove(starPos, endPos);
    }

    @Override
    public void onStarDrag(BaseViewHolder baseViewHolder) {
        mHelper.startDrag(baseViewHolder);
    }

    /**
     * Item移动时的处理方法
     */
    private void onMove(int starPos, int endPos) {
        // Removes the item, then reinserts it at endPos. For example, moving 1 to 3 in [A,B,C,D,E]
        // gives [A,C,D,B,E].
        NavManagerSection item = items.get(starPos);
        items.remove(starPos);
        items.add(endPos, item);
        //更新移动Item
        mAdapter.notifyItemMoved(starPos, endPos);
    }

    /**
     * 编辑成功
     */
    private void onEditSuccess(String s) {
        isEditSuccess = true;
        setRightTitleText(getString(R.string.me_edit));
        mAdapter.endEdit();
    }

    /**
     * 发送编辑事件
     */
    private void sendEditEvent() {
        if (isEditSuccess) {
            postEventMsg("user_menu", isEditSuccess);
        }
    }

    /**
     * 拿到数据后的处理
     */
    private void onFunctionAppLoaded(FunctionAppBean functionAppBean) {
        // Clears first so that a repeated load, such as one from retryData, does not append
        // duplicates. The layout is: header at index 0, current apps, the second header, then the
        // more apps.
        items.clear();
        items.add(new NavManagerSection(true, getString(R.string.me_current_app)));
        for (AppBean bean : functionAppBean.getCurrentFunction()) {
            items.add(new NavManagerSection(1, bean));
        }
        items.add(new NavManagerSection(true, getString(R.string.me_more_app)));
        for (AppBean bean : functionAppBean.getMoreFunction()) {
            items.add(new NavManagerSection(2, bean));
        }
        mAdapter.notifyDataSetChanged();
    }
}
