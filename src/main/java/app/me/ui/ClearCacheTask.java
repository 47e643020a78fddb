/*
 * On confirmation, empties the app's cache directories, the web view databases and all CacheRecord
 * rows. It then shows the recomputed cache size on the settings row and a completion toast.
 */
package app.me.ui;

import android.content.Context;
import android.os.Environment;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.database.model.CacheRecord;

import org.litepal.LitePal;

import app.dialog.ConfirmListener;
import app.shop.web.CommonUtils;

public final class ClearCacheTask implements ConfirmListener {

    public final SettingFragment fragment;

    public ClearCacheTask(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        Context context = fragment.getContext();
        CommonUtils.deleteRecursively(context.getCacheDir());
        // The external cache and the two web view databases are removed only while external
        // storage reports mounted; otherwise only the internal cache and the table are cleared.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CommonUtils.deleteRecursively(context.getExternalCacheDir());
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        }
        LitePal.deleteAll(CacheRecord.class);
        fragment.cacheView.setCenterString(CommonUtils.getCacheSizeText(fragment.getContext()));
        ToastUtils.showShort(fragment.getString(R.string.clean_complete));
    }
}
