/*
 * Passes a page of the user's organisations and its hasMore flag to the activity's adapter. When
 * the page has any records, pull-to-refresh is turned off and the title bar takes the window
 * background colour.
 */
package app.me.callback;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import app.ui.widget.DisplayUtils;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_me.activity.MyOrgActivity;

import java.util.ArrayList;

/**
 * @Description 我的组织列表数据回调
 */
public final class OrgListObserver implements Observer {

    public final MyOrgActivity activity;

    public OrgListObserver(MyOrgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object result) {
        final PageRecordList data = (PageRecordList) result;
        // A null record list is replaced by an empty one, so neither the adapter nor the size
        // check below receives null.
        if (null == data.getRecordList()) {
            data.setRecordList(new ArrayList<>());
        }
        activity.setAdapterDataWithState(data.getRecordList(), data.getHasMore());
        if (data.getRecordList().size() > 0) {
            activity.refreshLayout.setEnableRefresh(false);
            activity.findViewById(R.id.layout_title).setBackgroundColor(DisplayUtils.getColorCompat(R.color.windowBackground));
        }
    }
}
