/*
 * Lists organization leaders in one column, each row labeled with its group's leader level, and
 * opens a leader detail screen when a non-header row is tapped. onCreate reads the footer from the
 * "footerVo" argument before the adapter is created with it. lazyLoad flattens groupLeaders into
 * SchoolPersonnelSection rows for statusController, and refresh stays off throughout.
 */
package app.home.organization;

import app.base.BaseQuickRefreshStatusFragment;
import app.module.base.widget.common.SpaceItemDecoration;
import app.home.binder.PersonnelAdapter;
import app.home.vm.OrgViewModel;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.entity.GroupLeaderBean;
import com.garrario.module_home.entity.SchoolPersonnelSection;

import java.util.ArrayList;
import java.util.List;

public class GroupLeaderFragment extends BaseQuickRefreshStatusFragment<OrgViewModel, SchoolPersonnelSection> {

    public List<GroupLeaderBean> groupLeaders;

    public PersonnelAdapter adapter3;

    public Footer footer;


    @Override
    public RecyclerView.LayoutManager createLayoutManager() {

        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));

        // One span, so the grid behaves as a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        return gridLayoutManager;
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter<SchoolPersonnelSection, BaseViewHolder> createAdapter() {
        List<SchoolPersonnelSection> list = new ArrayList<>();
        list.add(new SchoolPersonnelSection(true, getString(R.string.home_core_team)));


        // PersonnelAdapter receives the footer read in onCreate, so onCreate has to run before
        // this.
        adapter3 = new PersonnelAdapter(footer);
        return adapter3;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Both item clicks and child clicks land here; the section comes from adapter3, the
        // adapter this fragment created.
        SchoolPersonnelSection schoolPersonnelSection = (SchoolPersonnelSection) adapter3.getData().get(position);

        // Header rows are ignored; a non-header row's object is cast to OrgLeaderInfoRespVosBean,
        // and any other type throws ClassCastException.
        if (!schoolPersonnelSection.isHeader()) {
            GroupLeaderBean.OrgLeaderInfoRespVosBean orgLeaderInfoRespVosBean =
                (GroupLeaderBean.OrgLeaderInfoRespVosBean) schoolPersonnelSection.getObject();

            // The leader goes as a Parcelable and the footer as a Serializable, and navigation
            // starts from the top activity rather than from this fragment.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/leader_detail")
                .withParcelable("parameterOne", orgLeaderInfoRespVosBean)
                .withSerializable("parameterTwo", footer).navigation(
                com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        onItemClick(adapter, view, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must not be null here; a missing "footerVo" leaves footer null.
        Bundle bundle = getArguments();
        footer = (Footer) bundle.getSerializable("footerVo");

    }


    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        refreshLayout.setEnableRefresh(false);
        setLoadMoreEnabled(false);
    }


    @Override
    public void lazyLoad() {

        // A null list is replaced with an empty one, so the loop yields no rows and groupLeaders
        // stays non-null for later calls.
        if (groupLeaders == null) {
            groupLeaders = new ArrayList<>();
        }

        List<SchoolPersonnelSection> schoolPersonnelSectionList = new ArrayList<>();

        for (GroupLeaderBean groupLeaderBean : groupLeaders) {
            List<GroupLeaderBean.OrgLeaderInfoRespVosBean> orgLeaderInfoRespVos =
                groupLeaderBean
                    .getOrgLeaderInfoRespVos();
            // Each group's leader list must be non-null; for example, groups at levels X with 2
            // leaders and Y with 1 leader give three rows, the first two titled X.
            for (GroupLeaderBean.OrgLeaderInfoRespVosBean orgLeaderInfoRespVosBean : orgLeaderInfoRespVos) {
                SchoolPersonnelSection schoolPersonnelSection = new SchoolPersonnelSection(false,
                    orgLeaderInfoRespVosBean);
                schoolPersonnelSection.setSectionTitle(groupLeaderBean.getLeaderLevel());
                schoolPersonnelSectionList.add(schoolPersonnelSection);
            }
        }

        statusController.setData(schoolPersonnelSectionList, PageState);

        // Stays false after loading, matching the false set in initViewsAfterCreate.
        refreshLayout.setEnableRefresh(false);
    }

}
