/*
 * Renders one news row in a multi-type list and hands taps on it to an outside listener. convert
 * fills the title and content texts and loads the picture over a default placeholder, while
 * onClick casts the row's object back to NewsListBean and passes it on.
 */
package app.home.news;

import android.view.View;
import android.widget.ImageView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.home.NewsListBean;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import app.attrs.AppUtils;

public class NewsItemBinder extends QuickItemBinder {

    /**
     * Set by the owner; while it is null, taps on news rows are ignored.
     */
    public OnNewsClickListener listener;

    public interface OnNewsClickListener {
        void onNewsClick(NewsListBean data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        NewsListBean d = (NewsListBean) data;
        holder.setText(R.id.tv_news_title, d.getTitle())
                .setText(R.id.tv_news_content, d.getContent());
        ImageView logo = holder.getView(R.id.iv_news_img);
        AppUtils.loadImageWithPlaceholder(getContext(), logo, d.getImage(), R.mipmap.bg_default_new_origin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_section_item_news;
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, Object data, int position) {
        NewsListBean news = (NewsListBean) data;
        if (null != listener) {
            listener.onNewsClick(news);
        }
    }

}
