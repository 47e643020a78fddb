/*
 * Receives header and footer data for the distribution fragment and stores it on the fragment.
 * When the fragment is not in single-organisation mode, the activity's shop centre title is set
 * from the header. A footer is appended to the area list only when it has content. The footer view
 * is added invisible and passed to ViewShowRunnable, posted 50 ms later.
 */
package app.home.affiliates;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_base.entity.Header;
import com.garrario.module_home.activity.enterprise.AffiliatesCityDistributedActivity;

import app.ui.widget2.FooterView;

public final class FragmentHeadFootObserver implements Observer {
    public final AffiliatesDistributedFragment fragment;

    public FragmentHeadFootObserver(AffiliatesDistributedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        HeadFootBean headFootBean = (HeadFootBean) t;
        if (null == headFootBean) {
            return;
        }
        fragment.mHeadFootBean = headFootBean;
        if (!fragment.isSingleOrg) {
            Header header = fragment.mHeadFootBean.getHeader();
            if (null != header) {
                ((AffiliatesCityDistributedActivity) fragment.getActivity()).setupShopCenterTitle(header);
            }
        }
        //绑定门店底部
        Footer footer = headFootBean.getFooter();
        boolean hasContent = false;
        if (null != footer) {
            // Foot type 3 asks FooterView whether it has valid content, type 1 needs a non-empty
            // picture path, and any other type counts as content. For example, type 1 with an
            // empty path adds no footer.
            int footType = footer.getFootType();
            if (3 == footType) {
                hasContent = FooterView.hasValidContent(footer);
            } else if (1 == footType) {
                hasContent = !TextUtils.isEmpty(footer.getPicturePath());
            } else {
                hasContent = true;
            }
        }
        if (hasContent) {
            FooterView footerView = new FooterView();
            footerView.bind(footer);
            footerView.useGlobalStyle = false;
            footerView.applyBackground();
            View itemView = footerView.rootView;
            itemView.setVisibility(View.INVISIBLE);
            fragment.areaAdapter.addFooterView(itemView);
            itemView.postDelayed(new ViewShowRunnable(fragment, itemView), 50);
        }
    }
}
