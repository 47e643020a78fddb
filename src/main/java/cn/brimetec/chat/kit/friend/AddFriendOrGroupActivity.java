/*
 * A screen, reached by the /im/share route, for adding friends, or for inviting colleagues when a
 * ShareBean arrives. onCreate injects shareBean before base setup. The content then shows a search
 * card, three action rows (WeChat invite, phone contacts, QR scan) and the current user's QR code.
 * The WeChat row asks the server for a landing URL through PublishFileViewModel, then shares it
 * via UmengClient. Scanner results come back through onActivityResult and open the scanned user's
 * profile.
 */
package cn.brimetec.chat.kit.friend;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.contact.newfriend.SearchGroupActivity;
import cn.brimetec.chat.kit.contact.newfriend.SearchUserActivity;
import cn.brimetec.chat.kit.qrcode.QRCodeActivity;
import com.pribevel.yunzhiniao.main.qrcode.ScanQRCodeActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.util.CodeUtils;
import com.garrario.module_base.base.BaseActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.ShareBean;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.garrario.wulianjiayuan.Platform;
import com.garrario.wulianjiayuan.UmengClient;
import com.garrario.wulianjiayuan.UmengShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Route(path = "/im/share")
public class AddFriendOrGroupActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    /**
     * Picks the search mode, 0 for users and anything else for groups; in this class it is only
     * ever set to 0.
     */
    private int currentIndex = 0;
    private Adapter mAdapter;
    /**
     * Shared by the camera permission request and the scanner activity, so both result callbacks
     * check the same code.
     */
    private static final int REQUEST_CODE_SCAN_QR_CODE = 100;
    private View llContent;
    private View llQrcodeInto;

    @Override
    public int getContentLayout() {
        return R.layout.activity_add_friend_group;
    }

    @Autowired
    ShareBean shareBean;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // The title shows the invite wording only when shareBean was injected.
        setContentTitle(shareBean == null ? "加好友" : "邀请同事");
        mRecyclerView = (RecyclerView) findViewById(com.garrario.module_me.R.id.recycler);
        tvSearchHint = (TextView) findViewById(R.id.tv_hint_search);
        llContent = findViewById(com.garrario.module_me.R.id.ll_content);
        llQrcodeInto = findViewById(R.id.ll_qrcode_into);
        ivQrView = (ImageView) findViewById(R.id.iv_qr_view);
        initAdapter();
        initListener();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String watermark = "wildfirechat://user/" + ChatManager.Instance().getUserId();
        genQRCode(watermark);
    }

    @Override
    protected void initStatusBar(View barView) {

        barView.setBackgroundResource(R.mipmap.bg_default_toolbar);
        ImmersionBar.with(this).statusBarColor(com.garrario.module_me.R.color.bar_color_chat)
                .navigationBarDarkIcon(true)
                .navigationBarColor(com.just.agentweb.R.color.white)
                .statusBarDarkFont(true)
                .titleBar(barView).init();
    }

    /**
     * Keeps ll_content visibility and the search hint in step with currentIndex.
     */
    private void changeStatus() {
        if (currentIndex == 0) {
            llContent.setVisibility(View.VISIBLE);
            tvSearchHint.setText("搜索讯聊中的用户名称或手机号");
        } else {
            llContent.setVisibility(View.GONE);
            tvSearchHint.setText("搜索群名称/群ID");
        }
    }


    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        mRecyclerView.setHasFixedSize(true);
        // Each row is {icon resource id, label}; the listener's switch maps positions 0, 1 and 2
        // to these rows, so reordering them means updating that switch too.
        List<Object[]> datas = new ArrayList<>();
        datas.add(new Object[]{R.mipmap.add_wechat, "添加微信中的朋友"});
        datas.add(new Object[]{R.mipmap.add_phone, "添加手机联系人"});
        datas.add(new Object[]{R.mipmap.add_qr, "扫一扫加好友"});
        mAdapter = new Adapter(datas);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void genQRCode(String watermark) {
        // 400 is the size passed to the generator for the bitmap.
        Bitmap bitmap = CodeUtils.createQRCode(watermark, 400);
        ivQrView.setImageBitmap(bitmap);
    }

    private void initListener() {
        View cardViewSearch = findViewById(R.id.cardView_search);
        cardViewSearch.setOnClickListener(this);
        // In invite mode the search card is hidden; only the action rows and QR section remain.
        if (shareBean != null) {
            cardViewSearch.setVisibility(View.GONE);
        }
        this.currentIndex = 0;
        changeStatus();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    share();
                    break;
                case 1:
                    toPhoneAdd();
                    break;
                case 2:
                    String[] permissions = new String[]{Manifest.permission.CAMERA};
                    // Below Android M, runtime permissions don't apply, so the scanner opens
                    // directly. Otherwise the request's outcome arrives in
                    // onRequestPermissionsResult, which opens the scanner if the permission was
                    // granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkXXPermissions(Manifest.permission.CAMERA)) {
                        this.requestPermissions(permissions, REQUEST_CODE_SCAN_QR_CODE);
                    } else {
                        startActivityForResult(new Intent(this, ScanQRCodeActivity.class), REQUEST_CODE_SCAN_QR_CODE);
                    }
                    break;
                default:
                    break;
            }
        });
        llQrcodeInto.setOnClickListener(v -> showMyQrCode(v));
    }

    private void toPhoneAdd() {
        // With READ_CONTACTS already granted, it navigates at once. Otherwise it asks first; a
        // denial does nothing.
        if (checkXXPermissions(Manifest.permission.READ_CONTACTS)) {
            ARouter.getInstance().build("/im/phone_share")
                    .withObject("shareBean", shareBean).navigation();
        } else {
            requestXXPermissions(new XXPermissionsUtil.PermissionsCallback() {

                @Override
                public void failPermissions() {

                }

                @Override
                public void successPermissions() {
                    ARouter.getInstance().build("/im/phone_share")
                            .withObject("shareBean", shareBean).navigation();
                }
            }, Manifest.permission.READ_CONTACTS);
        }
    }

    private void showMyQrCode(View v) {
        UserViewModel userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        UserInfo userInfo = userViewModel.getUserInfo(userViewModel.getUserId(), false);
        // Builds the same user URI as initData, but from the view model's cached user info.
        String watermark = "wildfirechat://user/" + userInfo.uid;
        startActivity(QRCodeActivity.buildQRCodeIntent(this, "我的二维码", userInfo.portrait, watermark, userInfo));
    }

    @Override
    public void onClick(View v) {


        Intent intent;
        // Opens user search when currentIndex is 0 and group search otherwise.
        if (currentIndex == 0) {
            intent = new Intent(this, SearchUserActivity.class);

        } else {
            intent = new Intent(this, SearchGroupActivity.class);

        }
        startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so shareBean is already set when the base class
        // runs its setup.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a scanner result with RESULT_OK is used; the scanned text is read from the
        // "SCAN_RESULT" extra. Other request codes go to the superclass.
        if (requestCode == REQUEST_CODE_SCAN_QR_CODE) {
            if (resultCode == RESULT_OK) {
                String scanResult = data.getStringExtra("SCAN_RESULT");
                onScanPcQrCode(scanResult);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_SCAN_QR_CODE) {
            // Only the first result is checked, because the camera is the single permission
            // requested with this code.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, ScanQRCodeActivity.class), REQUEST_CODE_SCAN_QR_CODE);
            }
        }
    }


    private void onScanPcQrCode(String qrCode) {
        String prefix = qrCode.substring(0, qrCode.lastIndexOf('/') + 1);
        String clientId = qrCode.substring(qrCode.lastIndexOf("/") + 1);
        switch (prefix) {
            case "wildfirechat://user/":
                showUser(clientId);
                break;
            default:
                ToastUtils.showShort("无法找到对应的好友");
        }
    }

    ImageView ivQrView;

    private void share() {
        // The company invite is used only when shareBean exists and carries an id; otherwise the
        // personal invite is shared.
        if (shareBean == null || shareBean.getId() == null) {
            shareUser();
        } else {
            shareCompany();
        }

    }

    /**
     * Sends the org id, org title and icon, plus the current user's id, nickname and picture as
     * JSON, with type code 22 and the org id. When the landing page info arrives, its URL is
     * shared with shareBean's title, logo and description.
     */
    private void shareCompany() {
        String id = shareBean.getId();
        Map<String, String> map = new HashMap<>();
        map.put("orgId", id);
        map.put("userId", UserNManager.getUserNManager().getUserId());
        map.put("orgName", shareBean.getShareTitle());
        map.put("userName", UserNManager.getUserNManager().getUserInfoBean().getUserNickName());
        map.put("icon", shareBean.getShareSmallImage());
        map.put("headPicture", UserNManager.getUserNManager().getUserInfoBean().getUserImg());
        String requestBody = GsonUtils.toJson(map);
        PublishFileViewModel.getInstance(this)
                .getLandingClientInfo(URL.getBaseURL(), 22, requestBody, id, 0)
                .observe(this, new Observer<SharePageBean>() {
                    @Override
                    public void onChanged(SharePageBean sharePageBean) {
                        shareToWechatForm(sharePageBean.getShareUrl());
                    }
                });

    }

    /**
     * Shares a personal invite link; logo and description are added only when ChatManager returns
     * the current user's info.
     */
    private void shareToWechat(String url) {
        UmengShare.ShareData shareData = new UmengShare.ShareData(this);
        shareData.setShareUrl(url);
        UserInfo userInfo = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), true);
        shareData.setShareTitle("海内存知己,天涯若比邻");
        if (userInfo != null) {
            shareData.setShareLogo(userInfo.portrait);
            shareData.setShareDescription(userInfo.displayName + "邀请您下载云知鸟APP加为好友");
        }
        UmengClient.share(this, Platform.WECHAT, shareData, new UmengShare.OnShareListener() {
            @Override
            public void onSucceed(Platform platform) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, Throwable t) {
                ToastUtils.showShort("分享失败" + t.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {
                ToastUtils.showShort("取消分享");
            }
        });
    }

    private void shareToWechatForm(String url) {
        UmengShare.ShareData shareData = new UmengShare.ShareData(this);
        shareData.setShareUrl(url);
        shareData.setShareTitle(shareBean.getShareTitle());
        shareData.setShareLogo(shareBean.getShareSmallImage());
        shareData.setShareDescription(shareBean.getShareDescribe());
        UmengClient.share(this, Platform.WECHAT, shareData, new UmengShare.OnShareListener() {
            @Override
            public void onSucceed(Platform platform) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, Throwable t) {
                ToastUtils.showShort("分享失败" + t.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {
                ToastUtils.showShort("取消分享");
            }
        });
    }

    /**
     * Same request flow as shareCompany, but with type code 30, the current user's id and only
     * user fields in the body; the result goes to shareToWechat.
     */
    private void shareUser() {
        String id = UserNManager.getUserNManager().getUserId();
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserNManager.getUserNManager().getUserId());
        map.put("userName", UserNManager.getUserNManager().getUserInfoBean().getUserNickName());
        map.put("headPicture", UserNManager.getUserNManager().getUserInfoBean().getUserImg());
        String requestBody = GsonUtils.toJson(map);
        PublishFileViewModel.getInstance(this)
                .getLandingClientInfo(URL.getBaseURL(), 30, requestBody, id, 0)
                .observe(this, new Observer<SharePageBean>() {
                    @Override
                    public void onChanged(SharePageBean sharePageBean) {
                        shareToWechat(sharePageBean.getShareUrl());
                    }
                });
    }

    /**
     * Returns without feedback when no user info is available for the scanned id; otherwise opens
     * the profile with the info under "userInfo".
     */
    private void showUser(String userId) {
        UserViewModel userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        UserInfo userInfo = userViewModel.getUserInfo(userId, true);
        if (userInfo == null) {
            return;
        }
        Intent intent;

        intent = new Intent(this, UserInfoActivity.class);

        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
    }

    private TextView tvSearchHint;

    /**
     * Binds the {icon, label} rows from initAdapter and hides the divider on the last row.
     */
    private class Adapter extends BaseQuickAdapter<Object[], BaseViewHolder> {

        private Adapter(List<Object[]> listData) {
            super(R.layout.list_item_add_friend, listData);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, Object[] listData) {
            holder.setImageResource(R.id.iv_img, (Integer) listData[0])
                    .setText(R.id.tv_content, (CharSequence) listData[1]);
            // With three rows, only position 2 hides its line, so no divider appears under the
            // final item.
            if (holder.getAdapterPosition() == getData().size() - 1) {
                holder.setVisible(com.king.zxing.R.id.line, false);
            } else {
                holder.setVisible(com.king.zxing.R.id.line, true);
            }
        }
    }

}
