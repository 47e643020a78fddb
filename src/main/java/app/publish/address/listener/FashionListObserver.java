/*
 * Turns a page of novelty records into list rows. It shows or hides the load-more status, drops
 * records the offline dislike store marks under "share", then expands each remaining record into
 * one or two rows before handing them to the activity.
 */
package app.publish.address.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.offline.DislikeRepository;
import com.blankj.utilcode.util.LogUtils;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_news.entity.ArticleHep;
import com.garrario.module_publish.activity.novelty.FashionListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据变化监听
 */
public final class FashionListObserver implements Observer {
    public final FashionListActivity activity;

    public FashionListObserver(FashionListActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object o) {
        PageRecordList list = (PageRecordList) o;
        if (list == null) {
            // A null page resets the adapter with null data and flag 0.
            activity.setAdapterDataWithState(null, 0);
        } else {
            list.getTotalPage();
            // 判断是否有下一页数据
            final boolean hasPager = list.getTotalPage() > activity.loadState;
            activity.setStatusVisible(hasPager ? 1 : 0);
            // 过滤掉标记为不喜欢的内容
            List<NoveltyListBean> entities = list.getRecordList();
            List<NoveltyListBean> banned = new ArrayList<>();
            for (NoveltyListBean news : entities) {
                LogUtils.e("is disklike " + news.getNoveltyId());
                boolean dislike = DislikeRepository.hasDislike("share", news.getNoveltyId());
                LogUtils.e("isDislike " + dislike);
                if (!dislike) {
                    // Collects only the records that are not disliked.
                    banned.add(news);
                }
            }
            List<Object> results = new ArrayList<>();
            // A titled record becomes one article row, and an untitled one adds two rows: the
            // record and its share bean. So 1 titled plus 1 untitled record yields 3 rows.
            for (NoveltyListBean b : banned) {
                if (!TextUtils.isEmpty(b.getTitle())) {
                    results.add(ArticleHep.getArticle(b));
                } else {
                    results.add(b);
                    results.add(AppUtils.toShareBean(b));
                }
            }
            activity.setAdapterData(results);
        }
    }
}
