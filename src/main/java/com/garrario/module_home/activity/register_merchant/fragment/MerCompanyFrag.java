/*
 * Collects the first page of a merchant enterprise application: full and short name, a
 * province/city/area location, a detailed address, an organisation type, an industry type and a
 * list of brands. Text watchers and picker callbacks write into the PostJoinParam held by
 * RegisterMerchantActivity as the user edits. The next-step button validates each field in form
 * order, writes every value again and moves the activity's ViewPager to page 1. Brand rows exist
 * only as child views of mLayoutBrand, and getBrand rebuilds the brand list from them on each
 * call. A "to_show_save_merchant_data" event refills the form from the same PostJoinParam, and a
 * "Register_Merchant_Save_Update" event copies the current brands into it.
 */
package com.garrario.module_home.activity.register_merchant.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.entity.ProvinceInfo;
import com.garrario.module_base.provider.DemoDataProvider;
import com.garrario.module_base.view.dialog.BottomListDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_home.R;
import com.garrario.module_home.activity.register_merchant.RegisterMerchantActivity;
import com.garrario.module_home.activity.register_merchant.event.EventMerApplicat;
import com.garrario.module_home.data.pojo.TradeBean;
import com.garrario.module_home.entity.enterprise.AddBrandBean;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.PostJoinParam;
import com.garrario.module_home.pop.MerCompanyBottomDialog;
import com.garrario.module_home.vm.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业申请 页面1 信息
 */
public class MerCompanyFrag extends AbsLifecycleFragment<HomeViewModel> implements View.OnClickListener {
    /**
     * 获取行业列表时传的格式标记
     */
    private String formateFlag = "1";

    /**
     * Read-only location text in the form "province-city-area"; clicking it opens the address
     * picker, and the next-step check rejects it while it is empty.
     */
    private TextView ed_address;
    /**
     * Detailed address field; its watcher copies every trimmed change into the shared
     * PostJoinParam as orgAddress.
     */
    private TextView ed_detail_address;
    /**
     * 请选择企业类型
     */
    private TextView company_type;
    /**
     * Industry options for MerCompanyBottomDialog; appendTradeList replaces its contents only when
     * a non-empty list arrives, so a null or empty result keeps the previous options.
     */
    private List<TradeBean> tradeBeanList = new ArrayList<>();
    /**
     * 记录用户选中的企业类型 默认选中 第一个
     */
    int companyType = 0;
    /**
     * 请选择行业类型
     */
    private TextView business_type;
    /**
     * 记录用户选中的行业类型
     */
    int businessType = 0;
    /**
     * "+"  动态添加
     */
    private TextView btn_add;
    /**
     * 动态添加的 品牌集合
     */
    private LinearLayout mLayoutBrand;
    /**
     * Buffer that getBrand clears and refills on every call, so the list stored in PostJoinParam
     * is this same object and changes on the next getBrand call.
     */
    private List<AddBrandBean> beanList = new ArrayList<>();
    /**
     * Full company name; its watcher keeps PostJoinParam.orgName in step with the trimmed text.
     */
    private EditText reg_mer_company_all;
    /**
     * Short company name; its watcher keeps PostJoinParam.orgShotName in step with the trimmed
     * text.
     */
    private EditText reg_mer_company_simple;
    /**
     * Province, city and area names, set by the address picker or by the refill, and joined by
     * getAddress for display.
     */
    private String mProvince;
    private String mCity;
    private String mRegion;
    /**
     * Row groups: initContentView shows each base group and hides its _replace variants, and
     * nothing else in this fragment changes their visibility.
     */
    private ConstraintLayout at_re_mer_cons_2;
    private ConstraintLayout at_re_mer_cons_2_replace;
    private ConstraintLayout at_re_mer_cons_2_replace2;
    private ConstraintLayout at_re_mer_cons_3;
    private ConstraintLayout at_re_mer_cons_3_replace;
    private ConstraintLayout at_re_mer_cons_5;
    private ConstraintLayout at_re_mer_cons_5_replace;
    private ConstraintLayout at_re_mer_cons_6;
    private ConstraintLayout at_re_mer_cons_6_replace;

    /**
     * Provinces shown by the address picker; index p here lines up with options2Items[p] (that
     * province's city names) and options3Items[p][c] (the area names of city c).
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Set by loadAddressData once the picker lists are built; showAddressDialog opens the picker
     * only when it is true.
     */
    boolean mHasLoaded;

    /**
     * False until the first organisation type is chosen, so the first pick is handled even when it
     * equals the default index 0 held in companyType.
     */
    boolean companyTypeShow;


    /**
     * Registers the save-update listener through the base class; the event payload is ignored, and
     * only the current brand rows are saved.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        getEventMsg("Register_Merchant_Save_Update", (type) -> {
            onSaveUpdateEvent(type);
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mer_company;
    }

    /**
     * Binds the views, attaches the watchers and listeners, adds the fixed first brand row, and
     * then subscribes to the refill event and the trade list. The first brand row must exist
     * before a refill arrives, because fillFormFromSaved writes saved brand 0 into child 0.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);

        at_re_mer_cons_2 = getViewById(R.id.at_re_mer_cons_2);
        at_re_mer_cons_2_replace = getViewById(R.id.at_re_mer_cons_2_replace);
        at_re_mer_cons_2_replace2 = getViewById(R.id.at_re_mer_cons_2_replace2);
        at_re_mer_cons_3 = getViewById(R.id.at_re_mer_cons_3);
        at_re_mer_cons_3_replace = getViewById(R.id.at_re_mer_cons_3_replace);
        at_re_mer_cons_5 = getViewById(R.id.at_re_mer_cons_5);
        at_re_mer_cons_5_replace = getViewById(R.id.at_re_mer_cons_5_replace);
        at_re_mer_cons_6 = getViewById(R.id.at_re_mer_cons_6);
        at_re_mer_cons_6_replace = getViewById(R.id.at_re_mer_cons_6_replace);

        // Base variants of the rows are shown and their alternative layouts hidden.
        at_re_mer_cons_2.setVisibility(View.VISIBLE);
        at_re_mer_cons_2_replace.setVisibility(View.GONE);
        at_re_mer_cons_2_replace2.setVisibility(View.GONE);
        at_re_mer_cons_3.setVisibility(View.VISIBLE);
        at_re_mer_cons_3_replace.setVisibility(View.GONE);
        at_re_mer_cons_5.setVisibility(View.VISIBLE);
        at_re_mer_cons_5_replace.setVisibility(View.GONE);
        at_re_mer_cons_6.setVisibility(View.VISIBLE);
        at_re_mer_cons_6_replace.setVisibility(View.GONE);

        reg_mer_company_all = getViewById(R.id.reg_mer_company_all);
        // Each watcher pushes the trimmed text into the activity's PostJoinParam on every edit, so
        // the draft stays current even if the user never presses next; the cast requires the host
        // activity to be RegisterMerchantActivity.
        reg_mer_company_all.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = reg_mer_company_all.getText().toString().trim();
                PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
                been.setOrgName(s);
            }
        });
        reg_mer_company_simple = getViewById(R.id.reg_mer_company_simple);
        reg_mer_company_simple.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = reg_mer_company_simple.getText().toString().trim();
                PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
                been.setOrgShotName(s);
            }
        });
        // The location is chosen from a picker rather than typed, so only a click listener is
        // attached.
        ed_address = getViewById(R.id.ed_address);
        ed_address.setOnClickListener(this);
        ed_detail_address = getViewById(R.id.ed_detail_address);
        // Unlike the location, the detailed address is typed, so it gets a watcher in place of a
        // click listener.
        ed_detail_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = ed_detail_address.getText().toString().trim();
                PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
                been.setOrgAddress(s);
            }
        });

        // Organisation and industry types are also chosen from dialogs, opened in onClick.
        company_type = getViewById(R.id.company_type);
        company_type.setOnClickListener(this);
        business_type = getViewById(R.id.business_type);
        business_type.setOnClickListener(this);
        // Container for brand rows; its child count is the 30-row limit checked in onClick, and
        // its children are read back by getBrand.
        mLayoutBrand = getViewById(R.id.layout_brand);
        btn_add = getViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        //下一步
        getViewById(R.id.next_step).setOnClickListener(this);
        //一进来的时候, 添加第一个 品牌信息 那个item 写成定值的
        mLayoutBrand.addView(initBrandView1());
        //观察是否 有需要显示的 保存数据 如果有就显示保存数据
        LiveEventBus.get("to_show_save_merchant_data", EventMerApplicat.class).observe(this, new Observer<EventMerApplicat>() {
            // Observed with the fragment as lifecycle owner; each event refills the form from the
            // activity's PostJoinParam, and the event object itself is not read.
            @Override
            public void onChanged(EventMerApplicat s) {
                fillFormFromSaved(s);
            }
        });
        //行业分类
        mViewModel.getTradeList(formateFlag).observe(getViewLifecycleOwner(), new Observer<List<TradeBean>>() {
            // The trade list feeds both the industry dialog and the industry name lookup in
            // fillFormFromSaved.
            @Override
            public void onChanged(List<TradeBean> tradeBeanList) {
                appendTradeList(tradeBeanList);
            }
        });
    }


    /**
     * Dispatches on the clicked view's id: the address picker, the organisation type dialog, the
     * industry dialog, adding a brand row, or validation followed by the move to the next page.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ed_address) {
            //选地址
            showAddressDialog();
        } else if (view.getId() == R.id.company_type) {
            //请选择企业类型
            // 从父类（注册页）获取后台配置的 企业类型集合 OrganisationTypeInfoList
            List<String> strings = new ArrayList<>();
            //根据后台的数据 显示
            List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean> organisationTypeInfoList = ((RegisterMerchantActivity) getActivity()).parameter.getOrganisationTypeInfoList();
            // Names are added in the order of the activity's organisation type list, so the dialog
            // position equals an index into that list, which onCompanyTypeChosen stores as the
            // organisation value.
            for (int i = 0; i < organisationTypeInfoList.size(); i++) {
                strings.add(organisationTypeInfoList.get(i).getName());
            }
            //显示企业类型
            new BottomListDialog.Builder(getActivity())
                    .setList(strings)
                    .setListener((position, o, s1) -> {
                        onCompanyTypeChosen(position, o, s1);
                    })
                    .setTitle(company_type.getHint().toString())
                    .show();
        } else if (view.getId() == R.id.business_type) {
            //请选择行业类型
            new MerCompanyBottomDialog.Builder(getActivity())
                    .setList(tradeBeanList)
                    .setListener((position, o, s1) -> {
                        onBusinessTypeChosen(position, o, s1);
                    })
                    .setTitle(business_type.getHint().toString())
                    .show();
        } else if (view.getId() == R.id.btn_add) {
            // The count includes the fixed first row, so at most 29 extra rows can be added.
            if (mLayoutBrand.getChildCount() < 30) {
                //判断控件数 添加item
                mLayoutBrand.addView(initBrandView2());
            } else {
                shortToast("最多只能添加30个品牌");
            }
        } else if (view.getId() == R.id.next_step) {
            //判断输入的信息是否正确
            String regMerCompanyAll = reg_mer_company_all.getText().toString().trim();
            // Checks run in form order and stop at the first failure with its own toast; for
            // example, with both names filled but no location picked, only "请选择所在地" is shown.
            if (TextUtils.isEmpty(regMerCompanyAll)) {
                //企业全称  不能为空
                shortToast("请填写企业全称");
                return;
            }
            String regMerCompanySimple = reg_mer_company_simple.getText().toString().trim();
            if (TextUtils.isEmpty(regMerCompanySimple)) {
                //企业简称  不能为空
                shortToast("请填写企业简称");
                return;
            }
            String address = ed_address.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                //所在地  不能为空
                shortToast("请选择所在地");
                return;
            }
            String edDetailAddress = ed_detail_address.getText().toString().trim();
            if (TextUtils.isEmpty(edDetailAddress)) {
                //请填写详情地址
                shortToast("请填写详情地址");
                return;
            }
            // These local Strings shadow the int fields of the same name, which is why the values
            // written to PostJoinParam below use this.companyType and this.businessType.
            String companyType = company_type.getText().toString().trim();
            if (TextUtils.isEmpty(companyType)) {
                //请选择企业类型
                shortToast("请选择企业类型");
                return;
            }
            String businessType = business_type.getText().toString().trim();
            if (TextUtils.isEmpty(businessType)) {
                //请选择行业类型
                shortToast("请选择行业类型");
                return;
            }
            // Only rows with both a Chinese and an English name count; three rows, one missing its
            // English name, give two brands, and rows missing a name cause no error of their own.
            List<AddBrandBean> brand = getBrand();//获取品牌的时候, 只保留中英文名都填了的品牌
            if (brand == null || brand.size() == 0) {
                // 请至少添加一个品牌
                shortToast("请至少添加一个品牌");
                return;
            }
            //点击下一步 ，将获取的值 传给父类中的 PostJoinParam
            PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
            // Every value is written again even though the watchers and pickers already set some,
            // so the PostJoinParam matches the validated form before the page changes.
            been.setOrgName(regMerCompanyAll);
            been.setOrgShotName(regMerCompanySimple);
            been.setProvinceName(mProvince);
            been.setCityName(mCity);
            been.setAreaName(mRegion);
            been.setOrgAddress(edDetailAddress);
            // The organisation value is the list index chosen in the dialog, and the industry
            // value is the id parsed from the industry dialog, not the displayed text.
            been.setOrganisation(this.companyType);
            been.setIndustryType(this.businessType);
            been.setBrandNameList(brand);
            ((RegisterMerchantActivity) getActivity()).getViewPager().setCurrentItem(1);
        }
    }//MerCompanyFrag onclick()

    /**
     * 选择地址回调
     *
     * @param v              v
     * @param optionsIndex   optionsIndex
     * @param options1Index  options1Index
     * @param options2Index  options2Index
     * @return 始终返回 false
     */
    private boolean onAddressPicked(View v, int optionsIndex, int options1Index, int options2Index) {
        // optionsIndex picks the province, options1Index the city within it and options2Index the
        // area within that city; for example (2, 0, 1) takes the second area of the first city of
        // the third province.
        mProvince =options1Items.get(optionsIndex).getPickerViewText();
        mCity = options2Items.get(optionsIndex).get(options1Index);
        mRegion = options3Items.get(optionsIndex).get(options1Index).get(options2Index);
        // The displayed text and the three PostJoinParam fields are updated together, so the
        // next-step check on the label and the stored names agree.
        ed_address.setText(getAddress());
        PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
        been.setProvinceName(mProvince);
        been.setCityName(mCity);
        been.setAreaName(mRegion);
        return false;
    }

    /**
     * Joins the three parts with hyphens; for example "A", "B", "C" gives "A-B-C".
     */
    private String getAddress() {
        return mProvince + "-" + mCity + "-" + mRegion;
    }

    /**
     * 获取定义的品牌 类型
     */
    private List<AddBrandBean> getBrand() {
        // Walks the rows in display order and maps the type label to 0 when it equals "国内品牌" and
        // to 1 for any other text, including an empty label. A row is kept only when both trimmed
        // names are non-empty.
        int childCount = mLayoutBrand.getChildCount();
        beanList.clear();
        for (int i = 0; i < childCount; i++) {
            AddBrandBean brandBean = new AddBrandBean();
            View child = mLayoutBrand.getChildAt(i);
            String brand = ((TextView) child.findViewById(R.id.select_brand_type)).getText().toString().trim();
            brandBean.setBrand("国内品牌".equals(brand) ? 0 : 1);
            EditText chineseName = child.findViewById(R.id.brand_name_chinese);
            EditText EnglishName = child.findViewById(R.id.brand_name_english);
            String cName = chineseName.getText().toString().trim();
            String eName = EnglishName.getText().toString().trim();
            brandBean.setChineseName(cName);
            brandBean.setEnglishName(eName);
            if (!cName.isEmpty() && !eName.isEmpty()) {
                beanList.add(brandBean);
            }
        }
        return beanList;
    }

    /**
     * 第一个品牌 view
     */
    private View initBrandView1() {
        //第一项 无需删除按钮
        View childItem = LayoutInflater.from(mContext).inflate(R.layout.home_item_add_brand_new, mLayoutBrand, false);
        // The first row has no delete button, so at least one brand row always remains in the
        // layout.
        TextView select_brand_type = childItem.findViewById(R.id.select_brand_type);
        select_brand_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择品牌类型( "国内品牌"  国际品牌)
                List<String> strings = new ArrayList<>();
                strings.add("国内品牌");
                strings.add("国际品牌");
                new BottomListDialog.Builder(getActivity())
                        .setList(strings)
                        .setListener((position, o, s1) -> {
                            // Dialog position 0 sets "国内品牌" and any other position "国际品牌";
                            // getBrand later turns this label back into 0 or 1.
                            select_brand_type.setText(position == 0 ? "国内品牌" : "国际品牌");
                        })
                        .setTitle(select_brand_type.getHint().toString())
                        .show();
            }
        });
        return childItem;
    }

    /**
     * 点击+号之后添加的 品牌 view
     */
    private View initBrandView2() {
        // Extra rows use a layout with a delete button; removing the view is enough to drop the
        // brand, because getBrand reads only the rows currently in the layout.
        View childItem = LayoutInflater.from(mContext).inflate(R.layout.home_item_add_brand_new2, mLayoutBrand, false);
        TextView select_brand_type = childItem.findViewById(R.id.select_brand_type);
        select_brand_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择品牌类型( "国内品牌"  国际品牌)
                List<String> strings = new ArrayList<>();
                strings.add("国内品牌");
                strings.add("国际品牌");
                new BottomListDialog.Builder(getActivity())
                        .setList(strings)
                        .setListener((position, o, s1) -> {
                            select_brand_type.setText(position == 0 ? "国内品牌" : "国际品牌");
                        })
                        .setTitle(select_brand_type.getHint().toString())
                        .show();
            }
        });
        // 动态添加的  有删除按钮
        View delete = childItem.findViewById(R.id.mer_company_delete);
        // Captures this row's own view, so each delete button removes only the row it belongs to.
        delete.setOnClickListener(v -> {
            //删除这个品牌
            mLayoutBrand.removeView(childItem);
        });
        return childItem;
    }

    /**
     * 回显保存数据时 第二个及之后的品牌 view, 带已保存的数据和删除按钮
     */
    private View initBrandView3(AddBrandBean bean) {
        // Builds a deletable row from saved data: a brand value of 0 shows "国内品牌", and any other
        // value shows "国际品牌". A name is set only when it is non-null and non-empty.
        View childItem2 = LayoutInflater.from(mContext).inflate(R.layout.home_item_add_brand_new2, mLayoutBrand, false);
        ((TextView) childItem2.findViewById(R.id.select_brand_type)).setText(bean.getBrand() == 0 ? "国内品牌" : "国际品牌");
        String chineseName = bean.getChineseName();
        EditText brand_name_chinese = childItem2.findViewById(R.id.brand_name_chinese);
        if (chineseName != null && !chineseName.equals("")) {
            brand_name_chinese.setText(chineseName);
        }
        String englishName = bean.getEnglishName();
        EditText brand_name_english = childItem2.findViewById(R.id.brand_name_english);
        if (englishName != null && !englishName.equals("")) {
            brand_name_english.setText(englishName);
        }
        TextView select_brand_type1 = childItem2.findViewById(R.id.select_brand_type);
        select_brand_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择品牌类型( "国内品牌"  国际品牌)
                List<String> strings = new ArrayList<>();
                strings.add("国内品牌");
                strings.add("国际品牌");
                new BottomListDialog.Builder(getActivity())
                        .setList(strings)
                        .setListener((position, o, s1) -> {
                            select_brand_type1.setText(position == 0 ? "国内品牌" : "国际品牌");
                        })
                        .setTitle(select_brand_type1.getHint().toString())
                        .show();
            }
        });
        View delete = childItem2.findViewById(R.id.mer_company_delete);
        delete.setOnClickListener(v -> {
            //删除这个品牌
            mLayoutBrand.removeView(childItem2);
        });
        return childItem2;
    }

    /**
     * 加载地址
     */
    private void loadAddressData() {
        // Builds the picker lists from DemoDataProvider: options1Items takes the province list,
        // and each province appends one list of city names and one list of area lists, keeping all
        // three index-aligned.
        List<ProvinceInfo> provinceInfos = DemoDataProvider.getProvinceInfo();
        options1Items = provinceInfos;
        for (ProvinceInfo province : provinceInfos) {
            List<String> cityInfoList = new ArrayList<>();
            List<List<String>> areaInfoList = new ArrayList<>();
            // 获取二级分类里面的三级分类数据
            for (ProvinceInfo.City city : province.getCityList()) {
                // 添加二级分类
                cityInfoList.add(city.getName());
                List<String> childCities = new ArrayList<>();
                // A city without areas gets a single empty entry, so options3Items[p][c] always
                // has at least one element and picking area index 0 works.
                if (city.getArea() == null || city.getArea().size() == 0) {
                    // 添加默认值
                    childCities.add("");
                } else {
                    // 添加三级分类数据
                    childCities.addAll(city.getArea());
                }
                areaInfoList.add(childCities);
            }
            // Appended once per province in the provider's order, so each position matches the
            // province at the same index in options1Items.
            options2Items.add(cityInfoList);
            options3Items.add(areaInfoList);
        }
        mHasLoaded = true;
    }

    /**
     * Only the brand rows are saved here; the other fields already reach PostJoinParam through the
     * watchers and pickers.
     */
    private void onSaveUpdateEvent(Object data) {
        //收到保存通知时 保存当前的品牌数据
        saveBrandData();
    }

    /**
     * 保存品牌的 数据
     */
    private void saveBrandData() {
        //获取数据
        List<AddBrandBean> brand = getBrand();
        // getBrand's filtered list replaces the stored brand list, so rows missing a name are left
        // out of the saved data.
        PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
        //设置品牌数据集合
        been.setBrandNameList(brand);
    }

    /**
     * 展示地址
     */
    private void showAddressDialog() {
        // The lists are rebuilt on every open before the picker is shown.
        loadAddressData();
        if (mHasLoaded) {
            DialogUtils.showPickerAddress(mContext, options1Items, options2Items, options3Items,
                    (v, optionsIndex, options1Index, options2Index) -> onAddressPicked(v, optionsIndex, options1Index, options2Index));
        }
    }

    /**
     * Receives the view model's trade list and copies its entries into the field; a null or empty
     * list is ignored.
     */
    private void appendTradeList(List<TradeBean> tradeBeanList) {
        if (tradeBeanList != null && tradeBeanList.size() > 0) {
            this.tradeBeanList.clear();
            this.tradeBeanList.addAll(tradeBeanList);
        }
    }

    /**
     * 选择完企业类型
     */
    private void onCompanyTypeChosen(int position, String o, String s1) {
        //点的是 第几个
        if (this.companyType == position && companyTypeShow) {
            //表示 没有改变点击 的内容
            return;
        } else {
            // Choosing the same position again after the first choice returns above without
            // posting anything; the first choice or a new position gets past that check and sets
            // this flag.
            companyTypeShow = true;
        }
        // The index is stored, shown, written to PostJoinParam as organisation, and then announced
        // on "register_merapplication_company" so other listeners can react to the type change.
        this.companyType = position;//记录点的是 第几个企业类型
        company_type.setText(o);
        //设置 企业类型 第几个
        ((RegisterMerchantActivity) getActivity()).getBeen().setOrganisation(this.companyType);
        // 类型变动
        LiveEventBus.get("register_merapplication_company").post(new EventMerApplicat(this.companyType));
    }

    /**
     * 选择完行业类型
     */
    private void onBusinessTypeChosen(int position, String o, String s1) {
        //s1 为行业ID
        this.businessType = Integer.parseInt(s1);
        //设置 给 industryType
        ((RegisterMerchantActivity) getActivity()).getBeen().setIndustryType(this.businessType);
        // s1 is the industry id and must be a numeric string, or Integer.parseInt throws; spaces
        // are stripped from the label the same way fillFormFromSaved strips names found by id.
        business_type.setText(o.replaceAll(" ", ""));
    }

    /**
     * 观察是否 有需要显示的 保存数据 如果有就显示保存数据
     */
    private void fillFormFromSaved(EventMerApplicat applicat) {
        //有保存数据 就显示出来
        PostJoinParam been = ((RegisterMerchantActivity) getActivity()).getBeen();
        // Refills each field from the shared PostJoinParam, leaving a text field as it is when its
        // saved value is absent.
        String orgName = been.getOrgName();
        if (orgName != null && orgName != "") {
            reg_mer_company_all.setText(orgName);
            // Moves the cursor to the end of the restored name.
            reg_mer_company_all.setSelection(orgName.length());
        }
        String orgShotName = been.getOrgShotName();
        if (orgShotName != null && orgShotName != "") {
            reg_mer_company_simple.setText(orgShotName);
        }
        //地址三级
        mProvince = been.getProvinceName();
        mCity = been.getCityName();
        mRegion = been.getAreaName();
        // The location label is filled when any of the three parts is non-blank.
        if (!mProvince.trim().equals("") || !mCity.trim().equals("") || !mRegion.trim().equals("")) {
            String s = getAddress();
            ed_address.setText(s);
        }
        //详情地址
        String orgAddress = been.getOrgAddress();
        if (orgAddress != null && orgAddress != "") {
            ed_detail_address.setText(orgAddress);
        }
        //企业类型
        int organisation = been.getOrganisation();
        // The organisation index is restored first, and its name is shown only when the activity's
        // type list exists and is long enough to hold that index.
        companyType = organisation;
        JoinOrgPageBean.OrganisationInfoBean organisationInfoBean = ((RegisterMerchantActivity) getActivity()).parameter;
        if (organisationInfoBean != null) {
            List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean> organisationTypeInfoList = organisationInfoBean.getOrganisationTypeInfoList();
            if (organisationTypeInfoList != null && organisationTypeInfoList.size() > organisation) {
                company_type.setText(organisationTypeInfoList.get(organisation).getName());
            }
        }
        //行业类型
        int industryType = been.getIndustryType();
        // The industry id is restored, and its name is shown only when the trade list is loaded
        // and holds an entry with that id; otherwise the label stays empty, and the next-step
        // check asks for the industry again.
        businessType = industryType;
        if (tradeBeanList != null && tradeBeanList.size() > 0) {
            for (int i = 0; i < tradeBeanList.size(); i++) {
                if (industryType == (int) tradeBeanList.get(i).getId()) {
                    business_type.setText(tradeBeanList.get(i).getName().replaceAll(" ", ""));
                    break;
                }
            }
        }
        //品牌集合
        List<AddBrandBean> brandNameList = been.getBrandNameList();
        // Saved brand 0 goes into the fixed first row created in initContentView; each later brand
        // is appended as a new deletable row built by initBrandView3.
        if (brandNameList != null && brandNameList.size() > 0) {
            for (int i = 0; i < brandNameList.size(); i++) {
                AddBrandBean addBrandBean = brandNameList.get(i);
                if (i == 0) {
                    //第一个
                    View childAt = mLayoutBrand.getChildAt(0);
                    ((TextView) childAt.findViewById(R.id.select_brand_type)).setText(addBrandBean.getBrand() == 0 ? "国内品牌" : "国际品牌");
                    EditText brand_name_chinese = childAt.findViewById(R.id.brand_name_chinese);
                    EditText brand_name_english = childAt.findViewById(R.id.brand_name_english);
                    // The first row's names are set directly, without the empty check used in
                    // initBrandView3.
                    brand_name_chinese.setText(addBrandBean.getChineseName());
                    brand_name_english.setText(addBrandBean.getEnglishName());
                } else {
                    //第二个及之后
                    mLayoutBrand.addView(initBrandView3(addBrandBean));
                }
            }
        }
    }
}
