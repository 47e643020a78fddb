/*
 * Binds one news row that shows text with either a playable video, a single cover image, or the
 * content text, plus title, address, date and an optional comment count. convert picks the media
 * mode from the video state and the cover, then sets title visibility last. onClick sends articles
 * to the detail screen, choosing its arguments from channelId, channelName and shareTitle, and
 * sends other items to the publish-details route. The public fields are filled by the code that
 * creates the provider.
 */
package news.list.provider;

import com.blankj.utilcode.util.SPUtils;
import app.attrs.AppUtils;
import app.config.AppConfig;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_news.entity.ZiXunTextImgVideoBean;

import com.chad.library.adapter.base.binder.QuickItemBinder;

/**
 * 新闻资讯 - 图文+视频类型ItemProvider
 **/
public class NewsRichTextProvider extends QuickItemBinder {
    public String shareTitle;
    public boolean singleLine;
    public String channelId;
    public String channelName;

    @Override
    public int getLayoutId() {
        return R.layout.news_list_item_rich_text;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        ZiXunTextImgVideoBean item = (ZiXunTextImgVideoBean) data;

        String addTime = item.getAddTime();
        // Only the part before the first space is shown, so a date-and-clock value shows just the
        // date; null or empty gives "".
        String time = TextUtils.isEmpty(addTime) ? "" : addTime.split(" ")[0];
        TextView commentView = holder.getView(R.id.tv_rich_comment);
        String discussNumber = item.getDiscussNumber();
        // A null count hides the label entirely; any non-null value, even empty, is formatted and
        // shown.
        if (discussNumber != null) {
            commentView.setVisibility(View.VISIBLE);
            commentView.setText(commentView.getContext().getString(cn.rongcloud.im.R.string.comment_number_formatter, discussNumber));
        } else {
            commentView.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_rich_source, item.getAddress())
                .setText(R.id.tv_rich_time, time);

        // The visibility set here is always overwritten by the media branch below; only the text
        // it sets survives.
        if (TextUtils.isEmpty(item.getContent())) {
            holder.setGone(R.id.tv_rich_content, true).setText(R.id.tv_rich_content, "");
        } else {
            holder.setGone(R.id.tv_rich_content, false).setText(R.id.tv_rich_content, item.getContent());
        }
        // Video state "2" shows the player and hides both the cover image and the content text.
        if ("2".equals(item.getVideoState())) {//视频
            holder.setGone(R.id.iv_rich_cover, true)
                    .setGone(cn.rongcloud.im.R.id.video_player, false)
                    .setGone(R.id.tv_rich_content, true);
            // The frame image value is handed to the player as its data source and the cover as
            // its thumbnail.
            String dataSource = item.getFrameImage();
            String thumbImageUrl = item.getCover();

            SampleCoverVideo gsy = holder.getView(cn.rongcloud.im.R.id.video_player);
            // getContext() is cast to Activity, so the provider must be attached to an adapter whose
            // context is an Activity.
            gsy.setUpPlayerWithContext(((Activity) getContext()), true, thumbImageUrl, dataSource, "", true, true, false);
        } else {
            // With no cover, both media views hide and the content view shows, even when its text
            // was set to "" above.
            if (TextUtils.isEmpty(item.getCover())) {
                holder.setGone(R.id.iv_rich_cover, true)
                        .setGone(cn.rongcloud.im.R.id.video_player, true)
                        .setGone(R.id.tv_rich_content, false);
            } else {
                String imgUrl = item.getCover();
                // With a cover, only the image shows, loaded with a default placeholder, and the
                // content text is hidden.
                holder.setGone(cn.rongcloud.im.R.id.video_player, true).setGone(R.id.iv_rich_cover, false);

                ImageView iv = holder.getView(R.id.iv_rich_cover);
                AppUtils.loadImageWithPlaceholder(getContext(), iv, imgUrl, cn.rongcloud.im.R.mipmap.bg_default_new_origin);
                holder.setGone(R.id.tv_rich_content, true);
            }
        }
        // An empty title hides the title view and clears its text, so a recycled row shows no old
        // title.
        if (TextUtils.isEmpty(item.getTitle())) {
            holder.setGone(R.id.tv_rich_title, true).setText(R.id.tv_rich_title, "");
        } else {
            holder.setGone(R.id.tv_rich_title, false).setText(R.id.tv_rich_title, item.getTitle());
        }
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, View itemView, Object data, int position) {
        ZiXunTextImgVideoBean item = (ZiXunTextImgVideoBean) data;
        if (item.getIsArticle()) {
            // With singleLine, shareTitle is replaced by the stored KEY_FASHION_SHARE value, empty
            // if unset.
            if (singleLine) {
                shareTitle = SPUtils.getInstance().getString("KEY_FASHION_SHARE", "");
            }
            // No channelId sends AppConfig.apiUrl and an empty name with "5"; otherwise channelId
            // and channelName go with "4".
            if (TextUtils.isEmpty(channelId)) {
                AppUtils.openArticleDetailWithTitle(item.getId(), "", AppConfig.apiUrl, "", shareTitle, "5");
            } else {
                AppUtils.openArticleDetailWithTitle(item.getId(), "", channelId, channelName, shareTitle, "4");
            }

        } else {
            AppUtils.navigateWithString("/publishziXu/details", item.getId());
        }
    }

    public NewsRichTextProvider() {
    }

    public NewsRichTextProvider(String channelId) {
        this.channelId = channelId;
    }
}
