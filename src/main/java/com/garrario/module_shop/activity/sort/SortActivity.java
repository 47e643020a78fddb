/*
 * Shows a store's categories in three linked lists and opens a category search when a third-level
 * entry is picked. requestData fetches the category list for the store id in parameter.
 * bindSortList then flattens it into sortList, gives placeholder negative ids to entries that lack
 * a real one, and adds a synthetic "全部" entry under each second-level node. TreeDataUtils rebuilds
 * the tree into dataToBind2. Tapping a first-level item fills the second list, and tapping a
 * second-level item fills the third. Every click resolves its item by indexing into dataToBind2
 * with the chain of positions.
 */
package com.garrario.module_shop.activity.sort;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.interfaces.ShopParameterOwner;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.view.treelist.TreeDataUtils;
import com.garrario.module_base.view.treelist.TreeNode;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.sort.CategoryFirstAdapter;
import com.garrario.module_shop.entity.param.SortSearchParam;
import com.garrario.module_shop.entity.sort.FirstSortBean;
import com.garrario.module_shop.vm.SortViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页
 */
@Route(path = "/shop/sort")
public class SortActivity extends AbsLifecycleActivity<SortViewModel> implements ShopParameterOwner {


    private RecyclerView recyclerFirstView;
    private RecyclerView recyclerViewSecondSort;
    private RecyclerView recyclerViewThirdSort;
    private CategoryFirstAdapter adapter1;
    private CategoryFirstAdapter adapter2;
    private CategoryFirstAdapter adapter3;
    /**
     * Top-level tree nodes rebuilt by setDataAdapter. Positions from all three adapters index into
     * this list and the children below it.
     */
    private List<TreeNode<FirstSortBean>> dataToBind2 = new ArrayList<>();//所有数据
    /**
     * Flat list of every category at every level, synthetic entries included. openSortSearch scans
     * it to find siblings by parentId.
     */
    private List<FirstSortBean> sortList = new ArrayList<>();//所有品牌信息 id或者父id 相同 说明他们是同一级品牌
    @Autowired
    ShopParam parameter;

    /**
     * 递归二级品牌数据
     *
     * @param root
     */
    private void printSecondSort(FirstSortBean root, int num) {
        // A second-level id below 0 becomes -100 - num*10 - k, where num is the first-level index;
        // num 1 and k 2 give -112. The parentId is set only when the id is replaced, and each
        // child then gets its own level-three pass with index k.
        List<FirstSortBean> list = root.getList();
        if (list != null && list.size() > 0) {
            for (int k = 0; k < list.size(); k++) {
                if (list.get(k).getId() < 0) {//id小于0 自己设置id
                    list.get(k).setId(-100 - num * 10 - k);
                    list.get(k).setParentId(root.getId());
                }

                sortList.add(list.get(k));
                //递归三级品牌数据
                printThirdSorts(list.get(k), k);
            }

        }


    }

    /**
     * 递归三级品牌数据
     *
     * @param root
     */
    private void printThirdSorts(FirstSortBean root, int num) {
        List<FirstSortBean> list = root.getList();
        // The synthetic "全部" entry is added before the real children, so it comes first among
        // them. Its id is the parent id times 10000 (37 becomes 370000), and openSortSearch
        // divides that back out.
        FirstSortBean bean = new FirstSortBean();
        bean.setId(root.getId() * 10000);
        bean.setParentId(root.getId());
        bean.setCategoryName("全部" + root.getCategoryName());
        bean.setBannerImg(root.getBannerImg());
        bean.setDescription(root.getDescription());
        bean.setLevel(2);
        bean.setProductCategoryCount(0);
        bean.setFake(true);
        sortList.add(bean);
        if (list != null && list.size() > 0) {
            for (int k = 0; k < list.size(); k++) {
                // num grows after each replacement, so ids don't repeat within one parent: with
                // num 0, k 0 gives -1000, then k 1 gives -1000 - 100 - 1 = -1101.
                if (list.get(k).getId() < 0) {//id小于0 自己设置id
                    list.get(k).setId(-1000 - num * 100 - k);
                    num = num + 1;
                    list.get(k).setParentId(root.getId());
                }
                sortList.add(list.get(k));
            }
        }
    }

    private void bindSortList(List<FirstSortBean> data) {
        for (int i = 0; i < data.size(); i++) {
            // A first-level placeholder id is -10 - i, so index 3 gives -13. The index i is also
            // passed down as num for the second-level ids.
            if (data.get(i).getId() < 0) {//id小于0 自己设置id
                data.get(i).setId(-10 - i);
            }
            sortList.add(data.get(i));
            printSecondSort(data.get(i), i);

        }
        // Built only after every level has been appended, so the tree sees the complete flat list.
        setDataAdapter();

    }


    private void setDataAdapter() {
        dataToBind2.clear();
        //转化为树形结构
        dataToBind2.addAll(TreeDataUtils.convertDataToTreeNode(sortList, 1));
        // The first-level adapter's click passes its position to showSecondSorts.
        adapter1 = new CategoryFirstAdapter(this, dataToBind2, 1, position -> {
            showSecondSorts(position);
        });
        recyclerFirstView.setAdapter(adapter1);
    }

    private void showSecondSorts(int position) {
        // Empties the third list before showing new second-level children, so level-three items
        // left from an earlier first-level pick are not shown.
        if (adapter3 != null) {
            adapter3.getDataToBind().clear();
            adapter3.notifyDataSetChanged();
        }
        // The click captures the first-level position, so showThirdSorts can walk two levels down
        // from dataToBind2.
        adapter2 = new CategoryFirstAdapter(this, dataToBind2.get(position).getChildren(), 2, position1 -> {
            showThirdSorts(position, position1);
        });
        recyclerViewSecondSort.setAdapter(adapter2);
        if (adapter3 != null) {
            adapter3.getDataToBind().clear();
        }

    }

    private void showThirdSorts(int parentPos, int position) {

        // Each click carries all three positions into openSortSearch.
        adapter3 = new CategoryFirstAdapter(
                this, dataToBind2.get(parentPos).getChildren().get(position).getChildren(),
                3, position1 -> {
            openSortSearch(parentPos, position, position1);
        }
        );
        recyclerViewThirdSort.setAdapter(adapter3);

    }

    private void openSortSearch(int parentPos, int positionSon, int position) {
        SortSearchParam sortSearchParam = new SortSearchParam();
        TreeNode<FirstSortBean> firstBean =
                dataToBind2.get(parentPos).getChildren().get(positionSon).getChildren().get(position);
        sortSearchParam.setRootSortBean(firstBean.getData());

        // A synthetic entry turns back into its parent's id (370000 becomes 37) so the search
        // covers the whole second-level category. Because the bean is changed in place and
        // unmarked, a second tap does not divide again.
        if(firstBean.getData().isFake()){
            firstBean.getData().setId(firstBean.getData().getId()/10000);
            firstBean.getData().setFake(false);
        }


        // Collects every entry sharing the picked bean's parentId. This includes the picked bean
        // itself, and at level three it also includes the synthetic "全部" entry.
        List<FirstSortBean> sortsSameLevel = new ArrayList<>();
        for (int i = 0; i < sortList.size(); i++) {
            if (sortList.get(i).getParentId() == firstBean.getData().getParentId()) {
                sortsSameLevel.add(sortList.get(i));
            }

        }
        sortSearchParam.setSortBean(firstBean.getData());
        sortSearchParam.setSortsSameLevel(sortsSameLevel);
        sortSearchParam.setShopParam(parameter);
        RouterUtil.navActivity("/shop/sort_search", sortSearchParam);

    }

    @Override
    protected int getContentLayout() {
        return R.layout.shop_activity_sort;
    }

    @Override
    protected String getContentTitle() {
        // Reads the injected parameter, so it needs injection to have succeeded before the title
        // is built.
        return parameter.getBrandName();
    }

    @Override
    protected int getEmptyViewRes() {
        //设置品牌空布局
        return R.layout.base_empty_shop;
    }

    private void requestData() {
        // Each emission runs bindSortList, which appends to sortList rather than replacing it.
        mViewModel.getShopCategory(parameter.getStoreId()).observe(this,
                bean -> {
                    bindSortList(bean);
                });
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        recyclerFirstView = findViewById(R.id.recyclerView_first_sort);
        recyclerViewSecondSort = findViewById(R.id.recyclerView_second_sort);
        recyclerViewThirdSort = findViewById(R.id.recyclerView_third_sort);
        //一级品牌
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Only the first-level list scrolls horizontally; the other two use the default vertical
        // layout.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerFirstView.setLayoutManager(layoutManager);
        //二级品牌
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        recyclerViewSecondSort.setLayoutManager(layoutManager2);
        //三级品牌
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        recyclerViewThirdSort.setLayoutManager(layoutManager3);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestData();
        // The title logo appears only when the stored int "isTitleLogo" is nonzero; its path comes
        // from "isTitleLogoPath".
        if (SPUtils.getInstance().getInt("isTitleLogo") != 0)
            loadContentTitleImg(SPUtils.getInstance().getString("isTitleLogoPath"));
    }


    @Override
    protected void retryData() {
        requestData();
    }

    @Override
    public ShopParam getShopParam() {
        return parameter;
    }

}
