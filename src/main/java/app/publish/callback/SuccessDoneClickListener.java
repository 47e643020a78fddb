/*
 * Stateless click handler that sends the app back to home. The single shared instance is reused
 * for every click.
 */
package app.publish.callback;

import android.view.View;

import app.attrs.AppUtils;

public final class SuccessDoneClickListener implements View.OnClickListener {
    final public static SuccessDoneClickListener instance = new SuccessDoneClickListener();

    @Override
    final public void onClick(View view) {
        AppUtils.backToHome();
    }
}
