package cn.brimetec.chat.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.conversation.multimsg.DeleteMultiMessageAction;
import cn.brimetec.chat.kit.conversation.multimsg.MultiMessageAction;
import cn.brimetec.chat.kit.search.SearchFileActivity;
import cn.brimetec.chat.kit.search.SearchPicActivity;
import cn.brimetec.chat.kit.utils.ChatUtil;
import cn.brimetec.chat.kit.viewmodel.MessageViewModel;
import cn.brimetec.chat.kit.widget.InputAwareLayout;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.ProductShareContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.notification.ProductRequestContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.garrario.module_base.entity.ShopProductShareBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * One conversation: its messages (older ones load on pulling down), the input panel, a context
 * menu on a message (delete, forward, multi-select) and the multi-select action bar. A product
 * card posted as "event_key_product" just before the chat opened shows as a request row the user
 * can send. Create it through newInstance.
 */
public class ConversationFragment extends Fragment {

    InputAwareLayout rootLinearLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ConversationInputPanel inputPanel;
    LinearLayout multiMessageActionContainerLinearLayout;
    LinearLayout llConversationTopTip;

    private Conversation conversation;
    private long focusMessageId;
    private ConversationMessageAdapter adapter;
    private MessageViewModel messageViewModel;
    private ConversationViewModel conversationViewModel;
    private LinearLayoutManager layoutManager;
    private boolean multiSelecting;
    private final List<MultiMessageAction> multiMessageActions = new ArrayList<>();

    public static ConversationFragment newInstance(Conversation conversation, long focusMessageId, boolean chatForbidden) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        args.putLong("toFocusMessageId", focusMessageId);
        args.putBoolean("chatForbidden", chatForbidden);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_fragment, container, false);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        conversation = args.getParcelable("conversation");
        focusMessageId = args.getLong("toFocusMessageId", -1);
        init(args.getBoolean("chatForbidden", false));
        return view;
    }

    private void init(boolean chatForbidden) {
        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        conversationViewModel = ViewModelProviders.of(this).get(ConversationViewModel.class);
        adapter = new ConversationMessageAdapter(this);
        adapter.setOnMessageLongClickListener((itemView, message) -> showMessageMenu(message));
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    inputPanel.collapse();
                }
            }
        });
        // The group entries (home, notice, files, pictures) are for group chats only.
        llConversationTopTip.setVisibility(View.GONE);
        inputPanel.setupConversation(this, conversation);
        inputPanel.setInputEnabled(!chatForbidden);
        rootLinearLayout.setOnKeyboardChangeListener(new InputAwareLayout.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardShown() {
                scrollToBottom();
            }

            @Override
            public void onKeyboardHidden() {
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this::loadOldMessages);

        DeleteMultiMessageAction deleteAction = new DeleteMultiMessageAction();
        deleteAction.setFragment(this);
        multiMessageActions.add(deleteAction);
        setupMultiMessageActions();

        conversationViewModel.getMessages100(conversation, "0").observe(getViewLifecycleOwner(), this::showMessages);
        conversationViewModel.clearUnreadStatus(conversation);
        messageViewModel.messageLiveData().observe(getViewLifecycleOwner(), uiMessage -> {
            if (conversation.equals(uiMessage.message.conversation)) {
                adapter.addMessage(uiMessage);
                scrollToBottom();
            }
        });
        messageViewModel.messageRemovedLiveData().observe(getViewLifecycleOwner(), uiMessage -> adapter.removeMessage(uiMessage));
        LiveEventBus.get("event_key_product", ShopProductShareBean.class).observeSticky(getViewLifecycleOwner(), this::showProductRequest);
    }

    private void showMessages(List<UiMessage> messages) {
        // Call notices and the bare friend marker are not shown.
        for (Iterator<UiMessage> iterator = messages.iterator(); iterator.hasNext(); ) {
            if (ChatUtil.isChatIngore(iterator.next().message)) {
                iterator.remove();
            }
        }
        adapter.setMessages(messages);
        int focusPosition = -1;
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).message.messageId == focusMessageId) {
                messages.get(i).isFocus = true;
                focusPosition = i;
            }
        }
        if (focusPosition >= 0) {
            layoutManager.scrollToPositionWithOffset(focusPosition, 0);
        } else {
            scrollToBottom();
        }
    }

    private void loadOldMessages() {
        List<UiMessage> shown = adapter.getMessages();
        long fromIndex = 0;
        for (UiMessage message : shown) {
            if (message.message.messageId > 0) {
                fromIndex = message.message.messageId;
                break;
            }
        }
        if (fromIndex == 0) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        conversationViewModel.loadOldMessages(conversation, fromIndex, 20).observe(getViewLifecycleOwner(), older -> {
            swipeRefreshLayout.setRefreshing(false);
            adapter.addMessagesAtHead(older);
        });
    }

    private void scrollToBottom() {
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Shows the product the user came from as a row with an ask button; it is not sent yet. */
    private void showProductRequest(ShopProductShareBean bean) {
        if (bean == null) {
            return;
        }
        JsonObject json = new Gson().toJsonTree(bean).getAsJsonObject();
        ProductRequestContent content = new ProductRequestContent(string(json, "productId"), string(json, "price"),
                string(json, "pic"), string(json, "productName"), string(json, "storeId"));
        content.setOrgId(string(json, "orgId"));
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        message.sender = ChatManager.Instance().getUserId();
        message.direction = MessageDirection.Send;
        message.serverTime = System.currentTimeMillis();
        adapter.addMessage(new UiMessage(message));
        scrollToBottom();
    }

    private static String string(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    /** Sends the product of a request row as a product card, and drops the row. */
    public void sendProduct(UiMessage message) {
        ProductRequestContent request = (ProductRequestContent) message.message.content;
        ProductShareContent content = new ProductShareContent(request.getProductId(), request.getPrice(), request.getPic(), request.getName());
        content.orgId = request.getOrgId();
        content.storeId = request.getStoreId();
        adapter.removeMessage(message);
        messageViewModel.sendMessage(conversation, content);
    }

    /** Sends a message that failed again, as a new message. */
    public void resend(UiMessage message) {
        adapter.removeMessage(message);
        Message retry = new Message();
        retry.conversation = message.message.conversation;
        retry.content = message.message.content;
        messageViewModel.sendMessage(retry);
    }

    public boolean isMultiSelecting() {
        return multiSelecting;
    }

    private void showMessageMenu(UiMessage message) {
        if (multiSelecting) {
            return;
        }
        String[] items = {"删除", "转发", "多选"};
        new AlertDialog.Builder(getActivity())
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        messageViewModel.deleteMessage(message.message);
                    } else if (which == 1) {
                        Intent intent = new Intent(getActivity(), ForwardActivity.class);
                        intent.putExtra("message", message.message);
                        startActivity(intent);
                    } else {
                        message.isChecked = true;
                        toggleMultiSelect(true);
                    }
                })
                .show();
    }

    private void toggleMultiSelect(boolean on) {
        multiSelecting = on;
        if (!on) {
            for (UiMessage message : adapter.getMessages()) {
                message.isChecked = false;
            }
        }
        multiMessageActionContainerLinearLayout.setVisibility(on ? View.VISIBLE : View.GONE);
        inputPanel.setVisibility(on ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void setupMultiMessageActions() {
        multiMessageActionContainerLinearLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (MultiMessageAction action : multiMessageActions) {
            View view = inflater.inflate(R.layout.conversation_multi_action, multiMessageActionContainerLinearLayout, false);
            ((ImageView) view.findViewById(R.id.actionIconImageView)).setImageResource(action.iconResId());
            ((TextView) view.findViewById(R.id.actionTitleTextView)).setText(action.title(getActivity()));
            view.setOnClickListener(v -> runMultiMessageAction(action));
            multiMessageActionContainerLinearLayout.addView(view);
        }
        View cancel = inflater.inflate(R.layout.conversation_multi_action, multiMessageActionContainerLinearLayout, false);
        ((ImageView) cancel.findViewById(R.id.actionIconImageView)).setImageResource(R.mipmap.chat_multi_cancel);
        ((TextView) cancel.findViewById(R.id.actionTitleTextView)).setText("取消");
        cancel.setOnClickListener(v -> toggleMultiSelect(false));
        multiMessageActionContainerLinearLayout.addView(cancel);
    }

    private void runMultiMessageAction(MultiMessageAction action) {
        List<UiMessage> checked = new ArrayList<>();
        for (UiMessage message : adapter.getMessages()) {
            if (message.isChecked) {
                checked.add(message);
            }
        }
        if (checked.isEmpty()) {
            return;
        }
        if (action.confirm()) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(action.confirmPrompt())
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        action.onClick(checked);
                        toggleMultiSelect(false);
                    })
                    .show();
        } else {
            action.onClick(checked);
            toggleMultiSelect(false);
        }
    }

    /** A touch on the messages closes the keyboard and the input panel's extras. */
    boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            inputPanel.collapse();
        }
        return false;
    }

    /** The group entries above the input: files and pictures open the conversation's search. */
    void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.btn_file) {
            SearchFileActivity.startActivity(getActivity(), conversation);
        } else if (id == R.id.btn_pic) {
            SearchPicActivity.startActivity(getActivity(), conversation);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (inputPanel.getExtension() == null || !inputPanel.getExtension().onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The conversation shown, newest messages at the bottom. */
    public Conversation getConversation() {
        return conversation;
    }

    /** Every message shown, for screens that act on them all (oldest first). */
    public List<UiMessage> getShownMessages() {
        return Collections.unmodifiableList(adapter.getMessages());
    }
}
