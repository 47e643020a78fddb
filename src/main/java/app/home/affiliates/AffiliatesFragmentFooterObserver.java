/*
 * Builds a footer view from header and footer data and appends it below the fragment's affiliate
 * list. It returns early, adding nothing, when either the bean or its footer is null.
 */
package app.home.affiliates;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_home.activity.enterprise.AffiliatesFragment;

import app.ui.widget2.FooterView;

public final class AffiliatesFragmentFooterObserver implements Observer {
    public final AffiliatesFragment fragment;

    public AffiliatesFragmentFooterObserver(AffiliatesFragment fragment) {
        this.fragment = fragment;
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
        // The global style is turned off before applyBackground runs, so that call already sees
        // the flag.
        footerView.useGlobalStyle = false;
        footerView.applyBackground();
        View itemView = footerView.rootView;
        fragment.adapter.addFooterView(itemView);
    }
}
