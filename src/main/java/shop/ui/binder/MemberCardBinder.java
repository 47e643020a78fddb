/*
 * Binds a member card row: brand name, card number prefixed with "NO. ", and the card background
 * image. A brand state of 1 shows the unavailable label, disables the enter-shop view and covers
 * the card with a color_80FFFFFF foreground. Any other state hides the label and enables the view.
 */
package shop.ui.binder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.card.CardListBean;

import app.attrs.AppUtils;

/**
 * 描述：会员卡列表Item
 */
public class MemberCardBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {
    @Override
    public int getLayoutId() {
        return R.layout.shop_member_card_item;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        final CardListBean bean = (CardListBean) data;
        holder.setText(R.id.tv_shop_brand, bean.getBrandName());
        holder.setText(R.id.tv_number_one, "NO. " + bean.getCardNo());
        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) holder.getView(R.id.iv_shop_bg),
                bean.getCardBackgroud(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        boolean isNomal = 1 == bean.getBrandState();
        holder.setVisible(R.id.tv_member_card_unavailable, isNomal);
        holder.setEnabled(R.id.tv_enter_shop,!isNomal);
        FrameLayout flCart = ((FrameLayout) holder.getView(R.id.fl));
        // Stays null for states other than 1, so a recycled card loses any earlier overlay.
        ColorDrawable drawable = null;
        if (isNomal) {
            Context context = getContext();
            drawable = new ColorDrawable(androidx.core.content.ContextCompat.getColor(context, cn.rongcloud.im.R.color.color_80FFFFFF));
        }
        flCart.setForeground(drawable);
    }


}
