/*
 * Renders a shared product card, using the same layout for sent and received messages, and opens
 * the product page when the card is tapped. Binding caches the product content so the click
 * handler can read its organisation, store and product ids. The click builds a navigation bean
 * from those ids and hands it to the router along with the topmost activity.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.annotation.ReceiveLayoutRes;
import cn.brimetec.chat.kit.annotation.SendLayoutRes;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.ProductShareContent;

import com.blankj.utilcode.util.ActivityUtils;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.router.RouterUtil;

@EnableContextMenu
@SendLayoutRes(resId = R.layout.conversation_item_product_share)
@ReceiveLayoutRes(resId = R.layout.conversation_item_product_share)
@MessageContentType(ProductShareContent.class)
public class ProductShareViewHolder extends NormalMessageContentViewHolder {
    @BindView(R.id.iv_product_pic)
    ImageView ivPic;
    @BindView(com.garrario.module_me.R.id.tv_content_title)
    TextView tvTitle;
    @BindView(R.id.tv_content_price)
    TextView tvPrice;
    /**
     * Filled by onBind. onContentClick reads its ids, so a tap relies on an earlier bind.
     */
    ProductShareContent productContent;

    public ProductShareViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        productContent = (ProductShareContent) message.message.content;
        ChatGlideUtil.viewLoadContentUrl(ivPic.getContext(), productContent.pic, ivPic, 1);
        // Shown after a yuan sign, so a price of 88 becomes ￥88.
        tvPrice.setText("￥" + productContent.price);
        tvTitle.setText(productContent.name);
    }

    @OnClick(com.garrario.module_me.R.id.ll_container)
    public void onContentClick() {
        NavPageBean pageBean = new NavPageBean();
        // A fixed link type, passed to the router together with the three ids below.
        pageBean.setLinkType("51");
        pageBean.setOrgId(productContent.orgId);
        pageBean.setStoreId(productContent.storeId);
        pageBean.setResourcesId(productContent.productId);
        // Uses the topmost activity rather than this holder's fragment, cast to FragmentActivity
        // because that is the type the router call takes.
        RouterUtil.bannerNavActivity((FragmentActivity) ActivityUtils.getTopActivity(), pageBean, null);
    }
}
