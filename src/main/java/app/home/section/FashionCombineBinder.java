/*
 * Binds a combined section whose row holds a vertical inner RecyclerView of novelty, news,
 * share-bar, more and empty-text items. Each created holder gets its own BaseBinderAdapter built
 * from the same provider instances. On every bind, convert replaces that holder's list with the
 * bean's objects and loads a background keyed by tag. The three news providers are switched to
 * single-line mode when the binder is constructed.
 */
package app.home.section;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.home.MoreItemBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_news.entity.FashionCombineBean;
import com.garrario.module_news.entity.ZiXunGridImgBean;
import com.garrario.module_news.entity.ZiXunSingleImgItemBean;
import com.garrario.module_news.entity.ZiXunTextImgVideoBean;

import io.rong.recognizer.R;

import app.circle.list.CdzAdapter;
import app.circle.list.NoveltyAdapter;
import app.ui.widget.ViewBackgroundHelper;
import news.list.provider.NewsGridProvider;
import news.list.provider.NewsRichTextProvider;
import news.list.provider.NewsSingleImgProvider;

/**
 * 最潮组合
 */
public class FashionCombineBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {
    /**
     * Inner adapter of this binder. Each RecyclerView created in h gets its own adapter with the
     * same item binders.
     */
    public final com.chad.library.adapter.base.BaseBinderAdapter adapter = new com.chad.library.adapter.base.BaseBinderAdapter();

    public NoveltyAdapter noveltyProvider = new NoveltyAdapter();

    public NewsSingleImgProvider singleImgProvider = new NewsSingleImgProvider();
    public NewsRichTextProvider richTextProvider = new NewsRichTextProvider();
    public NewsGridProvider gridImgProvider = new NewsGridProvider();
    /** The collect/like/share bar that follows a novelty without a title. */
    public CdzAdapter shareProvider = new CdzAdapter();

    {
        // Set once here, and every inner adapter shares these provider objects, so single-line
        // mode holds in every nested list.
        gridImgProvider.singleLine = true;
        singleImgProvider.singleLine = true;
        richTextProvider.singleLine = true;
    }

    /**
     * Shared by every inner adapter, so one moreListener set on it receives "more" clicks from all
     * nested lists.
     */
    public MoreItemBinder moreBinder = new MoreItemBinder();
    public EmptyTextBinder emptyBinder = new EmptyTextBinder();
    /**
     * Refers only to the list of the most recently created holder; convert works on the bound
     * holder's own list instead.
     */
    public RecyclerView recyclerView;
    /**
     * Null until assigned. It is the same key for every bound list's background.
     */
    public String tag;

    {
        adapter.addItemBinder(NoveltyListBean.class, noveltyProvider);

        adapter.addItemBinder(ZiXunSingleImgItemBean.class, singleImgProvider);
        adapter.addItemBinder(ZiXunTextImgVideoBean.class, richTextProvider);
        adapter.addItemBinder(ZiXunGridImgBean.class, gridImgProvider);
        adapter.addItemBinder(CdzBean.class, shareProvider);
        adapter.addItemBinder(MoreItemBean.class, moreBinder);
        adapter.addItemBinder(String.class, emptyBinder);
    }


    @Override
    public void convert(BaseViewHolder helper, Object o) {
        FashionCombineBean bean = (FashionCombineBean) o;
        RecyclerView list = (RecyclerView) helper.getView(R.id.recyclerView);
        // Replaces this holder's adapter data on every bind.
        ((com.chad.library.adapter.base.BaseBinderAdapter) list.getAdapter()).setList(bean.getObjects());

        // The background loads into the bound holder's list.
        if (list != null) {
            ViewBackgroundHelper.loadBackgroundImage(list, tag);
        }
    }

    /**
     * Registers the same seven binder instances by item class, so a section's objects may mix
     * these seven types in any order.
     */
    private com.chad.library.adapter.base.BaseBinderAdapter createInnerAdapter() {
        com.chad.library.adapter.base.BaseBinderAdapter inner = new com.chad.library.adapter.base.BaseBinderAdapter();
        inner.addItemBinder(NoveltyListBean.class, noveltyProvider);
        inner.addItemBinder(ZiXunSingleImgItemBean.class, singleImgProvider);
        inner.addItemBinder(ZiXunTextImgVideoBean.class, richTextProvider);
        inner.addItemBinder(ZiXunGridImgBean.class, gridImgProvider);
        inner.addItemBinder(CdzBean.class, shareProvider);
        inner.addItemBinder(MoreItemBean.class, moreBinder);
        inner.addItemBinder(String.class, emptyBinder);
        return inner;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Super inflates getLayoutId's layout. The inner list's adapter is attached here once per
        // holder, which is why convert can cast getAdapter without creating one.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setAdapter(createInnerAdapter());
        // A LinearLayoutManager built with just a context is vertical, so the nested items stack
        // top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return holder;
    }

    @Override
    public int getLayoutId() {
        return cn.rongcloud.im.R.layout.base_recycler_wrap_content;
    }
}
