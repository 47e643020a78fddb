package cn.brimetec.chat.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.search.SearchActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Collections;

/**
 * The settings of a one-to-one chat: the other user (a tap opens the profile), pin to top, mute,
 * clear the history, search the history and report the user. Create it through newInstance.
 */
public class SingleConversationInfoFragment extends Fragment {
    RecyclerView memberReclerView;
    SwitchButton stickTopSwitchButton;
    SwitchButton silentSwitchButton;

    private Conversation conversation;

    public static SingleConversationInfoFragment newInstance(ConversationInfo conversationInfo) {
        SingleConversationInfoFragment fragment = new SingleConversationInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversationInfo.conversation);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_info_single_fragment, container, false);
        ButterKnife.bind(this, view);
        conversation = getArguments().getParcelable("conversation");
        ConversationInfo info = ChatManager.Instance().getConversation(conversation);
        stickTopSwitchButton.setChecked(info.isTop);
        silentSwitchButton.setChecked(info.isSilent);
        stickTopSwitchButton.setOnCheckedChangeListener((button, checked) -> ChatManager.Instance().setConversationTop(conversation, checked));
        silentSwitchButton.setOnCheckedChangeListener((button, checked) -> ChatManager.Instance().setConversationSilent(conversation, checked));
        memberReclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        memberReclerView.setAdapter(new MemberAdapter());
        return view;
    }

    void clearMessage() {
        new AlertDialog.Builder(getActivity())
                .setMessage("确认清空聊天记录?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> ChatManager.Instance().clearMessages(conversation))
                .show();
    }

    void searchGroupMessage() {
        SearchActivity.startActivity(getActivity(), conversation, null);
    }

    void report() {
        ARouter.getInstance().build("/im/report")
                .withString("type", "30")
                .withString("userId", conversation.target)
                .navigation();
    }

    /** The other user of the chat. */
    private class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_info_member_item, parent, false);
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            UserInfo userInfo = ChatManager.Instance().getUserInfo(conversation.target, false);
            ChatGlideUtil.viewLoadUrl(holder.itemView.getContext(), userInfo == null ? null : userInfo.portrait,
                    (ImageView) holder.itemView.findViewById(R.id.portraitImageView));
            ((TextView) holder.itemView.findViewById(R.id.nameTextView)).setText(ChatManager.Instance().getUserDisplayName(conversation.target));
            holder.itemView.setOnClickListener(v -> {
                if (userInfo == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return Collections.singletonList(conversation).size();
        }
    }
}
