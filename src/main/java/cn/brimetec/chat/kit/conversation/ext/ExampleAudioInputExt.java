/*
 * Demonstrates an extension panel: choosing its menu item inflates an example layout into the
 * given container, and the panel's button resets the extension.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;

public class ExampleAudioInputExt extends ConversationExt {
    @Override
    public int iconResId() {
        return R.mipmap.ic_func_voice;
    }

    @ExtContextMenuItem(title = "Example")
    public void image(View containerView, Conversation conversation) {
        // containerView must be a FrameLayout or the cast throws ClassCastException; inflating
        // with attachToRoot false and then calling addView attaches the panel exactly once.
        FrameLayout frameLayout = (FrameLayout) containerView;
        View view = LayoutInflater.from(activity).inflate(R.layout.conversatioin_ext_example_layout, frameLayout, false);
        frameLayout.addView(view);
        extension.disableHideOnScroll();

        view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset is called on the shared extension, not on this panel view.
                extension.reset();
            }
        });
    }

    @Override
    public int priority() {
        return 95;
    }

    @Override
    public String title(Context context) {
        return "Example";
    }
}
