/*
 * Shows organisation search results in a drop-down under the sub-company name field. A null result
 * counts as empty, and an empty result shows a single placeholder row. The popup is built once on
 * the activity and reused; later emissions only refresh the adapter and reopen it if hidden. If
 * the controller's searchOrgs is null, the emission is ignored.
 */
package app.enterprise.join;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.affiliates.JoinOrgDismissListener;
import com.xuexiang.xui.utils.ResUtils;

import cn.rongcloud.im.R;

import com.garrario.module_home.activity.enterprise.JoinOrgActivity;
import com.garrario.module_home.data.pojo.SearchOrgsUnderGroup;

import java.util.ArrayList;
import java.util.List;

public class SearchResultObserver implements Observer {
    public final JoinOrgController presenter;

    public SearchResultObserver(JoinOrgController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object orgs) {
        List list = (List) orgs;
        // Turning null into an empty list lets the placeholder branch handle both cases.
        if (list == null) {
            list = new ArrayList<>();
        }
        List<SearchOrgsUnderGroup> results = presenter.searchOrgs;
        if (results != null) {
            // Old rows are cleared before either branch, so the placeholder never mixes with
            // earlier results.
            results.clear();
            if (list.isEmpty()) {
                // placeholder row telling the user nothing was found
                SearchOrgsUnderGroup group = new SearchOrgsUnderGroup();
                group.setOrgId(-1L);
                group.setOrgName(ResUtils.getString(R.string.result_is_empty));
                presenter.searchOrgs.add(group);
            } else {
                // Non-empty results replace searchOrgs with the emitted list object instead of
                // copying rows into the cleared list.
                presenter.searchOrgs = list;
            }
            presenter.searchAdapter.setList(presenter.searchOrgs);
            JoinOrgActivity activity = presenter.activity;
            // The popup and its RecyclerView are created only for the first result; the
            // RecyclerView is bound to the adapter of the activity's joinPresenter.
            if (activity.popupWindow == null) {
                View view = LayoutInflater.from(activity)
                        .inflate(com.pribevel.yunzhiniao.R.layout.home_pop_enterprise_search_result, null);
                (activity.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)).setOutsideTouchable(true);
                // Not focusable, so typing can continue in the sub-company field while results are
                // shown; touches outside still close the popup.
                activity.popupWindow.setFocusable(false);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(io.rong.recognizer.R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(activity.joinPresenter.searchAdapter);
            }
            // The dismiss listener is set on every emission, not only when the popup is created.
            activity.popupWindow.setOnDismissListener(new JoinOrgDismissListener(activity));
            // An open popup is left in place; it shows the new rows through the adapter.
            if (!activity.popupWindow.isShowing()) {
                activity.popupWindow.showAsDropDown(activity.subCompanyNameEdit);
            }
        }
    }
}
