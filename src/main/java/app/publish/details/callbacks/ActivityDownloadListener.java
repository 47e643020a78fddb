/*
 * Receives file download callbacks for an activity detail screen and posts each result to the
 * activity's annexLayout view. Progress reports are ignored.
 */
package app.publish.details.callbacks;

import app.shop.web.FileDownloader;

import com.garrario.module_publish.activity.details.ActivityDetailActivity;

import java.io.File;

public class ActivityDownloadListener implements FileDownloader.DownloadListener {
        public final ActivityDetailActivity activity;

        @Override
        public void onProgress(int progress) {
        }

        public ActivityDownloadListener(ActivityDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(File file) {
            // Opening the file is posted to the view's message queue as an OpenFileRunnable
            // holding this listener and the file, so it does not run inside this callback.
            this.activity.annexLayout.post(new OpenFileRunnable(this, file));
        }

        @Override
        public void onFail() {
            this.activity.annexLayout.post(new Runnable() {
                public final void run() {
                    ActivityDownloadListener.this.activity.dismissLoadingDialog();
                }
            });
        }
    }
