/*
 * Opens the picture preview at the tapped position over the activity's selectedMedia list, so
 * positions in the clicked list must line up with that list.
 */
package app.me.callback;

import android.view.View;

import com.garrario.module_me.activity.ReportPersonActivity;

import com.luck.picture.lib.listener.OnItemClickListener;
import app.ui.widget.PictureSelectorHelper;

/**
 * @Description 点击预览图片监听
 */
public final class ReportItemClickListener implements OnItemClickListener {
    
    public final ReportPersonActivity activity;
    
    public ReportItemClickListener(ReportPersonActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(View v, int position) {
        PictureSelectorHelper.openPreview(activity, position, activity.selectedMedia);
    }
}
