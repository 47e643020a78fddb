/*
 * Caches the views of one location row so they are found once from the inflated item. The ids come
 * from several R classes, and each one must exist in that same layout or its field is null.
 */
package app.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.R;

public class ItemHolder {

    public final View rootView;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView shopNameView;
    public final View divider;

    public ItemHolder(View itemView) {
        this.rootView = itemView;
        titleView = itemView.findViewById(R.id.tv_title);
        iconView = itemView.findViewById(com.pribevel.yunzhiniao.R.id.iv_title);
        shopNameView = itemView.findViewById(com.pribevel.yunzhiniao.R.id.tv_shop_name);
        divider = itemView.findViewById(io.rong.sight.R.id.v_divider);
    }

}
