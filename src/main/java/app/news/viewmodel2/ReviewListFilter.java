/*
 * Rx mapping step that drops disliked reviews from a paged server response. When the response
 * succeeded and has data and a record list, that list is replaced by a new list of the entries
 * whose ids DislikeRepository does not hold. Any other input is returned untouched.
 */
package app.news.viewmodel2;

import app.offline.DislikeRepository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ReviewListBean;
import com.garrario.module_base.entity.main.PageRecordList;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

 public final class ReviewListFilter implements Function {
    public final ActivityViewModel owner ;
    public ReviewListFilter(ActivityViewModel owner){
        this.owner = owner;
    }
    @Override
    public final Object apply(Object input) {
        BaseResponse<PageRecordList<ReviewListBean>> record = (BaseResponse<PageRecordList<ReviewListBean>>) input;
        boolean isRecordStored = record == null || record.getData()==null || record.getData().getRecordList()==null || !record.isSuccess();
        if(!isRecordStored){
            // Reviews are looked up under the same "activity_list" key that ActivityListFilter
            // uses for activities.
            final String filterName = "activity_list";
            List<ReviewListBean> list =  record.getData().getRecordList();
            List<ReviewListBean> kept = new ArrayList<>();
            for(int i=0;i<list.size();++i){
                ReviewListBean item = list.get(i);
                boolean ignore = DislikeRepository.hasDislike(filterName,item.getId());
                if(!ignore)
                    kept.add(item);
            }
            record.getData().setRecordList(kept);
        }
        return record;
    }
}
