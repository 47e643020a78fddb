/*
 * Click listener whose only action is a short toast telling the user the app is already the latest
 * version.
 */
package app.me.ui;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

public class LatestVersionClickListener implements View.OnClickListener {

        public LatestVersionClickListener(AppVersionObserver observer) {

        }

        @Override
        public void onClick(final View view) {
            ToastUtils.showShort("已是最新版本~");
        }
    }
