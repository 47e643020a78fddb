/*
 * Shows a sectioned menu grid. Header items show a title and an optional more link, and normal
 * items show a menu name, an icon and, for menu id 22, a badge with the stored count. setCartNum
 * stores that count and rebinds all rows only when the value changes, and convert then shows or
 * hides the badge. Taps on the more link and on a menu cell go to the host's child-click listener.
 */
package com.garrario.module_me.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.BaseMeSection;
import com.garrario.module_base.entity.MenuBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_me.R;
import com.xuexiang.xui.widget.textview.BadgeView;

import org.jetbrains.annotations.NotNull;

public class PersonalCenterAdapter extends BaseSectionQuickAdapter<BaseMeSection, BaseViewHolder> {

    /**
     * Badge count for menu id 22; it starts at 0, which keeps the badge hidden.
     */
    private int num;

    public PersonalCenterAdapter() {
        super(R.layout.base_section_item_head);
        setNormalLayout(R.layout.base_me_grid_list_item);
        addChildClickViewIds(R.id.tv_more);
        addChildClickViewIds(R.id.layout_menu);
    }

    private void setNum(BadgeView badgeView) {


    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, BaseMeSection baseMeSection) {
        // Normal items must hold a MenuBean, and any other object type fails this cast.
        MenuBean menuBean = (MenuBean) baseMeSection.getObject();
        baseViewHolder.setText(R.id.tv_menu, menuBean.getName());
        // The badge shows only for id 22 with a positive count. Every other row hides it, which
        // also clears a badge left on a recycled view.
        if (menuBean.getId() == 22 && num > 0) {
            BadgeView badgeView = (BadgeView) baseViewHolder.getView(R.id.badge_view);
            badgeView.setBadgeCount(num);
            badgeView.setVisibility(View.VISIBLE);
        } else {
            BadgeView badgeView = (BadgeView) baseViewHolder.getView(R.id.badge_view);
            badgeView.setVisibility(View.GONE);
        }
        // Ids 99 and above use a local drawable resource, and lower ids load a remote icon through
        // PhotoUtil.
        if (menuBean.getId() >= 99)
            baseViewHolder.setImageResource(R.id.iv_menu, menuBean.getResIcon());
        else
            PhotoUtil.loadBgDefaultImg((ImageView) baseViewHolder.getView(R.id.iv_menu), menuBean.getIcon());
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseMeSection data) {
        // A header item carries its title as the section object, cast to CharSequence, and isMore
        // toggles the more link.
        baseViewHolder.setText(R.id.tv_left_tile, (CharSequence) data.getObject()).setVisible(R.id.tv_more, data.isMore());
    }

    public void setCartNum(int num) {
        if (this.num == num)
            return;
        this.num = num;
        // This rebinds every row, not only the row for id 22.
        this.notifyDataSetChanged();
    }
}
