/*
 * Screen for creating or editing one shipping address, working on the AddressListBean injected as
 * parameter. initData builds province, city and area option lists from AppUtils.loadProvinces and
 * fills the form from the bean. Tapping the address line opens AddressChooseActivity, and the
 * contact icon opens the system contact picker. Both return through onActivityResult, where an
 * "addressBean" extra separates the two cases. Saving checks the inputs in a fixed order, copies
 * them into parameter and hands it to AddressViewModel.saveAddress; isNewAddress decides the
 * title, whether delete is offered and what is passed on save.
 */
package com.garrario.module_shop.activity.address;

import app.common.JsonUtils;
import app.helper.input.util.KeyboardHelper;
import com.blankj.utilcode.util.RegexUtils;
import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import common.util.EditTextUtils;
import app.shop.address.AddressCreateEditCallback;
import app.shop.address.AddressSavedObserver;
import app.shop.address.ContactsPermissionCallback;
import app.shop.observer.AddressViewModel;
import app.shop.web.CommonUtils;
import app.shop.web.LengthLimitFilter;
import app.ui.widget.ViewBackgroundHelper;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ProvinceInfo;
import com.garrario.module_shop.entity.address.AddressChooseListBean;
import com.garrario.module_shop.entity.address.AddressListBean;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理
 */

@Route(path = "/shop/create_edit_address")
public class AddressCreateEditActivity extends BaseMvpFragment<AddressViewModel> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Both the address chooser and the contact picker use this same code, so onActivityResult
     * tells them apart by the "addressBean" extra, not by the request code.
     */
    public final static int REQUEST_CODE = 0;
    public EditText etName;
    public EditText etPhone;
    public TextView etAddress;
    public EditText etDetailAddress;
    public SwitchButton cb_sw;
    /**
     * One list of city names per province, in the same order as list; options2Items holds, per
     * province and per city, that city's area names, so options2Items[p][c] belongs to
     * options1Items[p][c].
     */
    public final List<List<String>> options1Items = new ArrayList<>();
    public final List<List<List<String>>> options2Items = new ArrayList<>();

    public List<ProvinceInfo> list = new ArrayList<>();
    /**
     * Filled with a shift from the bean: area takes getProvince, province takes getCity and city
     * takes getRegion. Save writes them back the same way, and getFullAddress joins them as area,
     * province, city, detailadress.
     */
    public String province, city, area;
    public String detailadress;
    /**
     * Coordinates of the chosen location, taken from the bean or from the chooser result and
     * copied back into the bean on save.
     */
    public double latitude, longitude;

    /**
     * Read directly by initData, isNewAddress, onCheckedChanged and the save path, so it has to be
     * set before they run; restoreSavedData reloads it from saved JSON and onDestroy sets it to
     * null.
     */
    @Autowired
    public AddressListBean parameter;
    /**
     * Taken from the "fromOrder" extra and carried through saved state.
     */
    @Autowired(name = "fromOrder")
    public boolean fromOrder;

    @Override
    public int getContentLayout() {
        return R.layout.shop_fragment_create_edit_address;
    }


    @NonNull
    @Override
    public String getCenterTitleText() {
        // Title text follows isNewAddress: create for an address without an id, edit otherwise.
        return getString(isNewAddress() ? R.string.shop_title_create_address : R.string.shop_title_edit_address);
    }

    @NonNull
    @Override
    public String getRightTitle() {
        // The delete action is shown only for an existing address; the text returned is the delete
        // label in both cases, but it stays hidden for a new one.
        if (isNewAddress()) {
            showRightTitle(false);
        } else {
            showRightTitle(true);
            mRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_666666));
        }
        return getString(R.string.delete);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (null != mStatusView) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        showRightTitle(false);
        etName = findViewById(R.id.ed_user_name);
        etPhone = findViewById(R.id.ed_user_phone);
        etAddress = findViewById(R.id.ed_address);
        etDetailAddress = findViewById(R.id.ed_detail_address);
        // LengthLimitFilter with a limit of 40 constrains the detailed-address input.
        etDetailAddress.setFilters(new InputFilter[]{new LengthLimitFilter(40, this)});
        TextView swHint = findViewById(R.id.tv_sw_hint);
        swHint.setText(getString(R.string.shop_default_address));
        cb_sw = findViewById(R.id.sw_button);
        cb_sw.setOnCheckedChangeListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.iv_contact).setOnClickListener(this);
        etAddress.setOnClickListener(this);
        // btn_ok is left out of the transparency pass, so the confirm button keeps its own
        // background while every other view under the content root shows the loaded image.
        if (null != AppUtils.sBaseStyle && AppUtils.sBaseStyle.isBackground()) { //更换背景图片
            ArrayList<Integer> excludeIds = new ArrayList<>();
            excludeIds.add(R.id.btn_ok);
            String background = AppUtils.sBaseStyle.getBackground();
            ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
            ViewBackgroundHelper.applyTransparentBackgroundExcept(root, excludeIds);
            ViewBackgroundHelper.loadBackgroundImage(root, background);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Builds the picker data: for each province, its city names go into options1Items and a
        // parallel list of area lists goes into options2Items.
        list = AppUtils.loadProvinces();
        for (ProvinceInfo province : list) {
            List<String> cities = new ArrayList<>();
            List<List<String>> areas = new ArrayList<>();
            for (ProvinceInfo.City city : province.getCityList()) {
                cities.add(city.getName());
                List<String> cityAreaList = new ArrayList<>();
                // A city with a null or empty area list gets a single "" entry, so a city with no
                // areas still yields [""] and every city index has at least one area.
                if (null == city.getArea() || city.getArea().size() == 0) {
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(city.getArea());
                }
                areas.add(cityAreaList);
            }
            options1Items.add(cities);
            options2Items.add(areas);

        }
        // Form fields are filled from parameter, keeping the shifted field mapping described on
        // the province, city and area fields.
        etName.setText(parameter.getName());
        etPhone.setText(parameter.getPhoneNumber());
        etDetailAddress.setText(parameter.getDetailAddress());
        area = parameter.getProvince();
        province = parameter.getCity();
        city = parameter.getRegion();
        detailadress = parameter.getBuildingAddress();
        latitude = parameter.getLatitude();
        longitude = parameter.getLongitude();
        // defaultStatus 1 marks the default address and checks the switch; any other value leaves
        // it unchecked.
        cb_sw.setChecked(1 == parameter.getDefaultStatus());
        // The address line is filled only when a province value exists, so a fresh bean leaves it
        // empty and the save check on address fails until one is chosen.
        if (!TextUtils.isEmpty(area)) {
            etAddress.setText(getFullAddress());
        }
        // Sets the title again with the same create-or-edit rule, now that parameter has been
        // read.
        setCenterTextTitle(getString(isNewAddress() ? R.string.shop_title_create_address : R.string.shop_title_edit_address));
        KeyboardHelper.showSoftInput(etName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, cancelled results and results without data are ignored.
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK || data == null)
            return;
        // A non-null "addressBean" extra marks a result from AddressChooseActivity; any other
        // result is read as a picked contact.
        if (data.getSerializableExtra("addressBean") != null) {
            AddressChooseListBean addressBean = (AddressChooseListBean) data.getSerializableExtra("addressBean");
            // The chosen location replaces province, city, region, building and coordinates, and
            // the detailed address is emptied, so the user must type it again before the save
            // check on detail passes.
            area = addressBean.getProvice();
            province = addressBean.getCity();
            city = addressBean.getAdname();
            detailadress = addressBean.getAddressTitle();
            latitude = addressBean.getLatitude();
            longitude = addressBean.getLongitude();
            etAddress.setText(getFullAddress());
            etDetailAddress.setText("");
        } else {
            // Two queries are made: the picked contact URI gives the display name and _ID, then
            // the Phone table is queried for rows with that CONTACT_ID and the first row's number
            // is taken.
            Uri uri = data.getData(); //获得一个URI
            String[] contactInfoArray = new String[2];
            ContentResolver contentResolver = mContext.getContentResolver(); //得到一个ContentResolver对象
            //query方法，得到一个Cursor对象，这个对象中包含了联系人姓名，手机号，联系人ID，手机号ID等信息
            Cursor cursor = null;
            Cursor phoneCursor = null;
            try {
                cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    contactInfoArray[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));     //按行查询CPI中的联系人名字
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID)); //从CPI中，获得对应的ID，也就是通讯录id
                    phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null); //把ID相同的通讯录的另外一个分类的数据表(这里指的是Phone表) 存储在phoneCursor的Cursor对象中
                    if (phoneCursor != null) {
                        phoneCursor.moveToFirst();
                        contactInfoArray[1] = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phoneCursor.close();
                    }
                    cursor.close();
                } else {
                    // A null cursor sets the array to null, so the name and phone fields are left
                    // unchanged.
                    contactInfoArray = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block closes both cursors even when a query or read throws.
                if (phoneCursor != null) phoneCursor.close();
                if (cursor != null) cursor.close();
            }
            if (contactInfoArray != null) {
                String userName = contactInfoArray[0];
                String phoneNumber = contactInfoArray[1];
                // Spaces are removed from the number, so "138 1234 5678" becomes "13812345678",
                // which can then pass the phone pattern on save.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    phoneNumber = phoneNumber.replace(" ", "");
                }
                etName.setText(userName);
                etPhone.setText(phoneNumber);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The default flag goes straight into parameter when the switch changes (1 on, 0 off), so
        // it is already set when save copies the other fields.
        parameter.setDefaultStatus(isChecked ? 1 : 0);//1-默认地址；0-非默认地址
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ed_address) {
            Intent intent = new Intent(this, AddressChooseActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        } else if (v.getId() == R.id.iv_contact) {
            // READ_CONTACTS must be granted before the picker opens; otherwise a dialog shows the
            // permission hint and ContactsPermissionCallback handles the reply.
            if (AppUtils.hasAllPermissions(this, Manifest.permission.READ_CONTACTS)) {
                Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(pickContactIntent, REQUEST_CODE);
            } else {
                CommonUtils.showOkDialog(this, getString(R.string.perm_hint_create_address), new ContactsPermissionCallback(this), false);
            }
        } else if (v.getId() == R.id.btn_ok) {
            // The checks run in order: name, phone present, phone pattern, address, detail. The
            // first failure shows its toast and stops the save.
            final String name = getTrimmedText(etName);
            final String phone = getTrimmedText(etPhone);
            final String address = etAddress.getText().toString();
            final String detail = getTrimmedText(etDetailAddress);
            if (TextUtils.isEmpty(name)) {
                shortToast(getString(R.string.shop_edit_name));
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                shortToast(getString(R.string.shop_edit_phone));
                return;
            }

            // The phone must be 11 digits, start with 1 and have 3 to 9 as its second digit.
            // "13912345678" passes, "12912345678" fails on the second digit, and "1391234567"
            // fails with only 10 digits.
            if (!RegexUtils.isMatch("^[1][3456789][0-9]{9}$", phone)) {
                shortToast(getString(R.string.shop_edit_phone_11));
                return;
            }
            if (TextUtils.isEmpty(address)) {
                shortToast(getString(R.string.select_province_and_city));
                return;
            }
            if (TextUtils.isEmpty(detail)) {
                shortToast(getString(R.string.shop_edit_detail_address));
                return;
            }
            // All checks passed, so the form is copied into parameter before it is submitted.
            parameter.setName(name);
            parameter.setPhoneNumber(phone);
            // Written back with the same shifted mapping used on load, so the bean's province,
            // city and region keep their original meaning.
            parameter.setProvince(area);
            parameter.setCity(province);
            parameter.setRegion(city);
            parameter.setBuildingAddress(detailadress);
            parameter.setLatitude(latitude);
            parameter.setLongitude(longitude);
            parameter.setDetailAddress(detail);
            // The user id comes from the view model, and isNewAddress is passed with the bean so
            // saveAddress knows whether the address already has an id; AddressSavedObserver
            // receives the result.
            parameter.setUserId(viewModel.getUserId());
            viewModel.saveAddress(isNewAddress(), parameter).observe(this, new AddressSavedObserver(this));
        }
    }

    public final String getFullAddress() {
        // Joined with no separators: area "X", province "Y", city "Z" and detailadress "No. 5"
        // give "XYZNo. 5".
        return area + province + city + detailadress;
    }

    public final String getTrimmedText(EditText editText) {
        return EditTextUtils.getTrimmedText(editText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != list) {
            list.clear();
        }
        if (null != options1Items) {
            options1Items.clear();
        }
        if (null != options2Items) {
            options2Items.clear();
        }
        // Dropping parameter after the lists are cleared means nothing below may read it once the
        // screen is destroyed.
        parameter = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != parameter) {
            // Stored as JSON under the same "parameter" key the route uses; restoreSavedData reads
            // it back with JsonUtils, not with SerializationService.
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
        outState.putBoolean("fromOrder", fromOrder);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), AddressListBean.class);
        fromOrder = savedInstanceState.getBoolean("fromOrder");
    }

    public final boolean isNewAddress() {
        // The address counts as new when its id is "0" or empty, so "0" or no id means create and
        // an id like "57" means edit.
        return "0".equals(parameter.getAddressId()) || TextUtils.isEmpty(parameter.getAddressId());
    }

    @Override
    public void rightClickL() {
        // The delete dialog has two entries, confirm and cancel, in that order;
        // AddressCreateEditCallback handles the choice.
        List<String> data = new ArrayList<>();
        data.add(getString(R.string.ensure_delete_address));
        data.add(getString(R.string.text_cancel));
        CommonUtils.showListDialogWithCancel(this, data, new AddressCreateEditCallback(this));
    }
}
