/*
 * Binds the product share card's picture, price and title views into its holder and routes taps on
 * the card container to onContentClick. It extends the normal message binding, so the constructor
 * first resolves the avatar, name, progress, checkbox and retry views. Unbind clears this level
 * before the parent's.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

public class ProductShareViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
    /**
     * Kept apart from the parent's own target, so each level checks and clears its reference
     * independently.
     */
    private ProductShareViewHolder target;

    /**
     * Kept only to remove the container's listener on unbind.
     */
    private View llContainerView;

    @UiThread
    public ProductShareViewHolder_ViewBinding(final ProductShareViewHolder target,
                                              View source) {
        super(target, source);

        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivPic'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_content_price, "field 'tvPrice'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.garrario.module_me.R.id.tv_content_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, com.garrario.module_me.R.id.ll_container, "method 'onContentClick'");
        llContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is ignored because onContentClick takes no argument.
                target.onContentClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProductShareViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvPrice = null;
        target.tvTitle = null;

        llContainerView.setOnClickListener(null);
        llContainerView = null;

        super.unbind();
    }
}
