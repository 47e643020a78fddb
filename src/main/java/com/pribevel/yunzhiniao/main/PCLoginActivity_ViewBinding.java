/*
 * Binds the activity's confirm button to its `confirmButton` field and sends its taps to
 * `confirmPCLogin`. Views bound by the base activity binding are handled by the superclass, which
 * runs first on the same root view. `unbind` clears this class's state before handing off to the
 * parent.
 */
package com.pribevel.yunzhiniao.main;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.pribevel.yunzhiniao.R;

public class PCLoginActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private PCLoginActivity target;

  private View sureLoginPCButtonView;

  @UiThread
  public PCLoginActivity_ViewBinding(PCLoginActivity target) {
    // The window's decor view is used as the search root. The content view therefore has to be set
    // already, or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCLoginActivity_ViewBinding(final PCLoginActivity target, View source) {
    // The base binding attaches its own views from the same `source` before this class binds the
    // button.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sureLoginPCButton, "field 'confirmButton' and method 'confirmPCLogin'");
    target.confirmButton = Utils.castView(view, R.id.sureLoginPCButton, "field 'confirmButton'", Button.class);
    sureLoginPCButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPCLogin();
      }
    });
  }

  @Override
  public void unbind() {
    PCLoginActivity target = this.target;
    // This check guards only this subclass's `target`; the superclass keeps and checks its own
    // copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmButton = null;

    sureLoginPCButtonView.setOnClickListener(null);
    sureLoginPCButtonView = null;

    // The parent is unbound last, after this class's listener and field are cleared.
    super.unbind();
  }
}
