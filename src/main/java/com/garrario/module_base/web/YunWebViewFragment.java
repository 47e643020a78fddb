/*
 * Shows one url, passed through getInstance's arguments, in the AgentWeb view whose parent is
 * R.id.layout of base_web. onCreate reads the url into mUrl, and lazyLoad starts the load; the
 * same url is also given as the cookie domain.
 */
package com.garrario.module_base.web;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrario.module_base.R;

public class YunWebViewFragment extends BaseAgentFragment {

    private String mUrl;

    public static YunWebViewFragment getInstance(String url){
        YunWebViewFragment fragment = new YunWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @NonNull
    public ViewGroup getWebParent() {
        return (ViewGroup)findViewCompat(R.id.layout);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_web;
    }

    @Nullable
    @Override
    public String getCookieDomain() {
        // Returns the whole url string, not only its host.
        return mUrl;
    }

    @Override
    public void lazyLoad() {
        agentWeb.getUrlLoader().loadUrl(mUrl);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getArguments().getString("url");
    }
}
