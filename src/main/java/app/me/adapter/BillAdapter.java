/*
 * Binds a MyBillRecord to an item_my_bill row with its title, yen-prefixed amount, store name,
 * apply time and a status image, plus a detail link whose click listener carries that row's
 * record.
 */
package app.me.adapter;

import app.shop.web.CommonUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.MyBillBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class BillAdapter extends BaseQuickAdapter {
    public BillAdapter() {
        super(R.layout.item_my_bill, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        MyBillBean.MyBillRecord item = (MyBillBean.MyBillRecord) o;
        TextView tvCompany = (TextView) helper.findView(R.id.item_bill_list_company);
        ImageView ivCompany = (ImageView) helper.findView(R.id.item_bill_list_image);
        TextView tvPrice = (TextView) helper.findView(R.id.item_bill_list_price);
        TextView tvTime = (TextView) helper.findView(R.id.item_bill_list_time);
        TextView tvShop = (TextView) helper.findView(R.id.item_bill_list_shop);
        // The image shows only when the bill status equals the string "0"; any other value,
        // including null, hides it.
        ivCompany.setVisibility(TextUtils.equals("0", item.getBillStatus()) ? View.VISIBLE : View.GONE);
        tvCompany.setText(item.getBillTitle());
        tvPrice.setText("¥" + item.getAmount());
        // show only the date part when the apply time is "date time"
        String[] split = item.getApplyTime().split(" ");
        // A value with exactly one space splits into two parts and only the part before the space
        // is formatted; a value with no space or with several spaces is formatted whole.
        if (split.length == 2)
            tvTime.setText(getContext().getString(R.string.me_apply_time_formatter,
                    split[0]));
        else tvTime.setText(getContext().getString(R.string.me_apply_time_formatter,
                item.getApplyTime()));
        tvShop.setText(item.getStoreName());
        TextView tvDetail = (TextView) helper.findView(R.id.item_bill_list_detail);
        CommonUtils.setTextLine(tvDetail);
        // A new listener is set on each bind, so a recycled row opens the order of the record it
        // now shows.
        tvDetail.setOnClickListener(new BillDetailClickListener(item));
    }
}
