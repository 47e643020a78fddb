/*
 * Comment action for the ZiXun screen, set by ZiXunInputCallback. It relabels comment tab 0 with
 * discussCount through discuss_num_formatter, redraws the tab bar and posts a DISCUSS_RESULT event
 * with that count.
 */
package app.publish.details.callbacks;

import cn.rongcloud.im.R;

import com.garrario.module_publish.activity.details.ZiXunDetailsActivity;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public final class DiscussResultTask implements Runnable {
        public final ZiXunDetailsActivity activity;

        @Override
        public final void run() {
            TabSegment.Tab tab = this.activity.tabSegment.getTab(0);
            tab.setText(this.activity.getString(R.string.discuss_num_formatter, Integer.valueOf(this.activity.discussCount)));
            this.activity.tabSegment.notifyDataChanged();
            this.activity.postEvent("DISCUSS_RESULT", this.activity.discussCount);
        }

        public DiscussResultTask(ZiXunDetailsActivity activity) {
            this.activity = activity;
        }
    }
