/*
 * Binds FileDetailActivity's views to its fields and routes the OK button's clicks to onBtnClick,
 * then undoes all of it in unbind. The base binding handles whatever WfcBaseActivity declares, so
 * both the constructor and unbind delegate to super.
 */
package cn.brimetec.chat.kit.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

public class FileDetailActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private FileDetailActivity target;

  private View btnOkView;

  @UiThread
  public FileDetailActivity_ViewBinding(FileDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDetailActivity_ViewBinding(FileDetailActivity activity, View source) {
    super(activity, source);

    this.target = activity;

    View view;
    activity.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'ivFileIcon'", ImageView.class);
    activity.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    activity.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    activity.tvFileTip = Utils.findRequiredViewAsType(source, R.id.tv_file_tip, "field 'tvFileTip'", TextView.class);
    // The button is kept in btnOkView as well as in the activity field, so unbind can still detach
    // its listener after that field is nulled.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnClick'");
    activity.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener drops extra taps that arrive in quick succession, so one burst of
    // taps gives one onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    FileDetailActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFileIcon = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvFileTip = null;
    target.btnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;

    super.unbind();
  }
}
