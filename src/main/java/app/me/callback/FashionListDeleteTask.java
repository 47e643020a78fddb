/*
 * Deletes the selected item of the grouped content list after the user confirms. The item at the
 * activity's position is read from the adapter, a one-shot observer is attached to the view
 * model's delete result, and the delete request is sent with the item's host and id. When the
 * result arrives, the observer detaches and removes that row from the adapter.
 */
package app.me.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_me.activity.MyFashionListActivity;

import app.dialog.ConfirmListener;
import app.viewmodel.NoveltyViewModel;

/**
 * @Description 删除内容确认
 */
public class FashionListDeleteTask implements ConfirmListener {
    public final MyFashionListActivity activity;
    public FashionListDeleteTask(MyFashionListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onConfirm() {
        MyFashionListActivity act = activity;
        if (act.position >= act.adapter.getData().size()) {
            return;
        }
        final NoveltyListBean noveltyListBean = (NoveltyListBean) act.adapter.getData().get(act.position);
        // Stays false while observe() delivers any earlier delete result, so only the reply to
        // this request removes a row.
        final boolean[] armed = {false};
        ((NoveltyViewModel) act.viewModel).getDeleteResult().observe(act, new Observer<String>() {
            @Override
            public final void onChanged(String object1) {
                if (!armed[0]) {
                    return;
                }
                ((NoveltyViewModel) activity.viewModel).getDeleteResult().removeObserver(this);
                activity.adapter.removeAt(activity.position);
            }
        });
        armed[0] = true;
        act.viewModel.deleteNovelty(noveltyListBean.getHost(), noveltyListBean.getNoveltyId());
    }
}
