/*
 * Treats each emitted Integer as a change to the ZiXun discussion count and relabels the comment
 * tab to match.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.garrario.module_publish.activity.details.ZiXunDetailsActivity;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public final class ZiXunCommentCountObserver implements Observer<Integer> {
        public final ZiXunDetailsActivity activity;

        @Override
        public final void onChanged(Integer num) {
            // This adds a delta: a count of 4 and num 1 give 5, and the label shows 5.
            this.activity.discussCount += num.intValue();
            // Tab 0 exists only after ZiXunDetailsObserver has built the tabs.
            TabSegment.Tab tab = this.activity.tabSegment.getTab(0);
            tab.setText(this.activity.getString(R.string.comment_number_formatter_1, String.valueOf(this.activity.discussCount)));
            this.activity.tabSegment.notifyDataChanged();
        }

        public ZiXunCommentCountObserver(ZiXunDetailsActivity activity) {
            this.activity = activity;
        }
    }
