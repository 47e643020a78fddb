/*
 * Shows and edits the signed-in user's basic profile: avatar, nickname, account number and sex,
 * plus a two-level province and city picker. initContentView binds the views and builds city name
 * lists from the loaded provinces. initData then fills the views from the session's user bean.
 * Saving, from either the title bar or the OK button, checks the nickname, copies the session user
 * into editedUser with the edited fields and posts it as JSON, and SaveInfoObserver handles the
 * reply. Avatar changes go through a source dialog, and AvatarResultListener uploads the picked
 * image while a loading dialog is shown.
 */
package com.garrario.module_me.activity;

import app.util.CommonHelper;
import app.attrs.AppUtils;
import app.config.AppConfig;
import app.core.base.util.ContextHolder;
import app.ui.widget.PictureSelectorHelper;
import app.shop.web.CommonUtils;
import app.org.UserSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.viewmodel.main.MainViewModel;
import app.me.callback.AddressPickListener;
import app.me.callback.AvatarChangeObserver;
import app.me.callback.AvatarSourceListener;
import app.me.callback.AvatarUpdateObserver;
import app.me.callback.SaveInfoObserver;
import app.me.callback.UserInfoAvatarCallback;
import app.me.callback.UserInfoPickListener;
import app.network.request.NoveltyApiHolder;
import app.viewmodel.ActivityRefreshRequest;
import app.viewmodel.UserViewModel;
import app.common.JsonUtils;
import app.helper.input.util.KeyboardHelper;
import io.reactivex.Flowable;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_base.entity.ProvinceInfo;
import com.garrario.module_base.entity.UserInfoBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人信息界面
 */

@Route(path = "/me/UserInfo")
public class UserInfoActivity extends BaseMvpFragment<UserViewModel> implements View.OnClickListener {

  /**
   * Bound by findViewById in initContentView. sexText is the view with id group, which onClick
   * matches to open the sex dialog.
   */
  public RadiusImageView headImage;
  public EditText nicknameEdit;
  public TextView accountText;
  public TextView sexText;

  public static final int DEFAULT_SEX = 0;
  /**
   * Holds the sex code that is sent on save. initData seeds it from the session user, and
   * buildEditedUser writes it over the stored value.
   */
  public int selectedSex = DEFAULT_SEX;
  /**
   * Upload progress dialog, created on the first avatar result, reused afterwards, and cancelable
   * by the user.
   */
  public com.xuexiang.xui.widget.dialog.MiniLoadingDialog loadingDialog4;
  public final String[] uCropPermission =
      new String[] {
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      };

  public final String[] writePermission =
      new String[] {
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
      };

  /**
   * Replaced by the loaded list in initContentView. Its order matches cityNames, so index i in
   * both lists refers to the same province.
   */
  public List<ProvinceInfo> provinces = new ArrayList<>();
  /**
   * City name lists per province, index-aligned with provinces; the list is final and is only
   * appended to.
   */
  public final List<List<String>> cityNames = new ArrayList<>();

  /**
   * When null or empty, buildEditedUser keeps the session user's image; otherwise this value is
   * sent as userImg.
   */
  public String newAvatarPath;
  /**
   * Set only after cityNames is fully built, so showAddressPicker does nothing before that point.
   */
  public boolean provinceLoaded;

  @Override
  public int getContentLayout() {
    return com.pribevel.yunzhiniao.R.layout.me_activity_user_info;
  }

  @Override
  public String getCenterTitleText() {
    return getString(com.pribevel.yunzhiniao.R.string.me_basic_info);
  }

  @Override
  public String getRightTitle() {
    // Enables the right title as a side effect whenever the base class asks for its text.
    showRightTitle(true);
    return getString(com.pribevel.yunzhiniao.R.string.me_save);
  }

  @Override
  public void initContentView(Bundle savedInstanceState) {
    if (mStatusView != null) {
      mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
    }
    sexText = findViewById(com.pribevel.yunzhiniao.R.id.group);
    headImage = findViewById(com.pribevel.yunzhiniao.R.id.iv_head);
    nicknameEdit = findViewById(com.pribevel.yunzhiniao.R.id.ed_nickname);
    accountText = findViewById(com.pribevel.yunzhiniao.R.id.me_account);
    headImage.setOnClickListener(this);
    sexText.setOnClickListener(this);
    findViewById(io.rong.recognizer.R.id.btn_ok).setOnClickListener(this);
    // Each province's cities are reduced to their names. For example, a province with cities A and
    // B adds the list [A, B] at that province's index.
    provinces = AppUtils.loadProvinces();
    for (ProvinceInfo province : provinces) {
      List<String> cities = new ArrayList<>();
      for (ProvinceInfo.City city : province.getCityList()) {
        cities.add(city.getName());
      }
      cityNames.add(cities);
    }
    provinceLoaded = true;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // With no user in session nothing is filled, so the views stay empty and selectedSex stays at
    // DEFAULT_SEX.
    UserInfoBean userInfoBean = UserSession.Holder.INSTANCE.userInfo;
    if (userInfoBean == null) return;
    AppUtils.loadImageWithPlaceholder(
        UserInfoActivity.this,
        headImage,
        userInfoBean.getUserImg(),
        cn.rongcloud.im.R.mipmap.bg_default_head);
    nicknameEdit.setText(userInfoBean.getUserNickName());
    accountText.setText(userInfoBean.getMobile());
    selectedSex = userInfoBean.getSex();
    // 0 leaves the field blank, 1 shows male, and any other value, such as 2, shows female.
    if (selectedSex == 0) {
      sexText.setText("");
    } else if (selectedSex == 1) {
      sexText.setText(com.pribevel.yunzhiniao.R.string.me_sex_male);
    } else {
      sexText.setText(com.pribevel.yunzhiniao.R.string.me_sex_female);
    }
    KeyboardHelper.showKeyboard(nicknameEdit);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == com.pribevel.yunzhiniao.R.id.group) {
      // The dialog lists male first, then female, and UserInfoPickListener receives the choice.
      List<String> sexs = new ArrayList<>();
      sexs.add(getString(com.pribevel.yunzhiniao.R.string.me_sex_male));
      sexs.add(getString(com.pribevel.yunzhiniao.R.string.me_sex_female));
      CommonUtils.createListDialog(this ,
              getString(com.pribevel.yunzhiniao.R.string.me_sex_choose_title), sexs, new UserInfoPickListener(this));
    } else if (v.getId() == com.pribevel.yunzhiniao.R.id.iv_head) {
      // Two options, camera first and then album, handled by AvatarSourceListener.
      CommonUtils.createListDialog(this, getString(cn.rongcloud.im.R.string.modify_avatar),
              Arrays.asList(getString(cn.rongcloud.im.R.string.take_photo), getString(cn.rongcloud.im.R.string.take_picture_from_album)),
              new AvatarSourceListener(this));
    } else if (v.getId() == io.rong.recognizer.R.id.btn_ok) {
      // An empty nickname shows a prompt and stops. A missing session user stops silently before
      // buildEditedUser runs, because that method reads the session user.
      String nickname = readText(nicknameEdit);
      if (TextUtils.isEmpty(nickname)) {
        shortToast(com.pribevel.yunzhiniao.R.string.me_inpu_nickname);
        return;
      }
      if (UserSession.Holder.INSTANCE.userInfo == null) return;
      buildEditedUser();
      submitUserInfo();
      return;
    } else {
      // Any other clicked view id opens the address picker.
      showAddressPicker();
      return;
    }
  }

  @Override
  public void rightClickL() {
    // Title-bar save, with the same checks in the same order as the OK button.
    String nickname = readText(nicknameEdit);
    if (TextUtils.isEmpty(nickname)) {
      shortToast(com.pribevel.yunzhiniao.R.string.me_inpu_nickname);
      return;
    }
    if (UserSession.Holder.INSTANCE.userInfo == null) return;
    buildEditedUser();
    submitUserInfo();
  }

  public UserInfoBean editedUser;

  @Override
  public void onViewModelInitialized() {
    // Reuses the view model's existing passwordResult LiveData or installs a new one, so
    // AvatarChangeObserver is attached to the instance the view model holds.
    MutableLiveData result = viewModel.passwordResult;
    if (result == null) {
      result = new MutableLiveData<>();
    }
    viewModel.passwordResult = result;
    result.observe(UserInfoActivity.this, new AvatarChangeObserver(this));
  }

  /**
   * editedUser must be built before this call. It is serialized to JSON and posted,
   * ActivityRefreshRequest feeds the reply into a new LiveData, and SaveInfoObserver reacts to it.
   * Each save creates its own LiveData and observer.
   */
  public void submitUserInfo() {
    String baseUrl = AppConfig.baseUrl;
    UserInfoBean userInfo = editedUser;
    MutableLiveData data = CommonHelper.createLiveData(viewModel);
    // 条件恒为真，始终使用 /pd 接口路径
    String url = baseUrl.equals(baseUrl)
        ? CommonHelper.concat(baseUrl, "/pd/api/v2/user/UserDetail/modifyUserDetail")
        : CommonHelper.concat(baseUrl, "/yzn/api/v2/UserDetail/modifyUserDetail");
    NoveltyApiHolder repository = viewModel.repository;
    Flowable request = CommonHelper.applySchedulers(
        repository.api.submitJson(url, repository.buildJsonBody(JsonUtils.toJson(userInfo))));
    ActivityRefreshRequest observer = new ActivityRefreshRequest(viewModel, 1, viewModel.self, baseUrl, data);
    request.subscribe(observer);
    // Registered with the view model so this subscription is tracked with its other requests.
    viewModel.addDisposable(observer);
    data.observe(this, new SaveInfoObserver(this));
  }

  public final String readText(EditText editText) {
    // The save paths use this value both for the empty check and as the nickname that is sent.
    return CommonHelper.getTrimmedText(editText);
  }

  /**
   * Requires a non-null session user, which both save paths check first. Fields not copied here
   * keep the new bean's defaults. Example: with selectedSex 1 and newAvatarPath empty, the bean
   * carries sex 1 and the existing image URL.
   */
  public final void buildEditedUser() {
    UserInfoBean userInfoBean = UserSession.Holder.INSTANCE.userInfo;
    editedUser = new UserInfoBean();
    editedUser.setAncestry(userInfoBean.getAncestry());
    editedUser.setBirthday(userInfoBean.getBirthday());
    editedUser.setBirthdayType(userInfoBean.getBirthdayType());
    editedUser.setDeeds(userInfoBean.getDeeds());
    editedUser.setIntroduction(userInfoBean.getIntroduction());
    editedUser.setMarriage(userInfoBean.getMarriage());
    editedUser.setMarriageTime(userInfoBean.getMarriageTime());
    editedUser.setMobile(userInfoBean.getMobile());
    editedUser.setUserId(userInfoBean.getUserId());
    editedUser.setUserFrom(userInfoBean.getUserFrom());
    editedUser.setSex(userInfoBean.getSex());
    editedUser.setSex(selectedSex);
    editedUser.setUserNickName(readText(nicknameEdit));
    editedUser.setUserImg(TextUtils.isEmpty(newAvatarPath) ? userInfoBean.getUserImg() : newAvatarPath);
  }

  /**
   * 展示地址选择框
   */
  public final void showAddressPicker() {
    if (!provinceLoaded) {
      return;
    }
    //条件选择器
    AddressPickListener listener = new AddressPickListener(this);
    com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder pickerOptions = new com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder(mContext, listener);
    pickerOptions.setTextColorCenter(androidx.core.content.ContextCompat.getColor(mContext, cn.rongcloud.im.R.color.color_text_333333));
    pickerOptions.setContentTextSize(20);
    com.xuexiang.xui.widget.picker.widget.OptionsPickerView pvOptions = new com.xuexiang.xui.widget.picker.widget.OptionsPickerView<>(pickerOptions);
    // Two levels only: provinces feed the first wheel, cityNames the second, and null leaves out a
    // third.
    pvOptions.setPicker(provinces, cityNames, null);
    pvOptions.show();
  }


  public class AvatarResultListener implements OnResultCallbackListener<LocalMedia> {

    public AvatarResultListener(UserInfoAvatarCallback avatarCallback) {
    }

    @Override
    public void onResult(List<LocalMedia> result) {
      // A null or empty pick does nothing, so no dialog is shown and no upload starts.
      if (result == null || result.isEmpty()) {
        return;
      }
      if (loadingDialog4 == null) {
        String message = getString(cn.rongcloud.im.R.string.text_uploading);
        Context appContext = ContextHolder.context;
        loadingDialog4 = new com.xuexiang.xui.widget.dialog.MiniLoadingDialog(UserInfoActivity.this, message);
        loadingDialog4.setCancelable(true);
      }
      // The dialog is shown only if it is not already showing, so a second result during an upload
      // does not stack dialogs.
      if (!loadingDialog4.isShowing()) {
        loadingDialog4.show();
      }
      // Only the first picked item is uploaded. AvatarUpdateObserver, bound to this screen,
      // handles the upload result.
      LocalMedia localMedia = result.get(0);
      String path = PictureSelectorHelper.getBestPath(localMedia);
      MainViewModel.of(UserInfoActivity.this).uploadPicture(new File(path)).observe(UserInfoActivity.this, new AvatarUpdateObserver(UserInfoActivity.this));
    }

    @Override
    public void onCancel() {

    }
  }

}
