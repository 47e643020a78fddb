/*
 * Fills a tracking row with the station text, an optional time and a connector line, and
 * highlights one row chosen by its position. Each bind attaches a new LinkClickListener that holds
 * this binder; the public listener field is there for the host to set.
 */
package app.shop.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alex.textview.view.LinkTextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.order.OrderLogisticsBean;

/**
 * Binds one logistics track entry per row, using the layout returned by getLayoutId().
 */
public class OrderTrackItemBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        OrderLogisticsBean.OrderTrackVosBean data = (OrderLogisticsBean.OrderTrackVosBean) item;
        int color;
        int position = helper.getLayoutPosition();
        LinkTextView linkText = helper.getView(R.id.tv_hint);
        // The connector line is hidden on the last row only: with 5 items, only position 4 loses
        // it.
        helper.setText(R.id.tv_hint,data.getAcceptStation())
                .setGone(cn.rongcloud.im.R.id.view_line,position == getData().size()-1);
        TextView statusView = helper.getView(R.id.tv_status);
        // Only layout position 2 gets the check icon, empty status text and black text. Every
        // other row hides the status view with INVISIBLE, which keeps its space, and uses grey
        // text.
        if (position == 2) {
            statusView.setBackgroundResource(R.mipmap.ic_track_checked);
            statusView.setText("");
            statusView.setVisibility(View.VISIBLE);
            color = cn.rongcloud.im.R.color.black;
        } else {
            statusView.setVisibility(View.INVISIBLE);
            color = cn.rongcloud.im.R.color.color_999999;
        }
        helper.setText(io.rong.recognizer.R.id.tv_time,data.getAcceptTime());
        // TextUtils.isEmpty is true for both null and empty strings, so a missing time hides the
        // view instead of leaving a blank line.
        helper.setGone(io.rong.recognizer.R.id.tv_time, TextUtils.isEmpty(data.getAcceptTime()));
        helper.setTextColor(R.id.tv_hint,androidx.core.content.ContextCompat
                .getColor(getContext(),color));
        linkText.setOnLinkClickListener(new LinkClickListener(this));
    }

    public interface OnTrackClickListener{

    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_binder_order_city_track;
    }

    public OnTrackClickListener listener;
}
