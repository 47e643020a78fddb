/*
 * Reacts to a finished delete-record request from DeleteRecordTask. It toasts the delete-success
 * text, then calls loadRecords so the return-record list is fetched again.
 */
package app.order;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;

public final class DeleteRecordObserver implements Observer {
    public final ReturnRecordListFragment fragment;

    public DeleteRecordObserver(ReturnRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        String result = (String) o;
        ToastUtils.showShort(fragment.getString(R.string.delete_record_success));
        fragment.loadRecords();
    }
}
