/*
 * Takes the province, city and area indexes picked in the fragment's three-level address picker,
 * looks up the matching names in the fragment's parallel lists, shows them joined by hyphens and
 * copies them into the join parameters.
 */
package app.home.merchant.register2;

import android.view.View;

public final class AddressSelectListener implements com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener {
    public final MerCompanyFragment fragment;

    public AddressSelectListener(MerCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onOptionsSelect(View view, int position, int secondaryPos, int tertiaryPos) {
        // The indexes point into lists built in the same order as provinces; e.g. (2, 0, 1) reads
        // province 2, its first city and that city's second area.
        fragment.province = fragment.provinces.get(position).getPickerViewText();
        fragment.city = fragment.cityNameLists.get(position).get(secondaryPos);
        fragment.area = fragment.areaNameLists.get(position).get(secondaryPos).get(tertiaryPos);
        fragment.addressView.setText(fragment.province + "-" + fragment.city + "-" + fragment.area);
        fragment.joinParam.setProvinceName(fragment.province);
        fragment.joinParam.setCityName(fragment.city);
        fragment.joinParam.setAreaName(fragment.area);
        return false;
    }
}
