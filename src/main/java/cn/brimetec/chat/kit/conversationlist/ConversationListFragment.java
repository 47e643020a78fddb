package cn.brimetec.chat.kit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.ConversationInfo;

import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.hep.UserNManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list, read again whenever the fragment shows. Without a line it lists every
 * chat, and a consultant's own line (their customers) collapses into one "会员消息" row; with a
 * line (newInstance(line)) it lists only that line's chats, each as a plain chat.
 */
public class ConversationListFragment extends Fragment {

    private int line = -1;
    private ConversationListAdapter adapter;
    private ConversationListViewModel conversationListViewModel;
    private TextView emptyTextView;

    public static ConversationListFragment newInstance(int line) {
        ConversationListFragment fragment = new ConversationListFragment();
        Bundle args = new Bundle();
        args.putInt("line", line);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversationlist_fragment, container, false);
        if (getArguments() != null) {
            line = getArguments().getInt("line", -1);
        }
        RecyclerView recyclerView = view.findViewById(R.id.conversationRecyclerView);
        emptyTextView = view.findViewById(R.id.emptyTextView);
        adapter = new ConversationListAdapter(this, line >= 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        conversationListViewModel = ViewModelProviders.of(getActivity()).get(ConversationListViewModel.class);
        conversationListViewModel.conversationListLiveData2().observe(getViewLifecycleOwner(), this::showConversations);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        conversationListViewModel.reload();
        UnReadAppViewModel.getInstance().reloadConversationUnreadStatus();
    }

    private void showConversations(List<ConversationInfo> list) {
        List<ConversationInfo> shown = new ArrayList<>();
        int myLine = myConsultantLine();
        boolean collapsed = false;
        for (ConversationInfo info : list) {
            if (line >= 0) {
                if (info.conversation.line == line) {
                    shown.add(info);
                }
            } else if (info.conversation.line == myLine && myLine != 0) {
                // the list is newest first, so the first one stands for the whole line
                if (!collapsed) {
                    shown.add(info);
                    collapsed = true;
                }
            } else {
                shown.add(info);
            }
        }
        adapter.setConversations(shown);
        emptyTextView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The line of the signed-in user's own consultant chats, 0 when the user is no consultant. */
    private static int myConsultantLine() {
        int identityTag = UserNManager.getUserNManager().getIdentityTag();
        UserInfoConsultant me = UserNManager.getUserNManager().getMyConsultantInfo();
        return (identityTag == 1 || identityTag == 3) && me != null ? (int) me.getId() : 0;
    }
}
