/*
 * Runs when the user confirms a delete in the content list. It reads the item at the activity's
 * current position and attaches a one-shot observer to the view model's delete result, then asks
 * the view model to delete by host and id. When the result comes, the observer detaches and
 * removes the row at position from the adapter.
 */
package app.me.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_me.activity.MyFashionActivity;

import app.dialog.ConfirmListener;
import app.viewmodel.NoveltyViewModel;

/**
 * @Description 删除内容确认
 */
public class FashionDeleteTask implements ConfirmListener {
    public final MyFashionActivity activity;
    public FashionDeleteTask(MyFashionActivity activity) { this.activity = activity; }
    
    @Override
    public void onConfirm() {
        MyFashionActivity act = activity;
        // Returns when position is past the end, e.g. 5 with 5 items, so get() below cannot throw.
        if (act.position >= act.adapter.getData().size()) {
            return;
        }
        final NoveltyListBean noveltyListBean = (NoveltyListBean) act.adapter.getData().get(act.position);
        final NoveltyViewModel noveltyViewModel = (NoveltyViewModel) act.viewModel;
        // LiveData hands any value it already holds to a new observer during observe(), while this
        // flag is still false, so that stale result is ignored and only the reply to this request
        // removes a row.
        final boolean[] armed = new boolean[1];
        noveltyViewModel.getDeleteResult().observe(act, new Observer<String>() {
            @Override
            public final void onChanged(String object1) {
                if (!armed[0]) {
                    return;
                }
                noveltyViewModel.getDeleteResult().removeObserver(this);
                activity.adapter.removeAt(activity.position);
            }
        });
        armed[0] = true;
        act.viewModel.deleteNovelty(noveltyListBean.getHost(), noveltyListBean.getNoveltyId());
    }
}
