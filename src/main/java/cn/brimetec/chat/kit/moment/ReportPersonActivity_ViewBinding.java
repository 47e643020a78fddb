package cn.brimetec.chat.kit.moment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

/**
 * Binds the report screen's recycler view, radio group and description field by id, and binding
 * fails at once if any of them is missing or of another type. Clicks on btn_ok reach submit
 * through a debouncing listener. unbind nulls those fields, clears the click listener, and throws
 * if it is called a second time.
 */
public class ReportPersonActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private ReportPersonActivity target;

  private View btnOkView;

  @UiThread
  public ReportPersonActivity_ViewBinding(ReportPersonActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportPersonActivity_ViewBinding(final ReportPersonActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_report, "field 'editText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'submit'");
    // Kept so unbind can remove its click listener.
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ReportPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.recyclerView = null;
    target.radioGroup = null;
    target.editText = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;

    super.unbind();
  }
}
