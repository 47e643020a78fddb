/*
 * Shows one image page of the preview banner and offers actions on it. onBindView loads the media
 * URL into a zoomable view with a progress indicator, and makes a tap on either image view close
 * the hosting activity. A long press opens a bottom menu whose first entry forwards the entry as a
 * chat message and whose second saves it. Saving downloads the remote file under a hash-based
 * name, then asks the system media scanner to index it so it shows in the gallery.
 */
package cn.brimetec.chat.kit.mm.preview.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.mm.preview.YunMediaPreviewActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.utils.DownloadManager;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.VideoMessageContent;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.pribevel.yunzhiniao.Config;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.view.dialog.BottomItemListDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_me.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageHolder extends RecyclerView.ViewHolder {
    public PhotoView imageView;
    /**
     * Second view for tall images; it gets the same click and long-press handling as imageView.
     */
    private final SubsamplingScaleImageView longImageView;
    ProgressBar progress;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.preview_image);
        longImageView = itemView.findViewById(R.id.longImg);
        progress = itemView.findViewById(R.id.progress);
    }

    /**
     * Wraps the entry in a Message for forwarding: type 0 becomes image content and every other
     * type video content, both carrying the remote URL and the local path.
     */
    private Message convertToMessage(MediaEntry entry) {
        Message message = new Message();
        MediaMessageContent mediaMessageContent;
        if (entry.getType() == 0) {
            mediaMessageContent = new ImageMessageContent();
        } else {
            mediaMessageContent = new VideoMessageContent();
        }
        mediaMessageContent.remoteUrl = entry.getMediaUrl();
        mediaMessageContent.localPath = entry.getMediaLocalPath();
        message.content = mediaMessageContent;
        return message;
    }

    public void onBindView(MediaEntry data) {
        // Loads through ChatGlideUtil; the listener only toggles the progress bar, hiding it on
        // success and showing it on failure, and returns false so Glide still updates the target
        // itself.
        ChatGlideUtil.viewLoadContentUrlWithBg(getContext(),
                data.getMediaUrl(),
                imageView, 10, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        progress.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        return false;
                    }
                });

        // The inner shareMedia and saveMedia delegate to the holder's methods; the long press
        // returns false, so the event is not reported as consumed.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            /**
             * 转发
             * @param entry
             */
            private void shareMedia(MediaEntry entry) {
                ImageHolder.this.shareMedia(entry);
            }

            /**
             * 保存
             * @param entry
             */
            private void saveMedia(MediaEntry entry) {
                saveImg(entry);
            }

            @Override
            public boolean onLongClick(View view) {
                // data is captured from this bind, and each bind replaces the listeners, so the
                // menu always acts on the entry last bound to this holder.
                showMenu(() -> shareMedia(data), () -> saveMedia(data));
                return false;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can be finished; with any other context the tap does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        longImageView.setOnLongClickListener(new View.OnLongClickListener() {
            /**
             * 转发
             * @param entry
             */
            private void shareMedia(MediaEntry entry) {
                ImageHolder.this.shareMedia(entry);
            }

            /**
             * 保存
             * @param entry
             */
            private void saveMedia(MediaEntry entry) {
                saveImg(entry);
            }

            @Override
            public boolean onLongClick(View view) {
                showMenu(() -> shareMedia(data), () -> saveMedia(data));
                return false;
            }
        });
        longImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * 显示长图
     *
     * @param bmp
     * @param longImageView
     */
    private void displayLongPic(Bitmap bmp, SubsamplingScaleImageView longImageView) {
        // Enables pinch, quick-scale and pan, sets a 100 ms double-tap zoom and a center-crop
        // minimum scale, then shows the bitmap from an explicit initial state at orientation 0 and
        // center point (0, 0).
        longImageView.setQuickScaleEnabled(true);
        longImageView.setZoomEnabled(true);
        longImageView.setPanEnabled(true);
        longImageView.setDoubleTapZoomDuration(100);
        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        longImageView.setImage(ImageSource.bitmap(bmp), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
    }

    private YunMediaPreviewActivity getActivity() {
        // Casts the image view's context, so this requires the view to live inside
        // YunMediaPreviewActivity.
        return (YunMediaPreviewActivity) imageView.getContext();
    }

    private Context getContext() {
        return imageView.getContext();
    }

    private void saveImg(MediaEntry mediaEntry) {
        String url = mediaEntry.getMediaUrl();
        // Downloads only when the entry has no local path and the URL is non-empty; an entry that
        // already has a local file is not saved here.
        if (TextUtils.isEmpty(mediaEntry.getMediaLocalPath()) && !TextUtils.isEmpty(url)) {
            String lastSegment = Uri.parse(url).getLastPathSegment();
            // Keeps the extension of the last path segment: for .../pics/cat.jpg the name is
            // md5(url) + ".jpg"; for .../pics/cat with no dot, or a URL with no path, it is
            // md5(url) alone; for a.tar.gz only ".gz" is kept.
            int dot = lastSegment == null ? -1 : lastSegment.lastIndexOf('.');
            String fileName = DownloadManager.md5(url) + (dot >= 0 ? lastSegment.substring(dot) : "");
            DownloadManager.download(mediaEntry.getMediaUrl(), Config.PHOTO_SAVE_DIR, fileName, new DownloadManager.SimpleOnDownloadListener() {
                @Override
                public void onUiSuccess(File file) {
                    // Skips the scan and the toast when the hosting activity is already finishing.
                    if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
                        return;
                    }
                    toSystemPic(file);
                    ToastUtils.showShort("图片保存成功");
                }
            });

        }
    }

    /**
     * 跳转到转发
     *
     * @param entry
     */
    private void shareMedia(MediaEntry entry) {
        Intent intent = new Intent(getContext(), ForwardActivity.class);
        // The converted message travels as an intent extra under the key "message".
        intent.putExtra("message", convertToMessage(entry));
        getContext().startActivity(intent);
    }

    private void showMenu(Runnable firstClick, Runnable secondClick) {
        List<String> menu = new ArrayList<>();
        menu.add("转发给好友");
        menu.add("保存到相册");
        DialogUtils.showCancelBottomDialog(getContext(), menu, new BottomItemListDialog.OnListener() {
            @Override
            public void onSelected(int position, String text) {
                // Position 0 runs the forward action; any other index runs the save action.
                if (position == 0) {
                    firstClick.run();
                } else {
                    secondClick.run();
                }
            }
        });

    }

    /**
     * 让指定文件，移至系统相册
     *
     * @param file 指定文件
     */
    private void toSystemPic(final File file) {
        // Broadcasts a media-scanner request for the file's URI; the file stays where it was
        // downloaded and is only indexed.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        getContext().sendBroadcast(intent);
    }

}
