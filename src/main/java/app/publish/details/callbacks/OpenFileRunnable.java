/*
 * After a download, hides the loading dialog and opens the file with an app that can handle it.
 */
package app.publish.details.callbacks;

import android.content.Intent;

import app.main.base.util.cache.FileOpenUtils;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

public final class OpenFileRunnable implements Runnable {
    public final ActivityDownloadListener holder;

    public OpenFileRunnable(ActivityDownloadListener holder, File file) {
        this.holder = holder;
        this.file = file;
    }

    public final File file;

    @Override
    public final void run() {
        holder.activity.dismissLoadingDialog();//dismiss
        // A missing file gets nothing beyond the dialog being dismissed.
        if (file.exists()) { //判断文件是否存在
            Intent openFileIntent = FileOpenUtils.getOpenFileIntent(holder.activity, file);
            // If no installed app resolves the intent, a short toast is shown instead, since
            // starting an unresolved intent throws ActivityNotFoundException.
            if (openFileIntent.resolveActivity(holder.activity.getPackageManager()) == null) {
                ToastUtils.showShort(R.string.no_app_open_file);
            } else {
                holder.activity.startActivity(openFileIntent);
            }
        }
    }
}
