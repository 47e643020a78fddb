package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExtension;
import cn.brimetec.chat.kit.viewmodel.MessageViewModel;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * The conversation's input area: the text box with its send button, and the "+" button that
 * opens the panel of extensions (pictures, files) and the area an extension fills.
 */
public class ConversationInputPanel extends FrameLayout {

    private EditText editText;
    private Button sendButton;
    private ImageView extImageView;
    private LinearLayout extEntriesLayout;
    private FrameLayout extViewContainer;
    private TextView forbiddenTextView;

    private ConversationFragment fragment;
    private Conversation conversation;
    private ConversationExtension extension;
    private MessageViewModel messageViewModel;

    public ConversationInputPanel(Context context) {
        super(context);
        init(context);
    }

    public ConversationInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConversationInputPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.conversation_input_panel, this, true);
        editText = findViewById(R.id.editText);
        sendButton = findViewById(R.id.sendButton);
        extImageView = findViewById(R.id.extImageView);
        extEntriesLayout = findViewById(R.id.extEntriesLayout);
        extViewContainer = findViewById(R.id.extViewContainer);
        forbiddenTextView = findViewById(R.id.forbiddenTextView);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s.toString().trim());
                sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
                extImageView.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        });
        sendButton.setOnClickListener(v -> sendText());
        extImageView.setOnClickListener(v -> toggleExtEntries());
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                extEntriesLayout.setVisibility(View.GONE);
            }
        });
    }

    /** Binds the panel to the conversation; its extensions report to the fragment. */
    public void setupConversation(ConversationFragment fragment, Conversation conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
        this.messageViewModel = ViewModelProviders.of(fragment).get(MessageViewModel.class);
        this.extension = new ConversationExtension(fragment, extViewContainer, conversation);
        extEntriesLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (ConversationExt ext : extension.getExts()) {
            View entry = inflater.inflate(R.layout.conversation_ext_entry, extEntriesLayout, false);
            ((ImageView) entry.findViewById(R.id.extIconImageView)).setImageResource(ext.iconResId());
            ((TextView) entry.findViewById(R.id.extTitleTextView)).setText(ext.title(getContext()));
            entry.setOnClickListener(v -> {
                extEntriesLayout.setVisibility(View.GONE);
                extension.reset();
                extViewContainer.setVisibility(View.VISIBLE);
                extension.onClick(ext, conversation);
            });
            extEntriesLayout.addView(entry);
        }
    }

    public ConversationExtension getExtension() {
        return extension;
    }

    /** A conversation the user may not write to shows a notice instead of the input. */
    public void setInputEnabled(boolean enabled) {
        forbiddenTextView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        editText.setEnabled(enabled);
        extImageView.setEnabled(enabled);
        sendButton.setEnabled(enabled);
    }

    private void sendText() {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextMessageContent content = new TextMessageContent();
        content.setContent(text);
        messageViewModel.sendMessage(conversation, content);
        editText.setText("");
    }

    private void toggleExtEntries() {
        boolean show = extEntriesLayout.getVisibility() != View.VISIBLE;
        if (show) {
            KeyboardUtils.hideSoftInput(editText);
            editText.clearFocus();
        }
        extEntriesLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Closes the keyboard, the extension entries and (unless it asked to stay) the open one. */
    public void collapse() {
        KeyboardUtils.hideSoftInput(editText);
        extEntriesLayout.setVisibility(View.GONE);
        if (extension != null && extension.canHideOnScroll()) {
            extension.reset();
        }
    }
}
