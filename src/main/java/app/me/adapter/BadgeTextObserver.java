/*
 * Writes each Integer a LiveData delivers into one badge TextView as plain text and makes the
 * badge visible; BrandDomainAdapter attaches one per bound row.
 */
package app.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public class BadgeTextObserver implements Observer {
    public final TextView badgeView;

    public BadgeTextObserver(BrandDomainAdapter adapter, TextView badgeView) {
        this.badgeView = badgeView;
    }

    @Override
    public void onChanged(Object o) {
        Integer integer = (Integer) o;
        badgeView.setText("" + integer);
        badgeView.setVisibility(View.VISIBLE);
    }
}
