/*
 * A contact-list header row for the consultants entry, with its layout taken from the LayoutRes
 * annotation. It binds no data, so it shows only its static layout.
 */
package cn.brimetec.chat.kit.contact.viewholder.header;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.annotation.LayoutRes;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.wildfirechat.chat.R;

/**
 * 我的顾问
 */
@LayoutRes(resId = R.layout.contact_header_consultant)
public class MyConsultantsViewHolder extends HeaderViewHolder<HeaderValue> {
    View itemView;

    public MyConsultantsViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        this.itemView = itemView;
    }

    /**
     * Empty, so the HeaderValue never changes what the row shows.
     */
    @Override
    public void onBind(HeaderValue headerValue) {
    }
}
