/*
 * ButterKnife binder for SetAliasActivity. It builds on the base activity binding and binds the
 * alias field, a clear button and a save button. Every text change calls onAliasEditTextChange,
 * and clicks are debounced into onClear and changeAlias. unbind removes the watcher and listeners,
 * then lets the base binding clear its own views.
 */
package cn.brimetec.chat.kit.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

public class SetAliasActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private SetAliasActivity target;

  private View aliasEditTextView;

  private TextWatcher aliasEditTextWatcher;

  private View clearBtnView;

  private View saveBtnView;

  @UiThread
  public SetAliasActivity_ViewBinding(SetAliasActivity target) {
    // The window's decor view is the lookup root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAliasActivity_ViewBinding(final SetAliasActivity target, View source) {
    // The base binding runs first, so views from the inherited layout are bound before these.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.aliasEditText, "field 'aliasEditText' and method 'onAliasEditTextChange'");
    target.aliasEditText = Utils.castView(view, R.id.aliasEditText, "field 'aliasEditText'", EditText.class);
    aliasEditTextView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks are empty.
    aliasEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAliasEditTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(aliasEditTextWatcher);
    // clearBtn is stored as a plain View, with no cast.
    view = Utils.findRequiredView(source, R.id.clearImageButton, "field 'clearBtn' and method 'onClear'");
    target.clearBtn = view;
    clearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'changeAlias'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAlias();
      }
    });
  }

  @Override
  public void unbind() {
    SetAliasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the same watcher object kept from binding is then removed from the
    // edit text, and the click listeners are detached.
    target.aliasEditText = null;
    target.clearBtn = null;
    target.btnSave = null;

    ((TextView) aliasEditTextView).removeTextChangedListener(aliasEditTextWatcher);
    aliasEditTextWatcher = null;
    aliasEditTextView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    // The base binding is cleared last, after this class's views.
    super.unbind();
  }
}
