/*
 * Renders a news row with title, content and an image loaded through PhotoUtil with a default
 * background. Row taps are forwarded to an optional NewsClickListener set through a chainable
 * setter.
 */
package com.garrario.module_home.adapter.binder.news;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.home.NewsListBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_home.R;

import org.jetbrains.annotations.NotNull;

public class NewsListItemBinder extends QuickItemBinder<NewsListBean> {
    public interface NewsClickListener {
        void newsClick(NewsListBean itemData);
    }

    /**
     * Stays null until setNewsClickListener is called; taps are then ignored after the default
     * handling.
     */
    private NewsClickListener mClickListener;

    @Override
    public void convert(@NotNull BaseViewHolder holder, NewsListBean itemData) {
        holder.setText(R.id.tv_news_title,itemData.getTitle())
                .setText(R.id.tv_news_content,itemData.getContent());
        PhotoUtil.loadBgDefaultImg((ImageView) holder.getView(R.id.iv_news_img),itemData.getImage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_section_item_news;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, NewsListBean itemData, int position) {
        // The base click handling runs before the listener is told.
        super.onClick(holder, view, itemData, position);
        if (mClickListener != null) mClickListener.newsClick(itemData);
    }

    /**
     * Returns this so the setter can be chained where the binder is registered.
     */
    public NewsListItemBinder setNewsClickListener(NewsClickListener newsClickListener) {
        mClickListener = newsClickListener;
        return this;
    }
}
