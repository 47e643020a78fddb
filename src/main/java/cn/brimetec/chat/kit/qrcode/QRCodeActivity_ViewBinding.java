/*
 * Connects QRCodeActivity's view fields and its save button to views found under a root view, and
 * releases them again. The constructor runs the parent binding first, then looks up each required
 * id and fails with the quoted field or method name if one is missing. A click on the save button
 * calls saveQrcode through a debouncing listener. unbind may run only once and throws on a second
 * call.
 */
package cn.brimetec.chat.kit.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

public class QRCodeActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  /**
   * This is non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private QRCodeActivity target;

  /**
   * The button is kept so that unbind can detach the listener from the same view.
   */
  private View btnSaveQrcode;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // The activity's decor view is the search root, so every id must exist in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qrCodeImageView = Utils.findRequiredViewAsType(source, R.id.qrCodeImageView, "field 'qrCodeImageView'", ImageView.class);
    target.llUserInfo = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo'");
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivUserSex'", ImageView.class);
    target.llCardView = Utils.findRequiredView(source, R.id.ll_card_view, "field 'llCardView'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save_qrcode, "method 'saveQrcode'");
    btnSaveQrcode = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not run saveQrcode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveQrcode();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeImageView = null;
    target.llUserInfo = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.ivUserSex = null;
    target.llCardView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // target.
    btnSaveQrcode.setOnClickListener(null);
    btnSaveQrcode = null;

    // The parent's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
