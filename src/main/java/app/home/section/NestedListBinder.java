/*
 * Binds a section row holding a vertical inner list of topic banners, "more" headers and
 * empty-text items. onCreateViewHolder gives each holder its own BaseBinderAdapter that shares
 * this binder's three item binders. convert fills that adapter from SectionData.items and loads
 * the background for tag.
 */
package app.home.section;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.home.MoreItemBean;

import io.rong.recognizer.R;

import app.ui.widget.ViewBackgroundHelper;

/**
 * 嵌套轮播的条目
 */
public class NestedListBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {

    /**
     * Inner adapter holding the shared item binders; each RecyclerView created gets its own adapter.
     */
    public final com.chad.library.adapter.base.BaseBinderAdapter adapter = new com.chad.library.adapter.base.BaseBinderAdapter();

    /**
     * Shared by every nested list, so one itemClickListener set on it serves banner clicks in all
     * of them.
     */
    public TopicBannerBinder topicBinder = new TopicBannerBinder();
    public MoreItemBinder moreBinder = new MoreItemBinder();
    public EmptyTextBinder emptyBinder = new EmptyTextBinder();
    /**
     * Refers only to the list of the last holder created; binds use each holder's own list.
     */
    public RecyclerView recyclerView;
    public String tag;

    {
        adapter.addItemBinder(TopicBannerData.class, topicBinder);
        adapter.addItemBinder(MoreItemBean.class, moreBinder);
        adapter.addItemBinder(String.class, emptyBinder);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // items goes straight to setList, so it may mix TopicBannerData, MoreItemBean and String
        // entries in any order.
        SectionData data = (SectionData) o;
        RecyclerView holderList = (RecyclerView) helper.getView(R.id.recyclerView);
        // This replaces the data of this holder's own adapter on every bind.
        ((com.chad.library.adapter.base.BaseBinderAdapter) holderList.getAdapter()).setList(data.items);

        // The background loads into the bound holder's RecyclerView.
        // The tag may be null.
        ViewBackgroundHelper.loadBackgroundImage(holderList, tag);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder helper = super.onCreateViewHolder(parent, viewType);
        recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // Built per holder, so setList in convert changes only the list of the holder being bound.
        com.chad.library.adapter.base.BaseBinderAdapter holderAdapter = new com.chad.library.adapter.base.BaseBinderAdapter();
        holderAdapter.addItemBinder(TopicBannerData.class, topicBinder);
        holderAdapter.addItemBinder(MoreItemBean.class, moreBinder);
        holderAdapter.addItemBinder(String.class, emptyBinder);
        recyclerView.setAdapter(holderAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return helper;
    }


    @Override
    public int getLayoutId() {
        return cn.rongcloud.im.R.layout.base_recycler_wrap_content;
    }
}
