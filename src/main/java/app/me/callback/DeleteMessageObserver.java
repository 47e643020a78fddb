/*
 * Reacts to a finished delete in SysMessageActivity by toasting a success message and removing one
 * row from the list adapter; the string the LiveData emits is not read.
 */
package app.me.callback;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_me.activity.SysMessageActivity;

public class DeleteMessageObserver implements Observer<String> {

    public final SysMessageActivity    activity;
    /**
     * Adapter index fixed when the observer is built; it is the row removed on each onChanged.
     */
    public final int                   position;
    public final com.chad.library.adapter.base.BaseQuickAdapter         adapter;

    public DeleteMessageObserver(SysMessageActivity activity, com.chad.library.adapter.base.BaseQuickAdapter adapter, int position) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onChanged(String msg) {
        ToastUtils.showShort(activity.getString(R.string.me_delete_success));
        adapter.removeAt(position);
    }
}
