/*
 * Applies a loaded list of home sections to the live list screen. It ends the pull-to-refresh and
 * replaces the adapter data. It adds an organisation footer when footer info is cached, then shows
 * the content and closes the loading dialog.
 */
package app.live.event;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.base.util.AppContextHolder;
import app.common.JsonUtils;

import app.ui.widget2.FooterView;

import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_live.activity.LiveMainListActivity;

import io.rong.sight.R;

import java.util.List;

public final class LiveMainListLoadObserver implements Observer {
    public final LiveMainListActivity activity;

    public LiveMainListLoadObserver(LiveMainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object sections) {
        List list = (List) sections;
        activity.loadState = 2;
        activity.refreshLayout.finishRefresh(true);
        activity.adapter.setList(list);
        // add the organisation footer once, built from the cached footer info
        if (activity.footerView == null) {
            String string = AppContextHolder.getInstance().preferences.getString("key_org_footer_info", "");
            // With no cached footer info nothing is added and footerView stays null, so the next
            // load tries again.
            if (!TextUtils.isEmpty(string)) {
                HeadFootBean bean = JsonUtils.fromJson(string, HeadFootBean.class);
                FooterView footer = new FooterView();
                footer.bind(bean.getFooter());
                footer.useGlobalStyle = false;
                footer.applyBackground();
                // The divider's existing layout params must be MarginLayoutParams for this cast to
                // succeed; all four margins are then cleared.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) footer.rootView
                        .findViewById(R.id.v_divider).getLayoutParams();
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                // Storing the root view in footerView is what stops later loads from adding a
                // second footer.
                View view = activity.footerView = footer.rootView;
                activity.adapter.addFooterView(view);
            }
        }
        activity.mStatusView.showContent();
        activity.dismissLoadingDialog();
    }
}
