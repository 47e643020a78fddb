package app.activity;

import a.h.a.a.j_2;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.fragment.CompanyNewsTabFragment;

import java.util.Objects;

public final class NewsRefreshObserver implements Observer {
    public final CompanyNewsTabFragment fragment;

    public NewsRefreshObserver(CompanyNewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CompanyNewsTabFragment fragment = this.fragment;
        // Throws NullPointerException before loading if no fragment was given.
        Objects.requireNonNull(fragment);
        j_2.e("news 刷新");
        fragment.loadNews();
    }
}
