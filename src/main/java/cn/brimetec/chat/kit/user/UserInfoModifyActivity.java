/*
 * Lets the current user edit their nickname, gender and portrait, then sends a merged profile to
 * the server and closes. afterViews fills the form from the "userInfo" intent extra; tapping the
 * portrait opens a single-picture selector whose callback previews the image and stores its path
 * in imagePath. Saving (toolbar button or btn_ok) shows a loading dialog, uploads the picked image
 * first when there is one and keeps the returned URL in headPath, then validates the name and
 * calls asyncToMySystem. That method merges cached profile data with the form in mPostInfoBean,
 * posts it, signals "user_info" listeners and finishes. A second path counts UserViewModel
 * requests in taskNeed and taskAdd and posts once every counted request has succeeded.
 */
package cn.brimetec.chat.kit.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.common.OperateResult;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.third.utils.ImageUtils;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.ModifyMyInfoEntry;
import cn.wildfirechat.model.ModifyMyInfoType;
import cn.wildfirechat.model.UserInfo;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lqr.imagepicker.bean.ImageItem;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_me.vm.PersonalCenterViewModel;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoModifyActivity extends WfcBaseActivity {
    /**
     * Only results with this request code are handled in onActivityResult; others go to the
     * superclass.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    @BindView(R.id.edt_input_name)
    EditText edtInputName;
    @BindView(R.id.checkbox_male)
    CheckBox checkBoxMale;
    @BindView(R.id.checkbox_famale)
    CheckBox checkBoxFamale;
    @BindView(R.id.iv_head_info)
    ImageView ivHeadInfo;
    /**
     * Local file path of the newly chosen portrait; a non-null value makes the next save upload it
     * before posting.
     */
    private String imagePath;
    /**
     * Remote URL returned by the upload, later copied into userViewModel.imgUrl by updateParam.
     */
    private String headPath;
    private UserViewModel userViewModel;

    private UserInfo userInfo;
    /**
     * Created once by updateParam and reused by later saves, so fields copied from the cached
     * profile reflect the first save only.
     */
    private UserInfoBean mPostInfoBean;

    private void onSaveClick(View view) {
        saveInfo();
    }

    /**
     * updateParam must run before the post so the bean carries the current form values; the
     * observer ignores the emitted value, so any emission closes the screen.
     */
    private void asyncToMySystem() {
        PersonalCenterViewModel personalCenterViewModel = ViewModelProviders.of(this).get(PersonalCenterViewModel.class);
        updateParam();
        personalCenterViewModel.postChangeUser(URL.URL_PUBLIC_GLOBAL, mPostInfoBean).observe(this, s -> {
            // An empty string is posted on the "user_info" key purely as a change signal for
            // whatever observes it.
            LiveEventBus.get("user_info").post("");
            dismissLoadingDialog();
            finish();
        });
    }

    /**
     * Success counts one finished task through onTaskFinish; on failure the error code is shown
     * and taskAdd stays put, so this round cannot reach taskNeed and post.
     */
    private void onModifyInfoResult(OperateResult operateResult) {
        if (operateResult.isSuccess()) {
            Toast.makeText(getBaseContext(), "更新成功", Toast.LENGTH_SHORT).show();
            onTaskFinish();
        } else {
            Toast.makeText(getBaseContext(), "更新失败: " + operateResult.getErrorCode(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same success and failure handling as onModifyInfoResult, for the portrait request.
     */
    private void onHeadPicResult(OperateResult operateResult) {
        if (operateResult.isSuccess()) {
            Toast.makeText(getBaseContext(), "更新头像成功", Toast.LENGTH_SHORT).show();
            onTaskFinish();
        } else {
            Toast.makeText(getBaseContext(), "更新头像失败: " + operateResult.getErrorCode(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same handling as onModifyInfoResult, for a nickname-only request.
     */
    private void onNameResult(OperateResult operateResult) {
        if (operateResult.isSuccess()) {
            Toast.makeText(getBaseContext(), "更新昵称成功", Toast.LENGTH_SHORT).show();
            onTaskFinish();
        } else {
            Toast.makeText(getBaseContext(), "更新昵称失败: " + operateResult.getErrorCode(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same handling as onModifyInfoResult, for a gender-only request.
     */
    private void onGenderResult(OperateResult operateResult) {
        if (operateResult.isSuccess()) {
            Toast.makeText(getBaseContext(), "更新性别成功", Toast.LENGTH_SHORT).show();
            onTaskFinish();
        } else {
            Toast.makeText(getBaseContext(), "更新性别失败: " + operateResult.getErrorCode(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty list starts no request and is not counted; otherwise taskNeed is raised before
     * observing so onTaskFinish compares against the full count.
     */
    private void modifyByList(List<ModifyMyInfoEntry> list) {
        if (list.size() == 0) {
            return;
        }
        taskNeed++;
        userViewModel.modifyMyInfo(list).observe(this, this::onModifyInfoResult);
    }

    /**
     * Counted like modifyByList; the upload uses imagePath, so a portrait must have been picked
     * first.
     */
    private void modifyHeadPic() {
        taskNeed++;
        userViewModel.updateUserPortrait(imagePath).observe(this, this::onHeadPicResult);
    }

    /**
     * Unlike modifyByList, this leaves taskNeed unchanged while its result handler still raises
     * taskAdd.
     */
    private void modifyName() {
        List<ModifyMyInfoEntry> list = new ArrayList<>();
        list.add(new ModifyMyInfoEntry(ModifyMyInfoType.Modify_DisplayName, edtInputName.getText().toString()));
        userViewModel.modifyMyInfo(list).observe(this, this::onNameResult);
    }

    /**
     * Sends "1" when checkBoxFamale is checked and "0" otherwise.
     */
    private void modifySex() {
        List<ModifyMyInfoEntry> list = new ArrayList<>();
        String gender = this.checkBoxFamale.isChecked() ? "1" : "0";
        list.add(new ModifyMyInfoEntry(ModifyMyInfoType.Modify_Gender, gender));
        userViewModel.modifyMyInfo(list).observe(this, this::onGenderResult);
    }

    /**
     * taskNeed counts requests started and taskAdd counts successes; saveInfo resets only
     * taskNeed. With taskNeed 2, the second success makes taskAdd 2 and triggers asyncToMySystem.
     */
    int taskAdd = 0, taskNeed = 0;

    /**
     * Reads the cached profile on every call; it seeds mPostInfoBean only on the first call but
     * still supplies the portrait fallback each time.
     */
    private void updateParam() {
        UserInfoBean userInfoBean = UserNManager.getUserNManager().getUserInfoBean();
        if (mPostInfoBean == null) {
            mPostInfoBean = new UserInfoBean();
            mPostInfoBean.setAncestry(userInfoBean.getAncestry());
            mPostInfoBean.setBirthday(userInfoBean.getBirthday());
            mPostInfoBean.setBirthdayType(userInfoBean.getBirthdayType());
            mPostInfoBean.setDeeds(userInfoBean.getDeeds());
            mPostInfoBean.setIntroduction(userInfoBean.getIntroduction());
            mPostInfoBean.setMarriage(userInfoBean.getMarriage());
            mPostInfoBean.setMarriageTime(userInfoBean.getMarriageTime());
            mPostInfoBean.setMobile(userInfoBean.getMobile());
            mPostInfoBean.setUserId(userInfoBean.getUserId());
            mPostInfoBean.setUserFrom(userInfoBean.getUserFrom());
            mPostInfoBean.setAddress(userInfoBean.getAddress());
            mPostInfoBean.setBirthAddress(userInfoBean.getBirthAddress());
            mPostInfoBean.setEducation(userInfoBean.getEducation());
            mPostInfoBean.setRealName(userInfoBean.getRealName());
        }
        // Once an upload has succeeded, its URL replaces the view model's imgUrl and stays there
        // for later saves.
        if (!TextUtils.isEmpty(headPath)) {
            userViewModel.imgUrl = headPath;
        }

        // Encodes sex as 1 when checkBoxFamale is checked and 2 otherwise, including when both
        // boxes are unchecked.
        mPostInfoBean.setSex(checkBoxFamale.isChecked() ? 1 : 2);
        mPostInfoBean.setUserNickName(edtInputName.getText().toString());
        // An empty imgUrl falls back to the cached portrait, so a save without a new image keeps
        // the old one.
        mPostInfoBean.setUserImg(TextUtils.isEmpty(userViewModel.imgUrl) ? userInfoBean.getUserImg() : userViewModel.imgUrl);
    }

    @OnClick(R.id.iv_head_info)
    public void changeHeadInfo() {
        updatePortrait();
    }

    @Override
    protected int contentLayout() {

        return R.layout.activity_userinfo_modify;
    }

    /**
     * The shared right_button in the top bar is relabelled and wired to the same save path as
     * btn_ok.
     */
    @Override
    protected void initStatusBar(View topBar) {
        setContentTitle("修改信息");
        Button button = findViewById(R.id.right_button);
        button.setText("保存");
        button.setOnClickListener(this::onSaveClick);

        topBar.setBackgroundResource(R.mipmap.bg_default_toolbar);
        ImmersionBar.with(this)
                .statusBarColor(com.garrario.module_me.R.color.bar_color_chat)
                .navigationBarColor(com.just.agentweb.R.color.white)
                .statusBarDarkFont(true)
                .titleBar(topBar)
                .init();
        // runs before the content is bound (WfcBaseActivity binds after initStatusBar)
        KeyboardUtils.showSoftInput(findViewById(R.id.edt_input_name));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Takes only the first returned item and stores the path of a thumbnail generated from it,
        // not the original file.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            //返回的图片
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            imagePath = ImageUtils.genThumbImgFile(images.get(0).path).getAbsolutePath();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posting happens only when the success count exactly equals the number of started requests.
     */
    public void onTaskFinish() {
        taskAdd++;
        if (taskAdd == taskNeed) {
            asyncToMySystem();
        }
    }

    /**
     * Both btn_ok and the toolbar button end here; the loading dialog is dismissed by
     * asyncToMySystem or by the empty-name check.
     */
    @OnClick(R.id.btn_ok)
    public void saveInfo() {

        showLoadingDialog();
        taskNeed = 0;
        // With a picked image the upload runs first and continues to saveInfoNext from its
        // observer, so the post can include the new URL.
        if (imagePath != null) {
            uploadFile();
        } else {
            saveInfoNext();
        }


    }

    /**
     * Only the nickname is checked before posting; gender and portrait go straight into the bean
     * in updateParam.
     */
    public void saveInfoNext() {
        List<ModifyMyInfoEntry> list = new ArrayList<>();

        boolean modifiedGender = ((userInfo.gender == 0) != checkBoxFamale.isChecked());
        if (modifiedGender) {
            String gender = this.checkBoxFamale.isChecked() ? "1" : "0";
        }

        String _displayName = edtInputName.getText().toString();
        boolean modifiedName = _displayName.equals(userInfo.displayName);
        // An empty nickname stops the save: the dialog is closed and nothing is posted or
        // finished.
        if (TextUtils.isEmpty(_displayName)) {
            ToastUtils.showShort("请输入新的昵称");
            dismissLoadingDialog();
            return;
        }
        list.add(new ModifyMyInfoEntry(ModifyMyInfoType.Modify_DisplayName, edtInputName.getText().toString()));
        asyncToMySystem();
    }

    /**
     * ivHeadInfo is handed to the callback so the chosen picture is previewed in place.
     */
    private void updatePortrait() {
        PictureSelectorUtils.openSinglePicture(this, new MyResultCallback(ivHeadInfo));
    }


    /**
     * The first URL in the emitted list becomes headPath; an empty list would throw at get(0)
     * before saveInfoNext runs.
     */
    private void uploadFile() {
        PublishFileViewModel.getInstance(this).uploadFile(new File(imagePath)).observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> images) {
                headPath = images.get(0);
                saveInfoNext();
            }
        });
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Without the extra the activity finishes and returns early, so userViewModel is never
        // created in that case.
        userInfo = getIntent().getParcelableExtra("userInfo");
        if (userInfo == null) {
            finish();
            return;
        }
        // A gender of 1 checks checkBoxFamale; any other value checks checkBoxMale.
        boolean isF = userInfo.gender == 1;

        checkBoxFamale.setChecked(isF);
        checkBoxMale.setChecked(!isF);

        // The two listeners keep at most one box checked, but unchecking one does not check the
        // other, so both can end up unchecked.
        checkBoxMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) checkBoxFamale.setChecked(false);
            }
        });

        checkBoxFamale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) checkBoxMale.setChecked(false);
            }
        });
        edtInputName.setText(userInfo.displayName);
        ChatGlideUtil.viewLoadUrl(this, userInfo.portrait,ivHeadInfo);
        // Created last; updateParam reads its imgUrl, so saving depends on afterViews having
        // completed.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
    }

    /**
     * The stored view is cast to ImageView in onResult, so it must be one.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private View view;

        private MyResultCallback(View view) {
            this.view = view;
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Only the first selected item is used; an empty result list would throw here.
            LocalMedia media = result.get(0);
            String path = "";
            // A cut but uncompressed image uses the cut path; any compressed image uses the
            // compressed path, since the second condition reduces to isCompressed(); otherwise the
            // original path is used.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            ImageView imageView = (ImageView) view;
            ImageLoader.get()
                    .loadImage(imageView, path);
            // Setting imagePath makes the next save upload this file before posting.
            imagePath = path;
        }
    }
}
