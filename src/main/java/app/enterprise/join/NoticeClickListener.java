/*
 * On click, opens the first notice through the presenter's menu handler with code 103, but only
 * when the notice list is non-empty and that first notice has an id.
 */
package app.enterprise.join;

import android.text.TextUtils;
import android.view.View;

public final class NoticeClickListener implements View.OnClickListener {
    public final HomePresenter owner;

    @Override public final void onClick(View it) {
        if (owner.noticeList != null && !owner.noticeList.isEmpty()&&!TextUtils.isEmpty(owner.noticeList.get(0).getId())) {
            owner.handleMenuClick(103, "", owner.noticeList.get(0).getId());
        }
    }

    public NoticeClickListener(HomePresenter owner) {
        this.owner = owner;
    }
}
