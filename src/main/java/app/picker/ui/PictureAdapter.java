/*
 * Backs a RecyclerView of picked media: each LocalMedia in mediaList becomes a thumbnail tile with
 * a delete icon. An extra add tile follows the list while it is below maxSelectNum and its first
 * entry is not a video. Both kinds use the base_filter_image layout and differ only by view type,
 * 1 for add and 2 for media. The add tile calls addPicListener, the delete icon hands removal to
 * ItemDeleteListener, and media tiles report taps to itemClickListener. Code that changes
 * mediaList directly must notify the adapter itself.
 */
package app.picker.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ImageViewHolder> {

    public final LayoutInflater inflater;
    /**
     * Read at click time by the add-tile listener and may be null.
     */
    public AddPicClickCallback addPicListener;
    /**
     * Checked only while binding, so a tile bound while this is null gets no item click listener
     * until it is rebound.
     */
    public com.luck.picture.lib.listener.OnItemClickListener itemClickListener;
    /**
     * Replaceable; getItemCount, getItemViewType and binding read it fresh on each call.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Cap on media entries; at or above it, the add tile is hidden.
     */
    public int maxSelectNum = 9;

    public PictureAdapter(Context context, AddPicClickCallback picListener) {
        inflater = LayoutInflater.from(context);
        addPicListener = picListener;
    }

    /**
     * Only the first entry decides, so a video first hides the add tile whatever follows it.
     */
    public final boolean firstIsVideo() {
        if (null != mediaList && mediaList.size() > 0) {
            LocalMedia localMedia = mediaList.get(0);
            return com.luck.picture.lib.config.PictureMimeType.isHasVideo(localMedia.getMimeType());
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Example: 3 images with cap 9 give 4 tiles, 9 images give 9, and a single video gives 1.
        return mediaList.size() < maxSelectNum && !firstIsVideo() ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to mediaList.size() is the add tile; when that tile is hidden, the
        // position is never requested.
        return (position == mediaList.size() && !firstIsVideo()
                ? 1 : 2);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The same layout serves both types, and onBindViewHolder sets it up by type.
        View view = inflater.inflate(R.layout.base_filter_image, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            holder.image.setImageResource(R.mipmap.publish_add_item);
            holder.image.setOnClickListener(new AddPicButtonListener(this));
            holder.deleteIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            // A new listener on each bind, which reads the position on click instead of capturing
            // this one.
            holder.deleteIcon.setOnClickListener(new ItemDeleteListener(this, holder));
            LocalMedia media = mediaList.get(position);
            // Entries that are null or have an empty path only get the delete icon set up.
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            // Holds the choose model; the value 3 selects the audio icon and the audio placeholder
            // below.
            final int mimeType = media.getChooseModel();
            final String path;
            // Path precedence: the cut path when cut without compression, the compressed path whenever
            // compressed, otherwise the original path.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            // 原图
            com.blankj.utilcode.util.LogUtils.log(3, "PictureSelector", "原图地址::" + media.getPath()
                    + "\n文件大小::" + new File(media.getPath()).length() / 1024 + "k");
            // Sizes in these logs come from File.length(), which is 0 for a missing file, divided
            // by 1024 into whole kilobytes: for example, 5000 bytes logs as 4k.
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                com.blankj.utilcode.util.LogUtils.log(3, "PictureSelector", "Android Q特有地址::" + media.getAndroidQToPath()
                        + "\n文件大小::" + new File(media.getAndroidQToPath()).length() / 1024 + "k");
            }
            if (media.isCut()) {
                com.blankj.utilcode.util.LogUtils.log(3, "PictureSelector", "裁剪地址::" + media.getCutPath());
            }
            // 压缩
            if (media.isCompressed()) {
                com.blankj.utilcode.util.LogUtils.log(3, "PictureSelector", "压缩地址::" + media.getCompressPath()
                        + "\n压缩后大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            // 原图
            if (media.isOriginal()) {
                com.blankj.utilcode.util.LogUtils.log(3, "PictureSelector", "是否开启原图功能::true\n原图功能后地址::" + media.getOriginalPath()
                        + "\n原图功能大小::" + new File(media.getOriginalPath()).length() / 1024 + "k");
            }
            // 获取视频时长
            long duration = media.getDuration();
            // Visibility first follows whether the mime type is a video, then mimeType 3 forces it to
            // visible.
            holder.durationText.setVisibility(com.luck.picture.lib.config.PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            // The duration text is filled for every media tile, even when it is hidden.
            if (mimeType == 3) {
                holder.durationText.setVisibility(View.VISIBLE);
                holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.durationText.setText(com.luck.picture.lib.tools.DateUtils.formatDurationTime(duration));
            if (mimeType == 3) {
                // In this case the tile shows a fixed placeholder and never loads the path.
                holder.image.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // Only a content path that is neither cut nor compressed is loaded as a Uri;
                // otherwise the string path is used.
                com.bumptech.glide.RequestBuilder options = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(holder.itemView.getContext())
                        .load((com.luck.picture.lib.config.PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()) ? Uri.parse(path) : path)
                        .centerCrop())
                        .placeholder(io.rong.imkit.R.color.picture_color_white))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                options.into(holder.image);
            }
            // Without a listener, media tiles get no item click handler here.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new ItemPreviewListener(this, holder));
            }
        }
    }

    /**
     * Finds the three views once for each inflated layout; their ids come from separate R classes
     * but must all resolve in base_filter_image.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView durationText;
        public ImageView image, deleteIcon;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.fiv);
            deleteIcon = itemView.findViewById(io.rong.recognizer.R.id.iv_del);
            durationText = itemView.findViewById(io.rong.sight.R.id.tv_duration);
        }
    }

    /**
     * Called when the add tile is tapped, through AddPicButtonListener.
     */
    public interface AddPicClickCallback {
        void onAddPicClick();
    }
}
