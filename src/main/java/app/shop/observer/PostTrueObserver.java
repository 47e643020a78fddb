/*
 * Marks success by posting true to result once the request reaches onBeforeData. postValue allows
 * this to run from any thread.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

public class PostTrueObserver extends BaseSubscriber<String> {
    public final MutableLiveData result;

    public PostTrueObserver(BadgeViewModel badgeViewModel,MutableLiveData result) {
        this.result=result;
    }


    @Override
    public void onBeforeData() {
        result.postValue(true);
    }


}
