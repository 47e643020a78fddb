/*
 * Offers the same three-target share sheet as ShareDialog, reusing its row model and adapter, and
 * adds report, copy-link and hide-link text actions. Share setters fill one builder-owned
 * ShareData, and tapping a target dismisses the dialog before routing to the chat service or
 * UmengClient exactly as ShareDialog does. The three text actions all forward to one
 * caller-supplied View.OnClickListener, which tells them apart by view id, and the dialog is
 * dismissed after that listener returns.
 */
package com.garrario.module_base.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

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
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShareWithReportDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements OnItemClickListener {

        private final ShareDialog.ShareAdapter mAdapter;
        private final UmengShare.ShareData mData;
        private UmengShare.OnShareListener mListener;
        private View.OnClickListener mClickListener;
        private final TextView tvReport;
        private final TextView tvLink;
        private final TextView tvHideLink;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.base_dialog_share_report);
            tvReport = findViewById(R.id.tv_report);
            // The builder itself is the listener, so these taps arrive in onClick below.
            tvReport.setOnClickListener(this);

            tvLink = findViewById(R.id.tv_copy_link);
            tvHideLink = findViewById(R.id.tv_hide_link);
            tvLink.setOnClickListener(this);
            tvHideLink.setOnClickListener(this);

            List<ShareDialog.ShareBean> shareBeanList = new ArrayList<>();
            shareBeanList.add(new ShareDialog.ShareBean(getDrawable(R.mipmap.ic_share_im), "讯聊", Platform.YUN_IM));
            shareBeanList.add(new ShareDialog.ShareBean(getDrawable(R.mipmap.ic_share_friendcircle), "朋友圈", Platform.YUN_CIRCLE));
            shareBeanList.add(new ShareDialog.ShareBean(getDrawable(R.mipmap.ic_share_wechat), "微信", Platform.WECHAT));
            RecyclerView recyclerView = findViewById(R.id.rv_share_list);
            recyclerView.setLayoutManager(new GridLayoutManager(context, shareBeanList.size()));
            // The divider is given 3 columns to match the three-item span count, and 45dp
            // converted to pixels.
            recyclerView.addItemDecoration(new GridDividerItemDecoration(getContext(), 3, DensityUtils.dp2px(45)));
            recyclerView.setAdapter(mAdapter = new ShareDialog.ShareAdapter());
            mAdapter.setList(shareBeanList);
            mAdapter.setOnItemClickListener(this);
            mData = new UmengShare.ShareData(context);

            // Cancel also lands in onClick; it matches none of the three action ids and so only
            // dismisses.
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

            // As in ShareDialog, a derived target URL is set only when none is present, so an
            // explicit setShareTaregtUrl call made earlier is kept.
            if (mData.getShareTargetUrl() == null) {
                mData.setShareTargetUrl(NavPageBean.normalUrlToShareUrl(shareUrl));
            }
            return this;
        }

        /**
         * 分享目标链接
         */
        public Builder setShareTaregtUrl(String shareTaregtUrl) {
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

        /**
         * One listener serves report, copy link and hide link; it receives the tapped view, so
         * v.getId() identifies the action.
         */
        public Builder setClickListener(View.OnClickListener listener) {
            mClickListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Each action forwards the same view to mClickListener while the dialog is still
            // showing; a null listener just skips the callback.
            if (v.getId() == R.id.tv_report){
                if (mClickListener != null){
                    mClickListener.onClick(v);
                }
            } else if (v.getId() == R.id.tv_copy_link){
                if (mClickListener != null){
                    mClickListener.onClick(v);
                }
            } else if (v.getId() == R.id.tv_hide_link){
                if (mClickListener != null){
                    mClickListener.onClick(v);
                }
            }
            // Runs for every registered view, including cancel, after any callback has returned.
            dismiss();
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // The dialog closes before sharing; routing by platform matches ShareDialog, with
            // positions 0, 1 and 2 mapping to chat, circle and WeChat.
            dismiss();
            ShareDialog.ShareBean item = mAdapter.getItem(position);
            if (item.getSharePlatform() == Platform.YUN_IM) {
                IChatService shareService = ((IChatService) ARouter.getInstance().build("/Chat/shareService").navigation());
                shareService.forwardMessage(mData);
            } else if (item.getSharePlatform() == Platform.YUN_CIRCLE) {
                IChatService shareService = ((IChatService) ARouter.getInstance().build("/Chat/shareService").navigation());
                shareService.circleShare(mData);
            } else if (item.getSharePlatform() != null) {
                // Any non-null platform other than the two chat targets goes to UmengClient, and
                // in this list that is only WeChat.
                UmengClient.share(getActivity(), item.getSharePlatform(), mData, mListener);
            }
        }

    }

    private static class ShareAdapter extends BaseQuickAdapter<ShareDialog.ShareBean, BaseViewHolder> {
        private ShareAdapter() {
            super(R.layout.base_list_item_share);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, ShareDialog.ShareBean item) {
            helper.setImageDrawable(R.id.iv_share_image, item.getShareIcon())
                    .setText(R.id.tv_share_text, item.getShareName());
        }
    }

}
