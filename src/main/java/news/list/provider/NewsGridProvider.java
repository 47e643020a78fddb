/*
 * Binds one grid-type news row: title, source, formatted comment count, the date part of the time,
 * and up to three images in a nine-grid view. Row taps (onClick) and image taps both go to
 * handleItemClick, which opens an article detail screen or a publish-details route. The public
 * fields are set by whoever creates the provider and are read on each bind and click.
 */
package news.list.provider;

import com.blankj.utilcode.util.SPUtils;
import app.attrs.AppUtils;
import app.picker.ui.ImageGridAdapter;
import app.config.AppConfig;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ImageBean;
import com.garrario.module_news.entity.ZiXunGridImgBean;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.binder.QuickItemBinder;

/**
 * 资讯 - 多图无边缝隙类型的ItemProvider
 **/
public class NewsGridProvider extends QuickItemBinder {
    public String shareTitle;
    public String channelId;
    public String channelName;
    public boolean singleLine;

    @Override
    public int getLayoutId() {
        return R.layout.news_list_item_grid;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        ZiXunGridImgBean item = (ZiXunGridImgBean) data;
        // Keeps only the text before the first space, so a time holding a date and a clock part
        // shows just the date; null or empty gives an empty label.
        String time = TextUtils.isEmpty(item.getTime()) ? "" : item.getTime().split(" ")[0];
        String discussNumber = item.getDiscussNumber();
        // An empty count shows as "0" in the comment label.
        if (discussNumber.isEmpty()) {
            discussNumber = "0";
        }

        //fix:单行显示
        if (singleLine) {
            // Caps the title at one line; when singleLine is false the layout's own line limit
            // stays.
            TextView titleView = holder.getView(R.id.tv_grid_title);
            titleView.setMaxLines(1);
        }
        holder.setText(R.id.tv_grid_title, item.getTitle())
                .setText(R.id.tv_grid_source, item.getSource())
                .setText(R.id.tv_grid_comment, getContext().getString(cn.rongcloud.im.R.string.comment_number_formatter, discussNumber))
                .setText(R.id.tv_grid_time, time);

        List<ImageBean> imgList = item.getImgList();
        List<ImageBean> images = new ArrayList<>();
        // Copies at most the first three images: nine give three, two give two, and a null list
        // leaves the grid an empty list.
        if (imgList != null) {
            /*9图只显示3张*/
            int size = Math.min(imgList.size(), 3);
            for (int j = 0; j < size; j++) {
                images.add(imgList.get(j));
            }
        }
        NineGridImageView view = holder.getView(R.id.iv_grid_img);
        // The tag marks a grid that already has its adapter, so a recycled holder keeps it instead
        // of getting a new ImageGridAdapter on every bind.
        if (!"NineGrid".equals(view.getTag())) {
            view.setAdapter(new ImageGridAdapter());
            view.setTag("NineGrid");
        }
        view.setImagesData(images);
        // The position is read from the holder when the tap happens, not captured at bind time.
        view.setItemImageClickListener((imageView, index, list) -> {
            handleItemClick(holder, imageView, item, holder.getAdapterPosition());
        });
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, View itemView, Object data, int position) {
        ZiXunGridImgBean item = (ZiXunGridImgBean) data;
        handleItemClick(baseViewHolder, itemView, item, position);
    }

    /**
     * 跳转了详情
     */
    public void handleItemClick(BaseViewHolder holder, View view, ZiXunGridImgBean item, int position) {
        // With singleLine, shareTitle is first replaced by the stored KEY_FASHION_SHARE value
        // (empty if unset). Without a channelId, AppConfig.apiUrl and an empty name go in the
        // channel slots with "5"; otherwise channelId and channelName go with "4".
        if (item.getIsArticle()) {
            if (singleLine) {
                shareTitle = SPUtils.getInstance().getString("KEY_FASHION_SHARE", "");
            }
            if (TextUtils.isEmpty(channelId)) {
                AppUtils.openArticleDetailWithTitle(item.getId(), "", AppConfig.apiUrl, "", shareTitle, "5");
            } else {
                AppUtils.openArticleDetailWithTitle(item.getId(), "", channelId, channelName, shareTitle, "4");
            }
        } else {
            AppUtils.navigateWithString("/publishziXu/details", item.getId());
        }
    }

    public NewsGridProvider() {
    }

    public NewsGridProvider(String channelId) {
        this.channelId = channelId;
    }
}
