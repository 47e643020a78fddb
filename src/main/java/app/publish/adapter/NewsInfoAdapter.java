/*
 * Binds news items to a layout that is shared with search results. Each bind forces the content
 * block visible and hides the search title and divider, then sets the title, the content and the
 * cover image with a default placeholder. Taps on layout_news reach the owner through the
 * adapter's child-click callback.
 */
package app.publish.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.entity.NewsInfoBean;

import app.attrs.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class NewsInfoAdapter extends BaseQuickAdapter {
    public NewsInfoAdapter() {
        super(R.layout.publish_item_news_info, null);
        addChildClickViewIds(R.id.layout_news);
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        NewsInfoBean item = (NewsInfoBean) data;
        holder.setVisible(R.id.cl_content, true)
                .setGone(R.id.tv_search_result_title, true)
                .setGone(io.rong.sight.R.id.v_divider, true);
        holder.setText(cn.rongcloud.im.R.id.tv_news_title, item.getTitle())
                .setText(cn.rongcloud.im.R.id.tv_news_content, item.getContent());
        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) holder.getView(cn.rongcloud.im.R.id.iv_news_img), item.getFaceImage(),
                cn.rongcloud.im.R.mipmap.bg_default_new_origin);
    }
}
