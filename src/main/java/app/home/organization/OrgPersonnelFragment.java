/*
 * Shows an organization's departments in a two-column grid: each department becomes a header row
 * with its name followed by one row per member, and a last header row carries the footer. onCreate
 * reads the footer from the "footerVo" argument for the OrgTreeAdapter. lazyLoad parses orgTree's
 * sub-department JSON into rows for setListDataWithState.
 */
package app.home.organization;

import com.blankj.utilcode.util.GsonUtils;
import app.base.BaseQuickRefreshStatusFragment;
import app.module.base.widget.common.SpaceItemDecoration;
import app.home.binder.OrgTreeAdapter;
import app.home.vm.OrgViewModel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.view.widget.MultipleStatusView;
import com.garrario.module_home.entity.SchoolPersonnelSection;
import com.garrario.module_home.entity.enterprise.overview.OrgItemBean;
import com.garrario.module_home.entity.enterprise.overview.OrgTreeBean;

import java.util.ArrayList;
import java.util.List;

public class OrgPersonnelFragment extends BaseQuickRefreshStatusFragment<OrgViewModel, SchoolPersonnelSection> {

    public OrgTreeBean orgTree;

    public Footer footer;


    @Override
    public RecyclerView.LayoutManager createLayoutManager() {

        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 15, 0));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        return gridLayoutManager;
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter<SchoolPersonnelSection, BaseViewHolder> createAdapter() {
        return new OrgTreeAdapter(footer);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // getArguments() must not be null; a missing "footerVo" hands a null footer to the
        // adapter.
        footer = (Footer) bundle.getSerializable("footerVo");
    }


    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);

        MultipleStatusView statusView = (MultipleStatusView) findViewCompat(R.id.status_view);
        SmartRefreshLayout layout = (SmartRefreshLayout) findViewCompat(R.id.refreshLayout);

        refreshLayout.setEnableRefresh(false);

        setLoadMoreEnabled(false);

    }

    @Override
    public void lazyLoad() {

        // A missing tree or empty sub-department JSON shows an empty list and stops here.
        if (orgTree == null || TextUtils.isEmpty(orgTree.getSubDeptName())) {
            setListDataWithState(new ArrayList<>(), 0);
            return;
        }
        List<SchoolPersonnelSection> schoolPersonnelSectionList = new ArrayList<>();

        // The JSON must parse to a list; for example, one department "Sales" with two members
        // yields Sales, member1, member2 and then the footer row, four rows in all.
        List<OrgItemBean> orgItemBeans = GsonUtils.fromJson(orgTree.getSubDeptName(),
            new com.google.gson.reflect.TypeToken<List<OrgItemBean>>() {
            }.getType());

        for (OrgItemBean orgItemBean : orgItemBeans) {
            schoolPersonnelSectionList.add(new SchoolPersonnelSection(true, orgItemBean.getName()));
            List<OrgItemBean.ItoNameBean> itoName = orgItemBean.getItoName();
            // A null member list leaves this department with its header row only; the
            // remaining departments and the footer are still added.
            if (itoName == null) {
                continue;
            }
            for (OrgItemBean.ItoNameBean itoNameBean : itoName) {
                schoolPersonnelSectionList.add(new SchoolPersonnelSection(false, itoNameBean));
            }
        }
        // The footer always goes last as a header-flagged row, even when the parsed list is empty.
        schoolPersonnelSectionList.add(new SchoolPersonnelSection(true, footer));
        setListDataWithState(schoolPersonnelSectionList, 0);

        refreshLayout.setEnableRefresh(false);
    }

}
