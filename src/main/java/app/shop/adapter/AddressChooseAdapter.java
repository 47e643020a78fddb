/*
 * Binds address search results into list rows, filling in city and distance and showing each title
 * with the first match of the current keyword in black and the text around it in grey. The caller
 * sets keyword before rows are bound, and a tap on a row's result view reaches the adapter's
 * child-click listener.
 */
package app.shop.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.address.AddressChooseListBean;

import java.util.List;

public class AddressChooseAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AddressChooseListBean, BaseViewHolder> {
    /**
     * Text to highlight in titles; while it is empty, every title is shown plain.
     */
    public String keyword = "";

    public AddressChooseAdapter(List<AddressChooseListBean> data) {
        super(R.layout.shop_address_choose_item, data);
        addChildClickViewIds(R.id.address_item_result);
    }

    @Override
    public void convert(BaseViewHolder holder, AddressChooseListBean bean) {

        holder.setText(R.id.address_des, bean.getCityName())
                .setText(R.id.address_distance, bean.getDistance());

        // With no title or no keyword there is nothing to match, so the plain title is shown.
        if (TextUtils.isEmpty(bean.getAddressTitle()) || TextUtils.isEmpty(keyword)) {
            holder.setText(R.id.address_title, bean.getAddressTitle());
            return;
        }

        ForegroundColorSpan mInGreySpan = new ForegroundColorSpan(getContext().getResources().getColor(cn.rongcloud.im.R.color.color_text_999999));
        ForegroundColorSpan mInBlackSpan = new ForegroundColorSpan(getContext().getResources().getColor(cn.rongcloud.im.R.color.black));

        SpannableStringBuilder style = new SpannableStringBuilder(bean.getAddressTitle());
        // The match is case-sensitive and only the first occurrence counts. Example: title
        // "Central Park Road" with keyword "Park" gives index 8 and end 12, so 0–8 is grey, 8–12
        // is black and 12–17 is grey.
        int index = bean.getAddressTitle().indexOf(keyword);
        int end = index + keyword.length();
        if (index != -1) {
            style.setSpan(mInGreySpan, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(mInBlackSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A new span is built from the grey colour because setting the same span object a
            // second time would move it rather than add a second range.
            style.setSpan(new ForegroundColorSpan(mInGreySpan.getForegroundColor()), end, bean.getAddressTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.address_title, style);
        } else {
            holder.setText(R.id.address_title, bean.getAddressTitle());
        }
    }
}
