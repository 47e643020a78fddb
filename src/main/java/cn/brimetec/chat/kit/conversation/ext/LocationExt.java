/*
 * Lets the user share a location. pickLocation asks the permission helper to run a task that opens
 * MyLocationNewActivity with request code 100 and sends a typing notice. onActivityResult then
 * sends the LocationData returned under the "location" extra as a location message.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.TypingMessageContent;
import cn.wildfirechat.model.Conversation;

import com.pribevel.yunzhiniao.third.location.data.LocationData;
import com.pribevel.yunzhiniao.third.location.ui.activity.MyLocationNewActivity;
import com.garrario.module_base.util.XXPermissionsUtil;

public class LocationExt extends ConversationExt {

    @Override
    public int iconResId() {
        return R.mipmap.ic_yun_func_location;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Uses the conversation field, not the one passed to pickLocation; requestCode is not
            // checked.
            LocationData params = (LocationData) data.getSerializableExtra("location");
            messageViewModel.sendLocationMessage(conversation, params);
        }
    }

    @ExtContextMenuItem(title = "位置")
    public void pickLocation(View containerView, Conversation conversation) {
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };

        // The launch and the typing notice happen only inside this runnable, so nothing is sent
        // unless the helper runs it.
        XXPermissionsUtil.postCheckPermissionRunable(activity, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(containerView.getContext(), MyLocationNewActivity.class);
                // Qualified with LocationExt.this because a bare this inside the anonymous
                // Runnable would mean the Runnable.
                LocationExt.this.startActivityForResult(intent, 100);

                /**
                 * 主动发送输入状态
                 */
                TypingMessageContent typingMessageContent = new TypingMessageContent(3);
                messageViewModel.sendMessage(conversation, typingMessageContent);
            }
        }, perms);
    }

    @Override
    public int priority() {
        return 98;
    }

    @Override
    public String title(Context context) {
        return "位置";
    }
}
