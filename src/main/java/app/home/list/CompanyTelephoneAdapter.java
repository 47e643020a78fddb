/*
 * Lists platform company telephones as rows of name and number, and tapping a number opens a call
 * confirmation through PhoneCallClickListener. Each bind replaces any link spans in the number
 * text with underline-free spans. The last row hides its divider and passes its layout to
 * CommonUtils.postToView.
 */
package app.home.list;

import app.shop.web.CommonUtils;

import android.text.SpannableString;
import android.text.style.URLSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_home.data.pojo.SettleConsultBean;

public class CompanyTelephoneAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    public CompanyTelephoneAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        SettleConsultBean.PlatformInfo.CompanyTelephone item = (SettleConsultBean.PlatformInfo.CompanyTelephone) o;
        // True only when the item is found at the final index of the data. That same flag hides
        // the divider below.
        boolean mNeedOffset = getItemPosition(item) == getData().size() - 1;
        if (mNeedOffset) {
            RelativeLayout relativeLayout = helper.getView(R.id.rl);
            CommonUtils.postToView(relativeLayout);
        }

        TextView tvPhone = helper.getView(R.id.tv_phone);
        tvPhone.setText(item.getPhone());
        TextView textView2 = helper.getView(R.id.tv_phone);
        // The number just set is re-wrapped so that any link spans on it can be swapped out. Plain
        // text yields an empty span array, and the loop then does nothing.
        SpannableString spannableString = new SpannableString(textView2.getText());
        URLSpan[] spans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
        URLSpanNoUnderline spanNoUnderline;
        for (URLSpan uri : spans) {
            int start = spannableString.getSpanStart(uri);
            int end = spannableString.getSpanEnd(uri);
            spannableString.removeSpan(uri);
            spanNoUnderline = new URLSpanNoUnderline(uri.getURL());
            // Each replacement keeps the original span's start, end and URL, so only how the link
            // is drawn changes.
            spannableString.setSpan(spanNoUnderline, start, end, 0);
        }
        textView2.setText(spannableString);
        // A new listener is created on every bind, so a recycled row always confirms the number it
        // currently shows.
        tvPhone.setOnClickListener(new PhoneCallClickListener(this, item));

        helper.setGone(io.rong.sight.R.id.v_divider, mNeedOffset);
        helper.setText(io.rong.recognizer.R.id.tv_name, item.getName() + "：");

    }

    /**
     * A link span drawn without the underline.
     */
    public static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(android.text.TextPaint ds) {
            super.updateDrawState(ds);
            // Runs after the base link styling, so the link colour stays but the underline is
            // switched off.
            ds.setUnderlineText(false);
        }
    }
}
