/*
 * Records the chosen report type: when the checked button in the activity's radio group changes,
 * the ReportBean that ReportTypeObserver stored as that button's tag supplies the name written to
 * reportParam's tip-off type content.
 */
package app.me.callback;

import android.view.View;
import android.widget.RadioGroup;

import com.garrario.module_me.activity.ReportPersonActivity;
import com.garrario.module_me.entity.ReportBean;

public final class ReportTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ReportPersonActivity activity;

    public ReportTypeCheckListener(ReportPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        View view = activity.radioGroup.findViewById(checkedId);
        // Views without a ReportBean tag are skipped, so the previously stored type content stays
        // in place.
        if (view.getTag() != null && view.getTag() instanceof ReportBean) {
            String name = ((ReportBean) view.getTag()).getName();
            activity.reportParam.setTipoffTypeContent(name);
        }
    }
}
