/*
 * Shows a share sheet on BaseDialog.Builder. The constructor fills a three-column grid with three
 * platform entries, each an icon, label and Platform, and creates the one ShareData that the
 * setters fill in. Tapping an entry dismisses the dialog and sends that ShareData either to a chat
 * service found through ARouter or to UmengClient.share with the optional listener. The cancel
 * view only dismisses. Share details must be set before an entry is tapped, because the data is
 * read at that moment.
 */
package com.garrario.module_base.dialog;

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
import com.garrario.module_base.NavPageBean;
import com.garrario.module_base.R;
import com.garrario.module_base.service.IChatService;
import com.garrario.wulianjiayuan.Platform;
import com.garrario.wulianjiayuan.UmengClient;
import com.garrario.wulianjiayuan.UmengShare;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *  分享对话框
 */
public final class ShareDialog {

    /**
     * Row model that pairs an icon, a display label and the Platform that decides where a tap is
     * routed.
     */
    private static class ShareBean {

        private final  Drawable mShareIcon;
        private final  String mShareName;
        private final  Platform mSharePlatform;

        private ShareBean(Drawable drawable, String name, Platform platform) {
            mShareIcon = drawable;
            mShareName = name;
            mSharePlatform = platform;
        }

        private Drawable getShareIcon() {
            return mShareIcon;
        }

        private String getShareName() {
            return mShareName;
        }

        private Platform getSharePlatform() {
            return mSharePlatform;
        }
    }

    /**
     * Binds each ShareBean to the item layout by setting its icon drawable and label text; taps
     * are handled by the Builder.
     */
    private static class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

        private ShareAdapter() {
            super(R.layout.base_list_item_share);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, ShareBean item) {
            holder.setImageDrawable(R.id.iv_share_image, item.getShareIcon())
                    .setText(R.id.tv_share_text, item.getShareName());
        }
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements OnItemClickListener {

        private final ShareAdapter mAdapter;
        /**
         * Created once per builder; every setter writes into it and every share path reads from
         * it.
         */
        private final UmengShare.ShareData mData;
        private UmengShare.OnShareListener mListener;// 用户分享回调接口

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.base_dialog_share);
            List<ShareBean> list = new ArrayList<>();
            list.add(new ShareBean(getDrawable(R.mipmap.ic_share_im), "讯聊",Platform.YUN_IM));
            list.add(new ShareBean(getDrawable(R.mipmap.ic_share_friendcircle), "朋友圈",Platform.YUN_CIRCLE));
            list.add(new ShareBean(getDrawable(R.mipmap.ic_share_wechat), "微信",Platform.WECHAT));
            RecyclerView recyclerView = findViewById(R.id.rv_share_list);
            // Three columns for three entries, so they sit in a single row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            mAdapter = new ShareAdapter();
            recyclerView.setAdapter(mAdapter);
            mAdapter.setList(list);
            mAdapter.setOnItemClickListener(this);
            mData = new UmengShare.ShareData(context);
            setOnClickListener(R.id.tv_cancel);
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // The dialog closes before the chosen path runs, whether or not the share then
            // succeeds.
            dismiss();
            ShareBean item = mAdapter.getItem(position);
            Platform platform = item.getSharePlatform();
            // Both chat platforms resolve the same ARouter path to an IChatService and call
            // forwardMessage or circleShare with the data, without mListener. Any other non-null
            // platform, here only WECHAT, goes to UmengClient with the activity and listener.
            if(platform == Platform.YUN_IM){
                ((IChatService) ARouter.getInstance().build("/Chat/shareService").navigation()).forwardMessage(mData);
            }else  if(platform == Platform.YUN_CIRCLE){
                ((IChatService) ARouter.getInstance().build("/Chat/shareService").navigation()).circleShare(mData);
            }else{
                if (null != platform){
                    UmengClient.share(getActivity(), platform, mData, mListener);
                }
            }
        }

        /**
         * The listener reaches only UmengClient.share, so it is not told about the two chat
         * entries.
         */
        public Builder setListener(UmengShare.OnShareListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setShareDescription(String description) {
            mData.setShareDescription(description);
            return this;
        }

        public Builder setShareLogo(@DrawableRes int logo) {
            mData.setShareLogo(logo);
            return this;
        }

        public Builder setShareLogo(String logo) {
            mData.setShareLogo(logo);
            return this;
        }

        public Builder setShareTaregtUrl(String url) {
            mData.setShareTargetUrl(url);
            return this;
        }

        public Builder setShareTitle(String title) {
            mData.setShareTitle(title);
            return this;
        }

        /**
         * Call order matters here. If no target URL is set yet, one is derived from this URL with
         * NavPageBean.normalUrlToShareUrl. Calling setShareTaregtUrl afterwards replaces that
         * derived value, and calling it beforehand keeps the explicit value.
         */
        public Builder setShareUrl(String url) {
            mData.setShareUrl(url);
            // 如果没有设置分享目标地址，默认用普通分享地址构建
            if (mData.getShareTargetUrl() == null) {
                mData.setShareTargetUrl(NavPageBean.normalUrlToShareUrl(url));
            }
            return this;
        }
    }
}
