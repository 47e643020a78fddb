/*
 * Forwards a click on a bound city row to the adapter's listener, passing the city name captured
 * when the row was bound.
 */
package app.city.index;

import android.view.View;

public class CityClickListener implements View.OnClickListener {

    public final IndexAdapter holder;
    public final String city;

    public CityClickListener(IndexAdapter holder, String name) {
        this.holder = holder;
        this.city = name;
    }

    @Override public void onClick(View v) {
        // The listener is read at click time, so one set after binding still applies, and a null
        // listener drops the click.
        IndexAdapter.Listener listener = holder.listener;
        if (listener != null) {
            listener.onItemClick(city);
        }
    }

}
