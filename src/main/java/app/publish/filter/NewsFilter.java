/*
 * Checks news items against the locally stored dislike records and returns a new list, leaving the
 * input list unchanged.
 */
package app.publish.filter;

import app.offline.DislikeRepository;

import com.garrario.module_publish.entity.NewsInfoBean;

import java.util.ArrayList;
import java.util.List;

public class NewsFilter {
    /**
     * 过滤掉本地已记录的资讯
     * @param record 数据记录
     */
    public static List<NewsInfoBean> excludeStored(List<NewsInfoBean> record) {
        List<NewsInfoBean> res = new ArrayList<>();
        for(NewsInfoBean item:record){
            // Ids are turned into strings because dislikes are looked up by string id under the
            // "company_news_list" key.
            String articleId = String.valueOf(item.getId());
            if(!DislikeRepository.hasDislike("company_news_list", articleId))
                res.add(item);
        }
        return  res;
    }
}
