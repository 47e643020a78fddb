/*
 * Fills one message row. A msgType of "2" marks a system message, and any other value, null
 * included, is treated as a trade message. The type picks the title, the icon, and which of the
 * two content layouts is visible. For trade messages, the product image and name come from the
 * JSON in extObj, after the image is reset to a placeholder.
 */
package message.notice.binder;

import app.attrs.AppUtils;

import app.common.JsonUtils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_me.entity.MessageBean;
import com.garrario.module_me.entity.MessageExtBean;

import com.chad.library.adapter.base.binder.QuickItemBinder;

public class MessageNoticeBinder extends QuickItemBinder {

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MessageBean data = (MessageBean) item;
        boolean isSysMsg = "2".equals(data.getMsgType());
        helper.setText(R.id.tv_content_time, data.getCreateTime());
        helper.setText(R.id.tv_msg_type_title, isSysMsg ? R.string.me_sys_msg_title : R.string.me_trade_msg);
        ((ImageView) helper.getView(R.id.iv_msg_type)).setImageResource(isSysMsg ? R.mipmap.msg_type_system : R.mipmap.msg_type_commodity);
        if (isSysMsg) {//系统消息
            // setGone with false shows the view. System rows show the plain-text layout and hide
            // the product layout, and trade rows do the reverse.
            helper.setGone(R.id.layout_text, false);
            helper.setGone(R.id.layout_commodity_msg, true);
            helper.setText(io.rong.sight.R.id.tv_content, data.getContent());
        } else {
            helper.setGone(R.id.layout_text, true);
            helper.setGone(R.id.layout_commodity_msg, false);
            helper.setText(R.id.tv_trade_title, data.getContent());
            // extObj is a JSON string parsed on every bind. If it is missing or parses to null,
            // the image and product name are left at the placeholder and empty text for this row.
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_radius));
            helper.setImageResource(R.id.iv_radius, cn.rongcloud.im.R.mipmap.bg_default_head);
            helper.setText(R.id.tv_commodity_desc, "");
            if (data.getExtObj() != null) {
                MessageExtBean extObj = JsonUtils.fromJson(data.getExtObj(), MessageExtBean.class);
                if (extObj != null) {
                    AppUtils.loadImageWithPlaceholder(this.getContext(), ((ImageView) helper.getView(R.id.iv_radius)),
                            extObj.getProductPic(), cn.rongcloud.im.R.mipmap.bg_default_head);
                    helper.setText(R.id.tv_commodity_desc, extObj.getProductName());
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_list_item_msg_notice;
    }

}
