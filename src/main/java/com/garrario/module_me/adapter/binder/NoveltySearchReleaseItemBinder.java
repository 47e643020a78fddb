/*
 * Renders a released post row with its own layout, reusing the parent binder's helpers for release
 * type, content text, media and address, and opens the post when a child view is tapped.
 */
package com.garrario.module_me.adapter.binder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_me.R;

import org.jetbrains.annotations.NotNull;

public class NoveltySearchReleaseItemBinder extends NoveltyReleaseItemBinder {
    public NoveltySearchReleaseItemBinder(Activity activity) {
        super(activity);
        addChildClickViewIds(R.id.novelty_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_item_novelty_mine;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NoveltyListBean item) {
        //类型
        releaseType(holder,item);
        //内容详情
        setContent((TextView) holder.getView(R.id.tv_inter_flow_content), item.getNoveltyContent());
        //图片或者视频
        setImgOrVideo(holder,item);
        //地址
        address(holder,item);
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, NoveltyListBean data, int position) {
        // The view id is not checked, so every child click delivered here opens the post page by
        // its id, with an empty second argument.
        RouterUtil.navNoveltyActivity(data.getNoveltyId(),"");
    }
}
