/*
 * Shows a contact page as a list: lazyLoad parses the bean given to setListData, whose contact
 * field is a JSON string of contact items and whose image is optional. The result is a mixed list
 * that binders, chosen by item class, render, with a footer built from the footer bean. With no
 * bean, the empty state is shown instead.
 */
package com.garrario.module_home.fragment.overview;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.gson.reflect.TypeToken;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.view.AddFooter;
import com.garrario.module_home.adapter.enterprise.overview.ContactBinder;
import com.garrario.module_home.adapter.enterprise.overview.ImageBinder;
import com.garrario.module_home.entity.enterprise.overview.ContactBean;
import com.garrario.module_home.vm.OrgViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系我们
 */
public class ContactMeFragment extends BaseListBinderFragment<OrgViewModel> {

    private ContactBean contactBean;
    private OrgFootBean footerVo;


    public static ContactMeFragment getInstance() {
        return new ContactMeFragment();
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // If no bean was set before loading, nothing is parsed and the list shows its empty state.
        if (contactBean == null) {

            setRecyclerViewEmpty();
            return;
        }
        List<ContactBean.ContactItemBean> memberList = GsonUtils.fromJson(contactBean.getContact(), new TypeToken<List<ContactBean.ContactItemBean>>() {
        }.getType());

        // A null parse becomes an empty list, and the raw list holds Strings and contact items
        // together so the image string lands on the image binder by its class; for example, two
        // contacts plus an image give three rows with the image first.
        List list = memberList == null ? new ArrayList() : new ArrayList(memberList);
        if (!TextUtils.isEmpty(contactBean.getImage())) {
            list.add(0, contactBean.getImage());
        }
        setData(list, 0);
    }

    public ContactMeFragment setListData(ContactBean contactBean, OrgFootBean footerVo) {
        this.contactBean = contactBean;
        this.footerVo = footerVo;
        return this;
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        setEnable(false, false);
        adapter.addItemBinder(String.class, new ImageBinder());
        adapter.addItemBinder(ContactBean.ContactItemBean.class, new ContactBinder());
        // The footer view is built from footerVo at the moment this runs, so setListData has to be
        // called before the adapter is set up.
        adapter.addFooterView(AddFooter.addFooterView2(getActivity(), footerVo, true));
    }

}
