/*
 * Lets the user add an entry by typing a name and choosing a province and city from a two-level
 * picker, then sends them with the routed type through addPersonInfo of the view model. Labels
 * loaded from the view model are shown in a three-column grid. The screen finishes when the submit
 * result or the search-add result arrives, and the second case also shows a toast. The routed type
 * also picks the title.
 */
package com.garrario.module_home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.ProvinceInfo;
import com.garrario.module_base.entity.main.LabelBean;
import com.garrario.module_base.entity.main.LabelKanBean;
import com.garrario.module_base.provider.DemoDataProvider;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_base.view.widget.GridItemDecoration;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.RecommandGridAdapter;
import com.garrario.module_home.vm.FunctionViewModel;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣标签类
 */
@Route(path = "/home/Interest")
public class InterestActivity extends AbsLifecycleActivity<FunctionViewModel>
        implements  View.OnClickListener, RecyclerViewHolder.OnItemClickListener<LabelKanBean.OrgInfoListBean> {

    private RecommandGridAdapter mRecommandAdapter;
    private Button btnSubmit;
    private EditText editText;
    private TextView tvAddress;
    private String province,city;
    /**
     * Index i of options2Items holds the city names of province i in options1Items, and the picker
     * callback relies on this alignment.
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * Keeps the picker from opening before both option lists are filled.
     */
    private boolean mHasLoaded = false;  //是否已经加载好地址选择器数据

    @Autowired
    String type;

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_interest;
    }


    @Override
    protected String getContentTitle() {
        if(type==null||type.equals("xiaoyou")){
            return getString(R.string.home_no_interest_default);
        }else if(type.equals("qiye")){
            return "查看企业";
        }else
            return "查看协会";
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Fills type from the route's extras before the views are set up.
        ARouter.getInstance().inject(this);
        editText = findViewById(R.id.ed_name);
        tvAddress = findViewById(R.id.tv_business_address);
        tvAddress.setOnClickListener(this);
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycle_recommand);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns with 20 dp spacing between grid items.
        recyclerView.addItemDecoration(new GridItemDecoration(3, DensityUtils.dp2px(20), true));
        recyclerView.setHasFixedSize(true);
        mRecommandAdapter = new RecommandGridAdapter();
        mRecommandAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mRecommandAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadAddressData();
        mViewModel.getLabel();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.subAddResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                InterestActivity.this.finish();
            }
        });
        mViewModel.searchAddResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                shortToast("添加浏览记录成功");
                InterestActivity.this.finish();
            }
        });
        mViewModel.listLabelLiveData().observe(this, new Observer<List<LabelBean>>() {
            @Override
            public void onChanged(List<LabelBean> labels) {
                // Each label becomes a grid item carrying its name, image and type, and the whole
                // new list goes to the adapter's refresh on every update.
                List<LabelKanBean.OrgInfoListBean> items = new ArrayList<>();
                for (LabelBean label : labels) {
                    LabelKanBean.OrgInfoListBean item = new LabelKanBean.OrgInfoListBean();
                    item.setRecommendName(label.getName());
                    item.setImg(label.getImg());
                    item.setType(label.getType());
                    items.add(item);
                }
                mRecommandAdapter.refresh(items);
            }
        });
    }

    private void loadAddressData() {
        options1Items = DemoDataProvider.getProvinceInfo(); //选项1地址
        // Builds the city list of each province in the same order as the provinces, which gives
        // the index alignment the picker needs.
        for (ProvinceInfo provinceInfo : options1Items) {
            List<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            for (ProvinceInfo.City city : provinceInfo.getCityList()) {
                cityList.add(city.getName());
            }
            options2Items.add(cityList);
        }
        mHasLoaded = true;
    }


    private void postSubmit() {
        String name = editText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            shortToast("请填写学校名字");
            return;
        }
        // province and city are set only by the picker callback and always together, so both stay
        // null until a choice is made.
        if(TextUtils.isEmpty(province)||TextUtils.isEmpty(city)){
            shortToast("请选择地址");
            return;
        }
        mViewModel.addPersonInfo(type, name, province, city, "0");
    }


    private void showAddressDialog() {
        if (mHasLoaded) {
            DialogUtils.showPickerAddress(mContext, options1Items, options2Items, (v, options1, options2, options3) -> {
                // The picked indexes select from the aligned lists: options1 3 and options2 1 take
                // the province at index 3 and the second city of that province, and the label
                // shows the two names joined.
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                tvAddress.setText(province + city);
                return false;
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_business_address) {
            showAddressDialog();
        } else if (v.getId() == R.id.btn_submit) {
            postSubmit();
        }
    }

    @Override
    protected void retryData() {
        // Retry reloads only the labels; the address lists are built locally once in initData.
        mViewModel.getLabel();
    }

    @Override
    public void onItemClick(View itemView, LabelKanBean.OrgInfoListBean item, int position) {

    }
}
