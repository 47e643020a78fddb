/*
 * Runs the membership-card registration screen for one brand and store, which are passed in
 * through the arguments bundle and read back in onCreate. initContentView wires the views, fills
 * in the phone number of the logged-in user and asks the chat service for all of the user's
 * consultants; if none belongs to this store or brand, checkConsultants loads the store's
 * consultants through the view model and shows them as a horizontal list to pick from. lazyLoad
 * fetches the membership notice, whose title labels the agreement link. On submit, onClick checks
 * the inputs in order, builds a RegiseterVipCardParam and sends it through registerMember, and
 * onRegistered closes the screen when the result code is 0.
 */
package com.garrario.module_shop.fragment.card;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.interfaces.service.ChatServiceProvider;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_base.view.dialog.BottomListDialog;
import com.garrario.module_base.view.widget.AutoSplitTextView;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.ConsultantsAdapter;
import com.garrario.module_shop.entity.card.MemberNoticeBean;
import com.garrario.module_shop.entity.param.RegiseterVipCardParam;
import com.garrario.module_shop.vm.CardViewModel;
import com.garrario.module_shop.widget.CardView;
import com.xuexiang.xui.utils.CLog;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 会员注册
 */
public class RegisterMemberFragment extends AbsLifecycleFragment<CardViewModel> implements View.OnClickListener {
    /**
     * Member card preview; initContentView hides its enter and number parts.
     */
    private CardView cardView;
    //手机号
    private EditText mTvPhone;
    //姓
    private EditText mTvName;
    //邮箱
    private EditText mEmail;
    //名
    private EditText mTvName2;
    //协议勾选框
    private CheckBox mCheckBox;
    // 会员协议提示
    private AutoSplitTextView mTvProtocolHint;
    // 会员协议
    private MemberNoticeBean memberNoticeBean;
    /**
     * These four values are filled in onCreate from the arguments bundle written by getInstance.
     */
    private String storeId;
    private String brandId;
    private String brandName;
    private String brandLogo;
    //个人信息
    private UserInfoBean userInfo;
    //DatePicker
    private TimePickerView mDatePicker;
    //出生日期
    private TextView tv_time;
    //选择性别：先生、女士
    private TextView radio_male;
    //专属顾问列表
    private RecyclerView recyclerView;

    /**
     * Stays null until showConsultants gets a non-empty list; while it is null, submit neither
     * requires nor sends a consultant.
     */
    private ConsultantsAdapter adapter;

    /**
     * The "brandLogo" argument comes from SPUtils rather than from the caller: it is the saved
     * "isTitleLogoPath" when the int "isTitleLogo" is nonzero, and an empty string otherwise,
     * which makes initContentView show the brand name instead of a logo.
     */
    public static RegisterMemberFragment getInstance(String brandId, String brandName, String storeId, String brandLogo) {
        RegisterMemberFragment fragment = new RegisterMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("brandId", brandId);
        bundle.putString("brandName", brandName);
        bundle.putString("brandLogo", SPUtils.getInstance().getInt("isTitleLogo")!=0? SPUtils.getInstance().getString("isTitleLogoPath"):"") ;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inverts the base class's answer for whether to add a title view; the title bar layout comes
     * from titleBarLayoutId.
     */
    @Override
    protected boolean isAddTitleView() {
        return !super.isAddTitleView();
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.member_register_top;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.shop_fragment_register_member;
    }

    /**
     * Sets has to true when any consultant's entity id equals storeId or its brand name equals
     * brandName, stopping at the first match. A null or empty list leaves has false, so the
     * store's consultants are then requested.
     */
    private void checkConsultants(List<UserInfoConsultant> consultants) {
        boolean has = false;
        if (consultants != null && consultants.size() > 0) {

            for (int i = 0; i < consultants.size(); i++) {
                UserInfoConsultant c = consultants.get(i);
                // getWlEntityId is called without a null check, while the brand name is checked
                // for null before it is compared.
                if (c.getWlEntityId().equals(storeId) ||
                        (c.getWlBrandName() != null && c.getWlBrandName().equals(this.brandName))) {
                    has = true;
                    break;
                }
            }

        }

        if (!has) {
            mViewModel.getConsultantsAtStore(brandId, storeId).
                    observe(this, this::showConsultants);
        }
    }

    /**
     * An empty list leaves adapter null and keeps the header and list hidden, so the user can
     * register without choosing a consultant.
     */
    private void showConsultants(List consultants) {
        CLog.i("顾问列表 " + consultants.size());
        if (consultants.size() > 0) {
            adapter = new ConsultantsAdapter(getActivity(), this.recyclerView, consultants);
            this.recyclerView.setAdapter(adapter);
            getViewById(R.id.textView_choose_consultant).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initContentView(Bundle arguments) {
        super.initContentView(arguments);
        cardView = getViewById(R.id.card_view);
        cardView.visibleEnter(false);
        cardView.visibleNum(false);
        getViewById(R.id.mer_rela_image_left).setOnClickListener(this);

        ImageView imgLogo = getViewById(R.id.mer_rela_image_center);
        TextView tvTitle = getViewById(R.id.mer_rela_image_center_title);
        // An empty logo path shows the brand name as text; otherwise Glide loads the logo and uses
        // the default image as both placeholder and error image.
        if (TextUtils.isEmpty(brandLogo)) {
            imgLogo.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(brandName);
        } else {
            imgLogo.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            Glide.with(this).applyDefaultRequestOptions((new RequestOptions()).error(R.mipmap.bg_default_new_origin)
                    .placeholder(R.mipmap.bg_default_new_origin)).load(brandLogo).into(imgLogo);
        }
        mTvProtocolHint = getViewById(R.id.tv_protocol_hint);
        // The agreement hint is drawn underlined with anti-aliasing so it reads as a link; a click
        // on it opens the notice URL.
        mTvProtocolHint.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvProtocolHint.getPaint().setAntiAlias(true);
        WidgetUtil.addUnderLine(mTvProtocolHint);
        mTvProtocolHint.setOnClickListener(this);
        mTvPhone = getViewById(R.id.tv_phone);
        mTvName = getViewById(R.id.tv_name);
        mEmail = getViewById(R.id.et_email);
        mTvName2 = getViewById(R.id.tv_name_2);
        mCheckBox = getViewById(R.id.box_protocol);
        getViewById(R.id.btn_submit).setOnClickListener(this);
        recyclerView = getViewById(R.id.recyclerView_consultants_list);

        radio_male = getViewById(R.id.radio_male);
        radio_male.setOnClickListener(this);

        tv_time = getViewById(R.id.tv_time);
        tv_time.setOnClickListener(this);

        // The user info is kept in a field because submit refuses to register without it and
        // copies its avatar and nickname into the request.
        userInfo = UserNManager.getUserNManager().getUserInfoBean();
        if (userInfo != null) {
            mTvPhone.setText(userInfo.getMobile());
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);


        // The consultant check only starts once the chat service's list arrives, and runs again
        // each time that LiveData emits.
        ChatServiceProvider.getInstance().findAllConsultant(getActivity()).observe(this, this::checkConsultants);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is read without a null check, so this fragment is expected to be created
        // through getInstance.
        storeId = getArguments().getString("storeId");
        brandId = getArguments().getString("brandId");
        brandName = getArguments().getString("brandName");
        brandLogo = getArguments().getString("brandLogo");
    }

    @Override
    protected void lazyLoad() {
        requestMemberNotice();
    }

    /**
     * Only the label is used; submit later maps "先生" to 1 and any other label to 2.
     */
    private void onGenderSelected(int i, String s, String s1) {
        radio_male.setText(s);
    }

    /**
     * 会员协议
     */
    private void requestMemberNotice() {
        // The notice is looked up by the store id from ShopParameterUtil, not by the storeId
        // argument. A null notice gives the default "会员须知" label and makes a click on the hint
        // show a toast instead of opening a page.
        mViewModel.memberNoticeUrl(ShopParameterUtil.getShopParam().getStoreId()).observe(this, new Observer<MemberNoticeBean>() {
            @Override
            public void onChanged(MemberNoticeBean noticeBean) {
                memberNoticeBean = noticeBean;
                if (noticeBean == null) {
                    mTvProtocolHint.setText("会员须知");
                } else {
                    mTvProtocolHint.setText(noticeBean.getTitle());
                }
            }
        });
    }

    /**
     * 提交注册
     */
    private void requestRegister(RegiseterVipCardParam param) {
        mViewModel.registerMember(param).observe(this, result -> {
            onRegistered(result);
        });
    }

    /**
     * Dismisses the loading dialog that submit showed before the request. Only code 0 closes the
     * screen and posts "key_home_action" with 3; any other code just hides the dialog. The Integer
     * is unboxed, so it must not be null.
     */
    private void onRegistered(Integer code) {
        getMiniLoadingDialog().dismiss();
        if (code == 0) { //注册成功
            shortToast("会员资料提交成功，请耐心等待审核");
            finish();
            //跳转商铺首页到会员卡页面
            postEventMsg("key_home_action", 3);
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_time) {
            showDatePicker();
        } else if (v.getId() == R.id.mer_rela_image_left) {
            finish();
        } else if (v.getId() == R.id.radio_male) {
            List<String> mList = new ArrayList<String>();
            mList.add("先生");
            mList.add("女士");
            new BottomListDialog.Builder(getActivity()).setList(mList).setListener(this::onGenderSelected).setTitle(radio_male.getHint().toString()).show();
        } else if (v.getId() == R.id.tv_protocol_hint) {
            if (memberNoticeBean == null) {
                shortToast("该品牌未配置会员协议");
            } else {
                RouterUtil.navigationWebView(memberNoticeBean.getUrl());
            }
        } else if (v.getId() == R.id.btn_submit) {

            // Checks run in this order: phone, the surname field, the given-name field, the
            // agreement box, the consultant choice, email, then title. The first failure shows a
            // toast and returns before the loading dialog appears.
            String phone = mTvPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                shortToast("请输入手机号码");
                return;
            }
            String fn = mTvName.getText().toString().trim();
            String ln = mTvName2.getText().toString().trim();

            // checkFirstOrLastName returns a message when the name is invalid; type 0 checks the
            // surname field and type 1 checks the given-name field.
            String strmsg = StringUtil.checkFirstOrLastName(0, fn);
            if (!strmsg.equals("")) {
                shortToast(strmsg);
                return;
            }
            strmsg = StringUtil.checkFirstOrLastName(1, ln);
            if (!strmsg.equals("")) {
                shortToast(strmsg);
                return;
            }

            if (!mCheckBox.isChecked()) {
                shortToast("请勾选协议");
                return;
            }

            // A consultant is required only when a non-empty consultant list is shown.
            if (adapter != null && adapter.getItemCount() > 0 && adapter.getChecked() == null) {
                shortToast("请选择一个专属顾问");
                return;
            }
            // The picker fills in only month and day, so year 2000 is prefixed; for example
            // "03-15" becomes "2000-03-15", and an empty birthday is sent as an empty string.
            String bir = tv_time.getText().toString();
            if (bir.isEmpty()) {
                bir = "";
            } else {
                bir = "2000-" + bir;
            }
            String email = mEmail.getText().toString().trim();

            // Email is optional, and its format is checked only when it is filled in.
            if (!email.isEmpty() && !StringUtil.checkEmail(email)) {
                shortToast("请输入正确的邮箱地址");
                return;
            }
            String sex = radio_male.getText().toString().trim();

            if (sex.isEmpty()) {
                shortToast("请先选择称谓");
                return;
            }

            int s = sex.equals("先生") ? 1 : 2;

            if (userInfo != null) {
                RegiseterVipCardParam param = new RegiseterVipCardParam();
                param.setBirthday(bir);
                param.setEmail(email);
                // The given-name field (mTvName2) becomes the first name and the surname field
                // (mTvName) becomes the last name.
                param.setFirstName(ln);
                param.setLastName(fn);
                param.setSex(String.valueOf(s));
                param.setStoreId(storeId);
                param.setTelephone(phone);
                param.setUserImg(userInfo.getUserImg());
                param.setUserNickName(userInfo.getUserNickName());
                // Shown before the request and dismissed in onRegistered when a result arrives.
                getMiniLoadingDialog().show();
                // Consultant id, user id, phone and name are sent only when one is checked in the
                // adapter.
                if (adapter != null && adapter.getChecked() != null) {
                    param.setRoleId(adapter.getChecked().getId() + "");
                    param.setRoleUserId(adapter.getChecked().getUid());
                    param.setRoleTelephone(adapter.getChecked().getMobile());
                    param.setRoleUserName(adapter.getChecked().getWlName());
                }

                requestRegister(param);

            } else {
                shortToast("用户信息异常，无法注册会员");
            }
        }

    }


    /**
     * Builds the picker once on first use and reuses it after that. It shows only month and day,
     * allows dates from 1991-01-01 to now, and opens at 2016-01-01; a selection is written to
     * tv_time as "MM-dd".
     */
    private void showDatePicker() {
        //时间选择器
        if (mDatePicker == null) {

            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(TimeUtils.string2Date("1991-01-01 00:00:00"));

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(TimeUtils.getNowDate());

            Calendar cal3 = Calendar.getInstance();
            cal3.setTime(TimeUtils.string2Date("2016-01-01 00:00:00"));

            mDatePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelected(Date date, View v) {
                    tv_time.setText(TimeUtils.date2String(date, "MM-dd"));
                }
            }).setTitleText("日期选择").setType(false, true, true, false, false, false)
                    .setDate(cal3)
                    .setRangDate(cal1, cal2)
                    .build();
        }
        mDatePicker.show();
    }


}
