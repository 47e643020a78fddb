/*
 * Binds a ConversationFragment to its layout. It stores the root input-aware layout, the refresh
 * layout, the message list, the input panel, the multi-select action bar and a tip bar in the
 * fragment. Touches on the root, the message list and the content layout go to the fragment's
 * onTouch, and clicks on the index, notice, file and picture buttons go to onClickView. Every view
 * that gets a listener is kept in a field so that unbind can detach it. Unbind may run only once.
 */
package cn.brimetec.chat.kit.conversation;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.InputAwareLayout;
import cn.wildfirechat.chat.R;

public class ConversationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ConversationFragment target;

  private View rootLinearLayoutView;
  private View msgRecyclerViewView;
  private View btnIndexView;
  private View btnNoticeView;
  private View btnFileView;
  private View btnPicView;
  private View contentLayoutView;

  /**
   * Silences lint's accessibility warning about touch listeners that do not call performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rootLinearLayout, "field 'rootLinearLayout' and method 'onTouch'");
    // The view is fetched once without a type so that the same instance can receive both the typed
    // field and the touch listener. castView throws if the view is not an InputAwareLayout.
    target.rootLinearLayout = Utils.castView(view, R.id.rootLinearLayout, "field 'rootLinearLayout'", InputAwareLayout.class);
    rootLinearLayoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The boolean from onTouch is returned unchanged. A true value consumes the event and
        // skips the view's own onTouchEvent, which for the message list would also stop scrolling.
        return target.onTouch(v, event);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msgRecyclerView, "field 'recyclerView' and method 'onTouch'");
    target.recyclerView = Utils.castView(view, R.id.msgRecyclerView, "field 'recyclerView'", RecyclerView.class);
    msgRecyclerViewView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.inputPanel = Utils.findRequiredViewAsType(source, R.id.inputPanelFrameLayout, "field 'inputPanel'", ConversationInputPanel.class);
    target.multiMessageActionContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.multiMessageActionContainerLinearLayout, "field 'multiMessageActionContainerLinearLayout'", LinearLayout.class);
    // The field llConversationTopTip is bound to the id ll_conversation_bottom. Because the field
    // name and the id differ, look up the id when editing the layout.
    target.llConversationTopTip = Utils.findRequiredViewAsType(source, R.id.ll_conversation_bottom, "field 'llConversationTopTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_index, "method 'onClickView'");
    btnIndexView = view;
    // All four buttons call the same onClickView with the tapped view, so the fragment has to
    // branch on the view's id. The shared debounce drops repeat taps until clicks are re-enabled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notice, "method 'onClickView'");
    btnNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_file, "method 'onClickView'");
    btnFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pic, "method 'onClickView'");
    btnPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // contentLayout has no field in the fragment; it is looked up only to attach the shared touch
    // handler.
    view = Utils.findRequiredView(source, R.id.contentLayout, "method 'onTouch'");
    contentLayoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first. The views with listeners below are this class's own
    // references, so they are still available afterwards.
    target.rootLinearLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.inputPanel = null;
    target.multiMessageActionContainerLinearLayout = null;
    target.llConversationTopTip = null;

    // Detaching each listener removes the link from these views back to the fragment, which the
    // anonymous classes hold.
    rootLinearLayoutView.setOnTouchListener(null);
    rootLinearLayoutView = null;
    msgRecyclerViewView.setOnTouchListener(null);
    msgRecyclerViewView = null;
    btnIndexView.setOnClickListener(null);
    btnIndexView = null;
    btnNoticeView.setOnClickListener(null);
    btnNoticeView = null;
    btnFileView.setOnClickListener(null);
    btnFileView = null;
    btnPicView.setOnClickListener(null);
    btnPicView = null;
    contentLayoutView.setOnTouchListener(null);
    contentLayoutView = null;
  }
}
