/*
 * Refills the company step's views from the fragment's saved join parameters whenever the observed
 * event fires; the event value itself is not read. It writes back names, region text, detailed
 * address, company type and business type, then restores saved brands into the brand container and
 * re-evaluates the next button last. The first saved brand fills the row that is already
 * brandLayout's first child. Each later brand inflates a new row that gets its own type-picker and
 * delete listeners.
 */
package app.home.merchant.register2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_home.activity.register_merchant.RegisterMerchantActivity;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.MerJoinParam;

import java.util.List;

import app.resource.util.ResourceUtils;

public final class MerchantDataObserver implements Observer {
    public final MerCompanyFragment owner;

    public MerchantDataObserver(MerCompanyFragment owner) {
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object event) {
        final MerCompanyFragment merCompanyFragment = this.owner;
        // Empty names are skipped, so those views keep their current text. The cursor is placed
        // after the full name.
        String orgName = merCompanyFragment.joinParam.getOrgName();
        if (!TextUtils.isEmpty(orgName)) {
            merCompanyFragment.fullNameEdit.setText(orgName);
            merCompanyFragment.fullNameEdit.setSelection(orgName.length());
        }
        String orgShotName = merCompanyFragment.joinParam.getOrgShotName();
        if (!TextUtils.isEmpty(orgShotName)) {
            merCompanyFragment.shortNameEdit.setText(orgShotName);
        }
        // Province, city and area are copied into fragment fields as well as into the display.
        // Each must be non-null, because trim() is called on it below.
        merCompanyFragment.province = merCompanyFragment.joinParam.getProvinceName();
        merCompanyFragment.city = merCompanyFragment.joinParam.getCityName();
        merCompanyFragment.area = merCompanyFragment.joinParam.getAreaName();
        // The text is written when any part is non-blank. For example, province "A", city "B" and
        // an empty area give "A-B-".
        if (!TextUtils.isEmpty(merCompanyFragment.province.trim()) || !TextUtils.isEmpty(merCompanyFragment.city.trim()) || !TextUtils.isEmpty(merCompanyFragment.area.trim())) {
            StringBuilder sb = new StringBuilder();
            sb.append(merCompanyFragment.province);
            sb.append("-");
            sb.append(merCompanyFragment.city);
            sb.append("-");
            sb.append(merCompanyFragment.area);
            merCompanyFragment.addressView.setText(sb.toString());
        }
        String orgAddress = merCompanyFragment.joinParam.getOrgAddress();
        if (!TextUtils.isEmpty(orgAddress)) {
            merCompanyFragment.detailAddressView.setText(orgAddress);
        }
        // The company type label is found by matching organisation against each type entry. There
        // is no break, so if several entries match the last one wins; no match leaves the old
        // text.
        int organisation = merCompanyFragment.joinParam.getOrganisation();
        merCompanyFragment.organisationType = organisation;
        // The organisation types come from the hosting RegisterMerchantActivity, so this cast
        // needs that activity to be the host.
        JoinOrgPageBean.OrganisationInfoBean organisationInfoBean = ((RegisterMerchantActivity) merCompanyFragment.getActivity()).parameter;
        if (!(organisationInfoBean == null || organisationInfoBean.getOrganisationTypeInfoList() == null)) {
            for (final JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean organisationTypeInfoListBean : organisationInfoBean.getOrganisationTypeInfoList()) {
                if (organisation == organisationTypeInfoListBean.getType()) {
                    merCompanyFragment.companyTypeView.setText(organisationTypeInfoListBean.getName());
                }
            }
        }
        int industryType = merCompanyFragment.joinParam.getIndustryType();
        merCompanyFragment.industryType = industryType;
        // A linear search finds the first trade whose id, narrowed to int, equals industryType.
        // Spaces are stripped from its name; if nothing matches, the text is left unchanged.
        if (merCompanyFragment.tradeList != null && merCompanyFragment.tradeList.size() > 0) {
            int i = 0;
            while (true) {
                if (i >= merCompanyFragment.tradeList.size()) {
                    break;
                } else if (industryType == ((int) merCompanyFragment.tradeList.get(i).getId())) {
                    merCompanyFragment.businessTypeView.setText(merCompanyFragment.tradeList.get(i).getName().replaceAll(" ", ""));
                    break;
                } else {
                    i++;
                }
            }
        }
        List<MerJoinParam.AddBrandBean> brandNameList = merCompanyFragment.joinParam.getBrandNameList();
        if (brandNameList != null && brandNameList.size() > 0) {
            for (int i = 0; i < brandNameList.size(); i++) {
                MerJoinParam.AddBrandBean addBrandBean = brandNameList.get(i);
                // Index 0 reuses the existing first row, so brandLayout must already have a child
                // there. Its name fields are set even when empty, while later rows skip empty
                // names.
                if (i == 0) {
                    View childAt = merCompanyFragment.brandLayout.getChildAt(0);
                    TextView textView = (TextView) childAt.findViewById(R.id.select_brand_type);
                    // The tag holds the brand value, as BrandTypeCallback does: 0 shows
                    // home_brand_in and any other value shows home_brand_out.
                    textView.setTag(Integer.valueOf(addBrandBean.getBrand()));
                    textView.setText(ResourceUtils.getString(addBrandBean.getBrand() == 0 ? R.string.home_brand_in : R.string.home_brand_out));
                    ((EditText) childAt.findViewById(R.id.brand_name_chinese)).setText(addBrandBean.getChineseName());
                    ((EditText) childAt.findViewById(R.id.brand_name_english)).setText(addBrandBean.getEnglishName());
                } else {
                    LinearLayout linearLayout = merCompanyFragment.brandLayout;
                    // The row is inflated with attachToRoot false so it gets brandLayout's layout
                    // params, and it is added explicitly at the end of this branch.
                    View inflate = LayoutInflater.from(merCompanyFragment.mContext).inflate(R.layout.home_item_add_brand_new2, merCompanyFragment.brandLayout, false);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.select_brand_type);
                    textView2.setTag(Integer.valueOf(addBrandBean.getBrand()));
                    textView2.setText(ResourceUtils.getString(addBrandBean.getBrand() == 0 ? R.string.home_brand_in : R.string.home_brand_out));
                    String chineseName = addBrandBean.getChineseName();
                    EditText editText = (EditText) inflate.findViewById(R.id.brand_name_chinese);
                    if (!TextUtils.isEmpty(chineseName)) {
                        editText.setText(chineseName);
                    }
                    String englishName = addBrandBean.getEnglishName();
                    EditText editText2 = (EditText) inflate.findViewById(R.id.brand_name_english);
                    if (!TextUtils.isEmpty(englishName)) {
                        editText2.setText(englishName);
                    }
                    // This looks up the same type view as textView2, so the click listener acts on
                    // the view whose tag was just set.
                    TextView textView3 = (TextView) inflate.findViewById(R.id.select_brand_type);
                    textView3.setOnClickListener(new ProductTypeClickListener(merCompanyFragment, textView3));
                    // The delete control removes this whole inflated row. The first row is given
                    // no delete listener in this method.
                    inflate.findViewById(R.id.mer_company_delete).setOnClickListener(new BrandRemoveListener(merCompanyFragment, inflate));
                    linearLayout.addView(inflate);
                }
            }
        }
        // The button state is recomputed after all fields are restored, because setting text here
        // may change isInputInvalid().
        merCompanyFragment.nextStepButton.setEnabled(!merCompanyFragment.isInputInvalid());
    }
}
