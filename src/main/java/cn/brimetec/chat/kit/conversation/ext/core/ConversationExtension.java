package cn.brimetec.chat.kit.conversation.ext.core;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.ext.FileExt;
import cn.brimetec.chat.kit.conversation.ext.ImageExt;
import cn.wildfirechat.model.Conversation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The entries of a conversation's "+" panel and the area an entry may fill with its own views.
 * Choosing an entry runs its @ExtContextMenuItem method with that area and the conversation.
 */
public class ConversationExtension {
    private final ConversationFragment fragment;
    private final FrameLayout extViewContainer;
    private final List<ConversationExt> exts = new ArrayList<>();
    private boolean hideOnScroll = true;

    public ConversationExtension(ConversationFragment fragment, FrameLayout extViewContainer, Conversation conversation) {
        this.fragment = fragment;
        this.extViewContainer = extViewContainer;
        exts.add(new ImageExt());
        exts.add(new FileExt());
        Collections.sort(exts, (a, b) -> Integer.compare(b.priority(), a.priority()));
        for (int i = 0; i < exts.size(); i++) {
            exts.get(i).onBind(fragment, this, conversation, i);
        }
    }

    public List<ConversationExt> getExts() {
        return exts;
    }

    /** Runs the entry's annotated method. */
    public void onClick(ConversationExt ext, Conversation conversation) {
        for (Method method : ext.getClass().getMethods()) {
            if (method.isAnnotationPresent(ExtContextMenuItem.class)) {
                try {
                    method.invoke(ext, extViewContainer, conversation);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot run " + method, e);
                }
                return;
            }
        }
    }

    /** Keeps an entry's views open while the message list scrolls. */
    public void disableHideOnScroll() {
        hideOnScroll = false;
    }

    public boolean canHideOnScroll() {
        return hideOnScroll;
    }

    /** Closes an entry's views. */
    public void reset() {
        extViewContainer.removeAllViews();
        extViewContainer.setVisibility(View.GONE);
        hideOnScroll = true;
    }

    /** Hands a result to the entry that started the activity; false when none did. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 7) - 1;
        if (index < 0 || index >= exts.size()) {
            return false;
        }
        exts.get(index).onActivityResult(requestCode & 0x7f, resultCode, data);
        return true;
    }
}
