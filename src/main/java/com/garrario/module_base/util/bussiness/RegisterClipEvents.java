/*
 * Watches the clipboard for web links and offers a new one in a share dialog. reg() posts
 * checkClipboardLink onto the top activity's decor view; it pastes the clipboard text, scans it
 * with WebUtils.WEB_URL and asks ParseWebHTML for a briefing on a link that differs from lastLink.
 * The briefing callback shows the dialog, stores the link in memory and in SharedPreferences, and
 * clears the busy flag. getInstance builds one shared instance and loads the stored link, so a
 * link equal to it is skipped even after a restart. handleClipContent reads the ClipboardManager
 * given to setmClipboardManager and tags each clip with an extra so that a clip is handled only
 * once.
 */
package com.garrario.module_base.util.bussiness;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.garrario.module_base.interfaces.BackgroundCallback;
import com.garrario.module_base.util.pure.ClipBoardUtil;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_base.web.ParseWebHTML;

import java.util.regex.Matcher;

/**
 * The static instance keeps the first Context passed to getInstance for as long as the process
 * lives.
 */
@SuppressLint("StaticFieldLeak")
public class RegisterClipEvents {

    private static final int MAX_COUNT = 0;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static RegisterClipEvents instance;
    private ClipboardManager mClipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;
    private int checkCount = 0;
    private SharedPreferences preferences;
    private Context context;
    /**
     * The link last shown in a dialog, or "" if none was ever saved; a pasted link equal to it is
     * not looked up again.
     */
    private String lastLink;
    /**
     * True while a briefing request is pending; it is cleared by the callback or by the 10-second
     * delayed reset, whichever runs first.
     */
    private boolean start = false;

    /**
     * The briefing result is not used: only the url is shown and persisted, and clearing start
     * lets the next pasted link be handled.
     */
    private void onBriefingReceived(String url, Object result) {
        show(url);
        lastLink = url;
        saveLastLink(url);
        resetStart();
    }

    private void resetStart() {
        start = false;
    }

    private void checkClipboardLink(View view) {
        String string = ClipBoardUtil.paste();
        Matcher matcher = WebUtils.WEB_URL.matcher(string);
        while (matcher.find()) {
            String state = matcher.group();
            if (TextUtils.isEmpty(state)) {
                break;
            }
            if (start) {
                break;
            }
            if (!TextUtils.isEmpty(lastLink)) {
                if (lastLink.equals(state)) {
                    break;
                }
            }

            start = true;
            ParseWebHTML.getInstance(state).makeBriefing(result -> onBriefingReceived(state, result));
            // A fallback so that a briefing that never calls back does not block later checks
            // forever.
            view.postDelayed(this::resetStart, 10000);
        }
    }

    /**
     * Only the first call creates the instance; later calls ignore their context argument and
     * return the existing one.
     */
    public static RegisterClipEvents getInstance(Context context) {
        if (instance == null) {
            Log.d("TAG", "新建剪切板");
            instance = new RegisterClipEvents();
            instance.context = context;
            instance.initLastLink();
        }
        return instance;
    }

    /**
     * Returns early when there is no manager, no clip or an empty clip. A clip whose description
     * already carries "pribevel_clip" is skipped, so each clip is processed at most once.
     */
    private void handleClipContent(boolean onStart) {
        if (mClipboardManager == null) {
            return;
        }
        Log.d("TAG", "复制成功");
        if (!mClipboardManager.hasPrimaryClip()) {
            return;
        }
        if (mClipboardManager.getPrimaryClip().getItemCount() <= 0) {
            return;
        }
        checkCount = 0;
        ClipData clipData = mClipboardManager.getPrimaryClip();    // 获取剪贴板数据
        ClipDescription description = clipData.getDescription();
        PersistableBundle bundle = description.getExtras();
        if (bundle != null) {
            if (bundle.getBoolean("pribevel_clip"))
                return;
        } else {
            bundle = new PersistableBundle();
        }
        bundle.putBoolean("pribevel_clip", true);
        description.setExtras(bundle);
        ClipData.Item item = clipData.getItemAt(0);
        CharSequence addedText = item.getText();
        Log.d("TAG", "获取外部复制内容:" + addedText);
        // Puts the clip, now with the flagged description, back on the clipboard.
        mClipboardManager.setPrimaryClip(clipData);
        if (TextUtils.isEmpty(addedText)) {
            return;//避免空值传参
        }

        // Each link in the text gets its own briefing request, but the callback here only logs
        // whether the result equals the link.
        Matcher matcher = WebUtils.WEB_URL.matcher(addedText);
        while (matcher.find()) {
            String link = matcher.group();
            Log.d("TAG", "获取外部复制内容: 提取的链接：" + link);
            ParseWebHTML parseWebHTML = ParseWebHTML.getInstance(link);
            parseWebHTML.makeBriefing(new BackgroundCallback() {
                @Override
                public void handler(Object str) {
                    if (link.equals(str)) {
                        Log.d("TAG", "获取外部复制内容: 超时，可以考虑直接分享链接：" + link);
                    } else {
                        Log.d("TAG", "获取外部复制内容: 超时，但链接不一致，可能存在某种问题：" + link);
                    }
                }
            });
            Log.d("handleClipContent", "URL：" + addedText);
        }
    }

    /**
     * Uses the application context so the preferences do not depend on the calling component; this
     * must run before saveLastLink, which needs preferences.
     */
    private void initLastLink() {
        preferences = context.getApplicationContext().getSharedPreferences("copy_last_info",
                Context.MODE_PRIVATE);
        lastLink = preferences.getString("last_link_url", "");
    }

    /**
     * apply() writes in the background, and lastLink is updated in memory separately.
     */
    private void saveLastLink(String lastLink) {
        preferences.edit().putString("last_link_url", lastLink).apply();
    }

    private void show(String url) {
        DialogUtils.shareDialog(ActivityUtils.getTopActivity()
                , "链接"
                , url
                , ""
                , url
                , url);
    }

    public ClipboardManager getmClipboardManager() {
        return mClipboardManager;
    }

    /**
     * Does nothing without a top activity. Posting runs the check on the main thread and gives
     * checkClipboardLink the view it uses for the delayed reset.
     */
    public void reg() {
        if (ActivityUtils.getTopActivity() == null) {
            return;
        }
        View view = ActivityUtils.getTopActivity().getWindow().getDecorView();
        view.post(() -> checkClipboardLink(view));
    }

    public void setmClipboardManager(ClipboardManager clipboardManager) {
        this.mClipboardManager = clipboardManager;
    }

    /**
     * Removes the listener only when both it and the manager are set. Nulling the manager makes
     * handleClipContent return at once.
     */
    public void unReg() {
        Log.d("TAG", "注销复制监听");
        if (mClipboardManager != null && mOnPrimaryClipChangedListener != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
            this.mClipboardManager = null;
        }
    }
}
