/*
 * Builds the consent dialog for the user agreement and the privacy policy. The text holds two
 * clickable link spans, each opening its matching protocol page. Reject finishes the host
 * activity. Any other bound click dismisses the dialog and stores agreement through
 * AppInitializer. A set callback must be a SlideHelper, since onClick casts it.
 */
package app.protocol;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.dialog.CustomDialog;
import app.welcome.SlideHelper;
import app.sign.AppInitializer;
import com.blankj.utilcode.util.SpanUtils;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.pribevel.yunzhiniao.R;

public final class ProtocolDialog extends CustomDialog.Builder<ProtocolDialog> {

    public ProtocolCallback callback;

    public final int linkColor;
    public final int highlightColor;

    public ProtocolDialog(Context context) {
        super(context);
        setContentView2(R.layout.main_dialog_protocol);
        TextView text = (TextView) findView(R.id.tv_protocol);
        linkColor = ContextCompat.getColor(context, cn.rongcloud.im.R.color.black);
        highlightColor = ContextCompat.getColor(context, cn.rongcloud.im.R.color.color_text_transparent);
        // Uses the transparent text color as the highlight, so a tapped span shows no colored
        // press background.
        text.setHighlightColor(highlightColor);

        // Build the protocol text with clickable spans
        SpanUtils builder = SpanUtils.with(text);
        // Each setClickSpan applies to the text appended just before it. Only the user-protocol
        // and privacy-policy strings become links, drawn in linkColor without underline.
        builder.append(getString(R.string.main_carefully_read));
        builder.append(getString(R.string.main_yzn_user_protocol));
        builder.setClickSpan(linkColor, false, userProtocolListener);
        builder.append(getString(R.string.main_text_and));
        builder.append(getString(R.string.main_yzn_privacy_policy));
        builder.setClickSpan(linkColor, false, privacyListener);
        builder.append(getString(R.string.main_learn_more));
        builder.create();

        // Both buttons send their clicks to onClick below.
        bindClicks(cn.rongcloud.im.R.id.btnOk, R.id.btnReject);
    }

    /**
     * Field initializers run right after super(), before the rest of the constructor body. Both
     * listeners therefore already exist when the spans above are built.
     */
    public final View.OnClickListener userProtocolListener = new UserProtocolClickListener(this);

    public final View.OnClickListener privacyListener = new PrivacyPolicyClickListener(this);

    @Override public void onClick(View v) {
        // Reject with a callback set finishes the SlideActivity and returns without dismissing.
        // Reject with no callback falls through and, like OK, only dismisses the dialog.
        if (R.id.btnReject == v.getId()) {
            if (callback != null) {
                ((SlideHelper) callback).activity.finish();
                KeyboardUtils.hideSoftInput(v);
                return;
            }
        }
        // Dismisses first. Then, when a callback is set, it records agreement on the application
        // and hides the soft keyboard from the activity's decor view.
        dismiss2();
        if (callback != null) {
            SlideHelper helper = (SlideHelper) callback;
            AppInitializer.setProtocolAgreed(helper.activity.getApplication(), true);
            Activity activity = helper.activity;
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                KeyboardUtils.hideSoftInput(decorView);
            }
        }
    }
}
