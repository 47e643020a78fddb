/*
 * Reloads a CompanyNewsTabFragment's news on every event, whatever the payload is, after logging a
 * message.
 */
package app.activity;

import com.blankj.utilcode.util.LogUtils;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.fragment.CompanyNewsTabFragment;

import java.util.Objects;

public final class NewsRefreshObserver implements Observer {
    public final CompanyNewsTabFragment fragment;

    public NewsRefreshObserver(CompanyNewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object event) {
        // Throws NullPointerException right away if the observer was built without a fragment.
        Objects.requireNonNull(fragment);
        LogUtils.e("news 刷新");
        fragment.loadNews();
    }
}
