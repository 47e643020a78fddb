/*
 * Wires two views of the activity to click handlers only: `kickOffPC` for the kick-off button and
 * `fileToMe` for the `tv_file` view. No activity fields are assigned. The base binding runs first
 * on the same root view. `unbind` detaches both listeners and then defers to the base class.
 */
package com.pribevel.yunzhiniao.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.pribevel.yunzhiniao.R;

public class PCSessionActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private PCSessionActivity target;

  private View kickOffPCButtonView;

  private View fileToMeView;

  @UiThread
  public PCSessionActivity_ViewBinding(PCSessionActivity target) {
    // The lookup covers the whole window from the decor view, so the layout has to be set before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCSessionActivity_ViewBinding(final PCSessionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Only a listener is attached here, so the activity gets no field for this button and `unbind`
    // nulls none.
    view = Utils.findRequiredView(source, R.id.kickOffPCButton, "method 'kickOffPC'");
    kickOffPCButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kickOffPC();
      }
    });
    // The view with id `tv_file` starts the file-to-me action. A missing id makes the lookup
    // throw.
    view = Utils.findRequiredView(source, R.id.tv_file, "method 'fileToMe'");
    fileToMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileToMe();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is checked and cleared directly, so a repeated `unbind` throws before any listener
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    kickOffPCButtonView.setOnClickListener(null);
    kickOffPCButtonView = null;
    fileToMeView.setOnClickListener(null);
    fileToMeView = null;

    // The superclass unbinds after this class's listeners are gone.
    super.unbind();
  }
}
