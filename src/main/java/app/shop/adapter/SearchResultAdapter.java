/*
 * Shows search suggestions with the first occurrence of the current keyword in black and the rest
 * of the text in gray.
 */
package app.shop.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchResultAdapter extends BaseQuickAdapter {

    /**
     * Empty by default, which shows every suggestion as plain text.
     */
    public String keyword = "";

    public SearchResultAdapter() {
        super(R.layout.shop_item_search_result, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        String text = (String) item;
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(keyword)) {
            ForegroundColorSpan span = new ForegroundColorSpan(getContext().getResources().getColor(cn.rongcloud.im.R.color.color_text_999999));
            ForegroundColorSpan span1 = new ForegroundColorSpan(getContext().getResources().getColor(cn.rongcloud.im.R.color.black));
            int start = 0;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            // Only the first match is highlighted. For text "red apple" and keyword "apple", the
            // index is 4 and the end is 9, so 0–4 is gray, 4–9 black and 9–9 gray.
            int keywordIndex = text.indexOf(keyword);
            int keywordLength = keyword.length();
            int keywordEndIndex = keywordIndex + keywordLength;
            // With no match, the plain text is shown and the spans built above are not used.
            if (keywordIndex == -1) {
                holder.setText(R.id.tv_search_hint, text);
            } else {
                spannableString.setSpan(span, start, keywordIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(span1, keywordIndex, keywordEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A new span object is needed here, because setting the same span again would move
                // it rather than add a second range.
                spannableString.setSpan(new ForegroundColorSpan(span.getForegroundColor()), keywordEndIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_search_hint, spannableString);
            }
        } else {
            holder.setText(R.id.tv_search_hint, text);

        }
    }
}
