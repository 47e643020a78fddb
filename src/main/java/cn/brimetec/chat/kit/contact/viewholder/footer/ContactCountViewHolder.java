package cn.brimetec.chat.kit.contact.viewholder.footer;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.annotation.LayoutRes;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.ContactCountFooterValue;
import cn.wildfirechat.chat.R;

/**
 * The footer that says how many contacts the list holds.
 */
@LayoutRes(resId = R.layout.contact_item_footer)
public class ContactCountViewHolder extends FooterViewHolder<ContactCountFooterValue> {
    private final TextView countTextView;

    public ContactCountViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        countTextView = itemView.findViewById(R.id.countTextView);
    }

    @Override
    public void onBind(ContactCountFooterValue value) {
        int count = adapter.getContactCount();
        value.setCount(count);
        countTextView.setText(itemView.getContext().getString(R.string.contact_count, count));
    }
}
