/*
 * Presents a share sheet with three fixed targets in a single-row grid, plus a cancel action.
 * Setters accumulate title, logo, URLs and description into one UmengShare.ShareData owned by the
 * builder. Tapping a target dismisses the dialog and then routes the data: the in-app chat and
 * circle targets go to an IChatService found through ARouter at "/Chat/shareService", and other
 * targets go to UmengClient.share along with the share listener.
 */
package com.garrario.module_base.view.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.R;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.service.IChatService;
import com.garrario.wulianjiayuan.Platform;
import com.garrario.wulianjiayuan.UmengClient;
import com.garrario.wulianjiayuan.UmengShare;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ShareDialog {

    /**
     * Immutable row model for a share target; the constructor is package-private, so rows are
     * built only inside this package.
     */
    public static class ShareBean {

        private final Drawable mShareIcon;
        private final String mShareName;
        private final Platform mSharePlatform;

        ShareBean(Drawable drawable, String name, Platform platform) {
            mShareIcon = drawable;
            mShareName = name;
            mSharePlatform = platform;
        }

        public Drawable getShareIcon() {
            return mShareIcon;
        }

        public String getShareName() {
            return mShareName;
        }

        public Platform getSharePlatform() {
            return mSharePlatform;
        }
    }

    /**
     * Public so ShareWithReportDialog can reuse it for the same row layout.
     */
    public static class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

        ShareAdapter() {
            super(R.layout.base_list_item_share);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, ShareBean item) {
            helper.setImageDrawable(R.id.iv_share_image, item.getShareIcon())
                    .setText(R.id.tv_share_text, item.getShareName());
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements OnItemClickListener {

        private final ShareAdapter mAdapter;
        private final UmengShare.ShareData mData;
        private UmengShare.OnShareListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.base_dialog_share);
            // List order fixes the positions that onItemClick receives: 0 is the chat target, 1
            // the circle and 2 WeChat.
            List<ShareBean> shareBeanList = new ArrayList<>();
            shareBeanList.add(new ShareBean(getDrawable(R.mipmap.ic_share_im), "讯聊", Platform.YUN_IM));
            shareBeanList.add(new ShareBean(getDrawable(R.mipmap.ic_share_friendcircle), "朋友圈", Platform.YUN_CIRCLE));
            shareBeanList.add(new ShareBean(getDrawable(R.mipmap.ic_share_wechat), "微信", Platform.WECHAT));
            RecyclerView recyclerView = findViewById(R.id.rv_share_list);
            // The span count equals the number of targets, so all three sit in one row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, shareBeanList.size()));
            recyclerView.setAdapter(mAdapter = new ShareAdapter());
            mAdapter.setList(shareBeanList);
            mAdapter.setOnItemClickListener(this);
            // A single ShareData per builder; every setter below mutates this object, and
            // onItemClick shares it as it stands at tap time.
            mData = new UmengShare.ShareData(context);

            setOnClickListener(R.id.tv_cancel);
        }

        public Builder setShareTitle(String shareTitle) {
            mData.setShareTitle(shareTitle);
            return this;
        }

        public Builder setShareLogo(String shareLogo) {
            mData.setShareLogo(shareLogo);
            return this;
        }

        public Builder setShareLogo(@DrawableRes int mipmapResId) {
            mData.setShareLogo(mipmapResId);
            return this;
        }

        /**
         * 用于展示的分享链接，不为分享目标链接
         */
        public Builder setShareUrl(String shareUrl) {
            mData.setShareUrl(shareUrl);

            // A target URL is derived from the display URL only when none exists yet. If
            // setShareTaregtUrl ran earlier, its value is kept; a second setShareUrl call leaves
            // the first derived target in place, unless the conversion returned null.
            if (mData.getShareTargetUrl() == null) {
                mData.setShareTargetUrl(NavPageBean.normalUrlToShareUrl(shareUrl));
            }
            return this;
        }

        /**
         * 分享目标链接
         */
        public Builder setShareTaregtUrl(String shareTaregtUrl) {
            // Overwrites any target derived by setShareUrl, so calling this after setShareUrl
            // always wins.
            mData.setShareTargetUrl(shareTaregtUrl);
            return this;
        }

        public Builder setShareDescription(String shareDescription) {
            mData.setShareDescription(shareDescription);
            return this;
        }

        public Builder setListener(UmengShare.OnShareListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Reached only from the cancel view, the one id registered here.
            dismiss();
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            dismiss();
            ShareBean item = mAdapter.getItem(position);
            if (item.getSharePlatform() == Platform.YUN_IM) {
                // ARouter resolves the path to a service instance, which is cast to IChatService;
                // the same path serves both chat and circle shares.
                IChatService shareService = ((IChatService) ARouter.getInstance().build("/Chat/shareService").navigation());
                shareService.forwardMessage(mData);
            } else if (item.getSharePlatform() == Platform.YUN_CIRCLE) {
                IChatService shareService = ((IChatService) ARouter.getInstance().build("/Chat/shareService").navigation());
                shareService.circleShare(mData);
            } else if (item.getSharePlatform() != null) {
                UmengClient.share(getActivity(), item.getSharePlatform(), mData, mListener);
            }
        }
    }
}
