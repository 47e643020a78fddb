/*
 * Applies an organization's header and footer payload to the enterprise home fragment each time
 * the observed LiveData emits. First it sets or clears background images for the notice, menu,
 * news, activity, novelty and brand sections according to the style block. It then saves the whole
 * payload as JSON to SharedPreferences and shows the header as text or as an image. Finally it
 * builds a new footer view and applies the header and footer background styles. A null payload
 * changes nothing.
 */
package app.enterprise.join;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.Header;
import com.garrario.module_base.entity.OrgHeadFootBean;
import com.garrario.module_base.entity.OrgHeadFootStyleBean;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.ui.widget2.FooterView;
import app.home.section.FashionCombineBinder;
import app.home.section.NestedListBinder;
import app.home.section.TopicItemBinder;
import app.home.news.NewsSectionBinder;
import app.home.enterprise.EnterpriseHomeFragment;
import app.home.enterprise.HomeImageTarget;

public class OrgHeadFootObserver implements Observer {
    public final HomePresenter presenter;

    public OrgHeadFootObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object o) {
        // The cast assumes the observed LiveData carries OrgHeadFootBean values.
        OrgHeadFootBean orgHeadFootBean = (OrgHeadFootBean) o;
        if (orgHeadFootBean == null) {
            return;
        }
        // 各模块背景样式
        OrgHeadFootStyleBean style = orgHeadFootBean.getStyle();
        // With no style block, none of the section backgrounds below are touched, and whatever an
        // earlier update set stays in place.
        if (style != null) {
            if (style.getNotice() != null && style.getNotice().isBackground()) {
                EnterpriseHomeFragment binding = presenter.binding;
                String background = style.getNotice().getBackground();
                ViewBackgroundHelper.loadBackgroundImage(binding.noticeLayout, background);
            } else {
                // Passing null clears a background left by an earlier update when the style no
                // longer asks for one.
                ViewBackgroundHelper.loadBackgroundImage(presenter.binding.noticeLayout, null);
            }
            if (style.getKingkong() != null && style.getKingkong().isBackground()) {
                EnterpriseHomeFragment binding = presenter.binding;
                String background = style.getKingkong().getBackground();
                ViewBackgroundHelper.loadBackgroundImage(binding.kingKongLayout, background);
            } else {
                ViewBackgroundHelper.loadBackgroundImage(presenter.binding.kingKongLayout, null);
            }
            if (style.getNews() != null && style.getNews().isBackground()) {
                NewsSectionBinder newsHolder = presenter.newsHolder;
                // The background is stored on the binder's tag as well as applied. When the list
                // view has not been created yet, only the tag changes.
                String background = newsHolder.tag = style.getNews().getBackground();
                RecyclerView recyclerView = newsHolder.newsList;
                if (recyclerView != null) {
                    ViewBackgroundHelper.loadBackgroundImage(recyclerView, background);
                }
            } else {
                NewsSectionBinder newsHolder = presenter.newsHolder;
                newsHolder.tag = null;
                RecyclerView recyclerView = newsHolder.newsList;
                if (recyclerView != null) {
                    ViewBackgroundHelper.loadBackgroundImage(recyclerView, null);
                }
            }
            if (style.getActivity() != null && style.getActivity().isBackground()) {
                NestedListBinder activityHolder = presenter.activityHolder;
                String background = activityHolder.tag = style.getActivity().getBackground();
                RecyclerView recyclerView = activityHolder.recyclerView;
                if (recyclerView != null) {
                    ViewBackgroundHelper.loadBackgroundImage(recyclerView, background);
                }
            } else {
                NestedListBinder activityHolder = presenter.activityHolder;
                activityHolder.tag = null;
                RecyclerView recyclerView = activityHolder.recyclerView;
                if (recyclerView != null) {
                    ViewBackgroundHelper.loadBackgroundImage(recyclerView, null);
                }
            }
            if (style.getNovelty() != null && style.getNovelty().isBackground()) {
                FashionCombineBinder noveltyHolder = presenter.noveltyHolder;
                String background = noveltyHolder.tag = style.getNovelty().getBackground();
                RecyclerView recyclerView = noveltyHolder.recyclerView;
                if (recyclerView != null) {
                    ViewBackgroundHelper.loadBackgroundImage(recyclerView, background);
                }
            } else {
                FashionCombineBinder noveltyHolder = presenter.noveltyHolder;
                noveltyHolder.tag = null;
                RecyclerView recyclerView = noveltyHolder.recyclerView;
                if (recyclerView != null) {
                    ViewBackgroundHelper.loadBackgroundImage(recyclerView, null);
                }
            }
            // The brand section takes the whole style object rather than a URL and applies it
            // itself; null resets it.
            if (style.getBrandShow() != null) {
                TopicItemBinder brandHolder = presenter.brandHolder;
                brandHolder.style = style.getBrandShow();
                brandHolder.applyBackground();
            } else {
                TopicItemBinder brandHolder = presenter.brandHolder;
                brandHolder.style = null;
                brandHolder.applyBackground();
            }
        }
        // 缓存页头页脚数据
        String footerJson = com.blankj.utilcode.util.GsonUtils.toJson(orgHeadFootBean);
        // The entire payload, style included, is stored under key_org_footer_info and overwrites
        // the previous copy.
        com.blankj.utilcode.util.SPUtils.getInstance().put("key_org_footer_info", footerJson);
        // 页头
        Header header = orgHeadFootBean.getHeader();
        if (header != null) {
            // Head type 3 shows formatted text and hides the logo. Every other type, including
            // unknown ones, loads picturePath as an image.
            if (3 == header.getHeadType()) {
                EnterpriseHomeFragment binding = presenter.binding;
                String headContent = header.getHeadContent();
                binding.headerLogo.setVisibility(View.GONE);
                binding.headerTitle.setText(AppUtils.formatContent(headContent));
                binding.headerTitle.setVisibility(View.VISIBLE);
            } else {
                EnterpriseHomeFragment binding = presenter.binding;
                String picturePath = header.getPicturePath();
                binding.headerTitle.setVisibility(View.GONE);
                // INVISIBLE, unlike GONE, keeps the logo's layout space while Glide loads into
                // HomeImageTarget. A failed load shows the default image.
                binding.headerLogo.setVisibility(View.INVISIBLE);
                com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(binding.headerLogo).load(picturePath).error(R.mipmap.bg_default_new_origin);
                request.into(new HomeImageTarget(binding, binding.headerLogo));
            }
        }
        // 页脚
        FooterView footerView = new FooterView();
        footerView.bind(orgHeadFootBean.getFooter());
        View footer = footerView.rootView;
        // Replaces the footer of an earlier update (each home update observes anew).
        presenter.headerAdapter.setFooterView(footer);
        EnterpriseHomeFragment binding = presenter.binding;
        DisplayUtils.dpToPx(20.0F);
        binding.contentLayout.setPadding(0, 0, 0, 0);
        OrgHeadFootStyleBean footStyle = orgHeadFootBean.getStyle();
        if (footStyle != null) {
            BaseStyleBean headerStyle = footStyle.getHeader();
            // The header background is only set, never cleared, so a later payload without one
            // keeps the earlier image.
            if (headerStyle != null && headerStyle.getIsBackground()) {
                ViewBackgroundHelper.setBackgroundImage(presenter.binding.headerLayout, headerStyle.getBackground());
            }
            BaseStyleBean footerStyle = footStyle.getFooter();
            if (footerStyle != null && footerStyle.getIsBackground()) {
                // The footer style is kept in a static field on AppUtils whenever it has a
                // background, even when the footer type is not 3. Only footer type 3 gets the
                // image applied to this footer view.
                AppUtils.sTertiaryStyle = footerStyle;
                if (orgHeadFootBean.getFooter() != null && 3 == orgHeadFootBean.getFooter().getFootType()) {
                    ViewBackgroundHelper.setBackgroundImage(footer, footerStyle.getBackground());
                }
            }
        }
    }
}
