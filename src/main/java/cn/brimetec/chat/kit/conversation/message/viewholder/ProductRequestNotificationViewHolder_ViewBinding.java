/*
 * Binds the product request row's picture, title and price views into its holder and routes taps
 * on the ask button to the holder's onClick. Unbinding nulls those fields, removes the button
 * listener and then defers to the parent binding, which handled the shared views first in the
 * constructor.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

public class ProductRequestNotificationViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
    private ProductRequestNotificationViewHolder target;

    /**
     * The ask button has no field in the holder. This reference exists only so unbind can detach
     * its listener.
     */
    private View btnAskView;

    @UiThread
    public ProductRequestNotificationViewHolder_ViewBinding(final ProductRequestNotificationViewHolder target,
                                                      View source) {
        super(target, source);

        this.target = target;

        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProduct'", ImageView.class);
        // The title id comes from a separate module's R class, so this required lookup fails
        // unless the layout uses that module's id.
        target.tvContentTitle = Utils.findRequiredViewAsType(source, com.garrario.module_me.R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_ask, "method 'onClick'");
        btnAskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ProductRequestNotificationViewHolder target = this.target;
        // A repeat unbind throws because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivProduct = null;
        target.tvContentTitle = null;
        target.tvPrice = null;

        btnAskView.setOnClickListener(null);
        btnAskView = null;

        super.unbind();
    }
}
