/*
 * Turns a banner widget into a ready carousel by building a list of BannerBean items and
 * installing one of three adapters. The list comes from setBannerData or from a list of T passed
 * through the OnBannerDataConvert callback. Each build method converts only while bannerBeans is
 * still unset, so a list given through setBannerData wins over setData plus a converter. The
 * setters return this, so they chain and must all run before a build method. Every page click is
 * cast back to BannerBean and forwarded to the one OnBannerClickListener.
 */
package com.garrario.module_base.view.banner;

import com.garrario.module_base.view.banner.indicator.VariableIndicator;
import com.xuexiang.xui.utils.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以用builder方式 ，也可以用传统方式
 */

public class BannerUtilBuilder<T> {
    /**
     * Pages to show. Once a build call fills it, it stays set, so a later setData alone does not
     * change what a second build shows.
     */
    private List<BannerBean> bannerBeans;
    private List<T> data;
    private Banner banner;
    private OnBannerClickListener onBannerClickListener;
    /**
     * Needed only when bannerBeans is unset. It is then called once per element of data.
     */
    private OnBannerDataConvert<T> onBannerDataConvert;



    public BannerUtilBuilder(Banner banner) {
        this.banner = banner;
    }

    /**
     * 统一分发点击事件
     */
    private void dispatchDefaultClick(BannerBean bannerBean, int position) {
        onBannerClickListener.onBannerClick(bannerBean,position);
    }

    /**
     * Click path for buildTitleWithCount; it forwards the same way as dispatchDefaultClick.
     */
    private void dispatchCountClick(BannerBean bannerBean, int position) {
        onBannerClickListener.onBannerClick(bannerBean,position);
    }

    /**
     * Click path for buildWithTitle; it forwards the same way as dispatchDefaultClick.
     */
    private void dispatchTitleClick(BannerBean bannerBean, int position) {
        onBannerClickListener.onBannerClick(bannerBean,position);
    }

    public static BannerUtilBuilder getInstance(Banner banner) {
        return new BannerUtilBuilder(banner);
    }

    /**
     * Image-only carousel with a centered VariableIndicator, scroll time 5, and started before it
     * is returned.
     */
    public Banner build() {
        if (bannerBeans == null) {
            bannerBeans = new ArrayList<>();
            // Keeps the order of data. For example, three elements give three beans from three
            // converter calls, and an empty data list gives an empty bean list.
            for (int i = 0; i < data.size(); i++) {
                bannerBeans.add(onBannerDataConvert.onDataConvert(data.get(i)));
            }
        }
        banner.setAdapter(new ImageBannerAdapter(bannerBeans))
                .setIndicator(new VariableIndicator(banner.getContext()))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER) // 指示器位于中心位置,
                .setScrollTime(5)
                .setOnBannerListener(((bean, position) -> {
                    // The cast holds because the adapter is built over BannerBean items.
                    dispatchDefaultClick((BannerBean) bean,position);
                }));
        banner.start();
        return banner;
    }

    /**
     * Title carousel with no indicator set here. start is chained, so it is already running when
     * returned.
     */
    public Banner buildTitleWithCount() {
        if (bannerBeans == null) {
            bannerBeans = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                bannerBeans.add(onBannerDataConvert.onDataConvert(data.get(i)));
            }
        }
        banner.setAdapter(new ImageTitleCountBannerAdapter(bannerBeans))
                .setScrollTime(5)
                .setOnBannerListener(((data, position) -> {
                    dispatchCountClick((BannerBean) data ,position);
                }))
                .start();

        return banner;
    }

    /**
     * Gallery-style carousel with rounded corners and looping off. Unlike the other two build
     * methods, it returns without calling start.
     */
    public Banner buildWithTitle() {
        if (bannerBeans == null) {
            bannerBeans = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                bannerBeans.add(onBannerDataConvert.onDataConvert(data.get(i)));
            }
        }
        int pageMargin = 45;
        int scrollPaddingSize = 12;
        // A single page gets tighter spacing. With two or more beans, 45 and 12 are used; with
        // exactly one, 10 and 8 are used.
        if (bannerBeans.size() == 1) {
            pageMargin = 10;
            scrollPaddingSize = 8;
        }
        banner.setAdapter(new ImageWithTitleBannerAdapter(bannerBeans))
                .setBannerRound(DensityUtils.dp2px(banner.getContext(), 4)) // 设置圆角
                .setBannerGalleryEffect(pageMargin, scrollPaddingSize) //设置画廊效果
                .setScrollTime(5)
                .setOnBannerListener(((data, position) -> {
                    dispatchTitleClick((BannerBean) data,position);
                }))
                .isAutoLoop(false);
        return banner;
    }

    /**
     * Ready-made beans; setting these makes every build method skip setData and the converter.
     */
    public BannerUtilBuilder setBannerData(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
        return this;
    }

    /**
     * Converter from T to BannerBean, applied by a build method only when no bean list was given.
     */
    public BannerUtilBuilder setBannerDataConvert(OnBannerDataConvert onBannerDataConvert) {
        this.onBannerDataConvert = onBannerDataConvert;
        return this;
    }

    public BannerUtilBuilder setData(List<T> data) {
        this.data = data;
        return this;
    }


    public BannerUtilBuilder setOnBannerClickListener(BannerUtilBuilder.OnBannerClickListener listener) {
        onBannerClickListener = listener;
        return this;
    }

    /**
     * Receives the clicked bean and the position the banner reports for it.
     */
    public interface OnBannerClickListener {
        void onBannerClick(BannerBean data,int position);
    }

    public interface OnBannerDataConvert<T> {
        BannerBean onDataConvert(T data);
    }
}
