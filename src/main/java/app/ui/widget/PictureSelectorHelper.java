/*
 * Configures and launches PictureSelector screens for camera capture, gallery selection and
 * cropping, and hands results to the caller's OnResultCallbackListener. Each open method builds a
 * fresh PictureSelectionModel with ImageLoader.getInstance() as its image engine. It then sets
 * limits and compression from the static constants and ends with forResult. openPreview instead
 * starts PictureExternalPreviewActivity with an explicit Intent, and getBestPath picks one file
 * path out of a returned LocalMedia. The methods share no state beyond these constants and the
 * image engine instance.
 */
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

public class PictureSelectorHelper {
    /**
     * Value 100, passed to minimumCompressSize by every method that calls forResult.
     */
    public static final Integer LARGE_LIMIT = 100;
    /**
     * Value 80, passed to compressQuality by every method that calls forResult.
     */
    public static final Integer QUALITY_DEFAULT = 80;
    /**
     * Value 0, used only as the videoQuality argument.
     */
    public static final Integer DEFAULT_MIN_SELECT = 0;
    /**
     * Value 15, passed as videoMaxSecond in openAvatarPicker, openImagePicker and openVideoPicker.
     */
    public static final Integer VIDEO_MIN_SECOND = 15;
    /**
     * Value 3, passed as videoMinSecond in openAvatarPicker, openImagePicker, openMultiImagePicker
     * and openVideoPicker.
     */
    public static final Integer VIDEO_MAX_COUNT = 3;
    /**
     * Aliases VIDEO_MIN_SECOND, so it is also 15. It is passed only to recordVideoSecond, never to
     * imageSpanCount, which is hard-coded to 4 everywhere.
     */
    public static final Integer GRID_SPAN = VIDEO_MIN_SECOND;

    /**
     * Opens the camera directly rather than the gallery. It allows 1 to 9 items with at most one
     * video, records up to 15 s, accepts videos of 3 to 15 s and sets queryFileSize to 50. Of all
     * the gallery-style options, only this one also sets free-style crop and a 3:2 aspect ratio.
     */
    public static void openAvatarPicker(Activity activity, boolean flag,  OnResultCallbackListener listener) {
        PictureSelectionModel selectorModel = PictureSelector.create(activity).openCamera(1);
        selectorModel.imageEngine(ImageLoader.getInstance());
        selectorModel.maxSelectNum(9);
        selectorModel.minSelectNum(1);
        selectorModel.imageSpanCount(4);
        selectorModel.isWeChatStyle(true);
        selectorModel.isMaxSelectEnabledMask(true);
        selectorModel.isReturnEmpty(true);
        selectorModel.isPreviewImage(true);
        selectorModel.isOriginalImageControl(true);
        selectorModel.isGif(false);
        selectorModel.isCamera(true);
        // flag is the only input that changes this picker's settings; it switches cropping on or
        // off.
        selectorModel.isEnableCrop(flag);
        selectorModel.freeStyleCropEnabled(true);
        selectorModel.isWithVideoImage(false);
        selectorModel.isCompress(true);
        // This minimumCompressSize and compressQuality pair is repeated unchanged in every picker
        // method, so a change here must be copied to each of them to stay consistent.
        selectorModel.minimumCompressSize(LARGE_LIMIT);
        selectorModel.compressQuality(QUALITY_DEFAULT);
        selectorModel.videoQuality(DEFAULT_MIN_SELECT);
        selectorModel.maxVideoSelectNum(1);
        selectorModel.recordVideoSecond(GRID_SPAN);
        selectorModel.videoMaxSecond(VIDEO_MIN_SECOND);
        selectorModel.videoMinSecond(VIDEO_MAX_COUNT);
        selectorModel.queryFileSize(50.0F);
        selectorModel.withAspectRatio(3, 2);
        selectorModel.selectionMode(2);
        selectorModel.setRequestedOrientation(-1);
        // forResult starts the picker screen; the chosen media reach listener later, not as a
        // return value.
        selectorModel.forResult(listener);
    }

    /**
     * Same limits and video settings as openAvatarPicker, but it starts in the gallery with
     * cropping off, and selectedList is passed on as selectionData.
     */
    public static void openImagePicker(Activity activity, List<LocalMedia> selectedList, OnResultCallbackListener listener){
        PictureSelectionModel selectorModel = PictureSelector.create(activity).openGallery(1);
        selectorModel.imageEngine(ImageLoader.getInstance());
        selectorModel.maxSelectNum(9);
        selectorModel.minSelectNum(1);
        selectorModel.imageSpanCount(4);
        selectorModel.isWeChatStyle(true);
        selectorModel.isMaxSelectEnabledMask(true);
        selectorModel.isReturnEmpty(true);
        selectorModel.isPreviewImage(true);
        selectorModel.isOriginalImageControl(true);
        selectorModel.isGif(false);
        selectorModel.isCamera(true);
        selectorModel.isWithVideoImage(false);
        selectorModel.isEnableCrop(false);
        selectorModel.isCompress(true);
        selectorModel.minimumCompressSize(LARGE_LIMIT);
        selectorModel.compressQuality(QUALITY_DEFAULT);
        selectorModel.videoQuality(DEFAULT_MIN_SELECT);
        selectorModel.maxVideoSelectNum(1);
        selectorModel.recordVideoSecond(GRID_SPAN);
        selectorModel.videoMaxSecond(VIDEO_MIN_SECOND);
        selectorModel.videoMinSecond(VIDEO_MAX_COUNT);
        selectorModel.queryFileSize(50.0F);
        // selectedList becomes the picker's current selection when the screen opens.
        selectorModel.selectionData(selectedList);
        selectorModel.selectionMode(2);
        selectorModel.setRequestedOrientation(-1);
        selectorModel.forResult(listener);
    }

    /**
     * Differs from openImagePicker in three ways: it passes 0 instead of 1 to openGallery, sets
     * isWithVideoImage to true and leaves videoMaxSecond unset.
     */
    public static void openMultiImagePicker(Activity activity, List<LocalMedia> selectedList, OnResultCallbackListener listener){
        PictureSelectionModel selectorModel = PictureSelector.create(activity).openGallery(0);
        selectorModel.imageEngine(ImageLoader.getInstance());
        selectorModel.maxSelectNum(9);
        selectorModel.minSelectNum(1);
        selectorModel.imageSpanCount(4);
        selectorModel.isWeChatStyle(true);
        selectorModel.isMaxSelectEnabledMask(true);
        selectorModel.isReturnEmpty(true);
        selectorModel.isPreviewImage(true);
        selectorModel.isOriginalImageControl(true);
        selectorModel.isGif(false);
        selectorModel.isCamera(true);
        selectorModel.isWithVideoImage(true);
        selectorModel.isEnableCrop(false);
        selectorModel.isCompress(true);
        selectorModel.minimumCompressSize(LARGE_LIMIT);
        selectorModel.compressQuality(QUALITY_DEFAULT);
        selectorModel.maxVideoSelectNum(1);
        selectorModel.recordVideoSecond(GRID_SPAN);
        selectorModel.videoMinSecond(VIDEO_MAX_COUNT);
        selectorModel.videoQuality(DEFAULT_MIN_SELECT);
        selectorModel.queryFileSize(50.0F);
        selectorModel.selectionData(null);
        selectorModel.selectionMode(2);
        selectorModel.setRequestedOrientation(-1);
        selectorModel.forResult(listener);
    }

    /**
     * Gallery picker with cropping always on, using the caller's aspectRatioX:aspectRatioY with
     * free-style crop and rotation off and scaling on. It uses selectionMode 1, where the other
     * gallery pickers use 2, and sets no maxSelectNum. isReturnEmpty and isOriginalImageControl
     * are false here, unlike in the other gallery pickers.
     */
    public static void openCustomPicker(Activity activity, int aspectRatioX, int aspectRatioY, OnResultCallbackListener listener, boolean isHeadPic){
        PictureSelectionModel selectorModel = PictureSelector.create(activity).openGallery(1);
        selectorModel.imageEngine(ImageLoader.getInstance());
        selectorModel.isWeChatStyle(true);
        selectorModel.isMaxSelectEnabledMask(true);
        selectorModel.isReturnEmpty(false);
        selectorModel.isOriginalImageControl(false);
        selectorModel.isPreviewImage(true);
        selectorModel.isGif(false);
        // isHeadPic only controls this camera switch and nothing else in the configuration.
        selectorModel.isCamera(isHeadPic);
        selectorModel.minSelectNum(1);
        selectorModel.imageSpanCount(4);
        selectorModel.isEnableCrop(true);
        selectorModel.freeStyleCropEnabled(false);
        selectorModel.rotateEnabled(false);
        selectorModel.scaleEnabled(true);
        selectorModel.withAspectRatio(aspectRatioX, aspectRatioY);
        selectorModel.isCompress(true);
        selectorModel.minimumCompressSize(LARGE_LIMIT);
        selectorModel.compressQuality(QUALITY_DEFAULT);
        selectorModel.videoQuality(DEFAULT_MIN_SELECT);
        selectorModel.selectionMode(1);
        selectorModel.setRequestedOrientation(-1);
        selectorModel.forResult(listener);
    }

    /**
     * Opens the camera with only compression, selectionMode 1 and orientation configured; no crop
     * option is set in this method.
     */
    public static void openCropPicker(Activity activity, OnResultCallbackListener listener) {
        PictureSelectionModel selectorModel = PictureSelector.create(activity).openCamera(1);
        selectorModel.imageEngine(ImageLoader.getInstance());
        selectorModel.isCompress(true);
        selectorModel.minimumCompressSize(LARGE_LIMIT);
        selectorModel.compressQuality(QUALITY_DEFAULT);
        selectorModel.selectionMode(1);
        selectorModel.setRequestedOrientation(-1);
        selectorModel.forResult(listener);
    }

    /**
     * Identical to openImagePicker except that maxSelectNum is 3 instead of 9. It also passes 1 to
     * openGallery and preselects selectedList.
     */
    public static void openVideoPicker(Activity activity, List<LocalMedia> selectedList, OnResultCallbackListener listener){
        PictureSelectionModel selectorModel = PictureSelector.create(activity).openGallery(1);
        selectorModel.imageEngine(ImageLoader.getInstance());
        selectorModel.maxSelectNum(3);
        selectorModel.minSelectNum(1);
        selectorModel.imageSpanCount(4);
        selectorModel.isWeChatStyle(true);
        selectorModel.isMaxSelectEnabledMask(true);
        selectorModel.isReturnEmpty(true);
        selectorModel.isPreviewImage(true);
        selectorModel.isOriginalImageControl(true);
        selectorModel.isGif(false);
        selectorModel.isCamera(true);
        selectorModel.isWithVideoImage(false);
        selectorModel.isEnableCrop(false);
        selectorModel.isCompress(true);
        selectorModel.minimumCompressSize(LARGE_LIMIT);
        selectorModel.compressQuality(QUALITY_DEFAULT);
        selectorModel.videoQuality(DEFAULT_MIN_SELECT);
        selectorModel.maxVideoSelectNum(1);
        selectorModel.recordVideoSecond(GRID_SPAN);
        selectorModel.videoMaxSecond(VIDEO_MIN_SECOND);
        selectorModel.videoMinSecond(VIDEO_MAX_COUNT);
        selectorModel.queryFileSize(50.0F);
        selectorModel.selectionData(selectedList);
        selectorModel.selectionMode(2);
        selectorModel.setRequestedOrientation(-1);
        selectorModel.forResult(listener);
    }

    /**
     * 预览图片
     *
     * @param position
     * @param infoList
     */
    public static void openPreview(Activity activity, int position, List<LocalMedia> infoList) {
        // This model is given a theme, the no-download preview flag and the image engine, but
        // forResult is never called on it; the preview is started below by an explicit Intent.
        PictureSelectionModel selectorModel = PictureSelector.create(activity).openGallery(1);
        selectorModel.theme(R.style.picture_default_style);
        selectorModel.isNotPreviewDownload(true);
        selectorModel.imageEngine(ImageLoader.getInstance());
        // This second PictureSelector is created only for the non-null check that follows.
        PictureSelector selector = PictureSelector.create(activity);
        Objects.requireNonNull(selector, "This PictureSelector is Null");
        // When com.luck.picture.lib.tools.DoubleUtils.isFastDoubleClick() returns true, the preview is skipped without any feedback.
        if (!com.luck.picture.lib.tools.DoubleUtils.isFastDoubleClick()) {
            Objects.requireNonNull(activity,
                    "Starting the PictureSelector Activity cannot be empty ");
            Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
            // infoList must be an ArrayList at runtime, or this cast throws ClassCastException;
            // position picks the item that is shown first.
            intent.putParcelableArrayListExtra("previewSelectList", (ArrayList) infoList);
            intent.putExtra("position", position);
            activity.startActivity(intent);
            // overridePendingTransition must directly follow startActivity to apply to that
            // transition.
            activity.overridePendingTransition(
                    R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
        }
    }

    //获取最优质的path
    public static String getBestPath(LocalMedia media) {
        // Tries f, e, g and c in that order, each only if non-null and accepted by FileUtils.b.
        // Otherwise it returns b without any check.
        if(media.getCutPath() !=null && FileUtils.isFileExists(media.getCutPath()))
            return media.getCutPath();

        // Reached only when there is no existing cut file. For example, an uncropped but
        // compressed image returns its compress path here.
        if(media.getCompressPath() !=null && FileUtils.isFileExists(media.getCompressPath()))
            return media.getCompressPath();

        // The AndroidQ copy is used only after both edited outputs, cut and compressed, are
        // missing.
        if(media.getAndroidQToPath() !=null && FileUtils.isFileExists(media.getAndroidQToPath()))
            return media.getAndroidQToPath();

        if(media.getRealPath() !=null && FileUtils.isFileExists(media.getRealPath()))
            return media.getRealPath();

        return media.getPath();
    }

}
