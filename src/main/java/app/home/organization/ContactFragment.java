/*
 * Shows an organization's contact information as a non-refreshing list: an optional image row,
 * then contact item rows, then a footer built from the footer field. initAdapter maps String rows
 * to ImageBinder and ContactItemBean rows to ContactBinder, so contact and footer must be set
 * before the fragment is used. lazyLoad parses the contact JSON and hands the rows to
 * statusController.
 */
package app.home.organization;

import com.blankj.utilcode.util.GsonUtils;
import app.base.BaseQuickRefreshAdapterFragment;
import app.ui.widget2.FooterView;
import app.home.binder.ImageBinder;
import app.home.binder.ContactBinder;
import app.home.vm.OrgViewModel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrario.module_base.entity.Footer;
import com.garrario.module_home.entity.enterprise.overview.ContactBean;

import io.rong.sight.R;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends BaseQuickRefreshAdapterFragment<OrgViewModel, Object> {

    public ContactBean contact;

    public Footer footer;

    @Override
    public void initAdapter(com.chad.library.adapter.base.BaseBinderAdapter adapter) {
        adapter.addItemBinder(String.class, new ImageBinder());
        adapter.addItemBinder(ContactBean.ContactItemBean.class, new ContactBinder());
        FooterView footerHelper = new FooterView();
        // useGlobalStyle is set after bind but before applyBackground, and the divider is hidden
        // before the root view becomes the adapter's footer.
        footerHelper.bind(footer);
        footerHelper.useGlobalStyle = true;
        footerHelper.applyBackground();
        footerHelper.rootView.findViewById(R.id.v_divider).setVisibility(View.GONE);

        adapter.addFooterView(footerHelper.rootView);
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);

    }

    @Override
    public void lazyLoad() {
        // Without a contact, only the empty view is shown and no list data is set.
        if (contact == null) {
            showEmptyView();
            return;
        }

        List<ContactBean.ContactItemBean> list = GsonUtils.fromJson(contact.getContact(),
            new com.google.gson.reflect.TypeToken<List<ContactBean.ContactItemBean>>() {
            }.getType());

        // A null parse result becomes an empty list; with an image and two contacts the rows are
        // [image, contact1, contact2].
        List<Object> tmp = list == null ? new ArrayList<Object>() : new ArrayList<Object>(list);
        if (!TextUtils.isEmpty(contact.getImage())) {
            tmp.add(0, contact.getImage());
        }

        statusController.setData(tmp, PageState);
        setLoadMoreEnabled(false);
        refreshLayout.setEnableRefresh(false);
    }
}
