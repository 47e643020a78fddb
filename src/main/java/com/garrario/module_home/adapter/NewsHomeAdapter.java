/*
 * RecyclerView adapter for NewsVo items built on the XUI BaseRecyclerAdapter; getItemLayoutId
 * returns home_layout_item_news for every view type, so all rows share one layout.
 */
package com.garrario.module_home.adapter;

import androidx.annotation.NonNull;

import com.garrario.module_home.R;
import com.garrario.module_home.data.pojo.NewsVo;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class NewsHomeAdapter extends BaseRecyclerAdapter<NewsVo> {

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, NewsVo item) {
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.home_layout_item_news;
    }
}
