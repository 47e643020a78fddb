/*
 * Renders a one-to-one conversation row. It looks up the peer's user info and shows their display
 * name and portrait. When the peer is the signed-in user, it swaps in a fixed icon and title
 * instead. A tap opens ConversationActivity with the conversation and the title the row currently
 * shows.
 */
package cn.brimetec.chat.kit.conversationlist.viewholder;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.annotation.ConversationInfoType;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

@ConversationInfoType(line = 0, type = Conversation.ConversationType.Single)
@EnableContextMenu
public class SingleConversationViewHolder extends ConversationViewHolder {
    private UserViewModel userViewModel;

    public SingleConversationViewHolder(Fragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        // Scoped to the fragment, so every holder created for the same fragment gets the same
        // UserViewModel instance.
        userViewModel = ViewModelProviders.of(fragment).get(UserViewModel.class);
    }

    @Override
    protected void onBindConversationInfo(ConversationInfo conversationInfo) {
        UserInfo userInfo = ChatManagerHolder.gChatManager.getUserInfo(conversationInfo.conversation.target, false);
        String name = userViewModel.getUserDisplayName(userInfo);
        String portrait = userInfo.portrait;

        // The placeholder image shows until the portrait URL loads, or if it fails to load.
        ChatGlideUtil.viewLoadUrlWithPlaceholder(fragment.getContext(),portrait,portraitImageView,R.mipmap.ic_yun_default_head);
        nameTextView.setText(name);

        // This check runs after the normal name and portrait are set, so a chat with oneself ends
        // up with the later icon load and the fixed title.
        if(userInfo.uid.equals(ChatManager.Instance().getUserId())){
            GlideApp.with(fragment)
                .load(R.mipmap.file_helper)
                .into(portraitImageView);
            nameTextView.setText("文件传输助手");
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ConversationActivity.class);
        intent.putExtra("conversation", conversationInfo.conversation);
        // The title is read back from the text view, so a self-chat passes the fixed title rather
        // than the user's display name.
        intent.putExtra("conversationTitle",nameTextView.getText().toString());
        fragment.startActivity(intent);
    }

}
