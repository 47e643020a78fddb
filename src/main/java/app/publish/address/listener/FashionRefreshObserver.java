/*
 * Any emitted value, whatever it holds, makes the list activity fetch its novelty list again.
 */
package app.publish.address.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.novelty.FashionListActivity;

/**
 * 刷新页面
 */
public final class FashionRefreshObserver implements Observer {
    public final FashionListActivity activity;

    public FashionRefreshObserver(FashionListActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object o) {
        activity.geNoveltyList();
    }
}
