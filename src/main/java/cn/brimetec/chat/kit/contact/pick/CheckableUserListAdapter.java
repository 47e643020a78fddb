package cn.brimetec.chat.kit.contact.pick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.pick.viewholder.CheckableUserViewHolder;
import cn.wildfirechat.chat.R;

/**
 * A user list whose rows carry a check box; a tap on a row reports its user to the click
 * listener, which decides the new check state.
 */
public class CheckableUserListAdapter extends UserListAdapter {

    public CheckableUserListAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContactViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.contact_item_contact_checkable, parent, false);
        CheckableUserViewHolder holder = new CheckableUserViewHolder(fragment, this, root);
        root.setOnClickListener(view -> {
            if (onUserClickListener != null) {
                onUserClickListener.onUserClick(holder.getBindContact());
            }
        });
        return holder;
    }
}
