package app.ui.widget;

import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.blankj.utilcode.util.FileUtils;

import android.app.Activity;
import android.content.Intent;

import app.image.ImageLoader;

import cn.rongcloud.im.R;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each opener builds a fresh selector and registers ImageLoader. It applies all settings before
 * handing the listener to the final a call.
 */
public class PictureSelectorHelper {
    public static final Integer LARGE_LIMIT = 100;
    public static final Integer QUALITY_DEFAULT = 80;
    public static final Integer DEFAULT_MIN_SELECT = 0;
    public static final Integer VIDEO_MIN_SECOND = 15;
    public static final Integer VIDEO_MAX_COUNT = 3;
    /**
     * Defined from VIDEO_MIN_SECOND, so changing that constant also changes every B assignment
     * below.
     */
    public static final Integer GRID_SPAN = VIDEO_MIN_SECOND;

    public static void openAvatarPicker(Activity activity, boolean flag,  OnResultCallbackListener listener) {
        PictureSelectionModel selectorModel = new PictureSelectionModel(com.luck.picture.lib.PictureSelector.create(activity), 1, true);
        selectorModel.b(ImageLoader.getInstance());
        selectorModel.a_5.t = 9;
        selectorModel.a_5.u = 1;
        selectorModel.a_5.G = 4;
        selectorModel.a_5.S = true;
        selectorModel.a_5.Y0 = true;
        selectorModel.a_5.x0 = true;
        selectorModel.a_5.d0 = true;
        selectorModel.d(true);
        selectorModel.a_5.a0 = false;
        selectorModel.a_5.Z = true;
        selectorModel.a_5.i0 = flag;
        selectorModel.a_5.j0 = true;
        selectorModel.e(false);
        selectorModel.a_5.V = true;
        selectorModel.a_5.D = LARGE_LIMIT;
        selectorModel.a_5.L = QUALITY_DEFAULT;
        selectorModel.a_5.x = DEFAULT_MIN_SELECT;
        selectorModel.g(1);
        selectorModel.a_5.B = GRID_SPAN;
        selectorModel.i(VIDEO_MIN_SECOND);
        selectorModel.j(VIDEO_MAX_COUNT);
        selectorModel.a_5.M = 50.0F;
        selectorModel.a_5.H = 3;
        selectorModel.a_5.I = 2;
        selectorModel.a_5.s = 2;
        selectorModel.a_5.m = -1;
        selectorModel.a(listener);
    }

    /**
     * selectedList is handed to h as the preselection. This method and openVideoPicker differ only
     * in t, which is 9 here and 3 there.
     */
    public static void openImagePicker(Activity activity, List<LocalMedia> selectedList, OnResultCallbackListener listener){
        PictureSelectionModel selectorModel = new PictureSelectionModel(com.luck.picture.lib.PictureSelector.create(activity), 1);
        selectorModel.b(ImageLoader.getInstance());
        selectorModel.a_5.t = 9;
        selectorModel.a_5.u = 1;
        selectorModel.a_5.G = 4;
        selectorModel.a_5.S = true;
        selectorModel.a_5.Y0 = true;
        selectorModel.a_5.x0 = true;
        selectorModel.a_5.d0 = true;
        selectorModel.d(true);
        selectorModel.a_5.a0 = false;
        selectorModel.a_5.Z = true;
        selectorModel.e(false);
        selectorModel.a_5.i0 = false;
        selectorModel.a_5.V = true;
        selectorModel.a_5.D = LARGE_LIMIT;
        selectorModel.a_5.L = QUALITY_DEFAULT;
        selectorModel.a_5.x = DEFAULT_MIN_SELECT;
        selectorModel.g(1);
        selectorModel.a_5.B = GRID_SPAN;
        selectorModel.i(VIDEO_MIN_SECOND);
        selectorModel.j(VIDEO_MAX_COUNT);
        selectorModel.a_5.M = 50.0F;
        selectorModel.h(selectedList);
        selectorModel.a_5.s = 2;
        selectorModel.a_5.m = -1;
        selectorModel.a(listener);
    }

    /**
     * Differs from openImagePicker in four ways: the second constructor argument is 0, e receives
     * true, i is not called, and h receives null.
     */
    public static void openMultiImagePicker(Activity activity, List<LocalMedia> selectedList, OnResultCallbackListener listener){
        PictureSelectionModel selectorModel = new PictureSelectionModel(com.luck.picture.lib.PictureSelector.create(activity), 0);
        selectorModel.b(ImageLoader.getInstance());
        selectorModel.a_5.t = 9;
        selectorModel.a_5.u = 1;
        selectorModel.a_5.G = 4;
        selectorModel.a_5.S = true;
        selectorModel.a_5.Y0 = true;
        selectorModel.a_5.x0 = true;
        selectorModel.a_5.d0 = true;
        selectorModel.d(true);
        selectorModel.a_5.a0 = false;
        selectorModel.a_5.Z = true;
        selectorModel.e(true);
        selectorModel.a_5.i0 = false;
        selectorModel.a_5.V = true;
        selectorModel.a_5.D = LARGE_LIMIT;
        selectorModel.a_5.L = QUALITY_DEFAULT;
        selectorModel.g(1);
        selectorModel.a_5.B = GRID_SPAN;
        selectorModel.j(VIDEO_MAX_COUNT);
        selectorModel.a_5.x = DEFAULT_MIN_SELECT;
        selectorModel.a_5.M = 50.0F;
        selectorModel.h(null);
        selectorModel.a_5.s = 2;
        selectorModel.a_5.m = -1;
        selectorModel.a(listener);
    }

    public static void openCustomPicker(Activity activity, int aspectRatioX, int aspectRatioY, OnResultCallbackListener listener, boolean isHeadPic){
        PictureSelectionModel selectorModel = new PictureSelectionModel(com.luck.picture.lib.PictureSelector.create(activity), 1);
        selectorModel.b(ImageLoader.getInstance());
        selectorModel.a_5.S = true;
        selectorModel.a_5.Y0 = true;
        selectorModel.a_5.x0 = false;
        selectorModel.d(false);
        selectorModel.a_5.d0 = true;
        selectorModel.a_5.a0 = false;
        selectorModel.a_5.Z = isHeadPic;
        selectorModel.a_5.u = 1;
        selectorModel.a_5.G = 4;
        selectorModel.a_5.i0 = true;
        selectorModel.a_5.j0 = false;
        selectorModel.a_5.t0 = false;
        selectorModel.a_5.u0 = true;
        selectorModel.a_5.H = aspectRatioX;
        selectorModel.a_5.I = aspectRatioY;
        selectorModel.a_5.V = true;
        selectorModel.a_5.D = LARGE_LIMIT;
        selectorModel.a_5.L = QUALITY_DEFAULT;
        selectorModel.a_5.x = DEFAULT_MIN_SELECT;
        selectorModel.a_5.s = 1;
        selectorModel.a_5.m = -1;
        selectorModel.a(listener);
    }

    /**
     * Minimal variant that sets only V, D, L, s and m on top of the three-argument constructor.
     */
    public static void openCropPicker(Activity activity, OnResultCallbackListener listener) {
        PictureSelectionModel selectorModel = new PictureSelectionModel(com.luck.picture.lib.PictureSelector.create(activity), 1, true);
        selectorModel.b(ImageLoader.getInstance());
        selectorModel.a_5.V = true;
        selectorModel.a_5.D = LARGE_LIMIT;
        selectorModel.a_5.L = QUALITY_DEFAULT;
        selectorModel.a_5.s = 1;
        selectorModel.a_5.m = -1;
        selectorModel.a(listener);
    }

    public static void openVideoPicker(Activity activity, List<LocalMedia> selectedList, OnResultCallbackListener listener){
        PictureSelectionModel selectorModel = new PictureSelectionModel(com.luck.picture.lib.PictureSelector.create(activity), 1);
        selectorModel.b(ImageLoader.getInstance());
        selectorModel.a_5.t = 3;
        selectorModel.a_5.u = 1;
        selectorModel.a_5.G = 4;
        selectorModel.a_5.S = true;
        selectorModel.a_5.Y0 = true;
        selectorModel.a_5.x0 = true;
        selectorModel.a_5.d0 = true;
        selectorModel.d(true);
        selectorModel.a_5.a0 = false;
        selectorModel.a_5.Z = true;
        selectorModel.e(false);
        selectorModel.a_5.i0 = false;
        selectorModel.a_5.V = true;
        selectorModel.a_5.D = LARGE_LIMIT;
        selectorModel.a_5.L = QUALITY_DEFAULT;
        selectorModel.a_5.x = DEFAULT_MIN_SELECT;
        selectorModel.g(1);
        selectorModel.a_5.B = GRID_SPAN;
        selectorModel.i(VIDEO_MIN_SECOND);
        selectorModel.j(VIDEO_MAX_COUNT);
        selectorModel.a_5.M = 50.0F;
        selectorModel.h(selectedList);
        selectorModel.a_5.s = 2;
        selectorModel.a_5.m = -1;
        selectorModel.a(listener);
    }

    /**
     * 预览图片
     *
     * @param position
     * @param infoList
     */
    public static void openPreview(Activity activity, int position, List<LocalMedia> infoList) {
        PictureSelectionModel selectorModel = new PictureSelectionModel(com.luck.picture.lib.PictureSelector.create(activity), 1);
        selectorModel.a_5.r = R.style.picture_default_style;
        selectorModel.a_5.z0 = true;
        selectorModel.b(ImageLoader.getInstance());
        PictureSelector selector = selectorModel.b;
        // Throws NullPointerException with this message before any activity is started.
        Objects.requireNonNull(selector, "This PictureSelector is Null");
        // When com.luck.picture.lib.tools.DoubleUtils.isFastDoubleClick() returns true, the preview is skipped without any feedback.
        if (!com.luck.picture.lib.tools.DoubleUtils.isFastDoubleClick()) {
            Objects.requireNonNull(selector.a(),
                    "Starting the PictureSelector Activity cannot be empty ");
            Intent intent = new Intent(selector.a(), PictureExternalPreviewActivity.class);
            // infoList must be an ArrayList at runtime, or this cast throws ClassCastException.
            intent.putParcelableArrayListExtra("previewSelectList", (ArrayList) infoList);
            intent.putExtra("position", position);
            selector.a().startActivity(intent);
            // Must follow startActivity to apply to this launch's transition.
            selector.a().overridePendingTransition(
                    R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
        }
    }

    //获取最优质的path
    public static String getBestPath(LocalMedia media) {
        // Tries f, e, g and c in that order, each only if non-null and accepted by FileUtils.b.
        // Otherwise it returns b without any check.
        if(media.f !=null && FileUtils.isFileExists(media.f))
            return media.f;

        if(media.e !=null && FileUtils.isFileExists(media.e))
            return media.e;

        if(media.g !=null && FileUtils.isFileExists(media.g))
            return media.g;

        if(media.c !=null && FileUtils.isFileExists(media.c))
            return media.c;

        return media.b;
    }

}
