/*
 * Connects PickUserFragment to its layout. The constructor finds each required view in source and
 * stores it in the fragment's fields. It also routes focus changes and finished text edits on the
 * search box to onSearchEditTextFocusChange and search. unbind undoes this: it clears those
 * fields, detaches both listeners and then lets the base binding clear its own fields. It may run
 * only once per binding.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.contact.BaseUserListFragment_ViewBinding;
import cn.wildfirechat.chat.R;

public class PickUserFragment_ViewBinding extends BaseUserListFragment_ViewBinding {
  /**
   * Set to null by unbind, and that null is what marks the binding as already cleared.
   */
  private PickUserFragment target;

  /**
   * The search view and its watcher are kept here only so unbind can detach exactly the listener
   * added in the constructor.
   */
  private View searchEditTextView;
  private TextWatcher searchEditTextWatcher;

  @UiThread
  public PickUserFragment_ViewBinding(PickUserFragment target, View source) {
    super(target, source);

    this.target = target;

    target.pickedUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.pickedUserRecyclerView, "field 'pickedUserRecyclerView'", RecyclerView.class);
    View view;
    // Butter Knife's findRequiredView throws if the id is absent. The description string names
    // every binding that depends on this view and appears in that error.
    view = Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText', method 'onSearchEditTextFocusChange', and method 'search'");
    target.searchEditText = Utils.castView(view, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    searchEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onSearchEditTextFocusChange(focusedView, hasFocus);
      }
    });
    // Only afterTextChanged forwards to the fragment, so search receives the complete text once
    // per edit, and the other two callbacks stay empty.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.search(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    target.searchUserFrameLayout = Utils.findRequiredViewAsType(source, R.id.searchFrameLayout, "field 'searchUserFrameLayout'", FrameLayout.class);
    target.hintView = Utils.findRequiredView(source, R.id.hint_view, "field 'hintView'");
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    target.layoutNumber = Utils.findRequiredView(source, R.id.layout_member_number, "field 'layoutNumber'");
    target.layoutPickedHead = Utils.findRequiredView(source, R.id.fl_container_picked, "field 'layoutPickedHead'");
  }

  @Override
  public void unbind() {
    PickUserFragment target = this.target;
    // A second unbind hits this check and throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickedUserRecyclerView = null;
    target.searchEditText = null;
    target.searchUserFrameLayout = null;
    target.hintView = null;
    target.tvMemberNumber = null;
    target.layoutNumber = null;
    target.layoutPickedHead = null;

    // Detaching both listeners stops later focus or text events from calling into a fragment whose
    // view fields are now null.
    searchEditTextView.setOnFocusChangeListener(null);
    ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditTextView = null;

    // The base binding is cleared last, after this class has released the fields and listeners it
    // added.
    super.unbind();
  }
}
