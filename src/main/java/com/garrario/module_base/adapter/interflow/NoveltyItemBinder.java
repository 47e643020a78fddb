/*
 * Binds a novelty feed row: poster name, date and avatar, the text body, and either a nine-cell
 * image grid or a video player, depending on the item's video state. Taps on the text or the row
 * container open the detail, through the registered NoveltyListener when there is one, otherwise
 * by routing with the stored type and host. The setters return the binder so they can be chained,
 * and the public helpers are reused by the search subclass.
 */
package com.garrario.module_base.adapter.interflow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.R;
import com.garrario.module_base.adapter.GridImageViewAdapter;
import com.garrario.module_base.entity.ImageBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NoveltyItemBinder extends QuickItemBinder<NoveltyListBean> {
    public static final String PLAY = "Play";
    private NoveltyListener mNoveltyListener;
    private int type;
    private String host;

    public NoveltyItemBinder() {
        init();
    }

    /**
     * The activity argument is not kept; video setup later casts the binder's own context to
     * Activity instead.
     */
    public NoveltyItemBinder(Activity context) {
        init();
    }

    private void init() {
        addChildClickViewIds(R.id.tv_inter_flow_content);
        addChildClickViewIds(R.id.novelty_layout);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NoveltyListBean data) {
        setDate(holder, data);
        setImgOrVideo(holder, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_list_item_interflow;
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, NoveltyListBean data, int position) {
        super.onChildClick(holder, view, data, position);
        // The adapter position is stored on the bean before it is handed off, so the receiver
        // knows which row was opened.
        data.setPosition(position);
        if (R.id.tv_inter_flow_content == view.getId() || R.id.novelty_layout == view.getId()) {
            if(mNoveltyListener!=null){
                mNoveltyListener.clickToDetail(data);
            }else {
                // Without a listener, the route gets "1" when type is 1 and "0" for any other
                // type, together with the host given to setHost.
                RouterUtil.navNoveltyActivity(data.getNoveltyId(),type==1?"1":"0",host);
            }
        }
    }

    /**
     * Empty or null content hides the text view rather than showing a blank line.
     */
    public void setContent(TextView tvInterFlowContent, String content) {
        if (TextUtils.isEmpty(content)) {
            tvInterFlowContent.setVisibility(View.GONE);
        } else {
            tvInterFlowContent.setVisibility(View.VISIBLE);
            tvInterFlowContent.setText(content);
        }
    }

    public void setDate(BaseViewHolder holder, NoveltyListBean bean) {
        holder.setText(R.id.tv_inter_flow_name, bean.getUserName())
                .setText(R.id.tv_inter_flow_date, bean.getAddTime());
        ImageView ivInterFlowHead = holder.getView(R.id.iv_inter_flow_head);
        PhotoUtil.loadHeadDefaultImg(ivInterFlowHead, bean.getUserImage());
        TextView contentView = holder.getView(R.id.tv_inter_flow_content);
        setContent(contentView, bean.getNoveltyContent());
    }

    public NoveltyItemBinder setHost(String host) {
        this.host = host;
        return this;
    }

    public void setImgGrid(BaseViewHolder holder, NoveltyListBean data) {
        List<ImageBean> noveltyImages = data.getNoveltyImage();
        // With no image list, the grid is left untouched.
        if (noveltyImages == null) return;
        List<Object> info = new ArrayList<>();
        for (int i = 0; i < noveltyImages.size(); i++) {
            info.add(noveltyImages.get(i));
        }
        NineGridImageView gridImageView = holder.getView(R.id.iv_grid);
        GridImageViewAdapter mAdapter = new GridImageViewAdapter(true);
        // show at most three images, the rest as a count
        if (info.size() > 3) {
            // For 5 images this passes 3 and 2, the 2 being the images beyond the third.
            mAdapter.setMaxNum(3, info.size() - 3);
        }
        gridImageView.setAdapter(mAdapter);
        // The grid view itself is also limited to three cells.
        gridImageView.setMaxSize(3);
        gridImageView.setImagesData(info);
    }

    public void setImgOrVideo(BaseViewHolder holder, NoveltyListBean data) {
        // Video state 1 shows the image grid, 2 shows the video player, and any other value hides
        // both.
        if (data.getVideoState() == 1) {
            holder.setGone(R.id.video_player, true).setGone(R.id.iv_grid, false);
            setImgGrid(holder, data);
        } else if (data.getVideoState() == 2) {
            holder.setGone(R.id.iv_grid, true).setGone(R.id.video_player, false);
            SampleCoverVideo playView = holder.getView(R.id.video_player);
            setVideoPlayer(playView, data);
        } else {
            holder.setGone(R.id.iv_grid, true).setGone(R.id.video_player, true);
        }
    }

    public NoveltyItemBinder setNoveltyListener(NoveltyListener logoutInter) {
        this.mNoveltyListener = logoutInter;
        return this;
    }

    public NoveltyItemBinder setType(int type) {
        this.type = type;
        return this;
    }

    public interface NoveltyListener {
        void clickToDetail(NoveltyListBean bean);
    }

    public void setVideoPlayer(SampleCoverVideo videoplayer, NoveltyListBean video) {
        List<ImageBean> noveltyImages = video.getNoveltyImage();
        // A null list skips player setup entirely; an empty list passes an empty url, and
        // otherwise the first entry's url is used.
        if (noveltyImages == null) return;
        // getContext() must be an Activity here, or the cast throws.
        videoplayer.initVideoPlayer((Activity) getContext(), false,
                noveltyImages.isEmpty() ? "" : noveltyImages.get(0).getImageUrl(),
                video.getFrameImage(),
                null, false, true, false);
    }
}
