package app.web.bridge;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garrario.module_base.web.PayWebActivity;

/**
 * "Install now" of the pay page's no-Alipay prompt: opens Alipay's download page.
 */
public class AlipayOpenListener implements DialogInterface.OnClickListener {
    public final PayWebActivity activity;

    public AlipayOpenListener(PayWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://d.alipay.com")));
    }
}
