package cn.brimetec.chat.kit.contact.viewholder.header;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.annotation.LayoutRes;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.wildfirechat.chat.R;

/**
 * 群聊: the entry to the user's groups.
 */
@LayoutRes(resId = R.layout.contact_header_group)
public class GroupViewHolder extends HeaderViewHolder<HeaderValue> {

    public GroupViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    /** The row's content comes from its layout. */
    @Override
    public void onBind(HeaderValue value) {
    }
}
