/*
 * Runs the first step of merchant registration: company names, address, organisation type,
 * industry type and one or more brand rows. Helper listeners in this package write picks back into
 * the fragment's public fields and joinParam, then call isInputInvalid to toggle the next-step
 * button. collectBrands turns the rows in brandLayout into beans and is shared by validation, the
 * brand-list event and the next-step handler. When the next-step check passes, the fields are
 * copied into joinParam and the activity's pager moves to page 1.
 */
package app.home.merchant.register2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseMvvmFragment;
import app.dialog.BottomListDialog2;
import app.home.merchant.register.event.ShowSaveEvent;
import app.home.trade.TradeDialog;
import app.home.vm.HomeKeywordViewModel;
import app.home.vm.TradeListCallback;
import app.resources.UiConstants;
import app.attrs.AppUtils;
import common.util.EditTextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ProvinceInfo;
import com.garrario.module_home.activity.register_merchant.RegisterMerchantActivity;
import com.garrario.module_home.data.pojo.TradeBean;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.MerJoinParam;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 商家入驻-基础信息
 */
public class MerCompanyFragment extends BaseMvvmFragment<HomeKeywordViewModel> implements View.OnClickListener {

    public EditText fullNameEdit; // 企业全称
    public EditText shortNameEdit; // 企业简称
    public TextView addressView; // 地址
    public TextView detailAddressView; // 详细地址
    public TextView companyTypeView; // 企业类型
    public TextView businessTypeView; // 行业类型
    public TextView addBrandView; // 添加品牌

    /**
     * Names from the last address pick; null until a pick is made, and copied into joinParam again
     * on next step.
     */
    public String province;
    public String city;
    public String area;

    /**
     * Handed to the industry dialog as its item list each time that dialog opens.
     */
    public final List<TradeBean> tradeList = new ArrayList<>();
    /**
     * Shared buffer returned by collectBrands and cleared on every call, so a caller that keeps
     * the result must copy it, as the next-step handler does.
     */
    public final List<MerJoinParam.AddBrandBean> brandList = new ArrayList<>();
    /**
     * Must be non-null before any watcher or picker callback runs, since they write into it
     * without a check.
     */
    public MerJoinParam joinParam;

    /**
     * Parallel to provinces: cityNameLists[p] holds the city names of province p and
     * areaNameLists[p][c] the areas of city c, the shape the three-level picker and
     * AddressSelectListener index into.
     */
    public final List<List<String>> cityNameLists = new ArrayList<>();
    public final List<List<List<String>>> areaNameLists = new ArrayList<>();

    /**
     * Set once any organisation type is picked, so OrgTypeSelectListener accepts a first pick
     * whose type equals the initial organisationType of 0.
     */
    public boolean orgTypeChosen;
    /**
     * Set when the address picker is opened, not when a pick is confirmed.
     */
    public boolean addressChosen;
    public LinearLayout brandLayout;
    /**
     * Both start at 0 and are copied into joinParam when the next-step check passes.
     */
    public int organisationType = 0;
    public int industryType = 0;
    public AppCompatButton nextStepButton;
    public StepIndicator stepIndicator;
    /**
     * Replaced with freshly loaded data on each address click.
     */
    public List<ProvinceInfo> provinces = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mer_company;
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);

        nextStepButton = findViewCompat(R.id.next_step);
        stepIndicator = new StepIndicator(findViewCompat(R.id.ll_merchant_top));
        stepIndicator.setStep(1);

        // 企业全称
        fullNameEdit = findViewCompat(R.id.reg_mer_company_all);
        // Each of these watchers re-runs isInputInvalid after an edit, so the next-step button
        // follows the form.
        fullNameEdit.addTextChangedListener(new CompanyNameWatcher(this));
        // 企业简称
        shortNameEdit = findViewCompat(R.id.reg_mer_company_simple);
        shortNameEdit.addTextChangedListener(new ShortNameWatcher(this));
        // 企业地址
        detailAddressView = findViewCompat(R.id.ed_detail_address);
        detailAddressView.addTextChangedListener(new DetailAddressWatcher(this));

        addressView = findViewCompat(R.id.ed_address);
        // The address text is set only through the picker this click opens; TextWatcher also fires
        // on programmatic setText, so AddressWatcher sees each pick.
        addressView.setOnClickListener(this);
        addressView.addTextChangedListener(new AddressWatcher(this));

        companyTypeView = findViewCompat(R.id.company_type);
        companyTypeView.setOnClickListener(this);
        companyTypeView.addTextChangedListener(new CompanyTypeWatcher(this));

        businessTypeView = findViewCompat(R.id.business_type);
        businessTypeView.setOnClickListener(this);
        businessTypeView.addTextChangedListener(new BusinessTypeWatcher(this));

        addBrandView = findViewCompat(R.id.btn_add);
        addBrandView.setOnClickListener(this);
        findViewCompat(R.id.next_step).setOnClickListener(this);
        brandLayout = findViewCompat(R.id.layout_brand);

        // 添加品牌
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_item_add_brand_new, brandLayout, false);
        TextView selectBrandType = view.findViewById(R.id.select_brand_type);
        // The first row gets BrandTypeClickListener, and unlike rows added by btn_add, no delete
        // listener is attached to it here.
        selectBrandType.setOnClickListener(new BrandTypeClickListener(this, selectBrandType));

        brandLayout.addView(view);

        // Save-merchant-data events reach MerchantDataObserver only while this fragment's
        // lifecycle is active.
        LiveEventBus.get("to_show_save_merchant_data", ShowSaveEvent.class).observe(this, new MerchantDataObserver(this));
        // 请求行业类目数据
        HomeKeywordViewModel keywordViewModel = viewModel;
        // Industry list request: the callback subscribes to the repository's Flowable with
        // tradeData passed in, and is registered with the view model through addDisposable.
        MutableLiveData tradeData = new MutableLiveData<>();
        io.reactivex.Flowable tradeRequest = keywordViewModel.repository.fetchIndustryTrades("1");
        TradeListCallback tradeCallback = new TradeListCallback(keywordViewModel, tradeData);
        tradeRequest.subscribe(tradeCallback);
        keywordViewModel.addDisposable(tradeCallback);
        // Observed with the fragment as owner, so this observer is removed when the fragment is
        // destroyed.
        tradeData.observe(this, new TradeListObserver(this));
    }

    @Override
    public void onInitialized() {

        // Each Register_Merchant_Save_Update event pushes the current valid brand rows into the
        // activity's join parameters.
        observeEvent("Register_Merchant_Save_Update", new BrandListObserver(this));
    }

    /**
     * Returns true at the first failing check, in the same order as the next-step handler but
     * without toasts; every watcher and select listener uses it to toggle the next-step button.
     * Its call to collectBrands also attaches watchers to brand rows it has not seen before.
     */
    public final boolean isInputInvalid() {
        String fullName = EditTextUtils.getTrimmedText(fullNameEdit);

        // The length is taken from trimmed text, so leading or trailing spaces do not count toward
        // the minimum.
        if(fullName.length() < UiConstants.minCompanyNameLength) {
            return true;
        }

        if (TextUtils.isEmpty(fullName)) {
            return true;
        }
        if (EditTextUtils.isTextEmpty(shortNameEdit)) {
            return true;
        }

        // In this code only AddressSelectListener sets this text, so the check fails until a
        // picker selection is confirmed.
        if (TextUtils.isEmpty(addressView.getText().toString().trim())) {
            return true;
        }
        if (TextUtils.isEmpty(detailAddressView.getText().toString().trim())) {
            return true;
        }
        if (TextUtils.isEmpty(companyTypeView.getText().toString().trim())) {
            return true;
        }
        if (TextUtils.isEmpty(businessTypeView.getText().toString().trim())) {
            return true;
        }
        // A row counts only when both names are non-empty and an origin type is picked.
        List<MerJoinParam.AddBrandBean> list = collectBrands();

        if (null == list || list.size() == 0) {
            return true;
        }

        return false;
    }

    /**
     * Dispatches on the clicked view's id; each branch except next_step opens a picker or dialog
     * whose listener writes back into this fragment.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ed_address) {
            // 更新省份、城市、区县数据
            provinces = AppUtils.loadProvinces();

            // Builds one city-name list and one area list per province in province order, which
            // keeps the indexes the picker returns in line with provinces.
            for (ProvinceInfo info : provinces) {
                List<ProvinceInfo.City> cityList = info.getCityList();
                List<String> nameList = new ArrayList<>();
                List<List<String>> areaList = new ArrayList<>();

                for (ProvinceInfo.City city : cityList) {
                    nameList.add(city.getName());

                    List<String> cityAreaList = new ArrayList<>();

                    // A city with a null or empty area list gets a single empty string, so the
                    // third column still has index 0; e.g. a pick there shows "Province-City-".
                    if(city.getArea() != null && city.getArea().size() != 0) {
                        cityAreaList.addAll(city.getArea());
                    }
                    else {

                        cityAreaList.add("");
                    }

                    areaList.add(cityAreaList);
                }

                cityNameLists.add(nameList);
                areaNameLists.add(areaList);
            }

            addressChosen = true;

            com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder pickerOptions = new com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder(mContext, new AddressSelectListener(this));
            pickerOptions.setTextColorCenter(ContextCompat.getColor(mContext, cn.rongcloud.im.R.color.color_text_333333));
            // Shows the picker with the province, city and area lists in that order, matching the
            // three indexes AddressSelectListener reads.
            pickerOptions.setContentTextSize(20);

            com.xuexiang.xui.widget.picker.widget.OptionsPickerView optionsPickerView = new com.xuexiang.xui.widget.picker.widget.OptionsPickerView<>(pickerOptions);
            optionsPickerView.setPicker(provinces, cityNameLists, areaNameLists);
            optionsPickerView.show();
        } else if (view.getId() == R.id.btn_add) {
            // The limit counts every child, the first fixed row included; with 30 rows already
            // present, the add shows a tip and stops.
            if(brandLayout.getChildCount() >= 30) {
                ToastUtils.showShort(cn.rongcloud.im.R.string.add_brand_max_tips);
                return;
            }

            View v = LayoutInflater.from(mContext).inflate(R.layout.home_item_add_brand_new2, brandLayout, false);
            TextView selectBrandType = v.findViewById(R.id.select_brand_type);
            // Added rows use ProductTypeClickListener, and their delete button gets
            // BrandViewRemoveListener with this row's view.
            selectBrandType.setOnClickListener(new ProductTypeClickListener(this, selectBrandType));

            v.findViewById(R.id.mer_company_delete).setOnClickListener(new BrandViewRemoveListener(this, v));
            brandLayout.addView(v);
        } else if (view.getId() == R.id.company_type) {
            List<String> items = new ArrayList<>();
            // Items are added in the list's own order, so the dialog position indexes
            // organisationTypeInfoList directly in OrgTypeSelectListener.
            List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean> organisationTypeInfoList = ((RegisterMerchantActivity)getActivity()).parameter.getOrganisationTypeInfoList();

            for (int i = 0; i < organisationTypeInfoList.size(); i++) {
                items.add(organisationTypeInfoList.get(i).getName());
            }

            BottomListDialog2 dialog = new BottomListDialog2(getActivity());
            dialog.adapter.setList(items);
            dialog.listener = new OrgTypeSelectListener(this, organisationTypeInfoList);
            dialog.setTitle(companyTypeView.getHint().toString());
            dialog.show();
        } else if (view.getId()==R.id.business_type){

            TradeDialog tradeDialog = new TradeDialog(getActivity());
            tradeDialog.tradeAdapter.setList(tradeList);

            tradeDialog.industryForm = new PageHolder(this);

            String title = businessTypeView.getHint().toString();
            // An empty hint hides the dialog title instead of showing a blank header.
            if(TextUtils.isEmpty(title)) {
                tradeDialog.titleView.setVisibility(View.GONE);
            }
            else {

                tradeDialog.titleView.setText(title);
                tradeDialog.titleView.setVisibility(View.VISIBLE);
            }

            tradeDialog.show();
        } else if (view.getId() == R.id.next_step) {
            // Same checks in the same order as isInputInvalid; the else-if chain means only the
            // first failure shows a toast.
            boolean passCheck = true;
            String fullName = EditTextUtils.getTrimmedText(fullNameEdit);

            if(fullName.length() < UiConstants.minCompanyNameLength) {
                ToastUtils.showShort(cn.rongcloud.im.R.string.org_name_range);
                passCheck = false;
            } else if (TextUtils.isEmpty(fullName)) {
                ToastUtils.showShort(R.string.reg_mer_company_name);
                passCheck = false;
            } else if (EditTextUtils.isTextEmpty(shortNameEdit)) {
                ToastUtils.showShort(R.string.reg_mer_company_abbrev);
                passCheck = false;
            } else if (TextUtils.isEmpty(addressView.getText().toString().trim())) {
                ToastUtils.showShort(R.string.reg_mer_select_location);
                passCheck = false;
            } else if (TextUtils.isEmpty(detailAddressView.getText().toString().trim())) {
                ToastUtils.showShort(R.string.shop_reg_mer_detail_address);
                passCheck = false;
            } else if (TextUtils.isEmpty(companyTypeView.getText().toString().trim())) {
                ToastUtils.showShort(R.string.reg_mer_enterprise_type);
                passCheck = false;
            } else if (TextUtils.isEmpty(businessTypeView.getText().toString().trim())) {
                ToastUtils.showShort(R.string.reg_mer_industry_type);
                passCheck = false;
            } else {
                List<MerJoinParam.AddBrandBean> list = collectBrands();
                if (null == list || list.size() == 0) {
                    ToastUtils.showShort(R.string.home_add_one_brand_at_least);
                    passCheck = false;
                }
            }
            if (passCheck) {
                // Every field is written again even where a watcher mirrored it earlier, so
                // joinParam matches the screen at the moment the pager moves on.
                joinParam.setOrgName(fullNameEdit.getText().toString().trim()); // 企业全称
                joinParam.setOrgShotName(shortNameEdit.getText().toString().trim()); // 简称
                joinParam.setProvinceName(province);
                joinParam.setCityName(city);
                joinParam.setAreaName(area);
                joinParam.setOrgAddress(detailAddressView.getText().toString().trim()); // 详细地址
                joinParam.setOrganisation(organisationType);
                joinParam.setIndustryType(industryType);
                // Copied because collectBrands returns the shared brandList, which the next call
                // clears.
                joinParam.setBrandNameList(new ArrayList<>(collectBrands()));
                ((RegisterMerchantActivity) getActivity()).viewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * Rebuilds brandList from brandLayout's children. For each row it reads the origin tag and
     * both name fields, attaches a re-validating watcher to name fields it has not seen, and adds
     * the bean only when all three values are set. Because it returns the shared list, a result
     * from an earlier call changes on the next call.
     */
    public final List<MerJoinParam.AddBrandBean> collectBrands() {
        int count = brandLayout.getChildCount();
        brandList.clear();

        for (int i = 0; i < count; i++) {
            MerJoinParam.AddBrandBean brandBean = new MerJoinParam.AddBrandBean();
            View childView = brandLayout.getChildAt(i);

            TextView selectBrandType = childView.findViewById(R.id.select_brand_type);
            // The tag holds the origin index set by a type select listener; a row with no pick
            // leaves the bean's brand unset.
            if(selectBrandType.getTag() != null) {
                brandBean.setBrand((Integer) selectBrandType.getTag());
            }

            EditText nameEdit = childView.findViewById(R.id.brand_name_chinese);
            // 每个输入框只注册一次监听
            if (nameEdit.getTag(R.id.brand_name_chinese) == null) {
                nameEdit.setTag(R.id.brand_name_chinese, Boolean.TRUE);
                nameEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // This call re-enters collectBrands, and the tag check above keeps it from
                        // adding more watchers.
                        nextStepButton.setEnabled(!isInputInvalid());
                    }
                });
            }
            EditText nameEdit2 = childView.findViewById(R.id.brand_name_english);
            if (nameEdit2.getTag(R.id.brand_name_english) == null) {
                nameEdit2.setTag(R.id.brand_name_english, Boolean.TRUE);
                nameEdit2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        nextStepButton.setEnabled(!isInputInvalid());
                    }
                });
            }

            String name = nameEdit.getText().toString().trim();
            String name2 = nameEdit2.getText().toString().trim();

            brandBean.setChineseName(name);
            brandBean.setEnglishName(name2);

            // Example: Chinese name filled, English name blank, origin picked, so the row is
            // skipped; if that is the only row, next step stays disabled.
            if(!name.isEmpty()
                && !name2.isEmpty()
                && selectBrandType.getTag() != null) {

                brandList.add(brandBean);
            }
        }

        return brandList;
    }
}
