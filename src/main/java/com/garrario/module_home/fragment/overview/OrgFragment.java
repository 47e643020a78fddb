/*
 * Lists an organisation's departments as header and item sections in a grid. The footer bean
 * arrives in arguments and is read in onCreate, then given to the adapter and to a footer view
 * added inside the refresh layout. The tree bean passed to setListData is parsed in lazyLoad: each
 * department's name becomes a header followed by its member entries, and a final header section
 * carries the footer bean.
 */
package com.garrario.module_home.fragment.overview;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.view.AddFooter;
import com.garrario.module_base.view.widget.MultipleStatusView;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.enterprise.overview.OrgTreeAdapter;
import com.garrario.module_home.entity.SchoolPersonnelSection;
import com.garrario.module_home.entity.enterprise.overview.OrgItemBean;
import com.garrario.module_home.entity.enterprise.overview.OrgTreeBean;
import com.garrario.module_home.vm.OrgViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构
 */
public class OrgFragment extends BaseListFragment<OrgViewModel, SchoolPersonnelSection> {

    protected MultipleStatusView mMultipleStatusView;
    private OrgTreeBean orgTreeBean;
    private SmartRefreshLayout smartRefreshLayout;
    private OrgFootBean orgFootBean;

    /**
     * The footer bean travels as a Serializable argument so it is still there after re-creation;
     * onCreate reads it back before the adapter and views use it.
     */
    public static OrgFragment getInstance(OrgFootBean footBean) {
        OrgFragment orgFragment = new OrgFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("footerVo", footBean);
        orgFragment.setArguments(bundle);
        return orgFragment;
    }

    @Override
    protected RecyclerView.LayoutManager LayoutManager() {
        return getGridManager(2, 0, 0);
    }

    @Override
    protected BaseQuickAdapter<SchoolPersonnelSection, BaseViewHolder> getAdapter() {
        setEnable(false, false);
        return new OrgTreeAdapter(orgFootBean);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mMultipleStatusView = getViewById(R.id.status_view);
        smartRefreshLayout = getViewById(R.id.refreshLayout);

        // Adds a footer view built from the bean inside the refresh layout with a footer height of
        // 300; this is separate from the footer section that lazyLoad appends to the list.
        View view = AddFooter.addFooterView2(getContext(),orgFootBean);
        smartRefreshLayout.addView(view);
        smartRefreshLayout.setFooterHeight(300);
    }

    @Override
    protected void lazyLoad() {
        List<SchoolPersonnelSection> sections = new ArrayList<>();
        // Without a tree bean, an empty section list is set rather than the empty state view.
        if (orgTreeBean == null) {
            setData(sections, 0);
            return;
        }
        // The department field holds a JSON array; each item gives one header with its name, then
        // one non-header section per entry in its name list, and an item with a null list gives
        // only its header. For example, departments with 3 and 0 entries yield 2 headers and 3
        // entries, and the closing footer header makes 6 sections.
        List<OrgItemBean> memberList = GsonUtils.fromJson(orgTreeBean.getSubDeptName(), new TypeToken<List<OrgItemBean>>() {
        }.getType());

        for (OrgItemBean orgItemBean : memberList) {
            sections.add(new SchoolPersonnelSection(true, orgItemBean.getName()));

            if (orgItemBean.getItoName() == null) {
                continue;
            }
            for (OrgItemBean.ItoNameBean oib : orgItemBean.getItoName()) {
                sections.add(new SchoolPersonnelSection(false, oib));
            }
        }
        // This last header wraps the footer bean rather than a name, so the adapter receives it as
        // the final row.
        sections.add(new SchoolPersonnelSection(true, orgFootBean));

        setData(sections, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments are read without a null check, so the fragment has to be created through
        // getInstance.
        orgFootBean = (OrgFootBean) arguments.getSerializable("footerVo");
    }

    /**
     * Returns this for chaining; it must be called before lazyLoad to have any effect.
     */
    public OrgFragment setListData(OrgTreeBean orgTreeBean) {
        this.orgTreeBean = orgTreeBean;
        return this;
    }
}
