/*
 * Connects a ForwardActivity's search field and search hint label to the activity. It finds both
 * views under the given root, stores them in the activity's fields, and passes focus changes, text
 * edits and hint clicks to the activity's handlers. unbind undoes this: it clears the fields and
 * detaches every listener, then runs the base unbinding. It may run only once per binding.
 */
package cn.brimetec.chat.kit.conversation.forward;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

public class ForwardActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private ForwardActivity target;

  private View searchEditTextView;

  private TextWatcher searchEditTextWatcher;

  private View searchHintView;

  @UiThread
  public ForwardActivity_ViewBinding(ForwardActivity target) {
    // Uses the window's decor view as the root, so both views are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.searchEditText, "field 'editText', method 'onFoucs', and method 'search'");
    target.editText = Utils.castView(view, R.id.searchEditText, "field 'editText'", EditText.class);
    searchEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFoucs(v, hasFocus);
      }
    });
    // The watcher is kept in a field so unbind can remove exactly this instance from the text
    // field.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Search runs after every edit and receives the field's full current text, not only the
        // changed part.
        target.search(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint' and method 'onSearchHintClick'");
    target.tvSearchHint = Utils.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    searchHintView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap triggers the hint
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchHintClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForwardActivity target = this.target;
    // Target is nulled on the first call, so any later unbind throws instead of detaching
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tvSearchHint = null;

    searchEditTextView.setOnFocusChangeListener(null);
    ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditTextView = null;
    searchHintView.setOnClickListener(null);
    searchHintView = null;

    // Base unbinding comes last, after this class's listeners are detached.
    super.unbind();
  }
}
