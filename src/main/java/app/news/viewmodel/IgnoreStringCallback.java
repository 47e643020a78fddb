/*
 * A string subscriber whose onData drops every result; the flag is passed on to BaseSubscriber.
 */
package app.news.viewmodel;

import app.net.subscriber.BaseSubscriber;

public class IgnoreStringCallback extends BaseSubscriber<String> {
    public IgnoreStringCallback(NewsViewModel viewModel, boolean flag) {
        super(flag);
    }

    @Override
    public void onData(String result) {
        // 结果不做处理
    }
}
