/*
 * Each time the sub-company name field gains focus, runs an organisation search with its current
 * text. Losing focus does nothing, and an empty field still searches with an empty keyword.
 */
package app.home.affiliates;

import android.view.View;

import com.garrario.module_home.activity.enterprise.JoinOrgActivity;

public class JoinOrgFocusListener implements View.OnFocusChangeListener {
    public final JoinOrgActivity activity;

    public JoinOrgFocusListener(JoinOrgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            //获取焦点触发搜索
            String keyword = activity.subCompanyNameEdit.getText().toString();
            activity.joinPresenter.searchOrgs(keyword);
        }
    }
}
