/*
 * Handles taps on the privacy-policy link in ProtocolDialog. It sets the tapped TextView's
 * highlight to the dialog's color, then routes through ARouter to /me/ProtocolInfo with parameter
 * privacy. The tapped view must be a TextView, or the cast throws.
 */
package app.protocol;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final ProtocolDialog dialog;

    public PrivacyPolicyClickListener(ProtocolDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        ((TextView) v).setHighlightColor(dialog.highlightColor);
        ARouter.getInstance()
                .build("/me/ProtocolInfo")
                .withString("parameter", "privacy")
                .navigation();
    }
}
