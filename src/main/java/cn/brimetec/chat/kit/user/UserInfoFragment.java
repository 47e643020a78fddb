package cn.brimetec.chat.kit.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.contact.ContactViewModel;
import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.mm.preview.YunMediaPreviewActivity;
import cn.brimetec.chat.kit.moment.MineMomentActivity;
import cn.brimetec.chat.kit.moment.bean.CommunityBean;
import cn.brimetec.chat.kit.moment.model.MomentViewModel;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.entity.PicBean;
import com.garrario.module_base.entity.chat.UserExtraBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.pure.DataUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile: portrait, names, gender and phone (as the user allows), the first moment
 * pictures and the user's communities. A friend can be messaged or called, given an alias and a
 * permission; anyone else can be invited. The current user's own profile opens the profile
 * editor instead. Create it through newInstance.
 */
public class UserInfoFragment extends Fragment {
    ImageView portraitImageView;
    TextView nameTextView;
    TextView accountTextView;
    View chatButton;
    View voipChatButton;
    Button inviteButton;
    OptionItemView aliasOptionItemView;
    View qrCodeOptionItemView;
    OptionItemView permissionItemView;
    View momentButton;
    View communityButton;
    ImageView genderImageView;
    ViewGroup momentPicContainer;
    View momentContainer;
    ViewGroup viewGroupCommunity;
    ImageView ivMeRight;
    TextView tvCommunityLabel;
    TextView tvContentTitle;
    View toolbar;
    ImageView bgUserinfo;
    View userinfoContainer;
    TextView tvPhone;
    ImageView ivQrView;
    View spaceBottomView;

    private UserInfo userInfo;
    private UserViewModel userViewModel;
    private ContactViewModel contactViewModel;
    private MomentViewModel momentViewModel;

    public static UserInfoFragment newInstance(UserInfo userInfo) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfo", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = getArguments().getParcelable("userInfo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_info_fragment, container, false);
        ButterKnife.bind(this, view);
        init(inflater);
        return view;
    }

    private boolean isMe() {
        return userInfo.uid.equals(userViewModel.getUserId());
    }

    private void init(LayoutInflater inflater) {
        tvContentTitle.setText("个人信息");
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).init();
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        contactViewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
        momentViewModel = ViewModelProviders.of(this).get(MomentViewModel.class);

        UserInfo latest = userViewModel.getUserInfo(userInfo.uid, true);
        if (latest != null) {
            userInfo = latest;
        }
        setUserInfo(userInfo);
        setActions();
        setItemFromPermission();
        userViewModel.userInfoLiveData().observe(getViewLifecycleOwner(), userInfos -> {
            for (UserInfo info : userInfos) {
                if (userInfo.uid.equals(info.uid)) {
                    userInfo = info;
                    setUserInfo(info);
                    break;
                }
            }
        });

        if (!WfcUIKit.getWfcUIKit().isSupportMoment()) {
            momentButton.setVisibility(View.GONE);
            momentContainer.setVisibility(View.GONE);
        }
        momentViewModel.reuqestMomentPic(userInfo.uid);
        momentViewModel.momentPicsLiveData().observe(getViewLifecycleOwner(), pics -> {
            momentPicContainer.removeAllViews();
            if (pics == null || pics.getImage() == null) {
                return;
            }
            // at most the first four pictures
            for (int i = 0; i < pics.getImage().size() && i < 4; i++) {
                PicBean pic = pics.getImage().get(i);
                ViewGroup cell = (ViewGroup) inflater.inflate(R.layout.user_item_iv_moment, momentPicContainer, false);
                momentPicContainer.addView(cell);
                ImageView imageView = (ImageView) cell.getChildAt(0);
                Glide.with(this).load(pic.getImageUrl()).into(imageView);
                String url = pic.getImageUrl();
                cell.getChildAt(1).setVisibility(url != null && url.endsWith("mp4") ? View.VISIBLE : View.GONE);
            }
        });
        momentViewModel.requestCommunityList(userInfo.uid);
        momentViewModel.communityListLiveData().observe(getViewLifecycleOwner(), list -> {
            viewGroupCommunity.removeAllViews();
            if (list == null) {
                return;
            }
            for (CommunityBean bean : list) {
                // Communities with no extra get no cell.
                if (bean == null || TextUtils.isEmpty(bean.getExtra())) {
                    continue;
                }
                FrameLayout cell = (FrameLayout) inflater.inflate(R.layout.user_item_fl, viewGroupCommunity, false);
                viewGroupCommunity.addView(cell);
                ChatGlideUtil.viewLoadUrlGroup(getContext(), bean.getPortrait(), (ImageView) cell.getChildAt(0), 0);
                ((TextView) cell.getChildAt(1)).setText(bean.getName());
            }
            tvCommunityLabel.setVisibility(viewGroupCommunity.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        });
    }

    private void setUserInfo(UserInfo userInfo) {
        ChatGlideUtil.viewLoadUrl(getContext(), userInfo.portrait, portraitImageView);
        nameTextView.setText(userViewModel.getUserDisplayName(userInfo));
        accountTextView.setText(getString(com.garrario.module_me.R.string.nickname_colon, userInfo.displayName));
        tvPhone.setText(getString(com.garrario.module_me.R.string.phone_colon, userInfo.mobile));
        // Gender 0 hides the icon; 1 is male, any other value female.
        genderImageView.setVisibility(userInfo.gender == 0 ? View.GONE : View.VISIBLE);
        genderImageView.setImageResource(userInfo.gender == 1 ? R.mipmap.ic_yun_man : R.mipmap.ic_yun_woman);
        if (!TextUtils.isEmpty(ChatManager.Instance().getFriendAlias(userInfo.uid))) {
            aliasOptionItemView.setDesc(ChatManager.Instance().getFriendAlias(userInfo.uid));
        }
    }

    /** The actions depend on who is shown: the current user, a friend or someone else. */
    private void setActions() {
        boolean me = isMe();
        boolean friend = !me && contactViewModel.isFriend(userInfo.uid);
        chatButton.setVisibility(friend ? View.VISIBLE : View.GONE);
        voipChatButton.setVisibility(friend ? View.VISIBLE : View.GONE);
        inviteButton.setVisibility(!me && !friend ? View.VISIBLE : View.GONE);
        aliasOptionItemView.setVisibility(friend ? View.VISIBLE : View.GONE);
        permissionItemView.setVisibility(friend ? View.VISIBLE : View.GONE);
        ivMeRight.setVisibility(me ? View.VISIBLE : View.GONE);
        qrCodeOptionItemView.setVisibility(me ? View.VISIBLE : View.GONE);
        ivQrView.setVisibility(me ? View.VISIBLE : View.GONE);
    }

    /**
     * Someone else's extra decides what the current user may see of them; without an extra the
     * rows keep their layout visibility.
     */
    private void setItemFromPermission() {
        if (isMe() || TextUtils.isEmpty(userInfo.extra)) {
            return;
        }
        UserExtraBean userExtra = DataUtil.getUserExtra(userInfo.extra);
        String currentId = UserNManager.getUserNManager().getUserId();
        tvPhone.setVisibility(userExtra.isPhoneVisible(currentId) ? View.VISIBLE : View.GONE);
        communityButton.setVisibility(userExtra.isCommunityVisible(currentId) ? View.VISIBLE : View.GONE);
        momentContainer.setVisibility(userExtra.isMomentVisible(currentId) ? View.VISIBLE : View.GONE);
    }

    /** The current user's own extra, null when it has none. */
    private UserExtraBean getMyUserExtra() {
        UserInfo me = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
        if (me == null || TextUtils.isEmpty(me.extra)) {
            return null;
        }
        return DataUtil.getUserExtra(me.extra);
    }

    /** Opens the portrait full screen; nothing happens without one. */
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

    void chat() {
        Intent intent = new Intent(getContext(), ConversationActivity.class);
        intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, userInfo.uid, 0));
        startActivity(intent);
    }

    void voipChat() {
        WfcUIKit.singleCall(getActivity(), 0, userInfo.uid, false);
    }

    void invite() {
        Intent intent = new Intent(getActivity(), InviteFriendActivity.class);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("userExtraBean", getMyUserExtra());
        startActivity(intent);
    }

    void alias() {
        Intent intent = new Intent(getActivity(), SetAliasActivity.class);
        intent.putExtra("userId", userInfo.uid);
        startActivity(intent);
    }

    void showPermission(View view) {
        Intent intent = new Intent(getActivity(), UserPermisionSetActivity.class);
        intent.putExtra("uid", userInfo.uid);
        intent.putExtra("userExtraBean", getMyUserExtra());
        startActivity(intent);
    }

    /** The moments title row; the picture row below it opens the moments. */
    void moment() {
    }

    void showMomentList() {
        Intent intent = new Intent(getActivity(), MineMomentActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
    }

    /** On the current user's own profile, opens the profile editor. */
    void onUserInfoClick(View view) {
        if (!isMe()) {
            return;
        }
        Intent intent = new Intent(getActivity(), UserInfoModifyActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
    }

    void onMoreClick() {
        Intent intent = new Intent(getActivity(), UserMoreActionActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
    }

    void onBackClick(View view) {
        getActivity().finish();
    }
}
