package com.garrario.module_shop.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;

import org.jetbrains.annotations.NotNull;

/**
 * Lists search suggestion strings and highlights the first occurrence of the current keyword. The
 * keyword is drawn in black and the text around it in grey; if the keyword is empty or absent, the
 * plain string is shown.
 */
public class SearchResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String keyword = "";

    public SearchResultAdapter() {
        super(R.layout.shop_item_search_result);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        if (!TextUtils.isEmpty(item) && !TextUtils.isEmpty(keyword)) {
            final ForegroundColorSpan grey = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_text_999999));
            final ForegroundColorSpan black = new ForegroundColorSpan(getContext().getResources().getColor(R.color.black));
            SpannableStringBuilder spannableString = new SpannableStringBuilder(item);
            // Example: item "red shoes" with keyword "shoe" gives index 4 and end 8. Grey covers 0
            // to 4, black 4 to 8, and grey 8 to 9.
            int index = item.indexOf(keyword);
            int end = index + keyword.length();
            if (index != -1) {
                spannableString.setSpan(grey, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(black, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A span object can be attached to a spannable only once, and setting it again
                // would move it. So the tail gets a new span with the same colour.
                spannableString.setSpan(new ForegroundColorSpan(grey.getForegroundColor()), end, item.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_search_hint, spannableString);
                return;
            }
        }

        helper.setText(R.id.tv_search_hint, item);
    }

    /**
     * Does not refresh the list; the caller must notify the adapter for rows to be rebound with
     * the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
