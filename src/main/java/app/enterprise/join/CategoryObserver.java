/*
 * Shows each value it receives as the brand activity's title text, hiding the header image in its
 * place.
 */
package app.enterprise.join;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garrario.module_home.activity.enterprise.BrandActivity;

public final class CategoryObserver implements Observer {
    public final TradeSelector owner;

    @Override public final void onChanged(Object o) {
        BrandActivity activity = owner.activity;
        // Any value type is accepted and is shown through its string form.
        String keyword = String.valueOf(o);
        activity.titleText.setVisibility(View.VISIBLE);
        activity.brandHeadImage.setVisibility(View.GONE);
        activity.titleText.setText(keyword);
    }

    public CategoryObserver(TradeSelector owner) {
        this.owner = owner;
    }
}
