/*
 * Shows a member sign-up form for one store, fills in the phone number from the user session, and
 * sends the entered details as a member card request. onCreate reads the store, brand and store
 * name from the fragment arguments. initViewsAfterCreate then binds the views, adds text watchers
 * that grey out empty fields, and starts the adviser query for that brand and store. lazyLoad
 * fetches the member notice and the brand's benefit config, and reloadData fetches only the notice
 * again. Every click goes through onClick, where the submit branch checks the fields in a fixed
 * order, stops at the first failure with a toast, and only then builds and sends the request.
 */
package app.shop.member;

import com.blankj.utilcode.util.TimeUtils;
import app.base.BaseMvvmFragment;
import app.dialog.BottomListDialog2;
import app.org.UserSession;
import app.shop.adapter.ConsultantAdapter;
import app.shop.observer.AdviserViewModel;
import app.shop.observer.BenefitCallback;
import app.shop.observer.MemberAppliedObserver;
import app.shop.observer.MemberNoticeCallback;
import app.shop.request.ShopRepository;
import app.shop.web.ShopParamHelper;
import app.ui.widget2.GridSpacingItemDecoration;
import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.view.widget.AutoSplitTextView;
import com.garrario.module_shop.entity.card.MemberNoticeBean;
import com.garrario.module_shop.entity.param.RegiseterVipCardParam;

import io.rong.recognizer.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemberRegisterFragment extends BaseMvvmFragment<AdviserViewModel> implements View.OnClickListener {
    public RecyclerView consultantList;
    public EditText phoneEdit;
    public EditText firstNameEdit;
    public EditText lastNameEdit;
    public EditText emailEdit;
    public AutoSplitTextView protocolText;

    public TextView genderText;
    public TextView birthdayText;
    public TextView benefitText;

    public CheckBox agreeCheckBox;

    /**
     * Built on the first birthday tap and reused after that, so its range and starting date are
     * fixed when it is first created.
     */
    public com.xuexiang.xui.widget.picker.widget.TimePickerView timePicker;

    public String storeName;
    public String brandId;
    public String storeId;

    /**
     * Read once from the session in initViewsAfterCreate. Submit refuses to send while it is null,
     * and its image and nickname are copied into the request.
     */
    public UserInfoBean userInfo;

    /**
     * Submit treats null as having no consultants to choose from. When it is set and holds items,
     * a selection is required.
     */
    public ConsultantAdapter consultantAdapter;

    /**
     * Stays null until a notice request delivers a value. The protocol hint opens the notice URL
     * only when this is set and its URL is non-empty.
     */
    public MemberNoticeBean memberNotice;

    @Override
    public int getTitleLayoutResId() {
        return cn.rongcloud.im.R.layout.member_register_top;
    }

    @Override
    public int getLayoutResId() {
        return com.pribevel.yunzhiniao.R.layout.shop_fragment_register_member;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // Requires the fragment to be created with an arguments bundle. The keys read here feed
        // the adviser, notice and benefit requests and the submitted storeId.
        Bundle bundle = getArguments();
        this.storeId = bundle.getString("storeId");
        this.brandId = bundle.getString("brandId");
        this.storeName = bundle.getString("storeName");
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);

        findViewCompat(cn.rongcloud.im.R.id.mer_rela_image_left).setOnClickListener(this);
        ImageView shop_logo = findViewCompat(cn.rongcloud.im.R.id.mer_rela_image_center);
        TextView shop_name_tv = findViewCompat(cn.rongcloud.im.R.id.mer_rela_image_center_title);

        // The flag is read as an int with -1 as the default when it is absent, so only an exact 1
        // shows the logo image. Any other value shows the brand name as text instead.
        if (1 == com.blankj.utilcode.util.SPUtils.getInstance().getInt("isTitleLogo", -1) ) {
            String pic = com.blankj.utilcode.util.SPUtils.getInstance().getString("isTitleLogoPath", "");
            shop_logo.setVisibility(View.VISIBLE);
            shop_name_tv.setVisibility(View.GONE);

            // The same default image serves as the placeholder while loading and as the fallback
            // when loading fails, for example when the stored path is empty.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .error(cn.rongcloud.im.R.mipmap.bg_default_new_origin)
                    .placeholder(cn.rongcloud.im.R.mipmap.bg_default_new_origin);

            com.bumptech.glide.Glide.with(this).applyDefaultRequestOptions(options).load(pic).into(shop_logo);
        } else {
            String shopName = ShopParamHelper.loadShopParam().getBrandName();
            shop_logo.setVisibility(View.GONE);
            shop_name_tv.setVisibility(View.VISIBLE);
            shop_name_tv.setText(shopName);
        }
        protocolText = findViewCompat(com.pribevel.yunzhiniao.R.id.tv_protocol_hint);
        benefitText = findViewCompat(com.pribevel.yunzhiniao.R.id.tv_benefit);
        protocolText.setOnClickListener(this);

        phoneEdit = findViewCompat(com.pribevel.yunzhiniao.R.id.tv_phone);
        // Each watcher like this one swaps between the disabled frame and the normal frame as its
        // field becomes empty or filled. Watchers fire only on text changes, so a field keeps the
        // layout's frame until its text is first set.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.isTextEmpty(phoneEdit)) {
                    phoneEdit.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_666_w1_disable));
                } else {
                    phoneEdit.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_666_w1));
                }
            }
        });
        // Holds the family name, which submit validates before the given name.
        lastNameEdit = findViewCompat(R.id.tv_name);//姓
        lastNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.isTextEmpty(lastNameEdit)) {
                    lastNameEdit.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_666_w1_disable));
                } else {
                    lastNameEdit.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_666_w1));
                }
            }
        });

        emailEdit = findViewCompat(com.pribevel.yunzhiniao.R.id.et_email);
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.isTextEmpty(emailEdit)) {
                    emailEdit.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_666_w1_disable));
                } else {
                    emailEdit.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_666_w1));
                }
            }
        });
        firstNameEdit = findViewCompat(com.pribevel.yunzhiniao.R.id.tv_name_2);	//名

        firstNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.isTextEmpty(firstNameEdit)) {
                    firstNameEdit.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_666_w1_disable));
                } else {
                    firstNameEdit.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_666_w1));
                }
            }
        });

        agreeCheckBox = findViewCompat(com.pribevel.yunzhiniao.R.id.box_protocol);
        findViewCompat(R.id.btn_submit).setOnClickListener(this);
        consultantList = findViewCompat(com.pribevel.yunzhiniao.R.id.recyclerView_consultants_list);

        genderText = findViewCompat(com.pribevel.yunzhiniao.R.id.radio_male);
        genderText.setOnClickListener(this);
        genderText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This field is filled by a dialog choice rather than by typing, so the frame
                // changes only when a title is picked.
                if (TextUtils.isEmpty(genderText.getText().toString().trim())) {
                    genderText.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_666_w1_disable));
                } else {
                    genderText.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_666_w1));
                }
            }
        });
        birthdayText = findViewCompat(R.id.tv_time);
        birthdayText.setOnClickListener(this);
        birthdayText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reacts to the month-day text that BirthdaySelectListener writes after a date is
                // picked.
                if (TextUtils.isEmpty(birthdayText.getText().toString().trim())) {
                    birthdayText.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_666_w1_disable));
                } else {
                    birthdayText.setBackground(getResources().getDrawable(cn.rongcloud.im.R.drawable.background_frame_666_w1));
                }
            }
        });
        UserSession userSession = UserSession.Holder.INSTANCE;
        // 已登录时带出用户的手机号码，否则使用会话中的手机号码
        userInfo = userSession.userInfo;
        // When the user's info is present, its mobile number is preferred even over the session
        // phone. Setting the text here fires the phone watcher, so the frame shows whether a
        // number was filled.
        if (userInfo != null) {
            phoneEdit.setText(userInfo.getMobile());
        } else {
            phoneEdit.setText(userSession.phone);
        }
        // Three columns, matching the span count of 3 given to the spacing decoration on the next
        // line.
        consultantList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        consultantList.addItemDecoration(new GridSpacingItemDecoration(3, 5, 5, false));
        // The query uses brandId and storeId from the arguments, so onCreate must have run first.
        // The observer is tied to this fragment's lifecycle.
        viewModel.getAdviser(brandId, storeId).observe(this, new AdviserListObserver(this));
    }

    @Override
    public void reloadData() {
        // Only the member notice is fetched again here. Advisers and benefit text are not
        // reloaded.
        loadMemberNotice();
    }

    @Override
    public void onClick(View v) {
            // Branches on the clicked view's id. Each branch handles one control, and only the
            // submit branch sends anything to the server.
            if (v.getId() == R.id.tv_time) {
                if (timePicker == null) {
                    //时间选择器
                    Calendar startDate = Calendar.getInstance();
                    // The picker runs from 1991-01-01 to the current moment and opens at
                    // 2016-01-01. The strings use the yyyy-MM-dd HH:mm:ss form that TimeUtils
                    // parses by default.
                    startDate.setTime(TimeUtils.string2Date("1991-01-01 00:00:00"));
                    Calendar endDate = Calendar.getInstance();
                    endDate.setTime(new Date());
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(TimeUtils.string2Date("2016-01-01 00:00:00"));
                    Context context = getContext();
                    BirthdaySelectListener listener = new BirthdaySelectListener(this);
                    // Of the six setType flags only the second and third are on, so only month and
                    // day columns appear. This matches the MM-dd text the listener writes, and no
                    // year is ever chosen.
                    timePicker = new com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder(context, listener)
                            .setSubmitColor(com.xuexiang.xui.utils.ThemeUtils.resolveColor(context, io.rong.imkit.R.attr.colorAccent, 0))
                            .setCancelColor(com.xuexiang.xui.utils.ThemeUtils.resolveColor(context, io.rong.imkit.R.attr.colorAccent, 0))
                            .setTitleText(getString(com.pribevel.yunzhiniao.R.string.shop_text_date_select))
                            .setType(false, true, true, false, false, false)
                            .setDate(selectedDate)
                            .setRangDate(startDate, endDate)
                            .build();
                }
                timePicker.show();
            } else if (v.getId() == cn.rongcloud.im.R.id.mer_rela_image_left) {
                // The back arrow in the title bar closes the whole hosting activity.
                mActivity.finish();
            } else if (v.getId() == com.pribevel.yunzhiniao.R.id.radio_male) {
                List<String> data = new ArrayList<>();
                // These two titles are the same strings that submit compares against to turn the
                // gender into a code, so the dialog labels and that check must stay in step.
                data.add(getString(cn.rongcloud.im.R.string.text_title_gentlemen));
                data.add(getString(cn.rongcloud.im.R.string.text_title_lady));
                BottomListDialog2 dialog = new BottomListDialog2(getActivity());
                dialog.adapter.setList(data);
                dialog.listener = new TitleTextListener(this);
                dialog.setTitle(genderText.getHint().toString());
                dialog.show();
            } else if (v.getId() == com.pribevel.yunzhiniao.R.id.tv_protocol_hint) {
                // Without a loaded notice, or when its URL is empty, a toast says the brand has no
                // member agreement, and nothing opens.
                if (memberNotice != null && !TextUtils.isEmpty(memberNotice.getUrl())) {
                    app.attrs.AppUtils.openWebViewWithTitle(memberNotice.getUrl(),getString(com.pribevel.yunzhiniao.R.string.shop_text_vip_must_know));
                } else {
                    ToastUtils.showShort(com.pribevel.yunzhiniao.R.string.shop_the_brand_not_vip_agreement);
                }
            } else if (v.getId() == R.id.btn_submit) {
                // The checks below run in order, and each one returns after its toast, so the user
                // sees only the first problem found.
                String mobile = AppUtils.getTrimmedText(phoneEdit);
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.input_phone_num));
                    return;
                } else if (!com.blankj.utilcode.util.RegexUtils.isMatch("^[1][3456789][0-9]{9}$", mobile)) {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.base_ed_phone_tip));
                    return;
                }
                String lastName = AppUtils.getTrimmedText(lastNameEdit);
                String firstName = AppUtils.getTrimmedText(firstNameEdit);
                // An empty result means the name is valid. Any other string is the message to
                // show, and the family name is checked before the given name.
                String lastNameError = app.attrs.AppUtils.validateUserName(0, lastName);
                if (!"".equals(lastNameError)) {
                    ToastUtils.showShort(lastNameError);
                    return;
                }
                String firstNameError = app.attrs.AppUtils.validateUserName(1, firstName);
                if (!"".equals(firstNameError)) {
                    ToastUtils.showShort(firstNameError);
                    return;
                }
                // The agreement box must be ticked before any other optional field is looked at.
                if (!agreeCheckBox.isChecked()) {
                    ToastUtils.showShort(com.pribevel.yunzhiniao.R.string.shop_check_the_agreement);
                    return;
                }
                // 有可选的顾问时必须选择一位
                if (consultantAdapter != null) {
                    // An adviser list that is absent or empty needs no choice. A non-empty list
                    // with nothing selected blocks the submit.
                    if (consultantAdapter.getItemCount() > 0) {
                        if (consultantAdapter.getSelectedConsultant() == null) {
                            ToastUtils.showShort(com.pribevel.yunzhiniao.R.string.shop_please_select_your_consultant);
                            return;
                        }
                    }
                }
                // 如果选择了生日
                String birthday = "";
                // The picker gives only month and day, so the fixed year 2000 is put in front:
                // 03-15 becomes 2000-03-15. An empty text sends an empty birthday, so the birthday
                // is optional.
                String birthdayStr = birthdayText.getText().toString();
                if (!birthdayStr.isEmpty()) {
                    birthday = AppUtils.concatTwoStrings("2000-", birthdayStr);
                }
                // 邮箱
                String email = AppUtils.getTrimmedText(emailEdit);
                // Email is optional. An empty field skips the check and sends an empty string.
                if (!email.isEmpty()) {
                    boolean isEmail = false;
                    if (!TextUtils.isEmpty(email)) {
                        try {
                            String[] emails = email.split(",");
                            // The local part starts and ends with a letter or digit and allows
                            // single '-', '_', '.' or '|' separators between them. Each domain
                            // label may contain one hyphen, and the last label needs at least two
                            // letters.
                            String check = "^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
                            Pattern regex = Pattern.compile(check);
                            for (String tempMail : emails) {
                                Matcher matcher = regex.matcher(tempMail);
                                isEmail = matcher.matches();
                                if (!isEmail) {
                                    break;
                                }
                            }

                        } catch (Exception ex) {

                        }
                    }
                    // isEmail starts as false, so input that makes the split or the match throw is
                    // also rejected.
                    if (!isEmail) {
                        ToastUtils.showShort(getString(cn.rongcloud.im.R.string.input_right_email_address));
                        return;
                    }
                }

                // 性别
                String sex = genderText.getText().toString().trim();
                // A title is required. The gentlemen title is sent as code 1, and any other
                // non-empty text is sent as code 2.
                if (sex.isEmpty()) {
                    ToastUtils.showShort(com.pribevel.yunzhiniao.R.string.shop_please_select_title);
                    return;
                } else {
                    if (getString(cn.rongcloud.im.R.string.text_title_gentlemen).equals(sex)) {
                        sex = "1";
                    } else {
                        sex = "2";
                    }
                }
                // This check comes after all field checks, so a user without session info sees
                // field errors first and this message last.
                if (userInfo == null) {
                    ToastUtils.showShort(com.pribevel.yunzhiniao.R.string.shop_user_info_exception);
                    return;
                }

                // 注册
                RegiseterVipCardParam param = new RegiseterVipCardParam();
                param.setBirthday(birthday);
                param.setEmail(email);
                param.setFirstName(firstName);
                param.setLastName(lastName);
                param.setSex(sex);
                param.setStoreId(storeId);
                param.setTelephone(mobile);
                param.setUserImg(userInfo.getUserImg());
                param.setUserNickName(userInfo.getUserNickName());
                // The consultant is optional in the request: roleUserId is set only when a
                // consultant was actually selected.
                if (consultantAdapter != null && consultantAdapter.getSelectedConsultant() != null) {
                    param.setRoleUserId(consultantAdapter.getSelectedConsultant().getUserId());
                }
                // Each submit tap creates its own result LiveData, subscription and observer.
                // Tapping twice therefore sends two requests, and each one reports to its own
                // MemberApplyObserver.
                MutableLiveData applyResult = new MutableLiveData<>();
                ShopRepository repository = viewModel.repository;
                // 提交时带上当前会话的用户ID
                param.setUserId(UserSession.Holder.INSTANCE.userId);
                // The request is wrapped by applySchedulers before subscribing, and the subscriber
                // is passed to addDisposable on the view model.
                io.reactivex.Flowable observable = AppUtils.applySchedulers(repository.shopApi.signUpMemberCard(param));
                MemberAppliedObserver subscriber = new MemberAppliedObserver(viewModel, 1, viewModel.self, applyResult);
                observable.subscribe(subscriber);
                viewModel.addDisposable(subscriber);
                applyResult.observe(this, new MemberApplyObserver(this));
            }
    }

    @Override
    public void lazyLoad() {
        // Loads the notice first, then asks for the benefit config of the brand from the
        // arguments. Its result reaches BenefitContentObserver through a new LiveData.
        loadMemberNotice();
        MutableLiveData benefitData = new MutableLiveData<>();
        io.reactivex.Flowable observable = AppUtils.applySchedulers(viewModel.repository.shopApi.getBenefitConfig(brandId));
        BenefitCallback subscriber = new BenefitCallback(viewModel, benefitData);
        observable.subscribe(subscriber);
        viewModel.addDisposable(subscriber);
        benefitData.observe(this, new BenefitContentObserver(this));
    }

    /**
     * Called from both lazyLoad and reloadData. Each call creates a fresh LiveData and observer,
     * so memberNotice ends up holding whichever value was delivered last.
     */
    public final void loadMemberNotice() {
        MutableLiveData<MemberNoticeBean> noticeData = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        // The only request parameter is the storeId taken from the arguments.
        HashMap params = AppUtils.newSingleParamMap(repository, "storeId", storeId);
        io.reactivex.Flowable observable = AppUtils.applySchedulers(repository.shopApi.getMemberNoticeUrl(params));
        MemberNoticeCallback subscriber = new MemberNoticeCallback(viewModel, 0, viewModel.self, noticeData);
        observable.subscribe(subscriber);
        viewModel.addDisposable(subscriber);
        noticeData.observe(this, new Observer<MemberNoticeBean>() {
            @Override
            public void onChanged(MemberNoticeBean bean) {
                memberNotice = bean;
            }
        });
    }
}
