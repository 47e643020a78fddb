/*
 * Renders a shared-link chat message as a bubble and opens its target when tapped. onBind picks
 * the bubble background and pads the arrow side by message direction, then fills the title,
 * description, link-type label and thumbnail from the YunShareMessageContent. onClick reads the
 * same content's shareUrl and either opens it in a web view or turns it into a NavPageBean for
 * in-app navigation. The annotations register this holder for that content type, use one layout
 * for both sent and received messages, and enable the context menu.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Context;
import android.text.TextUtils;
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
import cn.wildfirechat.message.YunShareMessageContent;
import cn.wildfirechat.message.core.MessageDirection;

import com.blankj.utilcode.util.ActivityUtils;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.router.RouterUtil;
import com.xuexiang.xui.utils.DensityUtils;

@EnableContextMenu
@MessageContentType(YunShareMessageContent.class)
@ReceiveLayoutRes(resId = R.layout.conversation_item_yun_share_msg)
@SendLayoutRes(resId = R.layout.conversation_item_yun_share_msg)
public class YunShareMessageViewHolder extends NormalMessageContentViewHolder {

  @BindView(R.id.ll_container_share)
  View shareContainer;
  @BindView(R.id.iv_share_img)
  ImageView ivShareImg;
  @BindView(com.garrario.module_me.R.id.tv_share_text)
  TextView tvShareText;
  @BindView(R.id.tv_msg_title)
  TextView tvTitleText;
  @BindView(R.id.tv_share_like_type)
  TextView tvShareLinkType;

  public YunShareMessageViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
    super(fragment, adapter, itemView);
  }

  @Override
  protected void onBind(UiMessage message) {
    DensityUtils.dp2px(12f);
    // Extra padding on the side where the bubble drawable has its arrow, so the content clears it;
    // at density 2.0 this comes to about 41 px. Only that one side is changed, and the other three
    // keep their current padding.
    int arrowPadding = DensityUtils.dp2px(20.5f);

    if (message.message.direction == MessageDirection.Send) {
      shareContainer.setBackgroundResource(R.drawable.img_yun_bubble_send_white);

      shareContainer.setPadding(shareContainer.getPaddingLeft(),
        shareContainer.getPaddingTop(),
        arrowPadding,
        shareContainer.getPaddingBottom());
    } else {
      shareContainer.setBackgroundResource(R.drawable.img_yun_bubble_receive);

      shareContainer.setPadding(arrowPadding,
        shareContainer.getPaddingTop(),
        shareContainer.getPaddingRight(),
        shareContainer.getPaddingBottom());
    }

    YunShareMessageContent content = (YunShareMessageContent) message.message.content;
    tvShareText.setText(content.describe.trim());
    tvTitleText.setText(content.title);
    // With an empty shareUrl the link-type label is not set here and keeps whatever text it
    // already has.
    if (!TextUtils.isEmpty(content.shareUrl)) {
      tvShareLinkType.setText(NavPageBean.dealLinkType(content.shareUrl));
    }
    // A null imgUrl is passed to the loader as an empty string.
    ChatGlideUtil.viewLoadShareUrl(fragment.getContext(), content.imgUrl == null ? "" : content.imgUrl, ivShareImg, 0);
  }

  @OnClick(R.id.ll_container_share)
  public void onClick() {
    YunShareMessageContent content = (YunShareMessageContent) message.message.content;
    String url = content.shareUrl;
    if (TextUtils.isEmpty(url)) return;
    // Any URL that contains "http" anywhere goes to the web view; anything else is parsed as an
    // in-app navigation link.
    if(url.indexOf("http") >= 0){
      RouterUtil.navigationWebView(url);
    }else {
      NavPageBean bannerBean = NavPageBean.dealUrl(url);
      if("1".equals(bannerBean.getLinkType()) && bannerBean.getCommunityId() == null
          || TextUtils.isEmpty(bannerBean.getCommunityId())){
        bannerBean.setCommunityId(bannerBean.getOrgId());
      }
      // Navigation starts from the current top activity, which must be a FragmentActivity for this
      // cast to succeed.
      RouterUtil.bannerNavActivity((FragmentActivity) ActivityUtils.getTopActivity(), bannerBean,null);
    }
  }
}
