/*
 * Binds a NoveltyListBean to the fashion detail screen when the observed data changes. It stores
 * the bean as the screen's novelty, fills author, time, place and text, and shows an image grid or
 * a video by file type. It also rebuilds the comment and like tabs and sets the collect and like
 * buttons. The discussCount seeded here is what FashionCounterObserver and FashionScoreObserver
 * later change.
 */
package app.publish.details.callbacks;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.picker.ui.ImageGridAdapter;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_publish.activity.details.FashionDetailActivity;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public final class FashionDetailBindObserver implements Observer {
    public final FashionDetailActivity activity;

    public FashionDetailBindObserver(FashionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object event) {
        FashionDetailActivity context = activity;
        NoveltyListBean noveltyListBean = (NoveltyListBean) event;
        context.novelty = noveltyListBean;

        // Both branches hide the right image; only an unexamined item also hides layoutSpdf.
        boolean examined = context.isExamined();
        if (examined) {//审核过
            context.showRightImg(false);
        } else {
            context.layoutSpdf.setVisibility(View.GONE);
            context.showRightImg(false);
        }

        context.tvName.setText(noveltyListBean.getUserName());
        context.tvTime.setText(noveltyListBean.getAddTime());
        AppUtils.loadImageWithPlaceholder(context, context.ivHead, noveltyListBean.getUserImage(), R.mipmap.bg_default_head);

        String novelTytContent = noveltyListBean.getNoveltyContent();

        if (TextUtils.isEmpty(noveltyListBean.getAddress())) {
            context.tvLocation.setVisibility(View.GONE);
        } else {
            // A non-empty address sets the text without changing the view's visibility.
            context.tvLocation.setText(noveltyListBean.getAddress());
        }
        if (TextUtils.isEmpty(novelTytContent)) {
            context.tvContent.setVisibility(View.GONE);
        } else {
            context.tvContent.setVisibility(View.VISIBLE);
            context.tvContent.setText(novelTytContent);
        }
        // fileType 1 fills a new ImageGridAdapter with the images, 2 hides the grid and plays the
        // video, and any other value hides both.
        if (noveltyListBean.getFileType() == 1) {//图片类型
            context.videoPlayer.setVisibility(View.GONE);
            ImageGridAdapter imageGridAdapter = new ImageGridAdapter(true);
            context.gridImage.setAdapter(imageGridAdapter);
            context.gridImage.setImagesData(noveltyListBean.getNoveltyImage());
        } else if (noveltyListBean.getFileType() == 2) {//视频类型
            context.gridImage.setVisibility(View.GONE);
            context.videoPlayer.setVisibility(View.VISIBLE);
            context.playVideo(noveltyListBean, context.videoPlayer);
        } else {
            context.gridImage.setVisibility(View.GONE);
            context.videoPlayer.setVisibility(View.GONE);
        }

        // The count is parsed from its string form with parseIntSafe before the comment observers
        // add to it.
        context.discussCount = AppUtils.parseIntSafe(noveltyListBean.getDiscussNumber());
        context.tabSegment.reset();
        // The comment tab is added before the like tab, between the reset() and notifyDataChanged() calls.
        TabSegment.Tab commentTabItem = new TabSegment.Tab(context.getString(R.string.comment_number_formatter_1, noveltyListBean.getDiscussNumber()));
        context.tabSegment.addTab(commentTabItem);

        TabSegment.Tab likeTabItem = new TabSegment.Tab(context.getString(R.string.like_number_formatter, noveltyListBean.getZanNumber()));
        context.tabSegment.addTab(likeTabItem);

        context.tabSegment.notifyDataChanged();
        // Index 0, the comment tab, is selected after the tabs are rebuilt.
        context.tabSegment.selectTab(
                0, false, false);

        String isCollected = noveltyListBean.getCollection();
        String isZan = noveltyListBean.getZan();
        // Collect uses isZero on its flag and like uses isZeroValue, each setting the button's
        // selected state.
        context.tvCollect.setSelected(AppUtils.isZero(isCollected));
        context.tvLike.setSelected(AppUtils.isZeroValue(isZan));

        // cdzInfo is the share payload that FashionShareObserver later passes to shareNovelty.
        context.cdzInfo = AppUtils.toShareBean(noveltyListBean);

        String collectionNum = noveltyListBean.getCollectionNumber();
        String zanNum = noveltyListBean.getZanNumber();

        // Counts are written only when non-empty and not "0", so a "0" or empty count keeps the
        // button's existing text.
        if (!TextUtils.isEmpty(collectionNum) && !"0".equals(collectionNum)) {
            context.tvCollect.setText(collectionNum);
        }
        if (!TextUtils.isEmpty(zanNum) && !"0".equals(zanNum)) {
            context.tvLike.setText(zanNum);
        }
    }
}
