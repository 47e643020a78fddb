/*
 * Binds a feed post row showing author, time, text and either an image grid or a video player.
 * Taps on the text or the row container go to ClickListener if one is set; otherwise the detail
 * screen opens directly with the type and source fields as arguments. bindMedia picks the media
 * view from the post's file type and hides the other one.
 */
package app.circle.list;

import app.attrs.AppUtils;
import app.picker.ui.ImageGridAdapter;

import com.chad.library.adapter.base.binder.QuickItemBinder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ImageBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item binder whose public fields are set by the owner before rows are bound or clicked.
 */
public class NoveltyAdapter extends QuickItemBinder<NoveltyListBean> {
    public ClickListener listener;
    /**
     * Only compared with 1: 1 opens details with object type "1", any other value with "0".
     */
    public int type;
    public String source;

    public NoveltyAdapter() {
        initChildClick();
    }

    /**
     * The Activity argument is not stored; getContext() is used for media instead.
     */
    public NoveltyAdapter(Activity context) {
        initChildClick();
    }


    @Override
    public int getLayoutId() {
        return R.layout.base_list_item_interflow;
    }

    @Override
    public void convert(BaseViewHolder helper, NoveltyListBean noveltyBean) {

        //用户名和发布时间
        helper.setText(R.id.tv_inter_flow_name, noveltyBean.getUserName())
                .setText(R.id.tv_inter_flow_date, noveltyBean.getAddTime());

        //头像处理
        AppUtils.loadImageWithPlaceholder(getContext(), helper.getView(R.id.iv_inter_flow_head)
                , noveltyBean.getUserImage(), R.mipmap.bg_default_head);

        //评论内容
        TextView tvComment = helper.getView(R.id.tv_inter_flow_content);
        String novelConetnt = noveltyBean.getNoveltyContent();
        // Posts without text hide the content view so no blank line remains.
        if (TextUtils.isEmpty(novelConetnt)) {
            tvComment.setVisibility(View.GONE);
        } else {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(novelConetnt);
        }
        //图片或者视频处理
        bindMedia(helper, noveltyBean);
    }

    /**
     * Final because both constructors call it, so a subclass cannot change what it registers
     * before construction ends.
     */
    public final void initChildClick() {
        addChildClickViewIds(R.id.tv_inter_flow_content);
        addChildClickViewIds(R.id.novelty_layout);
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, NoveltyListBean data, int position) {
        // The row index is stored on the bean before dispatch so the receiver knows which row to
        // update.
        data.setPosition(position);
        if (R.id.tv_inter_flow_content == view.getId() ||
                R.id.novelty_layout == view.getId()
        ) {
            if (listener != null) {
                listener.onNoveltyClick(data);
            } else {
                //没有设置监听时直接打开详情
                String objType = 1 == type ? "1" : "0";
                AppUtils.openNoveltyDetail(data.getNoveltyId(), objType, source);
            }
        }
    }

    public void bindMedia(BaseViewHolder helper, NoveltyListBean noveltyBean) {
        // File type 1 shows the grid, 2 the video player, and any other value hides both.
        if (noveltyBean.getFileType() == 1) {//图片
            helper.setGone(R.id.video_player, true)
                    .setGone(R.id.iv_grid, false);
            List<ImageBean> list = noveltyBean.getNoveltyImage();
            if (list != null) {
                // The images are copied into an ArrayList before being passed to the grid.
                ArrayList<ImageBean> imageBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ImageBean imgBean = list.get(i);
                    imageBeans.add(imgBean);
                }

                NineGridImageView mNineGridView = helper.getView(R.id.iv_grid);
                ImageGridAdapter adapter = new ImageGridAdapter(true);
                // At most three thumbnails show; for example 5 images show 3 with a badge of 2 for
                // the rest.
                if (imageBeans.size() > 3) {
                    adapter.maxCount = 3;
                    adapter.badgeNumber = imageBeans.size() - 3;
                }
                mNineGridView.setAdapter(adapter);
                mNineGridView.setMaxSize(3);
                mNineGridView.setImagesData(imageBeans);
            }
        } else if (noveltyBean.getFileType() == 2) {//视频
            helper.setGone(R.id.iv_grid, true)
                    .setGone(R.id.video_player, false);
            SampleCoverVideo videoPlayer = helper.getView(R.id.video_player);
            List<ImageBean> bannerVideo = noveltyBean.getNoveltyImage();
            if (null != bannerVideo) {
                // The first entry holds the video URL; an empty list passes "" so the cover can
                // still be set.
                String url = bannerVideo.isEmpty() ? "" : bannerVideo.get(0).getImageUrl();
                // Casts getContext() to Activity, so this binder must sit in an adapter created
                // with an Activity context.
                videoPlayer.setUpPlayerWithContext((Activity) getContext(), false, url, noveltyBean.getFrameImage(), null, false, true, false);
            }

        } else {
            // Text-only posts hide both media views.
            helper.setGone(R.id.iv_grid, true)
                    .setGone(R.id.video_player, true);
        }

    }


    public interface ClickListener {
        void onNoveltyClick(NoveltyListBean noveltyBean);
    }
}
