/*
 * Binds each moment notification to a list row showing sender name, avatar, time, a content
 * thumbnail and a one-line action text. The constructor registers swipe_content as a clickable
 * child, so taps reach the activity's itemChildClick. The thumbnail comes from the first image for
 * picture posts or the frame image otherwise, and is hidden when that source is missing.
 */
package cn.brimetec.chat.kit.moment;

import android.view.View;
import android.widget.ImageView;

import cn.brimetec.chat.kit.moment.bean.MomentMsgBean;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.wildfirechat.chat.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ImageBean;

import org.jetbrains.annotations.NotNull;

public class MomentMsgListAdapter extends BaseQuickAdapter<MomentMsgBean, BaseViewHolder> {
    public MomentMsgListAdapter() {
        super(R.layout.item_moment_msg_list);
        addChildClickViewIds(com.garrario.module_me.R.id.swipe_content);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MomentMsgBean item) {
        helper.setText(R.id.tv_msg_name, item.getUserName());
        ImageView imageView = helper.getView(R.id.iv_pic_head);
        ChatGlideUtil.viewLoadUrl(imageView.getContext(), item.getUserImage(), imageView);
        helper.setText(R.id.tv_msg_time, item.getAddTime());
        ImageView ivContent = helper.getView(R.id.iv_pic_content);
        // Only videoState "0" uses the image list. Any other value, including null, falls through
        // to the frame image.
        if ("0".equals(item.getVideoState())) {
            if (item.getImage() != null && item.getImage().size() > 0) {
                ivContent.setVisibility(View.VISIBLE);
                ChatGlideUtil.viewLoadContentUrl(ivContent.getContext(), ((ImageBean) item.getImage().get(0)).getImageUrl(), ivContent, 10);
            } else {
                // Visibility is set on every path because row views are reused. INVISIBLE keeps
                // the thumbnail's space, so the row layout stays the same.
                ivContent.setVisibility(View.INVISIBLE);
            }
        } else {
            if (item.getFrameImage() == null) {
                ivContent.setVisibility(View.INVISIBLE);
            } else {
                ivContent.setVisibility(View.VISIBLE);
                ChatGlideUtil.viewLoadContentUrl(ivContent.getContext(), item.getFrameImage(), ivContent, 10);
            }
        }
        // A null type blanks the text and returns early. The thumbnail has already been bound
        // above.
        if(item.getType()==null){
            helper.setText(R.id.tv_msg_content, "");
            return;
        }
        // Type "1" with content "ok" gives the reply prefix followed by "ok". Type "0" ignores
        // content, and unknown types give empty text.
        String text = "";
        if (item.getType().equals("0")) {
            text = "赞了你";
        } else {
            if (item.getType().equals("1")) {
                text = "回复你:"+item.getContent();
            } else {
                if (item.getType().equals("2")) {
                    text = "评论你:"+item.getContent();
                }else {
                    text = "";
                }
            }
        }
        helper.setText(R.id.tv_msg_content, text);

    }
}
