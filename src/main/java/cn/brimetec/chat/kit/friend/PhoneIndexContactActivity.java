/*
 * Lists the phone's address-book contacts, marks those that belong to registered chat users, and
 * offers a profile, a friend invitation or an SMS invitation for each row. Loading is a chain:
 * initData asks the view model for contacts, dataObserver stores them in sourceContacts and sends
 * their numbers to queryIdsByTelephone, and getGroupInfo merges the returned user records into the
 * rows by phone number. The merged list is kept in wholeUsers as an unfiltered snapshot, while the
 * search box and filterString put filtered copies into the adapter. An injected shareBean with an
 * id makes SMS invitations invite to that organisation; otherwise they are friend invitations.
 */
package cn.brimetec.chat.kit.friend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.moment.bean.IdWithTelBean;
import cn.brimetec.chat.kit.moment.model.MomentViewModel;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.viewmodel.PhoneContactViewModel;
import cn.brimetec.chat.kit.widget.QuickIndexBar;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.garrario.module_base.base.BaseListLifecycleActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.ShareBean;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.chat.UserExtraBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.pure.DataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * Route path under which the router opens this screen; the generated injector fills shareBean from
 * the intent that carries this route.
 */
@Route(path = "/im/phone_share")
public class PhoneIndexContactActivity extends BaseListLifecycleActivity<PhoneContactViewModel, UIUserInfo> implements QuickIndexBar.OnLetterUpdateListener {

    QuickIndexBar quickIndexBar;
    TextView indexLetterTextView;
    /**
     * Raw contacts from the latest load; the search reset checks it for null before restoring
     * wholeUsers.
     */
    private List<UserInfo> sourceContacts;
    /**
     * Unfiltered snapshot of the merged rows; filters always work on a copy, so this list keeps
     * every contact.
     */
    private List<UIUserInfo> wholeUsers;
    private boolean showQuickIndexBar;
    private ContactAdapter mContactAdapter;

    /**
     * Set by the generated injector from a JSON intent extra; when it is null, share falls back to
     * a friend invitation.
     */
    @Autowired
    ShareBean shareBean;

    /**
     * Turns the server's id-to-phone results into display rows: every raw contact becomes a row,
     * the returned ids are resolved to full user records, and each record replaces the data of the
     * first row whose mobile equals its mobile, so a number listed twice gets the registered user
     * only on its first row. Null or empty results leave every row unregistered.
     */
    private void getGroupInfo(List<IdWithTelBean> idWithTelBeans) {
        List<UIUserInfo> localFriends = UIUserInfo.fromUserInfos(sourceContacts);
        if (idWithTelBeans != null && idWithTelBeans.size() > 0 ) {
            List<String> groupIds = new ArrayList<>();
            for (IdWithTelBean person : idWithTelBeans) {
                groupIds.add(person.getUserId());
            }
            List<UserInfo> userInfos = ChatManager.Instance().getUserInfos(groupIds, null);
            if (userInfos != null) {
                for (UserInfo userInfo : userInfos) {
                    String phone = userInfo.mobile;
                    for (UIUserInfo localInfoFriend : localFriends) {
                        if (localInfoFriend.getUserInfo().mobile != null && localInfoFriend.getUserInfo().mobile.equals(phone)){
                            localInfoFriend.setThisUserInfo(userInfo);
                            break;
                        }
                    }
                }
            }
        }
        // Snapshot taken as a separate list before setData, so later filters start from the full
        // set rather than from what the adapter shows.
        wholeUsers = copyNewList(localFriends);
        setData(localFriends);
        // Reapplies search text typed before the load or a refresh finished, so new data still
        // shows only matching rows.
        EditText searchText = findViewById(R.id.edt_search);
        if (searchText != null && !TextUtils.isEmpty(searchText.getText())) {
            filterString(searchText.getText().toString());
        }
    }

    /**
     * Returns the final character, used as the text avatar, e.g. "Alice" gives "e"; null or empty
     * names give an empty string.
     */
    public static String getLastChar(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name.substring(name.length() -1);
    }

    /**
     * Reads the signed-in user's record and parses its extra string through DataUtil for the
     * invite screen; returns null when that string is empty.
     */
    private UserExtraBean getMyUserExtra() {
        String userId = ChatManager.Instance().getUserId();
        UserInfo myInfo = ChatManager.Instance().getUserInfo(userId, true);
        UserExtraBean myUserExtra = null;
        if (myInfo.extra != null && !TextUtils.isEmpty(myInfo.extra)) {
            myUserExtra = DataUtil.getUserExtra(myInfo.extra);
            LogUtils.d("myUserExtra:" + myInfo.extra);
        }
        return myUserExtra;
    }

    /**
     * Builds a random six-digit hex colour without a leading '#': each channel from 0 to 255 is
     * padded to two digits, e.g. draws 10, 255 and 0 give "A", "FF" and "0", padded to "0AFF00".
     */
    public static String getRandColorCode(){
        String r,g,b;
        Random random = new Random();
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        r = r.length()==1 ? "0" + r : r ;
        g = g.length()==1 ? "0" + g : g ;
        b = b.length()==1 ? "0" + b : b ;
        return r+g+b;
    }

    /**
     * Binds the index bar and the search box: tapping the hint focuses the field and opens the
     * keyboard, the hint hides while the field has focus, and each text change filters the rows.
     */
    private void initView() {
        indexLetterTextView = findViewById(R.id.indexLetterTextView);
        quickIndexBar = findViewById(R.id.quickIndexBar);
        quickIndexBar.setOnLetterUpdateListener(this);
        quickIndexBar.invalidate();
        TextView tvSearch = findViewById(R.id.tv_hint_search);
        EditText editText = findViewById(R.id.edt_search);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
                KeyboardUtils.showSoftInput(editText);
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                tvSearch.setVisibility(hasFocus ? View.GONE:View.VISIBLE );
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text drops focus so the hint returns, hides the keyboard and puts
                // the full snapshot back; the sourceContacts check skips the restore before any
                // contacts have loaded.
                if (s.toString().isEmpty()){
                    editText.clearFocus();
                    KeyboardUtils.hideSoftInput(editText);
                    if (sourceContacts != null) {
                        mContactAdapter.setList(wholeUsers);
                    }
                    return;
                }
                filterString(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setEnable(false, false);
    }

    /**
     * Asks the server which of the numbers belong to registered users; each result the LiveData
     * posts reruns getGroupInfo while this activity's lifecycle is active.
     */
    private void queryIdsByTelephone(List<String> telphones) {
        final MomentViewModel momentViewModel = ViewModelProviders.of(this).get(MomentViewModel.class);
        momentViewModel.getUserIdsByTelephones(telphones).observe(this, new Observer<List<IdWithTelBean>>() {
            @Override
            public void onChanged(List<IdWithTelBean> beans) {
                PhoneIndexContactActivity.this.getGroupInfo(beans);
            }
        });
    }

    /**
     * Composes invitation text around a share page generated for the organisation id, or for null
     * when no organisation is shared, then opens the SMS app with it.
     */
    private void sendConatctMsg(final UserInfo userInfo) {
        LiveData<String> liveData = null;
        if (shareBean != null && shareBean.getId() != null) {
            liveData = mViewModel.generateSharePage(shareBean.getId());
            liveData.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    String myName = UserNManager.getUserNManager().getUserId();
                    String myNickName = ChatManager.Instance().getUserDisplayName(myName);
                    String msg = String.format("%s通过手机通讯录邀请你加入企业%s ， 点击进入%s  【云知鸟】", myNickName, shareBean.getShareTitle(), s);
                    sendSMS(userInfo.mobile, msg);
                }
            });
        } else {
            liveData = mViewModel.generateSharePage(null);
            liveData.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    String myName = UserNManager.getUserNManager().getUserId();
                    String myNickName = ChatManager.Instance().getUserDisplayName(myName);
                    String msg = String.format("%s通过手机通讯录邀请你加为好友 ， 点击进入%s  【云知鸟】", myNickName, s);
                    sendSMS(userInfo.mobile, msg);
                }
            });
        }
    }

    /**
     * Opens the default messaging app with the number and body filled in through an ACTION_SENDTO
     * smsto: intent; the user still confirms sending there.
     */
    private void sendSMS(String tel,String msg) {
        Uri smsToUri = Uri.parse("smsto:" + tel);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri); //为intent指定需要处理的数据和对应数据的类型
        intent.putExtra("sms_body", msg); //sms_body 指定短信的内容
        startActivity(intent); //启动Activity
    }

    /**
     * Picks the invitation kind: an organisation invite when an injected shareBean has an id, a
     * friend invite otherwise.
     */
    private void share(UserInfo userInfo) {
        if (shareBean != null && shareBean.getId() != null) {
            shareCompany(userInfo);
        } else {
            shareUser(userInfo);
        }
    }

    /**
     * Two chained requests: a landing page is created with inviter and organisation details as
     * JSON extra data, its share URL is then turned into a link for SMS, and only after both
     * answer is the message sent to the contact's mobile.
     */
    private void shareCompany(final UserInfo userInfo) {
        // This local holds the organisation id and hides the field of the same name, so the field
        // is reached below through PhoneIndexContactActivity.this.
        String shareBean = PhoneIndexContactActivity.this.shareBean.getId();
        Map<String , String> map = new HashMap<>();
        map.put("orgId", shareBean );//企业id
        map.put("userId", UserNManager.getUserNManager().getUserId());//本人id
        map.put("orgName", PhoneIndexContactActivity.this.shareBean.getShareTitle());//企业名称
        map.put("userName", UserNManager.getUserNManager().getUserInfoBean().getUserNickName());//邀请人
        map.put("icon", PhoneIndexContactActivity.this.shareBean.getShareSmallImage());//企业头像
        map.put("headPicture", UserNManager.getUserNManager().getUserInfoBean().getUserImg());//邀请人头像
        String extraData = GsonUtils.toJson(map);
        PublishFileViewModel viewModel = PublishFileViewModel.getInstance(this);
        viewModel.getLandingClientInfo(URL.getBaseURL(), 22, extraData, shareBean, 0).observe(PhoneIndexContactActivity.this, new Observer<SharePageBean>() {
            @Override
            public void onChanged(SharePageBean s) {
                mViewModel.generatePhoneLinkUrl(s.getShareUrl()).observe(PhoneIndexContactActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String phoneUrl) {
                        String myName = UserNManager.getUserNManager().getUserId();
                        String myNickName = ChatManager.Instance().getUserDisplayName(myName);
                        String msg = String.format("%s通过手机通讯录邀请你加入企业%s ， 点击进入%s  【云知鸟】", myNickName, PhoneIndexContactActivity.this.shareBean.getShareTitle(), phoneUrl);
                        sendSMS(userInfo.mobile, msg);
                    }
                });
            }
        });
    }

    /**
     * Same two-step flow as shareCompany, but the extra data holds only the inviter, the signed-in
     * user's id takes the place of the organisation id, and 30 is passed where shareCompany passes
     * 22.
     */
    private void shareUser(final UserInfo contactInfo) {
        String userId = UserNManager.getUserNManager().getUserId();
        Map<String , String> map = new HashMap<>();
        map.put("userId", userId);//本人id
        map.put("userName", UserNManager.getUserNManager().getUserInfoBean().getUserNickName());//邀请人
        map.put("headPicture", UserNManager.getUserNManager().getUserInfoBean().getUserImg());//邀请人头像
        String extraData = GsonUtils.toJson(map);
        PublishFileViewModel viewModel = PublishFileViewModel.getInstance(this);
        viewModel.getLandingClientInfo(URL.getBaseURL(), 30, extraData, userId, 0).observe(PhoneIndexContactActivity.this, new Observer<SharePageBean>() {
            @Override
            public void onChanged(SharePageBean s) {
                mViewModel.generatePhoneLinkUrl(s.getShareUrl()).observe(PhoneIndexContactActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String phoneUrl) {
                        String myName = UserNManager.getUserNManager().getUserId();
                        String myNickName = ChatManager.Instance().getUserDisplayName(myName);
                        String msg = String.format("%s通过手机通讯录邀请你加为好友 ， 点击进入%s  【云知鸟】", myNickName, phoneUrl);
                        sendSMS(contactInfo.mobile, msg);
                    }
                });
            }
        });
    }

    /**
     * Page background colour, taken from another module's resources.
     */
    @Override
    protected int bgColor() {
        return ContextCompat.getColor(mContext, com.garrario.module_me.R.color.page_color_FFF0F0F0);
    }

    /**
     * Shallow copy: a new list holding the same row objects, empty for null input, so removing
     * rows from it leaves the source untouched.
     */
    public List<UIUserInfo> copyNewList(List<UIUserInfo> list) {
        List<UIUserInfo> newData = new ArrayList<>();
        if (list != null) {
            newData.addAll(list);
        }
        return newData;
    }

    /**
     * Each contact load lands here: a null or empty result clears the rows at once, otherwise the
     * numbers go to the server and the rows are filled later by getGroupInfo.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.getPhoneContactLiveData().observe(this, new Observer<List<UserInfo>>() {
            @Override
            public void onChanged(List<UserInfo> users) {
                sourceContacts = users;
                if (sourceContacts == null || sourceContacts.isEmpty()) {
                    setData(null);
                } else {
                    List<String> phones = new ArrayList<>();
                    for (UserInfo u : users) {
                        phones.add(u.mobile);
                    }
                    queryIdsByTelephone(phones);
                }
            }
        });
    }

    /**
     * Keeps rows whose display name or mobile contains the text, case-sensitively, on a copy of
     * wholeUsers; e.g. "138" keeps any contact with 138 anywhere in the number. Null names or
     * numbers fail that test, and before the first load wholeUsers is null, so the result is an
     * empty list.
     */
    public void filterString(String filterStr){
        List<UIUserInfo> fixWholeUsers = copyNewList(wholeUsers);
        Iterator<UIUserInfo> iterator = fixWholeUsers.iterator();
        while (iterator.hasNext()) {
            UIUserInfo item = iterator.next();
            boolean isNameContains = false;

            if (item.getUserInfo().displayName != null) {
                isNameContains = item.getUserInfo().displayName.contains(filterStr);
            }

            boolean isMobileContains = false;
            if (item.getUserInfo().mobile != null) {
                isMobileContains = item.getUserInfo().mobile.contains(filterStr);
            }

            if (!isNameContains && !isMobileContains) {
                iterator.remove();
            }
        }
        mContactAdapter.setList(fixWholeUsers);
    }

    @Override
    protected BaseQuickAdapter<UIUserInfo, BaseViewHolder> getAdapter() {
        // Also kept in a field, so filtering and index lookups reach the concrete adapter.
        mContactAdapter = new ContactAdapter(mContext);
        return mContactAdapter;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search_contact;
    }

    @Override
    protected String getContentTitle() {
        return "手机联系人";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views are bound before the load starts, since results arrive through dataObserver and
        // may reapply the search text.
        initView();
        mViewModel.getPhoneContactData(mContext);
    }

    @Override
    protected void itemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The only child view registered is the add or invite button: rows without a uid are
        // unregistered numbers and get an SMS invitation, while registered rows open the invite
        // screen with the contact and the caller's parsed extra data.
        UIUserInfo userInfo = mAdapter.getItem(position);
        if (userInfo.getUserInfo().uid == null) {
            share(userInfo.getUserInfo());
        } else {
            Intent intent = new Intent(this, InviteFriendActivity.class);
            intent.putExtra("userInfo", mAdapter.getItem(position).getUserInfo());
            UserExtraBean myUserExtra = getMyUserExtra();
            intent.putExtra("userExtraBean", myUserExtra);
            this.startActivity(intent);
        }
    }

    @Override
    protected void itemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.itemClick(adapter, view, position);
        UIUserInfo userInfo = (UIUserInfo) adapter.getItem(position);
        // Unregistered rows have no profile to open, so taps on them are ignored.
        if (userInfo.getUserInfo().uid == null) {
            return;
        }
        Intent intent = new Intent(this, UserInfoActivity.class);
        intent.putExtra("userInfo", userInfo.getUserInfo());
        this.startActivity(intent);
    }

    @Override
    public void onLetterCancel() {
        indexLetterTextView.setVisibility(View.GONE);
    }

    @Override
    public void onLetterUpdate(String word) {
        // Shows the touched letter over the list before scrolling to its section.
        indexLetterTextView.setVisibility(View.VISIBLE);
        indexLetterTextView.setText(word);

        //根据传过来的 word  滚动recyclerView
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if ("↑".equalsIgnoreCase(word) || "☆".equalsIgnoreCase(word)) {
            // The top markers jump to the first row.
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else if ("#".equalsIgnoreCase(word)) {
            // '#' jumps to the first row whose category is exactly '#'; nothing scrolls if there
            // is none.
            List<UIUserInfo> data = mContactAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                UIUserInfo uiUserInfo = data.get(i);
                String category = uiUserInfo.getCategory();
                if (category.equals("#")) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        } else {
            // Other letters scroll to the first row whose category sorts at or after the letter,
            // so a missing letter lands on the next section: with categories A, A, B, D and word
            // C, position 3 is chosen. This finds the right section only while rows are ordered by
            // category.
            List<UIUserInfo> data = mContactAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                UIUserInfo uiUserInfo = data.get(i);
                String category = uiUserInfo.getCategory();
                int compare = category.compareTo(word);
                if (compare >= 0) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
    }

    @Override
    protected void retryData() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Pull-to-refresh reloads the address book, which reruns the whole chain through
        // dataObserver and getGroupInfo.
        mViewModel.getPhoneContactData(mContext);
    }

    /**
     * Binds rows in two styles: unregistered numbers get a coloured letter avatar and an invite
     * button, registered users get their portrait and either an add button or a label for existing
     * friends.
     */
    private class ContactAdapter extends BaseQuickAdapter<UIUserInfo, BaseViewHolder> {
        private final Drawable mDrawable;

        public ContactAdapter(Context context) {
            super(R.layout.list_item_contact);
            this.mDrawable = ContextCompat.getDrawable(context, com.garrario.module_me.R.mipmap.avatar_def);
            // Registers the button so taps on it reach itemChildClick instead of itemClick.
            addChildClickViewIds(R.id.btn_add);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, UIUserInfo item) {
            helper.setText(R.id.tv_phone, item.getUserInfo().mobile).setText(R.id.tv_name, item.getUserInfo().displayName);
            if (item.getUserInfo().uid == null) {
                //给当前item设置颜色
                helper.setBackgroundColor(R.id.iv_img, Color.parseColor("#"+getRandColorCode()));
                // Cancels any portrait load left on this recycled view by a registered row, so it
                // cannot overwrite the letter avatar, then removes the image so the background
                // colour shows.
                Glide.with(PhoneIndexContactActivity.this).clear((View) helper.getView(R.id.iv_img));
                helper.setImageDrawable(R.id.iv_img, null);
                helper.setVisible(R.id.tv_last_name, true);
                helper.setVisible(R.id.btn_add, true);
                helper.setVisible(R.id.tv_label_add, false);
                helper.setText(R.id.btn_add, "邀请");
                helper.setText(R.id.tv_last_name, getLastChar(item.getUserInfo().displayName));
            } else {
                helper.setVisible(R.id.tv_last_name, false);
                ChatGlideUtil.viewLoadUrl(PhoneIndexContactActivity.this, item.getUserInfo().portrait, (ImageView) helper.getView(R.id.iv_img));
                // Registered users who are not yet friends get the add button; friends get the
                // label instead.
                if (!ChatManager.Instance().isMyFriend(item.getUserInfo().uid)) {
                    helper.setVisible(R.id.btn_add, true);
                    helper.setVisible(R.id.tv_label_add, false);
                } else {
                    helper.setVisible(R.id.btn_add, false);
                    helper.setVisible(R.id.tv_label_add, true);
                }

                // The signed-in user's own row shows neither control, overriding the choice above.
                if (item.getUserInfo().uid.equals(ChatManager.Instance().getUserId())) {
                    helper.setVisible(R.id.btn_add, false);
                    helper.setVisible(R.id.tv_label_add, false);
                }
            }
        }
    }
}
