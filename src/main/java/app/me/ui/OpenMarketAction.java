/*
 * On dialog confirmation, opens the app-store details page through a market: URI view intent; any
 * exception, such as no activity able to handle the URI, is printed and swallowed.
 */
package app.me.ui;

import android.content.Intent;
import android.net.Uri;

import app.attrs.AppUtils;
import app.dialog.ConfirmListener;

public class OpenMarketAction implements ConfirmListener {

        public OpenMarketAction(SettingFragment fragment) {

        }

        @Override
        public void onConfirm() {
            try {
                Uri uri = Uri.parse("market://details?id=com.example.app");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 开辟新的运行栈区域
                // The new-task flag is needed because the activity is started from the application
                // context, not an activity.
                AppUtils.sAppContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
