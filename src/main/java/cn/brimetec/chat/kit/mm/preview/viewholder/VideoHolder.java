/*
 * Shows one video page of the preview banner: binding sets up the page's SampleCoverVideo with the
 * entry's URL and thumbnail and wires the page's close view to finish the activity. Playback is
 * not started here; the preview activity starts, pauses and resumes coverVideo as pages change.
 */
package cn.brimetec.chat.kit.mm.preview.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_me.R;

public class VideoHolder extends RecyclerView.ViewHolder {
    /**
     * Public so the preview activity can take this page's player when the page becomes current.
     */
    public SampleCoverVideo coverVideo;
    private View ivClose;

    public VideoHolder(@NonNull View itemView) {
        super(itemView);
        coverVideo = itemView.findViewById(R.id.player);
        ivClose = itemView.findViewById(R.id.iv_close);

    }

    public void onBindView(MediaEntry data) {
        // Casts the player's context to Activity, so the holder must be inflated within an
        // Activity.
        coverVideo.setUpPlayerWithContext((Activity) coverVideo.getContext(), true,
                data.getMediaUrl(),
                data.getThumbnailUrl(),
                null,
                false,
                false,
                true
        );
        // Uses the in-memory thumbnail bitmap as the cover only when there is no thumbnail URL and
        // a bitmap exists.
        if (TextUtils.isEmpty(data.getThumbnailUrl()) && data.getThumbnail() != null) {
            coverVideo.coverBitmap = data.getThumbnail();
            coverVideo.showCover(null);
        }


        // Replaces any earlier callback; onAutoComplete only passes on to the default handling.
        coverVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivClose.getContext() instanceof Activity) {
                    ((Activity) ivClose.getContext()).finish();
                }
            }
        });
    }
}
