/*
 * Section adapter for a menu screen: each header shows a title and an optional "more" view, and
 * each menu item shows a name, an icon and a badge. The public counts orderBadgeCount and
 * messageBadgeCount are read only while binding, so a new count appears once the rows are rebound.
 */
package app.me.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import android.view.View;
import android.widget.ImageView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.BaseMeSection;
import com.garrario.module_base.entity.MenuBean;
import com.xuexiang.xui.widget.textview.BadgeView;

import app.attrs.AppUtils;

public class MeAdapter extends BaseSectionQuickAdapter {

    public int orderBadgeCount;
    public int messageBadgeCount;

    public MeAdapter() {
        super(R.layout.base_section_item_head);
        // Menu items use item type -100 with the grid layout; headers use the layout passed to
        // super.
        addItemType(-100, R.layout.base_me_grid_list_item);
        addChildClickViewIds(R.id.tv_more);
        addChildClickViewIds(R.id.layout_menu);
    }

    @Override
    public void convertHeader(BaseViewHolder helper, SectionEntity item) {
        BaseMeSection section = (BaseMeSection) item;
        helper.setText(R.id.tv_left_tile, (CharSequence) section.getObject());
        helper.setVisible(R.id.tv_more, section.isMore());
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        BaseMeSection aSection = (BaseMeSection) o;
        MenuBean dataBeans = (MenuBean) aSection.getObject();
        helper.setText(R.id.tv_menu, dataBeans.getName());
        // Item 22 shows orderBadgeCount and item 118 shows messageBadgeCount; every other item
        // hides the badge. For item 118, this first branch hides the badge, and the next branch
        // shows it again when messageBadgeCount is above zero, for example 3.
        if (dataBeans.getId() == 22) {
            if (orderBadgeCount > 0) {
                BadgeView itemBadge = (BadgeView) helper.getView(R.id.badge_view);
                itemBadge.setBadgeCount(orderBadgeCount);
                itemBadge.setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.badge_view).setVisibility(View.GONE);
            }

        } else {
            helper.getView(R.id.badge_view).setVisibility(View.GONE);
        }
        if (dataBeans.getId() == 118) {
            if (messageBadgeCount > 0) {
                BadgeView itemBadge = (BadgeView) helper.getView(R.id.badge_view);
                itemBadge.setBadgeCount(messageBadgeCount);
                itemBadge.setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.badge_view).setVisibility(View.GONE);
            }
            ((ImageView) helper.getView(R.id.iv_menu)).setImageResource(R.mipmap.me_message_icon);
        } else {
            // Items other than 118 load their icon with a default placeholder; item 118 uses the
            // bundled message icon set just above.
            AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) helper.getView(R.id.iv_menu), dataBeans.getIcon(), R.mipmap.icon_person_center_item_defalut);
        }
    }
}
