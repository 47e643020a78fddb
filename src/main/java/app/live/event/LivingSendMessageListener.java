/*
 * Sends a chat message when the editor action fires. It checks that discussion is open and the
 * text fits, then builds a RoomMessage whose JSON content is either a reply or a plain message. It
 * posts this to the send endpoint and clears the input in every case.
 */
package app.live.event;

import app.common.JsonUtils;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import app.org.UserSession;
import app.base.socket.message.MessageContent;
import app.socket.message.RoomMessage;
import app.live.repository.LiveRepository;
import app.live.room.LiveRoomViewModel;
import app.live.room.ResendMessageCallback;
import app.rx.RxHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.activity.LivingActivity;
import com.garrario.module_live.entity.LiveUIMessage;

import io.reactivex.Flowable;

import java.util.HashMap;

public final class LivingSendMessageListener implements TextView.OnEditorActionListener {
    public final LivingActivity activity;

    public LivingSendMessageListener(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        LiveRoomViewModel viewModel = activity.viewModel;
        String s = activity.editComment.getText().toString();
        // Sending needs discussStatus unset or at most 0, and non-empty text; otherwise nothing is
        // sent.
        if ((viewModel.discussStatus.getValue() == null || viewModel.discussStatus.getValue().intValue() <= 0)
                && !TextUtils.isEmpty(s)) {
            // Text longer than 200 characters is rejected with a toast, and the field is still
            // cleared below.
            if (s.length() > 200) {
                ToastUtils.showShort(R.string.live_max_send_length);
            } else {
                RoomMessage message = new RoomMessage();
                message.userId = viewModel.userId;
                message.nickName = viewModel.currentUser.getUserNickName();
                LiveUIMessage replyMessage = viewModel.pendingMessage;
                // a reply keeps its "@nickName:" prefix only while the text still starts with it
                if (replyMessage != null && s.startsWith(String.format("@%s:", replyMessage.getFrom().nickName))) {
                    // Skips the prefix: with nickName "Ann" and text "@Ann:hi" the cut is 3 + 2 =
                    // 5 characters, leaving "hi".
                    String text = s.substring(viewModel.pendingMessage.getFrom().nickName.length() + 2);
                    MessageContent content = new MessageContent();
                    content.text = text;
                    content.admin = viewModel.liveDetail.isAdmin();
                    // A reply copies the checked flag from the message being answered, not from
                    // the checkbox.
                    content.checked = viewModel.pendingMessage.getMsg().checked;
                    content.replyName = viewModel.pendingMessage.getFrom().nickName;
                    content.replyContent = viewModel.pendingMessage.getMsg().text;
                    content.avatar = viewModel.currentUser.getUserImg();
                    message.content = JsonUtils.toJson(content);
                    // The pending reply is cleared only here; if the user removed the prefix, it
                    // stays pending and the text goes out as a plain message.
                    viewModel.pendingMessage = null;
                } else {
                    MessageContent content = new MessageContent();
                    content.text = s;
                    content.admin = viewModel.liveDetail.isAdmin();
                    content.checked = viewModel.checked;
                    content.replyName = "";
                    content.replyContent = "";
                    content.avatar = viewModel.currentUser.getUserImg();
                    message.content = JsonUtils.toJson(content);
                }
                LiveRepository repository = viewModel.repository;
                String baseUrl = viewModel.apiBaseUrl;
                // The view model's accessToken is what is sent as the roomId field.
                String roomId = viewModel.accessToken;
                String json = JsonUtils.toJson(message);
                HashMap map = new HashMap<>(3);
                map.put("message", json);
                map.put("roomId", roomId);
                map.put("senderUserId", UserSession.instance.userId);
                Flowable observable = RxHelper.applySchedulers(repository.api.sendMessage(
                        baseUrl + "/yzn/api/live/publicService/sendMessage",
                        repository.buildJsonBody(JsonUtils.toJson(map))));
                // The callback is both the subscriber and a disposable registered with the view
                // model, so it is disposed along with the model's other work.
                ResendMessageCallback callback = new ResendMessageCallback(viewModel, message);
                observable.subscribe(callback);
                viewModel.addDisposable(callback);
            }
        }
        activity.editComment.setText("");
        // Returning true consumes every editor action, whatever its id.
        return true;
    }
}
