package app.me.callback;

import android.view.View;

import com.garrario.module_me.activity.ReportPersonActivity;

import a.c0.a.a.g1.c_2;
import app.ui.widget.PictureSelectorHelper;

/**
 * @Description 点击预览图片监听
 */
public final class ReportItemClickListener implements c_2 {
    
    public final ReportPersonActivity activity;
    
    public ReportItemClickListener(ReportPersonActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void b(View v, int position) {
        // Opens the preview at the tapped position within the activity's currently selected media.
        PictureSelectorHelper.openPreview(activity, position, activity.selectedMedia);
    }
}
