/*
 * Shows search result titles with the first occurrence of the current keyword in black and the
 * rest of the title in grey. The keyword is a public field that the owner sets and that is read on
 * every bind, so changing it needs a rebind to restyle the rows.
 */
package app.publish.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.entity.NewsInfoBean;

import app.ui.widget.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchNewsAdapter extends BaseQuickAdapter {
    public String keyword;
    public SearchNewsAdapter() {
        super(R.layout.publish_item_search_news, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        NewsInfoBean news = (NewsInfoBean) item;
        String title = news.getTitle();
        //字体部分变色
        SpannableStringBuilder span = new SpannableStringBuilder(title);
        int grayColor = DisplayUtils.getColorCompat(cn.rongcloud.im.R.color.color_text_999999);
        int blackColor = DisplayUtils.getColorCompat(cn.rongcloud.im.R.color.black);
        ForegroundColorSpan grayForegroundColorSpan = new ForegroundColorSpan(grayColor);
        ForegroundColorSpan blackForegroundColorSpan = new ForegroundColorSpan(blackColor);
        // Example: title "abcde" and keyword "bc" give start 1 and end 3, so grey covers 0 to 1,
        // black covers 1 to 3 and grey covers 3 to 5. An empty keyword matches at 0 with a
        // zero-length black span, which leaves the whole title grey.
        int start = title.indexOf(keyword);
        if (start < 0) {
            //标题不含关键词时全部显示灰色
            span.setSpan(grayForegroundColorSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            int end = start + keyword.length();

            span.setSpan(grayForegroundColorSpan, 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            span.setSpan(blackForegroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // A new span object is needed here, because setting the same span instance again on a
            // Spannable moves it instead of adding a second range.
            span.setSpan(new ForegroundColorSpan(grayColor), end, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        holder.setText(R.id.tv_search_result_title, span);
    }
}
