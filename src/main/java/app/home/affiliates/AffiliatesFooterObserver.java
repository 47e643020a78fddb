/*
 * Builds a footer view from the brand header and footer data and appends it below the activity's
 * affiliate list. A null bean or a null footer leaves the list unchanged.
 */
package app.home.affiliates;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_home.activity.enterprise.AffiliatesActivity;

import app.ui.widget2.FooterView;

public final class AffiliatesFooterObserver implements Observer {
    public final AffiliatesActivity activity;

    public AffiliatesFooterObserver(AffiliatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        HeadFootBean headFootBean = (HeadFootBean) t;
        if (null == headFootBean) {
            return;
        }
        Footer footer = headFootBean.getFooter();
        if (null == footer) {
            return;
        }
        FooterView footerView = new FooterView();
        footerView.bind(footer);
        // The style flag is set after bind and before applyBackground, so applyBackground sees it.
        footerView.useGlobalStyle = false;
        footerView.applyBackground();
        View itemView = footerView.rootView;
        activity.adapter.addFooterView(itemView);
    }
}
