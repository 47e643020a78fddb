/*
 * Binds a UserFootPrintInfo.DivideBean section header. The org name becomes the title, and the
 * separator line shows for every header except the one at adapter position 0.
 */
package shop.ui.binder;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.UserFootPrintInfo;

public class DivideHeadBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.shop_item_card_head;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {//绑定标题数据和line
        UserFootPrintInfo.DivideBean bean =(UserFootPrintInfo.DivideBean)data;
        holder.setText(R.id.tv_content_head, bean.getOrgName());
        // Both branches set the line, so a recycled view never keeps the state of its previous
        // position.
        if(holder.getAdapterPosition() != 0){
            holder.setVisible(R.id.line,true);
        }else{
            holder.setGone(R.id.line,true);
        }
    }
}
