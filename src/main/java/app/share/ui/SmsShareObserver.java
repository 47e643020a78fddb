/*
 * Starts an SMS send intent addressed to the number held in ShareData.description. The message
 * body is ShareData.title used as a MessageFormat pattern, with the fetched string as argument 0;
 * for example, "Join: {0}" with "abc" gives "Join: abc".
 */
package app.share.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import java.text.MessageFormat;

public final class SmsShareObserver implements Observer {
    public final ShareSession shareContext;

    @Override
    public final void onChanged(Object value) {
        String shareInfo = (String) value;
        String message = MessageFormat.format(shareContext.shareData.title, shareInfo);
        String smsTo = shareContext.shareData.description;
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + smsTo));
        sendIntent.putExtra("sms_body", message);
        shareContext.activity.startActivity(sendIntent);
    }

    public SmsShareObserver(ShareSession shareContext) {
        this.shareContext = shareContext;
    }
}
