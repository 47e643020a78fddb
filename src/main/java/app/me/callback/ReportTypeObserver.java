/*
 * Builds the report-type choices in ReportPersonActivity from the emitted list of ReportBean. A
 * null list shows a network-error toast. Otherwise each bean gets a radio button inflated into the
 * activity's radio group, followed by a thin divider view. An empty list adds nothing and shows no
 * toast.
 */
package app.me.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import app.ui.widget.DisplayUtils;
import com.xuexiang.xui.utils.ResUtils;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_me.activity.ReportPersonActivity;
import com.garrario.module_me.entity.ReportBean;

import java.util.List;

public final class ReportTypeObserver implements Observer {
    public final ReportPersonActivity activity;

    public ReportTypeObserver(ReportPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        if (list == null) {
            ToastUtils.showShort(R.string.msg_net_err);
        } else {
            for (ReportBean bean : (List<ReportBean>) list) {
                // attaching to the root returns the group itself; the new button is its last child
                RadioGroup group = (RadioGroup) LayoutInflater.from(activity)
                        .inflate(com.pribevel.yunzhiniao.R.layout.item_checkbox_report, activity.radioGroup, true);
                RadioButton button = (RadioButton) group.getChildAt(group.getChildCount() - 1);
                button.setText(bean.getName());
                // ReportTypeCheckListener reads this tag back to learn which type was picked.
                button.setTag(bean);
                View divider = new View(activity);
                divider.setBackgroundColor(ResUtils.getColor(R.color.color_EEEEEE));
                // Width -1 is MATCH_PARENT and the height is 0.5 dp converted to pixels; because
                // the divider is added after the button, the next inflated button again becomes
                // the last child.
                group.addView(divider, -1, DisplayUtils.dpToPx(0.5F));
            }
        }
    }
}
