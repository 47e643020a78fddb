/*
 * Forwards every picture-list item click, whatever the view or position, to the publish activity's
 * openPictureSelector, so each item opens the same selector.
 */
package app.shop.evaluation;

import android.view.View;

import com.garrario.module_shop.activity.evaluation.EvaluationPublishActivity;

public final class EvaluationItemClickListener implements com.luck.picture.lib.listener.OnItemClickListener {
  public final EvaluationPublishActivity activity;

  @Override
  public final void onItemClick(View v, int position) {
    activity.openPictureSelector();
  }

  public EvaluationItemClickListener(EvaluationPublishActivity activity) {
    this.activity = activity;
  }
}
