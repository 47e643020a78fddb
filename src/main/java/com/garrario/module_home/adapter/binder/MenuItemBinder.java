/*
 * Binds one menu entry from the home data to a cell: convert shows its name and loads its icon. A
 * tap on the whole item runs the base onClick first and then calls the MenuListener if one is set.
 * setMenuListener returns the binder so it can be chained while the binder is registered with an
 * adapter.
 */
package com.garrario.module_home.adapter.binder;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.home.HomeBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_home.R;

import org.jetbrains.annotations.NotNull;

public class MenuItemBinder extends QuickItemBinder<HomeBean.IndexKingKongInfoListBean> {

    @Override
    public void convert(@NotNull BaseViewHolder holder, HomeBean.IndexKingKongInfoListBean data) {
        holder.setText(R.id.tv_Title,data.getName());
        PhotoUtil.loadBgDefaultImg((ImageView) holder.getView(R.id.iv_menu_img),data.getIcon());
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_list_fragment_head_king_item;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, HomeBean.IndexKingKongInfoListBean data, int position) {
        super.onClick(holder, view, data, position);
        // Without a listener the tap does nothing beyond the base handling.
        if (mMenuListener!=null)
            mMenuListener.menuClick(data);
    }

    private MenuListener mMenuListener;

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public MenuItemBinder setMenuListener(MenuListener menuListener) {
        mMenuListener = menuListener;
        return this;
    }

    public interface MenuListener  {
        void menuClick(HomeBean.IndexKingKongInfoListBean data);

    }
}
