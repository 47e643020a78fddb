/*
 * Shows users in a list with the contact_item_contact_black row layout and reports row taps. Each
 * tap is passed on as the tapped row's bound user to onUserClickListener, which is inherited from
 * CheckableUserListAdapter.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.pick.viewholder.CheckableUserBlackViewHolder;
import cn.brimetec.chat.kit.contact.pick.viewholder.CheckableUserViewHolder;
import cn.wildfirechat.chat.R;

public class CheckableUserListBlackAdapter extends CheckableUserListAdapter {

    public CheckableUserListBlackAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * Reads the contact from the holder at tap time rather than at creation time, so a recycled
     * row reports whichever user it currently shows. A tap does nothing when no listener is set.
     */
    private void handleUserClick(CheckableUserViewHolder holder, View view) {
        UIUserInfo userInfo = holder.getBindContact();
        if (onUserClickListener != null)
            onUserClickListener.onUserClick(userInfo);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContactViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params; RecyclerView itself attaches the view later.
        View root = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.contact_item_contact_black, parent, false);
        CheckableUserViewHolder userViewHolder = new CheckableUserBlackViewHolder(fragment, this, root);
        // The whole row is the click target, and the listener captures the holder so it can look
        // up the current contact on each tap.
        root.setOnClickListener(view -> handleUserClick(userViewHolder, view));
        return userViewHolder;
    }
}
