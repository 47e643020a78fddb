/*
 * ButterKnife binding that wires YunShareMessageViewHolder's view fields and tap handler. The
 * constructor looks up each required view in source, assigns it to the holder, and attaches a
 * debouncing listener on the share container that forwards to onClick. unbind reverses this and
 * must run at most once per binding.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

public class YunShareMessageViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
    private YunShareMessageViewHolder target;

    /**
     * Kept separately so unbind can still remove the listener after the holder's field has been
     * cleared.
     */
    private View shareContainerClickView;

    @UiThread
    public YunShareMessageViewHolder_ViewBinding(YunShareMessageViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
        target.tvShareText = Utils.findRequiredViewAsType(source, com.garrario.module_me.R.id.tv_share_text, "field 'tvShareText'", TextView.class);
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvTitleText'", TextView.class);
        View view;
        target.shareContainer = view = Utils.findRequiredView(source, R.id.ll_container_share, "field 'shareContainer' and method 'onClick'");
        shareContainerClickView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap opens the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvShareLinkType = Utils.findRequiredViewAsType(source, R.id.tv_share_like_type, "field 'tvShareLinkType'", TextView.class);
    }

    @Override
    public void unbind() {
        YunShareMessageViewHolder target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShareImg = null;
        target.tvShareText = null;
        target.tvTitleText = null;
        target.shareContainer = null;
        target.tvShareLinkType = null;

        shareContainerClickView.setOnClickListener(null);
        shareContainerClickView = null;

        super.unbind();
    }
}
