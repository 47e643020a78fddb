/*
 * Builds a share and report sheet: a single grid row of three tiles plus report, copy-link and
 * hide-link text actions. The report and shield tiles, and each text action, are passed to the
 * caller's clickListener. Tiles for other channels are passed to AppInitializer.share with
 * shareParams and shareListener, except the two YUN_ channels, which do nothing. Every tile tap
 * and every bound click closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.share.ShareChannel;
import app.share.ShareListener;
import app.share.ShareParams;
import app.sign.AppInitializer;

import cn.rongcloud.im.R;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 分享与举报弹窗
 */
public final class ShareReportDialog extends CustomDialog.Builder<ShareReportDialog> implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public ShareReportDialog(Context context) {
        super(context);

        // The layout must be inflated first, because findView throws while no content view exists.
        setContentView2(R.layout.base_dialog_share_report);

        // 分享平台适配器
        RecyclerView recyclerView = findView(R.id.rv_share_list);
        reportView = (TextView) findView(R.id.tv_report);
        // The text actions use this builder's onClick directly, while the cancel view is wired
        // through bindClicks at the end.
        reportView.setOnClickListener(this);
        copyLinkView = (TextView) findView(R.id.tv_copy_link);
        hideLinkView = (TextView) findView(R.id.tv_hide_link);

        copyLinkView.setOnClickListener(this);
        hideLinkView.setOnClickListener(this);
        List< ShareItem> data = new ArrayList<>();
        // Tile order is fixed here: position 0 is WECHAT, 1 is REPORT and 2 is SHIELD.
        data.add(new ShareItem(getDrawable(R.mipmap.share_icon_wechat), getString(R.string.order_pay_wechat), ShareChannel.WECHAT));
        data.add(new ShareItem(getDrawable(R.mipmap.share_icon_report), getString(R.string.text_report), ShareChannel.REPORT));
        data.add(new ShareItem(getDrawable(R.mipmap.share_icon_close), getString(R.string.text_shield), ShareChannel.SHIELD));

        // The span count equals the tile count, so all three tiles share one row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, data.size()));
        shareAdapter = new ShareAdapter();
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.setList(data);
        // Tile taps are delivered to onItemClick() below.
        shareAdapter.setOnItemClickListener(this);

        // One ShareParams is created per dialog and passed unchanged to AppInitializer.share for
        // each platform tile.
        shareParams = new ShareParams(context);

        bindClicks(io.rong.sight.R.id.tv_cancel);
    }


    public final ShareAdapter shareAdapter;
    public final ShareParams shareParams;
    /**
     * May stay null; it is passed to AppInitializer.share as is.
     */
    public ShareListener shareListener;

    public final TextView reportView;
    public final TextView copyLinkView;
    public final TextView hideLinkView;

    /**
     * Receives the report, copy-link and hide-link actions; while it is null, those actions only
     * close the dialog.
     */
    public View.OnClickListener clickListener;



    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Closes before routing, so the caller's listener runs with the sheet already dismissed.
        dismiss2();
        // For example, position 1 gives REPORT, given the order in which the tiles were added.
        ShareChannel platform = shareAdapter.getData().get(position).type;

        // YUN_IM and YUN_CIRCLE tiles only close the dialog; neither is in the list built here.
        if (platform == ShareChannel.YUN_IM) {
            return;
        }else if (platform == ShareChannel.YUN_CIRCLE) {
            return;
        }else if (platform == ShareChannel.REPORT) {
            if (clickListener != null) {
                // The report tile passes reportView as the event source, so the listener can treat
                // it like a tap on the report text.
                clickListener.onClick(reportView);
            }
            return;
        }else if (platform == ShareChannel.SHIELD) {
            if (clickListener != null) {
                // The shield tile passes hideLinkView, so it is reported the same way as the
                // hide-link text.
                clickListener.onClick(hideLinkView);
            }
            return;
        }


        if (platform != null) {
            // Of the tiles built here only WECHAT reaches this call. getActivity() is null when
            // the context is not an Activity.
            AppInitializer.share(getActivity(), platform, shareParams, shareListener);
        }

    }


    @Override
    public void onClick(View v) {


        // All three ids forward the clicked view itself, so the listener tells them apart by id;
        // the cancel view matches none of them.
        if(v.getId() == R.id.tv_report){
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }else if(v.getId() == R.id.tv_copy_link){
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }else if(v.getId() == R.id.tv_hide_link){
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
        // Runs after any forwarding, for every view routed here, the cancel view included.
        dismiss2();
    }
}
