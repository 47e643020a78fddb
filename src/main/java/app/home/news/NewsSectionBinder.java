/*
 * Shows one home-page section as a nested vertical list that mixes news rows, a "more" row and
 * plain text rows. onCreateViewHolder attaches the single shared adapter to the inflated
 * RecyclerView, and convert replaces that adapter's list with the section's objects. Because the
 * adapter and newsList are single fields, every view this binder creates shows the same list.
 */
package app.home.news;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import app.home.section.EmptyTextBinder;
import app.home.section.MoreItemBinder;
import app.ui.widget.ViewBackgroundHelper;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.home.MoreItemBean;
import com.garrario.module_base.entity.home.NewsListBean;
import com.garrario.module_base.entity.home.NewsListCombineBean;

import io.rong.recognizer.R;

public class NewsSectionBinder extends QuickItemBinder {
    /** 新闻动态列表 */
    public RecyclerView newsList;
    public String tag;

    public final BaseBinderAdapter adapter = new BaseBinderAdapter();

    public NewsItemBinder newsBinder = new NewsItemBinder();
    public MoreItemBinder moreBinder = new MoreItemBinder();
    public EmptyTextBinder stringBinder = new EmptyTextBinder();

    public NewsSectionBinder() {
        // Each object in a section's list is drawn by the binder registered here for its class.
        adapter.addItemBinder(NewsListBean.class, newsBinder);
        adapter.addItemBinder(MoreItemBean.class, moreBinder);
        adapter.addItemBinder(String.class, stringBinder);
    }

    @Override
    public int getLayoutId() {
        return cn.rongcloud.im.R.layout.base_recycler_wrap_content;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object data) {
        NewsListCombineBean section = (NewsListCombineBean) data;
        adapter.setList(section.getObjects());
        // newsList is only set in onCreateViewHolder, so the background is applied once a view
        // exists, with tag passed as its source.
        if (newsList != null) {
            ViewBackgroundHelper.loadBackgroundImage(newsList, tag);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        newsList = holder.getView(R.id.recyclerView);
        newsList.setAdapter(adapter);
        newsList.setLayoutManager(new LinearLayoutManager(getContext()));
        return holder;
    }

}
