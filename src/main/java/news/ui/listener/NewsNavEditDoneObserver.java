/*
 * When column editing finishes, resets the right title to the edit label, turns off edit mode on
 * both adapters and redraws them.
 */
package news.ui.listener;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.activity.news.NewsNavManagerActivity;

/**
 * 栏目操作状态
 */
public final class NewsNavEditDoneObserver implements Observer {

    public final NewsNavManagerActivity activity;

    public NewsNavEditDoneObserver(NewsNavManagerActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object o) {
        String message = (String) o;
        activity.setRightTitleText(activity.getString(R.string.publish_edit));
        activity.currentAdapter.editable = false;
        activity.currentAdapter.notifyDataSetChanged();
        activity.moreAdapter.editable = false;
        activity.moreAdapter.notifyDataSetChanged();
        // Result code 102 with change=true tells the calling screen that the columns were changed.
        activity.setResult(102, new Intent().putExtra("change", true));
    }
}
