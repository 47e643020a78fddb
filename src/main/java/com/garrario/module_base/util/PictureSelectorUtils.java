/*
 * Wraps the PictureSelector library in ready-made static entry points for picking, shooting,
 * cropping and previewing media, plus getFilePath, which chooses a usable file for a returned
 * item. Each picker builds a new PictureSelector chain from the given Activity and loads
 * thumbnails through GlideEngine. Each picker also applies the shared limits held in the
 * constants: skip compression under 100 kb, quality 80, at most one video, and 3 to 15 second
 * recordings. Results arrive asynchronously in the caller's OnResultCallbackListener through
 * forResult. Pickers that take a LocalMedia list pass it as selectionData, so those items start
 * out selected. The class holds only constants, and every method is static.
 */
package com.garrario.module_base.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.blankj.utilcode.util.FileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnCustomCameraInterfaceListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.garrario.module_base.R;
import com.garrario.module_base.image.GlideEngine;

import java.util.List;

/**
 * 图片工具类
 */
public class PictureSelectorUtils {

    /**
     * Caps the number of videos in one selection, so mixed pickers that allow nine items still
     * admit at most one video.
     */
    private static final int MAX_VIDEO_SELECT_NUM = 1;

    /**
     * Passed to queryMaxFileSize by most pickers to limit which files the gallery lists. It is a
     * float because that setter takes one, unlike the Integer limits below.
     */
    private static final float QUERY_MAX_FILE_SIZE = 50;

    //小于该值(kb)的图片不压缩
    private static final Integer MIN_COMPRESS_SIZE = 100;

    //压缩质量
    private static final Integer COMPRESS_QUALITY = 80;

    //视频录制质量 0 or 1
    private static final Integer VIDEO_QUALITY = 0;

    //视频录制最大时间
    private static final Integer VIDEO_MAX_SECOND = 15;

    //视频录制最小时间
    private static final Integer VIDEO_MIN_SECOND = 3;
    //视频录制最大时间
    private static final Integer RECORD_VIDEO_SECOND = VIDEO_MAX_SECOND;

    /**
     * Opens the library's full-screen viewer over mList, starting at index position, with the
     * download action off. No selection is made, so no result listener is involved.
     */
    public static void externalPreview(Activity activity, int position, List<LocalMedia> mList) {
        PictureSelector
                .create(activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)//是否有预览下载
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, mList);
    }

    /**
     * Same viewer as externalPreview, except that it adds a PictureParameterStyle with
     * pictureExternalPreviewGonePreviewDelete set. The style object is created per call, so the
     * flag reaches only this preview.
     */
    public static void externalPreviewWithDelete(Activity activity, int position, List<LocalMedia> mList) {
        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        /*预览界面是否显示删除按钮*/
        pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;

        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .setPictureStyle(pictureParameterStyle)
                .isNotPreviewDownload(true)//是否有预览下载
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, mList);
    }

    /**
     * Picks the best local file for a chosen item in a fixed order: compressed, Android Q copy,
     * cut path, real path. Each candidate is used only if it is non-null and exists as a file. The
     * final getPath fallback is returned without any check, so callers may get a value that is not
     * an existing file.
     */
    public static String getFilePath(LocalMedia media) {

        // Pictures below MIN_COMPRESS_SIZE are configured not to be compressed, so this first
        // candidate may be absent and the check then falls through to the next path.
        if (media.getCompressPath() != null && FileUtils.isFile(media.getCompressPath())) {
            return media.getCompressPath();
        }

        // Each candidate needs both a non-null value and a FileUtils.isFile hit, so a path that
        // was recorded but no longer exists on disk is skipped rather than returned.
        if (media.getAndroidQToPath() != null && FileUtils.isFile(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }

        // The cut path is tried before the real path, so a cropped but uncompressed image yields
        // the crop, not the original.
        if (media.getCutPath() != null && FileUtils.isFile(media.getCutPath())) {
            return media.getCutPath();
        }

        if (media.getRealPath() != null && FileUtils.isFile(media.getRealPath())) {
            return media.getRealPath();
        }

        return media.getPath();
    }

    /**
     * Private gallery builder whose only caller is openReportPicture. chooseMode is passed to
     * maxSelectNum, so with minSelectNum(1) the user must pick between 1 and chooseMode images,
     * and selectedData starts out checked. RECORD_VIDEO_SECOND is bound to VIDEO_MAX_SECOND, so
     * recordVideoSecond and videoMaxSecond both get 15.
     */
    private static void open(int chooseMode, Activity activity, List<LocalMedia> selectedData, OnResultCallbackListener callbackListener) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(chooseMode)// 图片最大选择数量
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isWeChatStyle(true)//样式
                .isMaxSelectEnabledMask(true)
                .isReturnEmpty(true)//警告框
                .isPreviewImage(true)// 是否可预览图片
                .isOriginalImageControl(true)//是否显示原图
                .isGif(false)
                .isCamera(true)
                .isUseCustomCamera(true)
                .isEnableCrop(false)// 裁剪

                .isCompress(true)// 是否压缩
                .minimumCompressSize(MIN_COMPRESS_SIZE) // 小于100kb的图片不压缩
                .compressQuality(COMPRESS_QUALITY)// 图片压缩后输出质量(0~ 100)
                .videoQuality(VIDEO_QUALITY) //视频录制质量 0 or 1
                .maxVideoSelectNum(MAX_VIDEO_SELECT_NUM) // 视频最大选取个数
                .recordVideoSecond(RECORD_VIDEO_SECOND)// 录制视频秒数
                .videoMaxSecond(VIDEO_MAX_SECOND)
                .videoMinSecond(VIDEO_MIN_SECOND)
                //查询文件大小限制
                .queryMaxFileSize(QUERY_MAX_FILE_SIZE)
                .selectionData(selectedData)
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横屏或竖屏
                .forResult(callbackListener);
    }

    /**
     * 只有拍照 裁剪比例 3*2
     */
    public static void openCameraAroundPicture(Activity activity, OnResultCallbackListener callbackListener) {
        // Defaults to the custom camera with crop off, so the withAspectRatio(3, 2) in the
        // overload below does not come into play for these callers.
        openCameraAroundPicture(activity, true, false, callbackListener);
    }

    /**
     * Camera-first capture in which the caller decides both the custom camera and cropping. Among
     * the entry points here, only this one sets isCameraAroundState(true). The 3:2 ratio matters
     * only when isEnableCrop is true.
     */
    public static void openCameraAroundPicture(Activity activity, boolean isUseCustomCamera, boolean isEnableCrop, OnResultCallbackListener callbackListener) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .isUseCustomCamera(isUseCustomCamera)   //是否使用自定义相机
                .isCameraAroundState(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)// 图片最大选择数量
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isWeChatStyle(true)//样式
                .isMaxSelectEnabledMask(true)
                .isReturnEmpty(true)//警告框
                .isPreviewImage(true)// 是否可预览图片
                .isOriginalImageControl(true)//是否显示原图
                .isGif(false)
                .isCamera(true)
                .isEnableCrop(isEnableCrop)// 裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .isCompress(true)// 是否压缩
                .minimumCompressSize(MIN_COMPRESS_SIZE) // 小于100kb的图片不压缩
                .compressQuality(COMPRESS_QUALITY)// 图片压缩后输出质量(0~ 100)
                .videoQuality(VIDEO_QUALITY) //视频录制质量 0 or 1
                .maxVideoSelectNum(MAX_VIDEO_SELECT_NUM) // 视频最大选取个数
                .recordVideoSecond(RECORD_VIDEO_SECOND)// 录制视频秒数
                .videoMaxSecond(VIDEO_MAX_SECOND)
                .videoMinSecond(VIDEO_MIN_SECOND)
                .queryMaxFileSize(QUERY_MAX_FILE_SIZE)//查询文件大小限制
                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横屏或竖屏
                .forResult(callbackListener);
    }

    /**
     * 只有拍照 按参数决定是否裁剪
     */
    public static void openCameraPicture(Activity activity, boolean isEnableCrop, OnResultCallbackListener callbackListener) {

        // Like the four-argument openCameraAroundPicture, but the custom camera is always on and
        // isCameraAroundState is not set. When the caller enables crop, withAspectRatio(3, 2) is
        // combined with a crop box that can be dragged.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)// 图片最大选择数量
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isWeChatStyle(true)//样式
                .isMaxSelectEnabledMask(true)
                .isReturnEmpty(true)//警告框
                .isPreviewImage(true)// 是否可预览图片
                .isOriginalImageControl(true)//是否显示原图
                .isGif(false)
                .isCamera(true)
                .isEnableCrop(isEnableCrop)// 裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .isUseCustomCamera(true)
                .isCompress(true)// 是否压缩
                .minimumCompressSize(MIN_COMPRESS_SIZE) // 小于100kb的图片不压缩
                .compressQuality(COMPRESS_QUALITY)// 图片压缩后输出质量(0~ 100)
                .videoQuality(VIDEO_QUALITY) //视频录制质量 0 or 1
                .maxVideoSelectNum(MAX_VIDEO_SELECT_NUM) // 视频最大选取个数
                .recordVideoSecond(RECORD_VIDEO_SECOND)// 录制视频秒数
                .videoMaxSecond(VIDEO_MAX_SECOND)
                .videoMinSecond(VIDEO_MIN_SECOND)
                .queryMaxFileSize(QUERY_MAX_FILE_SIZE)//查询文件大小限制
                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横屏或竖屏
                .forResult(callbackListener);
    }

    /**
     * 相册单选 自由裁剪
     */
    public static void openFreeSinglePicture(Activity activity, OnResultCallbackListener callbackListener) {
        // Single-image gallery pick that always crops: the box can be dragged, rotation is off and
        // zoom is on. No aspect ratio and no selectionData are given, so nothing starts out
        // selected.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)//样式
                .isMaxSelectEnabledMask(true)
                .isReturnEmpty(false)//警告框
                .isOriginalImageControl(false)//是否显示原图
                .isPreviewImage(true)// 是否可预览图片
                .isGif(false)
                .isCamera(true)
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数

                .isEnableCrop(true)// 裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片


                .isCompress(true)// 是否压缩
                .minimumCompressSize(MIN_COMPRESS_SIZE) // 小于100kb的图片不压缩
                .compressQuality(COMPRESS_QUALITY)// 图片压缩后输出质量(0~ 100)
                .videoQuality(VIDEO_QUALITY) //视频录制质量 0 or 1

                .isOriginalImageControl(true)//是否显示原图
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横屏或竖屏
                .forResult(callbackListener);
    }

    /**
     * 只有拍照 最多9张
     */
    public static void openMultipleImagePictureToCamera(Activity activity, List<LocalMedia> mSelectList,
                                                        OnResultCallbackListener callbackListener) {
        // Camera-only capture of up to nine images without cropping. mSelectList is passed as
        // selectionData, so the library starts from the caller's earlier picks.
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)//样式
                .isGif(false)
                .isCamera(true)
                .isMaxSelectEnabledMask(true).isOriginalImageControl(true)
                .isReturnEmpty(false)
                .isPreviewImage(true)// 是否可预览图片
                .maxSelectNum(9)// 图片最大选择数量
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isEnableCrop(false)// 裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(MIN_COMPRESS_SIZE) // 小于100kb的图片不压缩
                .compressQuality(COMPRESS_QUALITY)// 图片压缩后输出质量(0~ 100)
                .videoQuality(VIDEO_QUALITY) //视频录制质量 0 or 1
                .maxVideoSelectNum(MAX_VIDEO_SELECT_NUM) // 视频最大选取个数
                .recordVideoSecond(RECORD_VIDEO_SECOND)// 录制视频秒数
                .videoMaxSecond(VIDEO_MAX_SECOND)
                .videoMinSecond(VIDEO_MIN_SECOND)
                //查询文件大小限制
                .queryMaxFileSize(QUERY_MAX_FILE_SIZE)
                .selectionData(mSelectList)
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横屏或竖屏
                .forResult(callbackListener);
    }

    /**
     * allType goes straight to openGallery, so the caller chooses the media kinds, for example
     * PictureMimeType.ofAll() for images and videos. isWithVideoImage(true) lets both kinds be
     * chosen together. With maxSelectNum 9 and MAX_VIDEO_SELECT_NUM 1, a selection holds up to
     * nine items, at most one of them a video.
     */
    public static void openMultiplePictureCamera(Activity activity, int allType, List<LocalMedia> selectList, OnResultCallbackListener callbackListener) {
        PictureSelector.create(activity)
                .openGallery(allType)
                .maxSelectNum(9)// 图片最大选择数量
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isWeChatStyle(true)//样式
                .isGif(false)
                .isCamera(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isMaxSelectEnabledMask(true)
                .isWithVideoImage(true).isOriginalImageControl(true)
                .isPreviewVideo(true)
                .isPreviewImage(true)// 是否可预览图片
                .isEnableCrop(false)// 裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(MIN_COMPRESS_SIZE) // 小于100kb的图片不压缩
                .compressQuality(COMPRESS_QUALITY)// 图片压缩后输出质量(0~ 100)
                .videoQuality(VIDEO_QUALITY) //视频录制质量 0 or 1
                .maxVideoSelectNum(MAX_VIDEO_SELECT_NUM) // 视频最大选取个数
                .recordVideoSecond(RECORD_VIDEO_SECOND)// 录制视频秒数
                .videoMaxSecond(VIDEO_MAX_SECOND)
                .videoMinSecond(VIDEO_MIN_SECOND)
                //查询文件大小限制
                .queryMaxFileSize(QUERY_MAX_FILE_SIZE)
                .selectionData(selectList)
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横屏或竖屏
                .forResult(callbackListener);
    }

    /**
     * Gallery of every media kind with the custom camera, no crop, at most nine items and one
     * video, and selectionData starting out checked. Unlike openMultiplePictureCamera, it does not
     * call isWithVideoImage.
     */
    public static void openMultipleSelectorAllType(Activity activity, List<LocalMedia> mSelectList,
                                                   OnResultCallbackListener callbackListener) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)// 图片最大选择数量
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isWeChatStyle(true)//样式
                .isMaxSelectEnabledMask(true)
                .isReturnEmpty(true)//警告框
                .isPreviewImage(true)// 是否可预览图片
                .isOriginalImageControl(true)//是否显示原图
                .isGif(false)
                .isCamera(true)
                .isUseCustomCamera(true)
                .isEnableCrop(false)// 裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(MIN_COMPRESS_SIZE) // 小于100kb的图片不压缩
                .compressQuality(COMPRESS_QUALITY)// 图片压缩后输出质量(0~ 100)
                .maxVideoSelectNum(MAX_VIDEO_SELECT_NUM) // 视频最大选取个数
                .recordVideoSecond(RECORD_VIDEO_SECOND)// 录制视频秒数
                .videoMinSecond(VIDEO_MIN_SECOND)
                .videoQuality(VIDEO_QUALITY) //视频录制质量 0 or 1
                //查询文件大小限制
                .queryMaxFileSize(QUERY_MAX_FILE_SIZE)
                .selectionData(mSelectList)
                .selectionMode(PictureConfig.MULTIPLE)// 单选 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横屏或竖屏
                .forResult(callbackListener);
    }

    /**
     * Image-only counterpart of openMultipleSelectorAllType, with the same count limits, custom
     * camera and preselection. It uses PictureMimeType.ofImage() instead of ofAll() and also sets
     * videoMaxSecond.
     */
    public static void openMultipleSelectorPicture(Activity activity, List<LocalMedia> selectionData,
                                                   OnResultCallbackListener callbackListener) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)// 图片最大选择数量
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isWeChatStyle(true)//样式
                .isMaxSelectEnabledMask(true)
                .isReturnEmpty(true)//警告框
                .isPreviewImage(true)// 是否可预览图片
                .isOriginalImageControl(true)//是否显示原图
                .isGif(false)
                .isCamera(true)
                .isUseCustomCamera(true)
                .isEnableCrop(false)// 裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(MIN_COMPRESS_SIZE) // 小于100kb的图片不压缩
                .compressQuality(COMPRESS_QUALITY)// 图片压缩后输出质量(0~ 100)
                .videoQuality(VIDEO_QUALITY) //视频录制质量 0 or 1
                .maxVideoSelectNum(MAX_VIDEO_SELECT_NUM) // 视频最大选取个数
                .recordVideoSecond(RECORD_VIDEO_SECOND)// 录制视频秒数
                .videoMaxSecond(VIDEO_MAX_SECOND)
                .videoMinSecond(VIDEO_MIN_SECOND)
                //查询文件大小限制
                .queryMaxFileSize(QUERY_MAX_FILE_SIZE)
                .selectionData(selectionData)
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横屏或竖屏
                .forResult(callbackListener);
    }

    /**
     * Minimal one-shot capture: single selection and compression with the shared thresholds. It
     * sets none of the count, crop, video or file-size limits the other entry points set.
     * isUseCustomCamera is not called, so the library default applies.
     */
    public static void openPhoto(Activity activity,
                                 OnResultCallbackListener callbackListener) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)// 是否压缩
                .minimumCompressSize(MIN_COMPRESS_SIZE) // 小于100kb的图片不压缩
                .compressQuality(COMPRESS_QUALITY)// 图片压缩后输出质量(0~ 100)
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横屏或竖屏
                .forResult(callbackListener);
    }

    public static void openReportPicture(Activity activity,
                                         List<LocalMedia> selectList,
                                         OnResultCallbackListener callbackListener) {
        // The cap handed to open as maxSelectNum. Together with minSelectNum(1) there, the report
        // picker accepts 1 to 3 images.
        int selectNum = 3;
        open(selectNum, activity, selectList, callbackListener);

    }

    /**
     * Image gallery with a camera tile, no crop, up to nine picks and mSelectList preselected.
     * Option for option, it is openMultiplePictureCamera with the media kind fixed to
     * PictureMimeType.ofImage().
     */
    public static void openReportUserMultipleImagePictureToCamera(Activity activity, List<LocalMedia> mSelectList,
                                                                  OnResultCallbackListener callbackListener) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)// 图片最大选择数量
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isWeChatStyle(true)//样式
                .imageEngine(GlideEngine.createGlideEngine())
                .isMaxSelectEnabledMask(true)
                .isWithVideoImage(true).isOriginalImageControl(true)
                .isPreviewVideo(true)
                .isPreviewImage(true)// 是否可预览图片
                .isGif(false)
                .isCamera(true)
                .isEnableCrop(false)// 裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(MIN_COMPRESS_SIZE) // 小于100kb的图片不压缩
                .compressQuality(COMPRESS_QUALITY)// 图片压缩后输出质量(0~ 100)
                .videoQuality(VIDEO_QUALITY) //视频录制质量 0 or 1
                .maxVideoSelectNum(MAX_VIDEO_SELECT_NUM) // 视频最大选取个数
                .recordVideoSecond(RECORD_VIDEO_SECOND)// 录制视频秒数
                .videoMaxSecond(VIDEO_MAX_SECOND)
                .videoMinSecond(VIDEO_MIN_SECOND)
                //查询文件大小限制
                .queryMaxFileSize(QUERY_MAX_FILE_SIZE)
                .selectionData(mSelectList)
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横屏或竖屏
                .forResult(callbackListener);
    }

    /**
     * Single-image gallery pick with a fixed-ratio crop. The box cannot be dragged, so the result
     * keeps the ratio x:y; for example, x = 16 and y = 9 gives a 16:9 image. Rotation is off, zoom
     * is on and nothing starts out selected.
     */
    public static void openSinglePicture(Activity activity,
                                         int x, int y,
                                         OnResultCallbackListener callbackListener) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)//样式
                .isMaxSelectEnabledMask(true)
                .isReturnEmpty(false)//警告框
                .isOriginalImageControl(false)//是否显示原图
                .isPreviewImage(true)// 是否可预览图片
                .isGif(false)
                .isCamera(true)
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数

                .isEnableCrop(true)// 裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .withAspectRatio(x, y)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义

                .isCompress(true)// 是否压缩
                .minimumCompressSize(MIN_COMPRESS_SIZE) // 小于100kb的图片不压缩
                .compressQuality(COMPRESS_QUALITY)// 图片压缩后输出质量(0~ 100)
                .videoQuality(VIDEO_QUALITY) //视频录制质量 0 or 1

                .isOriginalImageControl(true)//是否显示原图
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横屏或竖屏
                .forResult(callbackListener);
    }

    /**
     * 只有相册 自动裁剪
     */
    public static void openSinglePicture(Activity activity,
                                         OnResultCallbackListener callbackListener) {
        // Delegates with x = y = 3, so the crop is square, since 3:3 equals 1:1.
        openSinglePicture(activity, 3, 3, callbackListener);
    }

    /**
     * 公益丨善款信息认证 认证表格文件
     */
    public static void publicTestFile(Activity activity,
                                      List<LocalMedia> mList,
                                      OnCustomCameraInterfaceListener customCameraInterfaceListener,
                                      OnResultCallbackListener callbackListener) {
        // Gallery of every media kind in which images and videos can be mixed, with up to nine
        // items and one video. The caller's OnCustomCameraInterfaceListener is bound, so the
        // library hands camera requests to that listener.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)// 图片最大选择数量
                .minSelectNum(1)// 图片最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isWeChatStyle(true)//样式
                .isMaxSelectEnabledMask(true)
                .isReturnEmpty(true)//警告框
                .isPreviewImage(true)// 是否可预览图片
                .isWithVideoImage(true)
                .isGif(false)
                .isCamera(true)
                .isUseCustomCamera(true)
                .isEnableCrop(false)// 裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(MIN_COMPRESS_SIZE) // 小于100kb的图片不压缩
                .compressQuality(COMPRESS_QUALITY)// 图片压缩后输出质量(0~ 100)
                .isOriginalImageControl(true)//是否显示原图
                .maxVideoSelectNum(MAX_VIDEO_SELECT_NUM) // 视频最大选取个数
                .selectionData(mList)
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .bindCustomCameraInterfaceListener(customCameraInterfaceListener)   //自定义相机
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横屏或竖屏
                .forResult(callbackListener);
    }
}
