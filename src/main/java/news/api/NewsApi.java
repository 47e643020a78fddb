package news.api;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.news.ZiXunItemBean;
import com.garrario.module_news.entity.ZiXunType;

import g.b.b_2;

import java.util.HashMap;

import o.d0.a_2;
import o.d0.c_2;
import o.d0.e_2;
import o.d0.f_2;
import o.d0.o_2;
import o.d0.t;
import o.d0.u;

/**
 * 新闻，资讯等接口封装
 */
public interface NewsApi {
    /**
     * Takes the same free-form parameter map as operateArticle; the caller fills it in.
     */
    @o_2("/pd/api/v2/org/ApiUserCommentClient/articleCancelOperation")
    b_2<BaseResponse<String>> cancelArticleOperation(@a_2 HashMap<String, Object> params);

    @o_2("/pd/api/v2/org/ApiUserCommentClient/articleOperation")
    b_2<BaseResponse<String>> operateArticle(@a_2 HashMap<String, Object> params);


    @f_2("/pd/api/v2/information/class")
    b_2<BaseResponse<ZiXunType>> getNewsClasses(@t("userId") String userId);

    /**
     * catIds travels as one string, so several category ids must be joined by the caller.
     */
    @e_2
    @o_2("/pd/api/v2/information/classStateUpdate")
    b_2<BaseResponse<String>> updateClassState(@c_2("userId") String userId, @c_2("catIds") String catIds);

    /**
     * Expects the keys built by NewsListFragment.buildListParams: pageIndex, pageSize, type, value
     * and userId.
     */
    @f_2("/pd/api/v2/information/list")
    b_2<BaseResponse<PageRecordList<ZiXunItemBean>>> getNewsList(@u HashMap<String, Object> params);
}
