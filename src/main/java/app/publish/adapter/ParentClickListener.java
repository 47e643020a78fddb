/*
 * Forwards a click on a reply line to its container by calling performClick on it, so the
 * container's own click handling runs instead.
 */
package app.publish.adapter;

import android.view.View;
import android.widget.LinearLayout;

public class ParentClickListener implements View.OnClickListener {
    public final LinearLayout ll_container_tv;
    public ParentClickListener(CommentAdapter adapter,LinearLayout ll_container_tv){
        this.ll_container_tv=ll_container_tv;
    }
    @Override
    public void onClick(View v) {
        ll_container_tv.performClick();
    }
}
