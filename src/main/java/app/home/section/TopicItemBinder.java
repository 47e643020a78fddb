/*
 * Binds one topic section. It turns the topic's media into banner pages, sets up a looping banner,
 * fills the title and subtitle, and applies the style. The last created or bound holder and the
 * style are kept in fields, so applyBackground can be called again after the style is set from
 * outside. With several topic rows, only the most recent holder is restyled.
 */
package app.home.section;

import android.text.TextUtils;
import android.view.ViewGroup;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.home.OrgTopicBean;
import com.garrario.module_base.view.banner.indicator.VariableIndicator;
import com.garrario.module_home.entity.OrgTopicBannerBean;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import app.util.outline.generated.OutlineSupport;
import app.ui.widget.ViewBackgroundHelper;

public class TopicItemBinder extends QuickItemBinder {

    public BaseViewHolder holder;
    public BaseStyleBean style;
    public Banner banner;

    @Override
    public void convert(BaseViewHolder topicHolder, Object data) {
        OrgTopicBean d = (OrgTopicBean) data;
        List<OrgTopicBannerBean> datas = new ArrayList<>();
        // A video topic becomes a single page built from the first media URL and the cover, so it
        // needs at least one URL. Any other type makes one image page per URL in list order, and
        // an empty list makes no pages.
        if (2 == d.getMediaType()) { //视频类型
            OrgTopicBannerBean bean = new OrgTopicBannerBean();
            bean.setMediaType(2);
            bean.setVideoUrl(d.getMediaUrls().get(0));
            bean.setVideoCover(d.getVideoCover());
            datas.add(bean);
        } else {
            List<String> list = d.getMediaUrls();
            int count = list.size();
            for (int i = 0; i < count; i++) {
                OrgTopicBannerBean bean = new OrgTopicBannerBean();
                bean.setImg(list.get(i));
                bean.setMediaType(1);
                datas.add(bean);
            }
        }
        // A new adapter is built on every bind and replaces the banner's previous one.
        TopicBannerAdapter bannerAdapter = new TopicBannerAdapter(datas);
        banner = topicHolder.getView(R.id.banner);
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new VariableIndicator(banner.getContext()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);

        // The banner loops on its own and moves to the next page every 3000 ms.
        banner.setScrollTime(5);
        banner.isAutoLoop(true);
        banner.setLoopTime(3000L);

        topicHolder.setText(R.id.tv_banner_title, d.getTitle());
        if (TextUtils.isEmpty(d.getSubTitle())) {
            topicHolder.setGone(R.id.tv_sub_title, true);
        } else {
            topicHolder.setGone(R.id.tv_sub_title, false);
            topicHolder.setText(R.id.tv_sub_title, d.getSubTitle());
        }

        holder = topicHolder;
        applyBackground();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = super.onCreateViewHolder(parent, viewType);
        return holder;
    }

    /**
     * Does nothing until a holder exists. A null style resets the container background with null.
     * A style whose isBackground is false leaves the background alone but still colors the title
     * and subtitle.
     */
    public final void applyBackground() {
        if (holder != null) {
            if (style != null) {
                if (style.isBackground()) {
                    ViewBackgroundHelper.loadBackgroundImage(holder.getView(R.id.ll_container), style.getBackground());
                }
                OutlineSupport.setTextColorFromBean(style, holder, R.id.tv_banner_title);
                OutlineSupport.setTextColorFromBean(style, holder, R.id.tv_sub_title);
            } else {
                ViewBackgroundHelper.loadBackgroundImage(holder.getView(R.id.ll_container), null);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.org_home_topic_binder;
    }

}
