/*
 * Fills the sectioned live home list. Each HomeListSection is either a header, which convertHeader
 * renders from its title key, or an item whose view type picks a layout and a branch in convert.
 * Item branches cover an empty placeholder, live rows with an embedded muted player, a banner of
 * upcoming lives backed by SoonBannerAdapter, hot-video rows and a "more" row. The listener field
 * is passed on to every banner adapter created while binding.
 */
package app.live.ui;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.view.banner.indicator.ScrollIndicator;
import com.garrario.module_live.entity.HomeListSection;
import com.garrario.module_live.entity.HomeLiveItemBean;
import com.garrario.module_live.widget.LiveVideoView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import org.jetbrains.annotations.NotNull;

import app.attrs.AppUtils;

public class HomeSectionAdapter extends BaseSectionQuickAdapter {
    /**
     * Assign this before any upcoming-live section binds. Each bind copies the current value into
     * a new SoonBannerAdapter, which keeps it final, so a later change only reaches banners bound
     * afterwards.
     */
    public SoonBannerAdapter.BannerItemListener listener;

    /**
     * Headers use live_section_item_head. convert handles types 6, 2, 0 and 4 in explicit branches
     * and type 1 in its final else branch.
     */
    public HomeSectionAdapter() {
        super(R.layout.live_section_item_head);
        addItemType(1, R.layout.live_home_section_item_living);
        addItemType(2, R.layout.live_home_section_item_soon);
        addItemType(4, R.layout.live_base_list_item_video);
        addItemType(0, R.layout.live_living_empty);
        addItemType(6, R.layout.live_main_list_item_more);

        // Clicks on these three views are reported through the base adapter's item-child-click
        // listener and are not handled here.
        addChildClickViewIds(R.id.tv_more_title,R.id.iv_live_logo,R.id.player_container);
    }

    @Override
    public void convertHeader(@NotNull BaseViewHolder holder, SectionEntity item) {
        String title;
        String titleEn;
        // The section title is a key, not display text. The keys living, hotVideo and soon get
        // localized titles, and any other key falls back to the default string with Default as the
        // English line.
        switch (((HomeListSection) item).getTitle()) {
            case "living":
                title = getContext().getString(R.string.live_live_show);
                titleEn = getContext().getString(R.string.live_show_en);
                break;
            case "hotVideo":
                title = getContext().getString(R.string.live_hot_video);
                titleEn = "Highlight Video";
                break;
            case "soon":
                title = getContext().getString(R.string.live_soon_title);
                titleEn = "Coming Soon";
                break;
            default:
                title = getContext().getString(R.string.text_default);
                titleEn = "Default";
                break;
        }

        holder.setText(R.id.tv_content_title, title);
        holder.setText(R.id.tv_title_en, titleEn);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, Object item) {
        // Every item must be a HomeListSection. getObject() must be non-null for type 6 and must
        // be a HomeLiveItemBean for type 4 and the final branch.
        HomeListSection section = (HomeListSection) item;
        if(holder.getItemViewType()==6){
            holder.setText(R.id.tv_more_title, section.getObject().toString());
        }else if(holder.getItemViewType() == 2){
            Banner banner = holder.getView(R.id.banner);
            // A fresh banner adapter is built on every bind from the section's bean list and
            // carries the adapter's current listener.
            SoonBannerAdapter bannerAdapter = new SoonBannerAdapter(section.getBeanList(), listener);
            banner.setAdapter(bannerAdapter);
            // Auto looping is off. The scroll indicator is centered with a 60dp bottom margin, and
            // it is tinted white only when the banner reports an indicator.
            banner.isAutoLoop(false);
            banner.setIndicator(new ScrollIndicator(banner.getContext()));
            banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            banner.setIndicatorMargins(new com.youth.banner.config.IndicatorConfig.Margins(0, 0, 0, com.youth.banner.util.BannerUtils.dp2px(60.0F)));
            com.youth.banner.indicator.Indicator indicator = banner.getIndicator();
            if (indicator != null) {
                indicator.getIndicatorConfig().setSelectedColor(Color.WHITE);
            }
        }else if(holder.getItemViewType()==0){
            ImageView imageView = holder.getView(R.id.iv_live_logo);
            // The empty-state image is set only when the section carries an object; otherwise the
            // layout's own image stays.
            if(section.getObject() != null){
                imageView.setImageResource(R.mipmap.live_living_empty_default_img);
            }
        }else if(holder.getItemViewType()==4){
            ImageView imageView = holder.getView(R.id.iv_live_logo);
            HomeLiveItemBean bean = (HomeLiveItemBean) section.getObject();
            View playerLayout = holder.getView(R.id.layout_recorded);
            // Room id "-1" marks a placeholder hot-video row. Its duration, viewer count and text
            // block are hidden, a default image is shown, and a d50 bottom padding is added.
            if("-1".equals(bean.getRoomId())){
                holder.setGone(R.id.tv_duration,true);
                holder.setGone(R.id.tv_person_num,true);
                holder.setGone(R.id.layout_text,true);
                imageView.setImageResource(R.mipmap.live_hot_video_default);
                playerLayout.setPadding(0,0,0,getContext().getResources().getDimensionPixelOffset(R.dimen.d50));
            }else{
                holder.setText(R.id.tv_person_num,bean.getViewer());
                holder.setText(R.id.tv_title,bean.getLiveName());
                // Visibility here and padding below are reset explicitly because a recycled holder
                // may last have shown a placeholder row.
                holder.setGone(R.id.tv_duration,false);
                holder.setGone(R.id.tv_person_num,false);
                holder.setGone(R.id.layout_text,false);
                holder.setText(R.id.tv_summary,bean.getLiveIntroduction());
                holder.setText(R.id.tv_start_time, getContext().getString(R.string.live_publish_formatter, bean.getUpdateTimeStr()));
                AppUtils.loadImageWithPlaceholder(getContext(),imageView, bean.getLiveCover(), R.mipmap.live_living_default_image);
                int hour;
                int minute;
                int second;
                // The duration is read as seconds, split into hours, minutes and seconds, and each
                // part is padded to two digits. For example, 3725 gives 1, 2 and 5 and shows
                // 01:02:05; hours are not capped, so 360000 shows 100:00:00.
                double time = bean.getLiveDuration();
                hour = (int) (time / 3600);
                minute = (int) ((time % 3600) / 60);
                second = (int) (time % 60);
                final StringBuilder stringBuilder = new StringBuilder();
                if (hour < 10) {
                    stringBuilder.append("0");
                }

                stringBuilder.append(hour);
                stringBuilder.append(":");

                if (minute < 10) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(minute);
                stringBuilder.append(":");

                if (second < 10) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(second);
                holder.setText(R.id.tv_duration,stringBuilder.toString());
                playerLayout.setPadding(0,0,0,0);
                // The divider is hidden only for the bean flagged as last.
                holder.setGone(R.id.v_divider,bean.isLast());
            }
        }
        else {
            HomeLiveItemBean bean = (HomeLiveItemBean) section.getObject();
            holder.setText(R.id.tv_title, ((HomeLiveItemBean) section.getObject()).getLiveName());
            holder.setText(R.id.tv_summary, ((HomeLiveItemBean) section.getObject()).getLiveIntroduction());
            holder.setText(R.id.tv_person_num, ((HomeLiveItemBean) section.getObject()).getViewer());
            // Placeholder room id "-1" shows the default start-time text; other rows format the
            // bean's start time.
            if("-1".equals(bean.getRoomId())){
                holder.setText(R.id.tv_start_time,R.string.live_start_time_default);
            }else{
                holder.setText(R.id.tv_start_time, getContext().getString(R.string.live_start_time_formatter, bean.getLiveStartTimeStr()));
            }
            // The embedded player is set up as a muted, non-touchable preview tagged MAIN_LIST,
            // with rotation limited and no pause bar at the bottom.
            LiveVideoView playView = holder.getView(R.id.player);
            playView.setNeedMute(true);
            playView.cacheWithPlay = false;
            playView.setTag("MAIN_LIST");
            playView.setTouchEnable(false);
            playView.setLimitRotation(true);
            playView.setShowPauseBottom(false);
            // getContext() must return an Activity here, or the cast throws.
            Activity activity = (Activity) getContext();
            // The RTMP address from liveUrlVo is used when liveUrlVo exists; otherwise liveUrl is
            // used.
            String mUrl = bean.getLiveUrlVo() == null ? bean.getLiveUrl() : bean.getLiveUrlVo().getLiveRtmpAddress();
            playView.setUpPlayer(activity, playView.getContext(), false, mUrl, null, "", false, false, true);
            // Playback starts only for live status 2. Any other status passes state 3 to the view
            // instead.
            if(bean.getLiveStatus()==2){
                playView.startPlayLogic();
            }else{
                playView.onPlayStateChanged(3);
            }

        }


    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }
}
