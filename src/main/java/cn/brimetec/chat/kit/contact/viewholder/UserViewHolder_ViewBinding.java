/*
 * Connects a UserViewHolder's view fields to the views in its row layout and later releases them.
 * The constructor looks each view up by id in the source view and stores it on the holder. unbind
 * nulls the same six fields.
 */
package cn.brimetec.chat.kit.contact.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

import com.garrario.module_base.view.widget.SignKeyWordTextView;

public class UserViewHolder_ViewBinding implements Unbinder {
    private UserViewHolder target;

    @UiThread
    public UserViewHolder_ViewBinding(UserViewHolder target, View source) {
        this.target = target;

        // Required lookups throw when the id is absent or the view has another type, so a layout
        // without a portrait or name view fails here.
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", SignKeyWordTextView.class);
        // Optional lookups yield null when the id is absent, so these three fields may be null in
        // some layouts.
        target.categoryTextView = Utils.findOptionalViewAsType(source, R.id.categoryTextView, "field 'categoryTextView'", TextView.class);
        target.btnAddFriend = Utils.findOptionalViewAsType(source, R.id.btn_add_friend, "field 'btnAddFriend'", Button.class);
        target.tvCategoryLabel = Utils.findOptionalViewAsType(source, R.id.tv_category_label, "field 'tvCategoryLabel'", TextView.class);
        // Plain findViewById without a type check; null when the layout has no divider.
        target.dividerLine = source.findViewById(R.id.dividerLine);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserViewHolder target = this.target;
        // A second unbind throws because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.nameTextView = null;
        target.categoryTextView = null;
        target.btnAddFriend = null;
        target.tvCategoryLabel = null;
        target.dividerLine = null;
    }
}
