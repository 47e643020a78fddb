/*
 * Resolves a normal message row's views into its holder's fields and wires the error layout's
 * click to the retry handler. The constructor lets the parent binding run first, then finds each
 * view by id. Unbind clears the fields and the listener, then lets the parent clear its own.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

public class NormalMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
    private NormalMessageContentViewHolder target;

    private View errorLinearLayoutView;

    @UiThread
    public NormalMessageContentViewHolder_ViewBinding(final NormalMessageContentViewHolder target,
                                                      View source) {
        super(target, source);

        this.target = target;

        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        View view;
        // Looked up once as a plain View because it serves two roles: after the cast it fills the
        // field, and it is also the click target.
        view = Utils.findRequiredView(source, R.id.errorLinearLayout, "field 'errorLinearLayout' and method 'onRetryClick'");
        target.errorLinearLayout = Utils.castView(view, R.id.errorLinearLayout, "field 'errorLinearLayout'", LinearLayout.class);
        errorLinearLayoutView = view;
        // The debouncing listener keeps a burst of taps from firing several retries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRetryClick(clickedView);
            }
        });
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.checkBox = Utils.findRequiredViewAsType(source, com.lqr.emoji.R.id.checkbox, "field 'checkBox'", CheckBox.class);
        // Optional lookup: a layout without this id leaves the field null, instead of failing the
        // way the required lookups do.
        target.receiptImageView = Utils.findOptionalViewAsType(source, R.id.receiptImageView, "field 'receiptImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        NormalMessageContentViewHolder target = this.target;
        // Only one unbind is allowed. The first call clears target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.errorLinearLayout = null;
        target.nameTextView = null;
        target.progressBar = null;
        target.checkBox = null;
        target.receiptImageView = null;

        // Detach the listener so the view no longer calls into the released holder.
        errorLinearLayoutView.setOnClickListener(null);
        errorLinearLayoutView = null;

        super.unbind();
    }
}
