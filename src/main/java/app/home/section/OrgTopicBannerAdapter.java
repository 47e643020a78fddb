/*
 * Banner pager adapter that renders each HomeBannerTopicBean as a page with a cover image or
 * video, a title, an optional address line and an optional deadline line. A focus type of "2"
 * switches the page to the SampleCoverVideo player, set up with the video path and cover. Any
 * other value shows the cover image. Pages get 25dp of bottom padding when the banner holds more
 * than one item.
 */
package app.home.section;

import app.attrs.AppUtils;
import app.resource.util.ResourceUtils;
import app.base.view.DpUtil;
import app.ui.widget.DisplayUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.garrario.module_base.view.widget.SampleCoverVideo;
import com.garrario.module_home.entity.HomeBannerTopicBean;

import java.util.List;

public class OrgTopicBannerAdapter extends com.youth.banner.adapter.BannerAdapter {

    public OrgTopicBannerAdapter(List<HomeBannerTopicBean> datas) {
        super(datas);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        View view = DpUtil.inflate(parent, R.layout.banner_org_activity);
        return new OrgTopicBannerHolder(view);
    }

    @Override
    public void onBindView(Object holderObject, Object dataObject, int position, int size) {
        OrgTopicBannerHolder holder = (OrgTopicBannerHolder) holderObject;
        HomeBannerTopicBean data = (HomeBannerTopicBean) dataObject;
        // The cover also loads on video pages, where the image view is then hidden and the cover
        // is passed to the player.
        AppUtils.loadImageWithPlaceholder(holder.imageBg.getContext(),
                holder.imageBg, data.getCover(), R.mipmap.bg_default_new_origin);
        // A null title clears titleView, so a recycled page never keeps another item's title.
        if (data.getTitle() != null) {
            holder.titleView.setText(data.getTitle());
        } else {
            holder.titleView.setText("");
        }
        // A null or empty subtitle hides the address line. Otherwise it shows the home_act_address
        // text immediately followed by the subtitle, with no separator added.
        if (data.getSubTitle() != null && !TextUtils.isEmpty(data.getSubTitle())) {
            holder.addressView.setVisibility(View.VISIBLE);
            Context context = DisplayUtils.appContext;
            holder.addressView.setText(ResourceUtils.getString(com.pribevel.yunzhiniao.R.string.home_act_address) + data.getSubTitle());
        } else {
            holder.addressView.setVisibility(View.GONE);
        }
        // The deadline is inserted into end_time_formatter; a null or empty deadline hides the
        // time line.
        if (data.getRegistrationDeadline() != null && !TextUtils.isEmpty(data.getRegistrationDeadline())) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(holder.timeView.getContext().getString(R.string.end_time_formatter, data.getRegistrationDeadline()));
        } else {
            holder.timeView.setVisibility(View.GONE);
        }
        // The literal is compared first, so a null focus type falls safely to the image branch, as
        // does any value other than "2".
        if ("2".equals(data.getFocusType())) {
            holder.imageBg.setVisibility(View.GONE);
            holder.videoPlayer.setVisibility(View.VISIBLE);
            // The player's context is cast to Activity, so this throws ClassCastException if the
            // banner is inflated with a non-Activity context.
            holder.videoPlayer.setUpPlayerWithContext((Activity) holder.videoPlayer.getContext(), true, data.getVideoPath(), data.getCover(), "", true, true, false);
        } else {
            holder.imageBg.setVisibility(View.VISIBLE);
            // Setting both visibilities in each branch matters because holders are reused; a page
            // that last showed a video would otherwise keep the player showing.
            holder.videoPlayer.setVisibility(View.GONE);
        }
        // Adds 25dp of bottom padding when mDatas holds more than one entry. Otherwise the padding is
        // 0.
        if (this.mDatas.size() > 1) {
            holder.container.setPadding(0, 0, 0, DisplayUtils.dpToPx(25.0F));
        } else {
            holder.container.setPadding(0, 0, 0, DisplayUtils.dpToPx(0.0F));
        }

    }

    /**
     * Caches the page's views once, looked up by id in banner_org_activity; addressView is the
     * layout's tv_sub_title.
     */
    public class OrgTopicBannerHolder extends RecyclerView.ViewHolder {

        public ImageView imageBg;
        public TextView addressView;
        public TextView timeView;
        public TextView titleView;
        public SampleCoverVideo videoPlayer;
        public View container;

        public OrgTopicBannerHolder(View view) {
            super(view);
            imageBg = view.findViewById(R.id.image_bg);
            titleView = view.findViewById(R.id.tv_banner_title);
            addressView = view.findViewById(R.id.tv_sub_title);
            timeView = view.findViewById(R.id.tv_sub_title_time);
            videoPlayer = view.findViewById(R.id.video_player);
            container = view.findViewById(R.id.ll_container);
        }
    }
}
