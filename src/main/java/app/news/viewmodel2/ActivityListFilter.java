/*
 * Rx mapping step that removes activities the user has disliked from a paged server response
 * before a subscriber sees it. apply casts the untyped input and checks that the response
 * succeeded and carries a record list. It then replaces that list with a new list of the entries
 * whose ids DislikeRepository does not hold under the "activity_list" key, and returns the same
 * response object.
 */
package app.news.viewmodel2;

import app.offline.DislikeRepository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.main.PageRecordList;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

 public final class ActivityListFilter implements Function {
    public final ActivityViewModel owner ;
    public ActivityListFilter(ActivityViewModel owner){
        this.owner = owner;
    }
    @Override
    public final Object apply(Object input) {
        BaseResponse<PageRecordList<ActivityListBean>> record = (BaseResponse<PageRecordList<ActivityListBean>>) input;
        // True means there is nothing to filter: the response, its data or its list is null, or
        // the response failed. Such input passes through unchanged.
        boolean isRecordStored = record == null || record.getData()==null || record.getData().getRecordList()==null || !record.isSuccess();
        if(!isRecordStored){
            final String filterName = "activity_list";
            List<ActivityListBean> list =  record.getData().getRecordList();
            List<ActivityListBean> kept = new ArrayList<>();
            for(int i=0;i<list.size();++i){
                ActivityListBean item = list.get(i);
                boolean ignore = DislikeRepository.hasDislike(filterName,item.getId());
                if(!ignore)
                    kept.add(item);
            }
            record.getData().setRecordList(kept);
        }
        return record;
    }
}
