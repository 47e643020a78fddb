/*
 * Shows one school overview section as a list of headers and rows. allDataBean is injected in
 * onCreate, and LayoutManager, getAdapter and lazyLoad all read its type. An empty type or "lead"
 * uses lead data with SchoolOrgAdapter. "tree" uses tree data with SchoolTreeOrgAdapter and a
 * two-column grid. Both builders flatten nested data into one list in which each header is
 * followed by its rows.
 */
package com.garrario.module_home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_home.adapter.SchoolOrgAdapter;
import com.garrario.module_home.adapter.SchoolTreeOrgAdapter;
import com.garrario.module_home.dialog.PersonInfoDialog;
import com.garrario.module_home.entity.LeadBean;
import com.garrario.module_home.entity.SchoolOverviewBean;
import com.garrario.module_home.entity.SchoolPersonnelSection;
import com.garrario.module_home.vm.OrgViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/SchoolOrg")
public class SchoolOrgFragment extends BaseListFragment<OrgViewModel, SchoolPersonnelSection> {


    /**
     * Filled by ARouter.inject in onCreate; the other methods dereference it without a null check.
     */
    @Autowired
    SchoolOverviewBean.AllDataBean allDataBean;





    /**
     * Example: two LeadBeans with two and one people give five sections: header, row, row, header,
     * row. Null or empty input gives an empty list, never null.
     */
    private List<SchoolPersonnelSection> setLeadData(List<LeadBean> data) {
        List<SchoolPersonnelSection> sections = new ArrayList<>();
        if(data == null || data.isEmpty())
            return sections;
        for (LeadBean leadBean : data) {
            sections.add(new SchoolPersonnelSection(true,leadBean.getTitle()));
            for (LeadBean.ListBean listBean : leadBean.getList()) {
                sections.add(new SchoolPersonnelSection(false,listBean));
            }
        }
        return sections;
    }



    /**
     * Same flattening as setLeadData, but each row holds a plain string from itoName instead of a
     * person.
     */
    private List<SchoolPersonnelSection> setTreeData(List<SchoolOverviewBean.AllDataBean.TreeBean.TreeListBean> data) {
        List<SchoolPersonnelSection> sections = new ArrayList<>();
        if(data == null || data.isEmpty())
            return sections;
        for (SchoolOverviewBean.AllDataBean.TreeBean.TreeListBean listBean : data) {
            sections.add(new SchoolPersonnelSection(true,listBean.getName()));
            for (String s : listBean.getItoName()) {
                sections.add(new SchoolPersonnelSection(false,s));
            }
        }
        return sections;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and fills allDataBean from the fragment's arguments.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected RecyclerView.LayoutManager LayoutManager() {
        String type = allDataBean.getType();
        // Here an empty type falls back to the base layout manager, while getAdapter and lazyLoad
        // treat the empty type as lead.
        if(TextUtils.isEmpty(type))
            return super.LayoutManager();
        if(type.equals("lead")) {
            return getGridManager(3);
        }else if(allDataBean.getType().equals("tree")) {
            // Tree sections use getGridManager with the arguments 2, 15 and 15.
            return getGridManager(2,15,15);
        }
        return null;
    }

    @Override
    protected BaseQuickAdapter<SchoolPersonnelSection, BaseViewHolder> getAdapter() {
        String type = allDataBean.getType();
        if(TextUtils.isEmpty(type)) {
            return new SchoolOrgAdapter();
        }else if(type.equals("lead")) {
            return new SchoolOrgAdapter();
        }else if(type.equals("tree")) {
            return new SchoolTreeOrgAdapter();
        }
        return null;
    }

    @Override
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemChildClick(adapter, view, position);
        // position indexes mAdapter's data, which is the flattened list handed to setData.
        SchoolPersonnelSection SchoolPersonnelSection = mAdapter.getData().get(position);
        // Header rows are ignored, and only non-header rows open the person dialog.
        if(!SchoolPersonnelSection.isHeader()) {
            LeadBean.ListBean listBean = (LeadBean.ListBean) SchoolPersonnelSection.getObject();
            new PersonInfoDialog.Builder(mContext).setGravity(Gravity.CENTER)
                .setListBean(listBean).show();
        }
    }

    @Override
    protected void lazyLoad() {
        List<SchoolPersonnelSection> list;
        // An empty type and "lead" share the lead path; any other type returns without calling
        // setData.
        if(TextUtils.isEmpty(allDataBean.getType()) || allDataBean.getType().equals("lead")) {
            list = setLeadData(allDataBean.getLead());
        }else if(allDataBean.getType().equals("tree")) {
            list = setTreeData(allDataBean.getTree().getList());
        }else
            return;
        setData(list);
    }
}
