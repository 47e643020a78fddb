/*
 * Turns a UserSectionBean into the Me screen's flat list and replaces the adapter's data with it.
 * The list holds a store title followed by the shop sections, then a community-application title
 * and its sections only when that list is non-empty, then a title and the base sections.
 */
package app.me.ui;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseMeSection;
import com.garrario.module_base.entity.UserSectionBean;

import java.util.ArrayList;
import java.util.List;

public final class MeSectionObserver implements Observer {

    public final MeFragment fragment;

    public MeSectionObserver(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        UserSectionBean bean = (UserSectionBean) o;
        int zero = MeFragment.ZERO_VALUE;
        ArrayList list = new ArrayList();
        String title = fragment.getString(R.string.me_my_store);

        String identity = "base_toolbar_tab_control_fragment";
        list.add(new BaseMeSection(true, title, identity, false));

        List shop = fragment.buildSections(bean.getShop());
        list.addAll(shop);

        List ca = bean.getCommunityApplication();
        // A null or empty list skips both the title and its sections, so this group never appears
        // empty.
        if (null != ca && ca.size() > 0) {
            String itemTitle = fragment.getString(R.string.me_group_application);
            list.add(new BaseMeSection(true, itemTitle, identity, false));
            list.addAll(fragment.buildSections(bean.getCommunityApplication()));
        }

        String commTitle = fragment.getString(R.string.me_base_function);
        list.add(new BaseMeSection(true, commTitle, identity, false));
        list.addAll(fragment.buildSections(bean.getBase()));
        fragment.adapter.setList(list);
    }
}
