/*
 * Shows a consultant's profile: portrait, name, nickname, phone, organisation and store. It also
 * offers shortcuts to message, call, open the store and open the organisation. onCreate reads the
 * user and the consultant line from the arguments that newInstance writes. onCreateView binds the
 * views and runs init, which loads the view models, fills the fields and starts the observers.
 * When the consultant list arrives, the entry whose id equals line is chosen, the store is looked
 * up through its organisation's private domain, and the result fills the org and store rows. The
 * result is also kept in storeInfo, which the store and org click handlers need before they do
 * anything.
 */
package cn.brimetec.chat.kit.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.consultant.model.ConsultantViewModel;
import cn.brimetec.chat.kit.contact.ContactViewModel;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversationlist.ConversationListViewModel;
import cn.brimetec.chat.kit.mm.preview.YunMediaPreviewActivity;
import cn.brimetec.chat.kit.moment.bean.StoreInfo;
import cn.brimetec.chat.kit.moment.model.MomentViewModel;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.utils.ChatUtil;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.database.UserInfoConsultantDao;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.chat.UserExtraBean;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.entity.chat.UserInfoConsultant2;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.pure.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsultantUserInfoFragment extends Fragment {
    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.portraitImageView)
    ImageView portraitImageView;

    @BindView(R.id.accountTextView)
    TextView accountTextView;

    @BindView(com.garrario.module_me.R.id.tv_content_title)
    TextView tvContentTitle;

    @BindView(com.garrario.module_me.R.id.tool_bar1)
    View toolbar;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.textView_org)
    TextView orgTextView;

    @BindView(R.id.textView_store_name)
    TextView storeNameTextView;

    /**
     * Starts as the Parcelable argument, is replaced by the fresh lookup in init and by matching
     * live updates; its uid is the key for every lookup, chat and call.
     */
    private UserInfo userInfo;

    private UserViewModel userViewModel;
    private ContactViewModel contactViewModel;

    private MomentViewModel momentViewModel;

    /**
     * Null until the store request answers; toStore and toOrg do nothing while it is null.
     */
    private StoreInfo storeInfo;

    /**
     * Consultant id taken from the arguments; it is matched against consultant ids and passed into
     * Conversation and singleCall.
     */
    private int line;
    /**
     * Set only when a list or cache entry matches line; its org id and entity id drive the store
     * request.
     */
    private UserInfoConsultant userInfoConsultant;

    public ConsultantUserInfoFragment() {
    }

    /**
     * Scans a batch of updated users for the uid being shown; on the first match it swaps in the
     * new object, redraws the fields, reapplies phone visibility and stops. An empty batch or one
     * without this uid changes nothing.
     */
    private void updateUserInfoFromList(List<UserInfo> updatedUserInfos) {
        for (UserInfo info : updatedUserInfos) {
            if (userInfo.uid.equals(info.uid)) {

                userInfo = info;
                setUserInfo(userInfo);
                setItemFromPermission();
                break;
            }
        }
    }

    /**
     * An empty list falls back to the local cache, matching getConsultantId against line and
     * converting the row with setData. A non-empty list is first cached in UserNManager and
     * ConversationListViewModel, then matched by getId. A match kept from an earlier emission
     * stays in the field, so the store request still runs when a later list has no match.
     */
    private void onConsultantsListChanged(List<UserInfoConsultant> list) {
        if (list.size() <= 0) {
            List<UserInfoConsultant2> userInfoConsultant2s = UserInfoConsultantDao.queryAll();
            if (userInfoConsultant2s == null || userInfoConsultant2s.size() <= 0) {
                return;
            }
            for (int i = 0; i < userInfoConsultant2s.size(); i++) {
                if (userInfoConsultant2s.get(i).getConsultantId() == this.line) {
                    UserInfoConsultant userInfoConsultant = new UserInfoConsultant();
                    userInfoConsultant.setData(userInfoConsultant2s.get(i));
                    this.userInfoConsultant = userInfoConsultant;
                    break;
                }
            }
            if (this.userInfoConsultant == null) {
                return;
            }
            LogUtils.i("找到此顾问信息了，查询门店信息");
            LogUtils.i("privateDomain " + this.userInfoConsultant.getWlPrivateDomain());
        } else {
            LogUtils.i("缓存我的顾问列表");
            UserNManager.getUserNManager().setMyConsultantsList(list);
            ConversationListViewModel.addLines(list);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == this.line) {
                    this.userInfoConsultant = list.get(i);
                    break;
                }
            }
            if (this.userInfoConsultant == null) {
                return;
            }
            LogUtils.i("找到此顾问信息了，查询门店信息");
            LogUtils.e("privateDomain " + this.userInfoConsultant.getWlPrivateDomain());
        }
        // Reached only with a consultant set; its organisation id picks the domain for the store
        // request.
        getStoreInfo(this.userInfoConsultant.getWlOrgId());
    }

    /**
     * Runs in two stages: the org id is resolved to a private domain, then that domain is prefixed
     * to the fixed store path and queried with the consultant's entity id.
     */
    private void getStoreInfo(String orgId) {
        // The domain observer follows the activity lifecycle, while the store observer inside it
        // follows the fragment's view lifecycle.
        PublishFileViewModel.getInstance(getActivity()).getDomainByOrg(orgId).observe(getActivity(), new Observer<String>() {
            @Override
            public void onChanged(String privateDomain) {
                momentViewModel.getStoreInfo(privateDomain + "/yzn/mallplus/app/StoreController/getTopInfo", userInfoConsultant.getWlEntityId()).observe(getViewLifecycleOwner(), new Observer<StoreInfo>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onChanged(@Nullable StoreInfo storeInfo) {
                        // Keeping the result here is what enables toStore and toOrg.
                        ConsultantUserInfoFragment.this.storeInfo = storeInfo;
                        orgTextView.setVisibility(View.VISIBLE);
                        orgTextView.setText(storeInfo.getOrgName());
                        storeNameTextView.setText(storeInfo.getBrandName() + " " + storeInfo.getStoreName());
                    }
                });
            }
        });
    }

    /**
     * Order matters: the title needs the bound views, and userViewModel must exist before the user
     * is refreshed and before setUserInfo calls getUserDisplayName. The observers are registered
     * last, so their first delivery overwrites fields that were already drawn.
     */
    private void init() {
        initTitle();

        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        contactViewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
        momentViewModel = ViewModelProviders.of(this).get(MomentViewModel.class);

        // Replaces the argument copy with the view model's record for the same uid; the uid from
        // the arguments must be present.
        userInfo = userViewModel.getUserInfo(userInfo.uid, true);

        //对方不是自己且是好友时，移除邀请并按权限显示电话
        if (!userViewModel.getUserId().equals(userInfo.uid) && contactViewModel.isFriend(userInfo.uid)) {
            ChatUtil.operateRemoveInvite(userInfo.uid);
            setItemFromPermission();
        }
        // 设置用户数据
        setUserInfo(userInfo);

        userViewModel.userInfoLiveData().observe(getViewLifecycleOwner(), this::updateUserInfoFromList);
        ConsultantViewModel consultantViewModel = new ViewModelProvider(this).get(ConsultantViewModel.class);
        // The request is issued here; its results arrive only through consultantsList, which is
        // observed on the next line.
        consultantViewModel.getConsultantsList(UserNManager.getUserNManager().getUserId());
        consultantViewModel.consultantsList.observe(getViewLifecycleOwner(), list -> onConsultantsListChanged(list));
    }

    /**
     * Sets the fixed title and applies a white navigation bar and dark status bar icons, with the
     * toolbar used as the title bar.
     */
    private void initTitle() {
        tvContentTitle.setText("个人信息");
        ImmersionBar.with(this)
                .navigationBarColor(com.just.agentweb.R.color.white)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .init();
    }

    /**
     * The keys "userInfo" and "line" must match the ones onCreate reads.
     */
    public static ConsultantUserInfoFragment newInstance(UserInfo userInfo, int line) {
        ConsultantUserInfoFragment fragment = new ConsultantUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfo", userInfo);
        bundle.putInt("line", line);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Phone visibility changes only when extra is non-empty; otherwise the phone row keeps
     * whatever visibility the layout gives it. The decision comes from the parsed extra, checked
     * against the current user's id.
     */
    private void setItemFromPermission() {
        String userExtra = userInfo.extra;
        if (userExtra != null && !TextUtils.isEmpty(userExtra)) {
            //用户信息扩展字段
            UserExtraBean userExtraBean = DataUtil.getUserExtra(userInfo.extra);
            //当前用户ID
            String currentId = UserNManager.getUserNManager().getUserId();
            tvPhone.setVisibility(userExtraBean.isPhoneVisible(currentId) ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * A user named "admin" gets the default-avatar placeholder while loading. The name row uses
     * the view model's display name, and the nickname and phone rows use format strings.
     */
    private void setUserInfo(UserInfo userInfo) {
        LogUtils.d("userInfo:" + GsonUtils.toJson(userInfo));
        if ("admin".equals(userInfo.name)) {
            ChatGlideUtil.viewLoadUrlWithPlaceholder(getContext(), userInfo.portrait, portraitImageView, R.mipmap.ic_yun_avatar_def);
        } else {
            ChatGlideUtil.viewLoadUrl(getContext(), userInfo.portrait, portraitImageView);
        }
        nameTextView.setText(userViewModel.getUserDisplayName(userInfo));
        accountTextView.setText(getString(com.garrario.module_me.R.string.nickname_colon,userInfo.displayName));
        tvPhone.setText(getString(com.garrario.module_me.R.string.phone_colon,userInfo.mobile));
    }

    @OnClick(R.id.frameLayout_send_msg)
    void chat() {
        // A single-type conversation keyed by both the uid and the consultant line, so each line
        // opens its own thread.
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, userInfo.uid, line);
        Intent intent = new Intent(getContext(), ConversationActivity.class);
        intent.putExtra("conversation", conversation);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.fl_back)
    void onBackClick(View view) {
        getActivity().finish();
    }

    /**
     * Expects the arguments written by newInstance; line reads as 0 if its key is absent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        userInfo = bundle.getParcelable("userInfo");
        line = bundle.getInt("line");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before init, because init writes to the bound views.
        View view = inflater.inflate(R.layout.consultant_user_info_fragment, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Does nothing when there is no portrait. Otherwise it builds one entry of type 0 whose
     * thumbnail and media are both the portrait URL, and opens the preview at index 0.
     */
    @OnClick(R.id.portraitImageView)
    void portrait() {
        if (TextUtils.isEmpty(userInfo.portrait)) {
            return;
        }
        List<MediaEntry> media = new ArrayList<>();
        MediaEntry mediaEntry = new MediaEntry();
        mediaEntry.setType(0);
        mediaEntry.setThumbnailUrl(userInfo.portrait);
        mediaEntry.setMediaUrl(userInfo.portrait);
        media.add(mediaEntry);
        YunMediaPreviewActivity.startActivity(getContext(), media, 0);
    }

    /**
     * Starts a single call to this user on the consultant line.
     */
    @OnClick(R.id.frameLayout_video_audio)
    void voipChat() {
        LogUtils.i("call line " + line);
        WfcUIKit.singleCall(getActivity(), line, userInfo.uid, false);
    }

    /**
     * Numeric ids are turned into strings by concatenation, for example 42 becomes "42", before
     * routing to the shop screen.
     */
    @OnClick(R.id.relativeLayout_store)
    void toStore() {
        if (storeInfo != null) {
            LogUtils.i("跳转 storeId " + storeInfo.getStoreId());
            ShopParam params = new ShopParam();
            params.setStoreId("" + storeInfo.getStoreId());
            params.setOrgId("" + storeInfo.getOrgId());
            params.setBrandId("" + storeInfo.getBrandId());
            params.setBrandName(storeInfo.getBrandName());
            params.setPrivateDomainJson(storeInfo.getPrivateDomain());
            RouterUtil.navActivity("/shop/main", params);
        }
    }

    /**
     * Resolves the organisation domain and then the shop domain in sequence from the store's org
     * id. Only then does it build OrgParam, taking the live domain from the store's private-domain
     * list and marking the organisation as certified.
     */
    @OnClick(R.id.relativeLayout_org)
    void toOrg() {
        if (storeInfo != null) {
            PublishFileViewModel.getInstance(getActivity()).getDomainByOrg("" + storeInfo.getOrgId()).observe(getActivity(), new Observer<String>() {
                @Override
                public void onChanged(String domain) {
                    PublishFileViewModel.getInstance(getActivity()).getShopDomainByOrg("" + storeInfo.getOrgId()).observe(getActivity(), new Observer<String>() {
                        @Override
                        public void onChanged(String domain2) {
                            LogUtils.i("跳转 orgId " + storeInfo.getOrgId());
                            PrivateDomainListBean privateDomainListBean = PrivateDomainListBean.toList(storeInfo.getPrivateDomain());
                            OrgParam orgParam = new OrgParam();
                            orgParam.setOrgId("" + storeInfo.getOrgId());
                            orgParam.setCertification(true);
                            orgParam.setPrivateDomain(domain);
                            orgParam.setShopPrivateDomain(domain2);
                            orgParam.setLivePrivateDomain(privateDomainListBean.getLiveDomain());
                            orgParam.setBrandId("" + storeInfo.getBrandId());
                            orgParam.setOrgName(storeInfo.getOrgName());
                            orgParam.setStoreId("" + storeInfo.getStoreId());
                            RouterUtil.navActivity("/home/Enterprise_SearchHome", orgParam);

                        }
                    });
                }
            });
        }
    }
}
