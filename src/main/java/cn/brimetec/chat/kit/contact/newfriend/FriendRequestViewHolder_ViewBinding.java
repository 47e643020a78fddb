/*
 * Binds a FriendRequestViewHolder to its item view. The portrait, name, intro and status views go
 * into the holder's fields. The accept button both fills a field and sends debounced clicks to
 * accept, and a container taken from another module's resources sends clicks to onItemClick. Both
 * clicked views are kept so that unbind can detach their listeners after nulling the fields; a
 * second unbind throws.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

public class FriendRequestViewHolder_ViewBinding implements Unbinder {
    private FriendRequestViewHolder target;

    private View view7f09003d;
    private View view7f09046a;

    @UiThread
    public FriendRequestViewHolder_ViewBinding(final FriendRequestViewHolder target, View source) {
        this.target = target;

        View view;
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.introTextView = Utils.findRequiredViewAsType(source, R.id.introTextView, "field 'introTextView'", TextView.class);
        // One lookup serves both the field and the click handler, and castView then checks that
        // the found view is a Button.
        view = Utils.findRequiredView(source, R.id.acceptButton, "field 'acceptButton' and method 'accept'");
        target.acceptButton = Utils.castView(view, R.id.acceptButton, "field 'acceptButton'", Button.class);
        view7f09003d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accept(p0);
            }
        });
        target.acceptStatusTextView = Utils.findRequiredViewAsType(source, R.id.acceptStatusTextView, "field 'acceptStatusTextView'", TextView.class);
        // The id comes from the module_me resources, so the item layout must contain a view with
        // that id or binding fails.
        view = Utils.findRequiredView(source, com.garrario.module_me.R.id.ll_container, "method 'onItemClick'");
        view7f09046a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendRequestViewHolder target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.nameTextView = null;
        target.introTextView = null;
        target.acceptButton = null;
        target.acceptStatusTextView = null;

        // Removing the listeners stops these views from calling back into the released holder.
        view7f09003d.setOnClickListener(null);
        view7f09003d = null;
        view7f09046a.setOnClickListener(null);
        view7f09046a = null;
    }
}
