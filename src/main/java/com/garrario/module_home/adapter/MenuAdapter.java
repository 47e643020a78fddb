/*
 * Serves a list of prebuilt RecyclerView pages to a ViewPager. It adds each page's view to the
 * container when the page is shown and removes it when the page is destroyed. setMenuList must run
 * before the pager asks for the count, because menuList starts out null.
 */
package com.garrario.module_home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MenuAdapter extends PagerAdapter {
    List<RecyclerView> menuList;

    @Override
    public int getCount() {
        // Throws NullPointerException if setMenuList has not been called yet.
        return !menuList.isEmpty() ? menuList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page object is the view itself, so an identity check is enough.
        return view == o;
    }

    @NonNull
    @Override
    public RecyclerView instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must remove this page before it can be
        // added again.
        RecyclerView view = menuList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }


    public void setMenuList(List<RecyclerView> menuList) {
        // A previous, different list is emptied before the new one replaces it and the pager refreshes.
        if (this.menuList != null && this.menuList != menuList) {
            this.menuList.clear();
        }
        this.menuList = menuList;
        notifyDataSetChanged();
    }
}
