/*
 * Binds a row holding a horizontal list of activities. One BaseBinderAdapter with one
 * ActivityItemBinder is created in the constructor and reused for every bound row. convert
 * attaches that adapter to the row's HorizontalRecyclerView, sets the only-one flag from the list
 * size, then hands the list to the adapter, so the flag is in place before the cards are bound.
 */
package com.garrario.module_home.adapter.binder.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.view.widget.HorizontalRecyclerView;
import com.garrario.module_home.R;

import org.jetbrains.annotations.NotNull;

public class ActivityWcItemBinder extends QuickItemBinder<ActivityWcBean> {

    /**
     * Shared by every row this binder binds, so binding another row replaces the list that the
     * adapter shows.
     */
    private BaseBinderAdapter adapter = new BaseBinderAdapter();
    private ActivityItemBinder mActivityItemBinder;

    public ActivityWcItemBinder(Context context) {
        this.mActivityItemBinder=new ActivityItemBinder(context);
        adapter.addItemBinder(ActivityListBean.class, this.mActivityItemBinder);

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ActivityWcBean data) {
        HorizontalRecyclerView rvActivity = holder.getView(R.id.activity);
        // Keeps no recycled views of the outer row's view type in the inner list's pool.
        rvActivity.getRecycledViewPool().setMaxRecycledViews(holder.getItemViewType(), 0);
        rvActivity.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvActivity.setAdapter(adapter);
        rvActivity.setNestedScrollingEnabled(false);
        // The flag is true only for a list of exactly one item; null data or a null list counts as
        // false.
        if (data!=null  && data.getActivityListBeans()!=null && data.getActivityListBeans().size()==1)
            mActivityItemBinder.setOnlyOne(true);
        else
            mActivityItemBinder.setOnlyOne(false);
        adapter.setList(data.getActivityListBeans());
    }

    /**
     * Exposes the inner card binder so callers can set its click listener.
     */
    public ActivityItemBinder getActivityItemBinder(){
        return mActivityItemBinder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_section_item_activity;
    }
}
