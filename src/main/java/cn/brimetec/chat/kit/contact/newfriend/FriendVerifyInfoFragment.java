/*
 * Shows the profile of a user who sent a friend request, along with the reason they gave and
 * previews of their moment pictures and communities, and lets the viewer accept the request.
 * onCreate reads the user and reason from the arguments that newInstance packs. onCreateView binds
 * the views and then runs init, which sets up three view models and LiveData observers that fill
 * the page as data arrives. The userInfo field is shared state: init refreshes it, and the phone,
 * community and moment rows show or hide according to the visibility rules stored in that user's
 * extra data. Accepting is passed on to the host activity.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.common.OperateResult;
import cn.brimetec.chat.kit.contact.ContactViewModel;
import cn.brimetec.chat.kit.moment.MineMomentActivity;
import cn.brimetec.chat.kit.moment.bean.CommunityBean;
import cn.brimetec.chat.kit.moment.bean.MomentPics;
import cn.brimetec.chat.kit.moment.model.MomentViewModel;
import cn.brimetec.chat.kit.qrcode.QRCodeActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.third.utils.ImageUtils;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.brimetec.chat.kit.user.UserPermisionSetActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;
import com.garrario.module_base.entity.chat.UserExtraBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.pure.DataUtil;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

import java.util.ArrayList;
import java.util.List;

public class FriendVerifyInfoFragment extends Fragment {
    @BindView(R.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.accountTextView)
    TextView accountTextView;
    @BindView(R.id.genderImageView)
    ImageView genderImageView;
    @BindView(R.id.qrCodeOptionItemView)
    OptionItemView qrCodeOptionItemView;
    @BindView(R.id.phoneOptionItemView)
    OptionItemView phoneOptionItemView;
    @BindView(R.id.momentButton)
    View momentButton;
    @BindView(R.id.ll_container_moment)
    ViewGroup momentPicContainer;
    @BindView(R.id.ll_community)
    ViewGroup viewGroupCommunity;
    @BindView(R.id.communityButton)
    View communityButton;
    @BindView(R.id.ll_moment_list)
    View momentContainer;
    @BindView(R.id.introTextView)
    TextView introEdit;

    /**
     * Set from the arguments in onCreate and replaced twice in init; other methods read its uid,
     * so it must be non-null by the time onCreateView runs.
     */
    private UserInfo userInfo;
    private String reason;
    private ContactViewModel contactViewModel;
    private UserViewModel userViewModel;
    private MomentViewModel momentViewModel;
    /**
     * Lets onActivityResult tell the picker's result apart from other results.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Created in init; both inflate helpers rely on it, so they only work after init has run.
     */
    private LayoutInflater layoutInflater;

    /**
     * The bundle keys must match the ones onCreate reads. Arguments survive fragment recreation,
     * which constructor parameters would not.
     */
    public static FriendVerifyInfoFragment newInstance(UserInfo userInfo, String reason) {
        FriendVerifyInfoFragment fragment = new FriendVerifyInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfo", userInfo);
        bundle.putString("reason", reason);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run after ButterKnife.bind, because every step here writes to bound views.
     */
    private void init() {
        this.layoutInflater = LayoutInflater.from(getContext());
        introEdit.setText(reason);
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        contactViewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
        momentViewModel = ViewModelProviders.of(this).get(MomentViewModel.class);
        userViewModel.getUserId();
        // Draws the profile from the argument copy first, so the page is filled before any
        // LiveData delivery.
        setUserInfo(userInfo);
        // A delivery may hold many users; only the first entry with the same uid replaces the
        // field and is redrawn.
        userViewModel.userInfoLiveData().observe(this, userInfos -> {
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
        }
        momentViewModel.reuqestMomentPic(userInfo.uid);
        // Each delivery inflates new items after any already in momentPicContainer; nothing here
        // clears the container.
        momentViewModel.momentPicsLiveData().observe(this, picBeans -> {
            if (null != picBeans && null != picBeans.getImage()) {
                // show at most the first four pictures
                for (int i = 0; i < picBeans.getImage().size(); i++) {
                    if (i > 3) break;
                    setUrl(picBeans.getImage().get(i).getImageUrl(), (ViewGroup) inflaterMoment());
                }
            }
        });
        momentViewModel.requestCommunityList(userInfo.uid);
        momentViewModel.communityListLiveData().observe(this, list -> {
            if (null != list && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    CommunityBean bean = list.get(i);
                    // Communities with a null or empty extra are skipped, so a list where no entry
                    // has an extra adds nothing.
                    if (null != bean && null != bean.getExtra() && !bean.getExtra().isEmpty()) {
                        setFlContent(bean.getPortrait(), bean.getName(), (FrameLayout) inflaterCommunity());
                    }
                }
            }
        });
        // The view model lookup replaces the field again, and setItemFromPermission below reads
        // the extra of this replacement.
        userInfo = userViewModel.getUserInfo(userInfo.uid, true);
        setItemFromPermission();
        // Applies the current user's own extra once; the argument is null when that extra is
        // empty.
        setMyPermissionVisible(getMyUserExtra());
        // Later UserExtraBean events posted under the permission-settings activity's class name
        // re-apply it; events of any other type are ignored.
        LiveEventBus.get(UserPermisionSetActivity.class.getName()).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object event) {
                if (event instanceof UserExtraBean) {
                    setMyPermissionVisible((UserExtraBean) event);
                }
            }
        });
    }

    /**
     * Expects an item laid out with the image at child 0 and the label at child 1.
     */
    private void setFlContent(String avatar, String name, FrameLayout fb) {
        ImageView imageView = (ImageView) fb.getChildAt(0);
        TextView textView = (TextView) fb.getChildAt(1);
        ChatGlideUtil.viewLoadUrlGroup(getContext(), avatar, imageView, 0);
        textView.setText(name);
    }

    /**
     * Returns null when the current user's extra is null or empty; otherwise it returns the bean
     * that DataUtil parses from it.
     */
    private UserExtraBean getMyUserExtra() {
        String myUserId = ChatManager.Instance().getUserId();
        UserInfo myUserInfo = ChatManager.Instance().getUserInfo(myUserId, true);
        UserExtraBean myUserExtra = null;
        if (myUserInfo.extra != null && !TextUtils.isEmpty(myUserInfo.extra)) {
            myUserExtra = DataUtil.getUserExtra(myUserInfo.extra);
            LogUtils.d("myUserExtra:" + myUserInfo.extra);
        }
        return myUserExtra;
    }

    /**
     * When the viewed user has no extra, the rows keep their layout visibility. Otherwise each row
     * shows only if the viewed user's extra grants it to the current user id from UserNManager.
     */
    private void setItemFromPermission() {
        if (null == userInfo.extra || TextUtils.isEmpty(userInfo.extra)) {
            return;
        }
        UserExtraBean userExtra = DataUtil.getUserExtra(userInfo.extra);
        String userId = UserNManager.getUserNManager().getUserId();
        phoneOptionItemView.setVisibility(userExtra.isPhoneVisible(userId) ? View.VISIBLE : View.GONE);
        communityButton.setVisibility(userExtra.isCommunityVisible(userId) ? View.VISIBLE : View.GONE);
        momentContainer.setVisibility(userExtra.isMomentVisible(userId) ? View.VISIBLE : View.GONE);
    }

    /**
     * Works in the reverse direction of setItemFromPermission: it checks what the current user's
     * own extra grants to the viewed uid. For example, granting phone and moments builds
     * "手机号,朋友圈,可见".
     */
    private void setMyPermissionVisible(UserExtraBean myUserExtra) {
        if (null == myUserExtra) return;
        String userId = userInfo.uid;
        StringBuilder builder = new StringBuilder();
        if (myUserExtra.isPhoneVisible(userId)) {
            builder.append("手机号,");
        }
        if (myUserExtra.isCommunityVisible(userId)) {
            builder.append("社群,");
        }
        if (myUserExtra.isMomentVisible(userId)) {
            builder.append("朋友圈,");
        }
        builder.append("可见");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments are present, so the fragment has to be created through newInstance.
        Bundle bundle = getArguments();
        userInfo = bundle.getParcelable("userInfo");
        reason = bundle.getString("reason");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.user_verify_info_fragment, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @OnClick(R.id.portraitImageView)
    void portrait() {
        // Opens the picker only when the profile shown belongs to the current user.
        if (userInfo.uid.equals(userViewModel.getUserId())) {
            updatePortrait();
        }
    }

    /**
     * Child 0 of the item is the image and child 1 is a marker. For example, ".../a.mp4" shows the
     * marker and ".../a.jpg" hides it.
     */
    private void setUrl(String url, ViewGroup momentView) {
        ImageView imageView = (ImageView) momentView.getChildAt(0);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).apply(GlideMediaLoader.getRequestOptions()).into(imageView);
        if (url.endsWith("mp4")) {
            momentView.getChildAt(1).setVisibility(View.VISIBLE);
        } else {
            momentView.getChildAt(1).setVisibility(View.GONE);
        }
    }

    private View inflaterMoment() {
        // With attachToRoot true, inflate returns the container, so its last child is the item
        // that was just added.
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.user_item_iv_moment, momentPicContainer, true);
        return viewGroup.getChildAt(viewGroup.getChildCount() - 1);
    }

    private View inflaterCommunity() {
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.user_item_fl, viewGroupCommunity, true);
        return viewGroup.getChildAt(viewGroup.getChildCount() - 1);
    }

    private void setUserInfo(UserInfo userInfo) {
        LogUtils.d("userInfo:" + GsonUtils.toJson(userInfo));
        // Shows a rounded default avatar until the portrait loads, then center-crops the portrait
        // and clips it to a circle.
        RequestOptions options = new RequestOptions().placeholder(UIUtils.getCircularDrawable(com.garrario.module_me.R.mipmap.avatar_def, 10)).transforms(new CenterCrop(), new CircleCrop());
        Glide.with(this).load(userInfo.portrait).apply(options).into(portraitImageView);
        nameTextView.setText(userViewModel.getUserDisplayName(userInfo));
        accountTextView.setText(getString(com.garrario.module_me.R.string.nickname_colon, userInfo.displayName));
        phoneOptionItemView.setDesc(userInfo.mobile);
        // Gender 0 hides the icon, 1 picks the man icon, and any other value picks the woman icon.
        // The image is set even when the icon is hidden.
        if (userInfo.gender == 0) {
            genderImageView.setVisibility(View.GONE);
        } else {
            genderImageView.setVisibility(View.VISIBLE);
        }
        genderImageView.setImageResource(userInfo.gender == 1 ? R.mipmap.ic_yun_man : R.mipmap.ic_yun_woman);
    }

    private void updatePortrait() {
        ImagePicker.picker().pick(this, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for this request code that is also OK is handled here; everything else
        // goes to super.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // Only the first picked image is used, and a thumbnail generated from it is what gets
            // uploaded.
            String portraitPath = ImageUtils.genThumbImgFile(images.get(0).path).getAbsolutePath();
            // Each upload returns its own LiveData, which is observed here to show a success or
            // failure toast.
            userViewModel.updateUserPortrait(portraitPath).observe(this, operateResult -> {
                if (operateResult.isSuccess()) {
                    Toast.makeText(getActivity(), "更新头像成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "更新头像失败: " + operateResult.getErrorCode(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.qrCodeOptionItemView)
    void showMyQRCode() {
        // The QR code is always for the current user, not the viewed user; this local variable
        // shadows the field.
        UserInfo userInfo = userViewModel.getUserInfo(userViewModel.getUserId(), false);
        // The QR payload is a user URI ending with the current user's uid.
        String qrCodeValue = "wildfirechat://user/" + userInfo.uid;
        Intent intent = QRCodeActivity.buildQRCodeIntent(getActivity(), "我的二维码", userInfo.portrait, qrCodeValue, userInfo);
        startActivity(intent);
    }

    @OnClick(R.id.momentButton)
    void moment() {

    }

    @OnClick(R.id.ll_moment_list)
    void showMomentList() {
        Intent intent = new Intent(getActivity(), MineMomentActivity.class);
        // Passes the viewed user, that is, the field, so the moments screen opens for that person.
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
    }

    /**
     * Casts the host activity, so the fragment must be hosted by a FriendVerifyActivity or this
     * click throws.
     */
    @OnClick(R.id.ll_accept)
    void acceptFriend() {
        ((FriendVerifyActivity) getActivity()).goToAccept();
    }
}
