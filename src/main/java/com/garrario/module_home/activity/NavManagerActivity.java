/*
 * Shows a grid of navigation categories in two titled sections, current and more, and lets the
 * user reorder them by dragging while in edit mode. The view model loads the lists, and an
 * observer rebuilds the shared items list that the adapter displays. Drag callbacks from the
 * adapter and the touch helper move entries within that same list. Leaving edit mode joins the
 * current-section category ids in their displayed order and sends them back through the view
 * model. A second observer then shows a toast.
 */
package com.garrario.module_home.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.NavManagerSection;
import com.garrario.module_base.entity.main.TopNavCatBean;
import com.garrario.module_base.entity.main.TopNavCatManagerList;
import com.garrario.module_home.R;
import com.garrario.module_base.callback.ItemDragHelperCallBack;
import com.garrario.module_home.adapter.NavManagerAdapter;
import com.garrario.module_home.vm.FunctionViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/NAV_MANAGER")
public class NavManagerActivity extends AbsLifecycleActivity<FunctionViewModel> implements ItemDragHelperCallBack.OnChannelDragListener {

    /**
     * The adapter is built over this same list, so onMove and showNavManagerList change it in
     * place and then notify the adapter.
     */
    private List<NavManagerSection> items=new ArrayList<>();
    private NavManagerAdapter mAdapter;
    /**
     * Kept as a field so that onStarDrag can start a drag on the holder the adapter passes in.
     */
    private ItemTouchHelper mHelper;


    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_button_click;
    }

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_function_manager;
    }

    @Override
    protected String getContentTitle() {
        return getResources().getString(R.string.home_nav_manager);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        initRecycleView();
    }

    @Override
    protected void initData(Bundle bundle) {
        setRightTitleText(getResources().getString(R.string.home_edit));
        // The result arrives through indexTopNavCatLiveData, which dataObserver routes to
        // showNavManagerList.
        mViewModel.getIndexTopNavCat();
    }

    /**
     * Walks the adapter data in display order, so the id string follows the order the user
     * dragged. Entries whose object is not a TopNavCatBean are skipped. For example, type-1 ids 3
     * then 7 give "3,7," with a trailing comma.
     */
    private void backToData(){
        List<NavManagerSection> data = mAdapter.getData();
        StringBuilder builder=new StringBuilder();
        for(NavManagerSection section:data){
            if(section.getObject() instanceof TopNavCatBean){
                TopNavCatBean object= (TopNavCatBean) section.getObject();
                // item type 1 marks an entry of the current navigation
                if(section.getItemType()==1){
                    builder.append(object.getCatId()+",");
                }
            }
        }
        postToService(builder.toString());
    }

    private void initRecycleView() {
        RecyclerView mRecyclerView = findViewById(R.id.home_nav_recycleview);
        mAdapter = new NavManagerAdapter(items);
        mAdapter.setOnChannelDragListener(this);
        ItemDragHelperCallBack mItemDragHelperCallBack = new ItemDragHelperCallBack(this);
        mHelper = new ItemTouchHelper(mItemDragHelperCallBack);
        mAdapter.setOnChannelDragListener(this);
        mHelper.attachToRecyclerView(mRecyclerView);
        // There are four columns; the span lookup below makes each header fill a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header takes all 4 spans and any other entry takes 1, so each section starts
                // on a new row.
                return mAdapter.getItem(position).isHeader() ? 4 : 1;
            }
        });
    }

    /**
     * Removes the entry before inserting it, so toPosition counts against the shortened list.
     * Moving from 1 to 3 shifts the old entries at 2 and 3 down to 1 and 2. This method only
     * reorders entries and does not change their item type.
     */
    private void onMove(int fromPosition, int toPosition) {
        NavManagerSection moveData = items.get(fromPosition);
        items.remove(fromPosition);
        items.add(toPosition, moveData);
        // A move notification lets the grid animate the single change instead of rebinding
        // everything.
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    private void postToService(String arrId){
        mViewModel.indexTopNavCatEdit(arrId);
    }

    /**
     * Rebuilds the list as a header, the type-1 entries, a header, then the type-2 entries. With 2
     * current and 3 more entries, the headers sit at positions 0 and 3.
     */
    private void showNavManagerList(TopNavCatManagerList topNavCatManagerList){
        items.clear();
        items.add(new NavManagerSection(true, getString(R.string.home_current_nav)));
        List<TopNavCatBean> currentList = topNavCatManagerList.getCurrentTopNavCatList();
        for (TopNavCatBean bean : currentList) {
            items.add(new NavManagerSection(1,bean));
        }
        items.add(new NavManagerSection(true, getString(R.string.home_more_nav)));
        List<TopNavCatBean> moreList = topNavCatManagerList.getMoreTopNavCatList();
        for(TopNavCatBean bean:moreList){
            items.add(new NavManagerSection(2,bean));
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showEditSuccess(String editSuccess){
        // The argument is ignored; the same resource message is shown on every success.
        shortToast(R.string.home_edit_success);
    }
    @Override
    protected void dataObserver() {
        mViewModel.indexTopNavCatLiveData().observe(this,topNavCatManagerList -> showNavManagerList(topNavCatManagerList));
        mViewModel.editResultLiveData().observe(this,editSuccess -> showEditSuccess(editSuccess));
    }

    @Override
    protected void retryData() {
        mViewModel.getIndexTopNavCat();
    }

    @Override
    protected void rightClickL() {
        super.rightClickL();
        // Toggles on the literal title text: entering edit mode starts adapter editing, and
        // leaving it ends editing and then sends the new order.
        if(getRightTitleText().equals("编辑")){
            setRightTitleText("完成");
            mAdapter.startEdit();
        }else{
            setRightTitleText("编辑");
            mAdapter.endEdit();
            backToData();
        }
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        onMove(starPos,endPos);
    }

    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        onMove(starPos,endPos);
    }

    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        onMove(starPos,endPos);
    }

    @Override
    public void onStarDrag(BaseViewHolder viewHolder) {
        // Starts a drag on the holder passed by the adapter.
        mHelper.startDrag(viewHolder);
    }
}
