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
public class NestedListBinder extends a.a.a.a.a.b.b_2 {

    /**
     * One inner adapter per binder is attached to every RecyclerView that h creates.
     */
    public final a.a.a.a.a.c_2 adapter = new a.a.a.a.a.c_2();

    public TopicBannerBinder topicBinder = new TopicBannerBinder();
    public MoreItemBinder moreBinder = new MoreItemBinder();
    public EmptyTextBinder emptyBinder = new EmptyTextBinder();
    public RecyclerView recyclerView;
    public String tag;

    {
        adapter.H(TopicBannerData.class, topicBinder);
        adapter.H(MoreItemBean.class, moreBinder);
        adapter.H(String.class, emptyBinder);
    }

    @Override
    public void b(BaseViewHolder helper, Object o) {
        SectionData data = (SectionData) o;
        // This replaces the shared adapter's data on every bind.
        adapter.F(data.items);

        // The background loads only after h has run, and only into the last created RecyclerView.
        // The tag may be null.
        if (recyclerView != null) {
            ViewBackgroundHelper.loadBackgroundImage(recyclerView, tag);
        }
    }

    @Override
    public BaseViewHolder h(ViewGroup parent, int viewType) {
        BaseViewHolder helper = super.h(parent, viewType);
        // Each call overwrites recyclerView with the newest holder's list.
        recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(d()));
        return helper;
    }


    @Override
    public int i() {
        return cn.rongcloud.im.R.layout.base_recycler_wrap_content;
    }
}
