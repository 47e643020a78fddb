/*
 * Shows core leaders as a single-column list of sections and opens a centred person-info dialog
 * when a child view of a leader row is clicked. The footer bean is read from arguments in onCreate
 * and handed to the adapter. The adapter is first built with a single header section, and lazyLoad
 * then flattens the groups given to setListData into non-header leader entries.
 */
package com.garrario.module_home.fragment.overview;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.R;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.view.dialog.PersonInfoDialog;
import com.garrario.module_base.view.widget.GridSectionAverageGapItemDecoration;
import com.garrario.module_base.view.widget.MultipleStatusView;
import com.garrario.module_home.adapter.enterprise.overview.OrgLeaderAdapter;
import com.garrario.module_home.entity.SchoolPersonnelSection;
import com.garrario.module_home.entity.enterprise.overview.GroupLeaderBean;
import com.garrario.module_home.vm.OrgViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 领导
 */
public class OrgLeaderFragment extends BaseListFragment<OrgViewModel, SchoolPersonnelSection> {

    private MultipleStatusView mStatusView;
    private List<GroupLeaderBean> leaderList;
    private OrgFootBean footerVo;


    /**
     * The bean is stored under the footer key whatever the parameter name, and onCreate reads it
     * back from there.
     */
    public static OrgLeaderFragment getInstance(OrgFootBean orgTreeBean) {
        OrgLeaderFragment orgLeaderFragment = new OrgLeaderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("footerVo", orgTreeBean);
        orgLeaderFragment.setArguments(bundle);
        return orgLeaderFragment;
    }

    @Override
    protected RecyclerView.LayoutManager LayoutManager() {
        // Adds a gap decoration with all four values zero each time this is called, and uses one
        // column so each leader fills a full row.
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0,0,0,0));
        return new GridLayoutManager(mContext, 1);
    }

    @Override
    protected BaseQuickAdapter<SchoolPersonnelSection, BaseViewHolder> getAdapter() {
        setEnable(false, false);
        List<SchoolPersonnelSection> sections = new ArrayList<>();
        // The adapter's starting data is a single header section labelled as the core team, shown
        // before lazyLoad supplies any leaders.
        sections.add(new SchoolPersonnelSection(true, "核心团队"));
        return new OrgLeaderAdapter(sections, footerVo);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mStatusView = getViewById(R.id.status_view);
    }

    @Override
    protected void lazyLoad() {
        // With no list set, the empty state is shown and nothing is built.
        if (leaderList == null) {
            setRecyclerViewEmpty();

            return;
        }
        List<SchoolPersonnelSection> sections = new ArrayList<>();
        // Every group's leader entries are merged into one list with no per-group headers; for
        // example, groups with 2 and 3 leaders give 5 entries.
        for (GroupLeaderBean groupLeaderBean : leaderList) {
            for (GroupLeaderBean.OrgLeaderInfoRespVosBean oib : groupLeaderBean.getOrgLeaderInfoRespVos()) {
                sections.add(new SchoolPersonnelSection(false, oib));
            }
        }
        setData(sections, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the fragment must be created through
        // getInstance.
        footerVo = (OrgFootBean) getArguments().getSerializable("footerVo");
    }

    @Override
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemChildClick(adapter, view, position);
        // The position indexes the adapter's data; header sections are ignored, and item sections
        // are cast back to the leader bean they were built from in lazyLoad.
        SchoolPersonnelSection section = (SchoolPersonnelSection) mAdapter.getData().get(position);
        if (!section.isHeader()) {
            GroupLeaderBean.OrgLeaderInfoRespVosBean object = (GroupLeaderBean.OrgLeaderInfoRespVosBean) section.getObject();
            new PersonInfoDialog.Builder(mContext)
                    .setGravity(Gravity.CENTER)
                    .setListBean(object)
                    .show();
        }
    }

    /**
     * Returns this for chaining; it must be called before lazyLoad, or the empty state is shown.
     */
    public OrgLeaderFragment setListData(List<GroupLeaderBean> list) {
        this.leaderList = list;
        return this;
    }
}
