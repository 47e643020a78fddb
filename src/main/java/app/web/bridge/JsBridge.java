package app.web.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.garrario.module_base.image.GlideEngine;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The page's "android" object. A tapped picture calls openImage with its address, and the
 * pictures of the page (setImgList) open in the full-screen preview at that one.
 */
public class JsBridge {

    private final Handler deliver = new Handler(Looper.getMainLooper());
    public final AgentWeb agentWeb;
    public final Activity activity;
    public List<LocalMedia> imgList;

    public JsBridge(AgentWeb agentWeb, Activity activity) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }

    public JsBridge setImgList(List<LocalMedia> imgList) {
        this.imgList = imgList;
        return this;
    }

    /**
     * JavaScript calls come on a background thread, so the preview is opened on the main thread.
     */
    @JavascriptInterface
    public void openImage(String img) {
        deliver.post(() -> previewImage(img));
    }

    /**
     * Nothing opens while the page has no pictures; a picture not in the list opens the first one.
     */
    private void previewImage(String img) {
        if (imgList == null || imgList.isEmpty()) {
            return;
        }
        int index = 0;
        for (int i = 0; i < imgList.size(); i++) {
            if (isSameImage(imgList.get(i).getPath(), img)) {
                index = i;
                break;
            }
        }
        // Download from the preview is turned off.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(com.luck.picture.lib.R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(index, imgList);
    }

    /**
     * Two addresses that both carry parameters ('&') are the same picture when they match up to
     * the first '&' (the page adds its own size parameters).
     */
    private static boolean isSameImage(String path, String img) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(img)) {
            return false;
        }
        if (path.contains("&") && img.contains("&")) {
            return path.split("&")[0].equals(img.split("&")[0]);
        }
        return path.equals(img);
    }
}
