package cn.brimetec.chat.kit.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.search.adapter.UserMessageAdapter;
import cn.brimetec.chat.kit.search.module.ConversationMessageSearchModule;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.chat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The search results of one conversation. With no keyword it offers the other ways to look
 * through the history: by group member (group chats only), pictures and videos, files and date.
 * A hit opens the conversation at that message.
 */
public class SearchFragment extends Fragment {
    RecyclerView recyclerView;
    LinearLayout emptyLinearLayout;
    LinearLayout descLinearLayout;
    View viewSearchAll;
    View viewSearchMsg;
    TextView tvPerson;

    private Conversation conversation;
    private GroupInfo groupInfo;
    private SearchViewModel searchViewModel;
    private UserMessageAdapter adapter;
    private String keyword;

    public static SearchFragment newInstance(Conversation conversation, GroupInfo groupInfo) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        args.putParcelable("groupInfo", groupInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_fragment, container, false);
        ButterKnife.bind(this, view);
        conversation = getArguments().getParcelable("conversation");
        groupInfo = getArguments().getParcelable("groupInfo");
        tvPerson.setVisibility(groupInfo == null ? View.GONE : View.VISIBLE);
        adapter = new UserMessageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((itemView, uiMessage, position) -> openMessage(uiMessage));
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        searchViewModel.getResultLiveData().observe(getViewLifecycleOwner(), this::showResult);
        showDescription();
        return view;
    }

    /** Searches the conversation for the keyword; an empty keyword shows the ways to search. */
    public void search(String keyword) {
        this.keyword = keyword == null ? "" : keyword.trim();
        if (TextUtils.isEmpty(this.keyword)) {
            showDescription();
            return;
        }
        List<SearchableModule> modules = new ArrayList<>();
        modules.add(new ConversationMessageSearchModule(conversation));
        searchViewModel.search(this.keyword, modules);
    }

    private void showDescription() {
        descLinearLayout.setVisibility(View.VISIBLE);
        viewSearchAll.setVisibility(View.VISIBLE);
        viewSearchMsg.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyLinearLayout.setVisibility(View.GONE);
    }

    /** null: nothing matched. */
    private void showResult(SearchResult result) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        descLinearLayout.setVisibility(View.GONE);
        List<UiMessage> messages = new ArrayList<>();
        if (result != null && result.result != null) {
            for (Object o : result.result) {
                if (o instanceof Message) {
                    messages.add(new UiMessage((Message) o));
                }
            }
        }
        Collections.reverse(messages);
        adapter.refresh(messages);
        recyclerView.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
        emptyLinearLayout.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openMessage(UiMessage uiMessage) {
        Intent intent = new Intent(getActivity(), ConversationActivity.class);
        intent.putExtra("conversation", uiMessage.message.conversation);
        intent.putExtra("toFocusMessageId", uiMessage.message.messageId);
        startActivity(intent);
    }

    void onHsitoryPerson() {
        Intent intent = new Intent(getActivity(), SearchByUserActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        intent.putExtra("conversation", conversation);
        startActivity(intent);
    }

    void onVideoPicClick() {
        SearchPicActivity.startActivity(getActivity(), conversation);
    }

    void onFileHistoryClick() {
        SearchFileActivity.startActivity(getActivity(), conversation);
    }

    void onHsitoryTime() {
        Intent intent = new Intent(getActivity(), SearchTimeActivity.class);
        intent.putExtra("conversation", conversation);
        startActivity(intent);
    }
}
