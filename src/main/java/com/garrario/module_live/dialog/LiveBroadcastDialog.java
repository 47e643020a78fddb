/*
 * Supplies a centered dialog whose body is the live_dialog_broadcast layout, by overriding the
 * content hook of CenterDialog.Builder; all other dialog behaviour comes from that builder.
 */
package com.garrario.module_live.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garrario.module_base.view.dialog.CenterDialog;
import com.garrario.module_live.R;

public class LiveBroadcastDialog {

    public static class Builder extends CenterDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected View contentView() {
            return LayoutInflater.from(mContext).inflate(R.layout.live_dialog_broadcast, mLayoutContent, false);
        }
    }
}
