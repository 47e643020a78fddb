package news.nav.listener;

import com.blankj.utilcode.util.LogUtils;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.garrario.module_news.activity.ZiXuNavManagerActivity;

/**
 * 自定义资讯导航 - 保存
 */
public final class NavSaveObserver implements Observer {
    public final ZiXuNavManagerActivity activity;

    public NavSaveObserver(ZiXuNavManagerActivity ziXuNavManagerActivity) {
        this.activity = ziXuNavManagerActivity;
    }

    /**
     * Called when a save result arrives. It puts the right-hand title back to the edit label,
     * hides the edit icons in both lists, and sets tabChanged.
     */
    @Override
    public final void onChanged(Object result) {
        LogUtils.d("requestZiXuNav\uff1a\u4fdd\u5b58");
        activity.setRightTitleText(activity.getString(R.string.edit));
        activity.currentAdapter.exitEditMode();
        activity.moreAdapter.exitEditMode();
        activity.tabChanged = true;
    }
}
