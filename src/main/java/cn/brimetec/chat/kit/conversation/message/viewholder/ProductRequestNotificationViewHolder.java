/*
 * Shows a product request notification in the conversation: the product's picture, name and price,
 * plus an ask button that sends the product through the conversation fragment. Binding stores the
 * message so the later click can use it.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.LayoutRes;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.notification.ProductRequestContent;

@EnableContextMenu
@LayoutRes(resId = R.layout.conversation_item_request_product)
@MessageContentType(ProductRequestContent.class)
public class ProductRequestNotificationViewHolder extends NotificationMessageContentViewHolder {
    @BindView(R.id.iv_product_pic)
    ImageView ivProduct;
    @BindView(com.garrario.module_me.R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    ProductRequestContent content;

    public ProductRequestNotificationViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public boolean contextMenuItemFilter(UiMessage uiMessage, String tag) {
        // Returns true for every message and tag, so the result never depends on which menu item
        // is asked about.
        return true;
    }

    @Override
    public void onBind(UiMessage message, int position) {
        // Hidden on every bind, so a reused holder never shows a time label for this item.
        timeTextView.setVisibility(View.GONE);
        // Stored for onClick, which hands this message to the fragment.
        this.message = message;
        content = (ProductRequestContent) message.message.content;
        ChatGlideUtil.viewLoadContentUrl(ivProduct.getContext(), content.getPic(), ivProduct, 0);
        tvContentTitle.setText(content.getName());
        // The price is appended after a yuan sign, so a price of 12.5 shows as ￥12.5.
        tvPrice.setText("￥" + content.getPrice());
    }

    @OnClick(R.id.btn_ask)
    public void onClick(View view) {
        fragment.sendProduct(message);
    }
}
