/*
 * Binds one single-image news row: title, date, formatted comment count, an optional source label
 * and one image with a placeholder. onClick sends articles to the detail screen, with arguments
 * chosen from channelId, channelName and shareTitle, and other items to the publish-details route
 * by id. The public fields are set by the creating code; channelName starts as "" rather than
 * null.
 */
package news.list.provider;

import com.blankj.utilcode.util.SPUtils;
import app.attrs.AppUtils;
import app.config.AppConfig;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_news.entity.ZiXunSingleImgItemBean;

import com.chad.library.adapter.base.binder.QuickItemBinder;

/**
 * 新闻资讯 - 单图类型ItemProvider
 **/
public class NewsSingleImgProvider extends QuickItemBinder {
    public String channelId;
    public String channelName = "";
    public String shareTitle;
    public boolean singleLine;

    @Override
    public int getLayoutId() {
        return R.layout.news_list_item_single;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        ZiXunSingleImgItemBean item = (ZiXunSingleImgItemBean) data;

        // Keeps only the text before the first space, so a date-and-clock value shows just the
        // date; null or empty gives "".
        String time = !TextUtils.isEmpty(item.getTime()) ? item.getTime().split(" ")[0] : "";
        TextView commentView = holder.getView(R.id.tv_single_comment);
        String discussNumber = item.getDiscussNumber();
        // An empty count shows as "0" in the comment label.
        if (discussNumber.isEmpty()) {
            discussNumber = "0";
        }
        commentView.setText(getContext().getString(cn.rongcloud.im.R.string.comment_number_formatter, discussNumber));
        TextView sourceView = holder.getView(R.id.tv_single_source);
        String source = item.getSource();
        // A null source or the literal "0" hides the source label; any other value is shown.
        if (null != source && !source.equals("0")) {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(source);
        } else {
            sourceView.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_single_title, item.getTitle())
                .setText(R.id.tv_single_time, time);

        ImageView iv_single_img = holder.getView(R.id.iv_single_img);
        // The placeholder shows while the image loads.
        AppUtils.loadImageWithPlaceholder(getContext(), iv_single_img, item.getImg(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, View itemView, Object data, int position) {
        ZiXunSingleImgItemBean item = (ZiXunSingleImgItemBean) data;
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

    public NewsSingleImgProvider(String channelId) {
        this.channelId = channelId;
    }

    public NewsSingleImgProvider() {
    }
}
