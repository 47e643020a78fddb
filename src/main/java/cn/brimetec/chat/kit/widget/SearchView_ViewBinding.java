/*
 * Binds a SearchView's edit text and cancel button from a view tree and sends cancel taps to the
 * view's onCancelClick. unbind clears these references and the click listener. The constructor
 * must run first, and unbind may run only once.
 */
package cn.brimetec.chat.kit.widget;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wildfirechat.chat.R;

public class SearchView_ViewBinding implements Unbinder {
    private SearchView target;
    private View cancelView;
  @UiThread
  public SearchView_ViewBinding(SearchView target) {
    // Uses the SearchView itself as the root to search for its children.
    this(target, target);
  }

  @UiThread
  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
      View view = Utils.findRequiredView(source, R.id.search_cancel, "field 'mCancelView' and method 'onCancelClick'");
    target.mCancelView = view;
      cancelView = view;
      // DebouncingOnClickListener drops rapid repeat taps before calling onCancelClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchView target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mCancelView = null;

      // Removing the listener drops its reference to the old target.
      this.cancelView.setOnClickListener(null);
      this.cancelView = null;
  }
}
