/*
 * Binds ShareShareForwardActivity's search box to its field and forwards each finished text change
 * to the activity's search method. The constructor looks up the view, assigns it and attaches a
 * text listener. It keeps that view and listener so that unbind can detach them. unbind must run
 * at most once, after binding, and it clears the activity's reference before the parent binding
 * releases its own views.
 */
package cn.brimetec.chat.kit.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

public class ShareShareForwardActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private ShareShareForwardActivity target;

  private View searchView;
  private TextWatcher searchTextWatcher;

  @UiThread
  public ShareShareForwardActivity_ViewBinding(ShareShareForwardActivity target) {
    // The whole window's decor view is the search root, so the search box may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareShareForwardActivity_ViewBinding(final ShareShareForwardActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names both the field and the method, so the error raised when the
    // view is missing says what depended on it.
    view = Utils.findRequiredView(source, R.id.searchEditText, "field 'editText' and method 'search'");
    target.editText = Utils.castView(view, R.id.searchEditText, "field 'editText'", EditText.class);
    // The view is kept in a field so unbind can remove the exact listener added below.
    searchView = view;
    searchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The callback fires after every edit, so search gets the live Editable rather than a copy
        // of the text.
        target.search(editable);
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    ShareShareForwardActivity target = this.target;
    // A second call finds target already null and fails instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;

    // The parent's bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
