package cn.brimetec.chat.kit.span;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A user's name in a moment's like row, in the name colour and without underline. data is the
 * user's id: a tap opens that user's profile when the client knows the user.
 */
public class TextClickSpan extends ClickableSpan {

    private final Context context;
    private final String text;
    private String data;

    public TextClickSpan(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    @Override
    public void onClick(View widget) {
        if (data == null) {
            return;
        }
        UserInfo userInfo = ChatManager.Instance().getUserInfo(data, false);
        if (userInfo == null) {
            return;
        }
        Context from = widget.getContext();
        Intent intent = new Intent(from, UserInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        from.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.moment_name_color));
        ds.setUnderlineText(false);
    }
}
