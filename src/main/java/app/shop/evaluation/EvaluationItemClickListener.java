package app.shop.evaluation;

import android.view.View;

import com.garrario.module_shop.activity.evaluation.EvaluationPublishActivity;

/**
 * Item clicks on the review picture grid. The position is ignored.
 */
public final class EvaluationItemClickListener implements a.c0.a.a.g1.c_2 {
  public final EvaluationPublishActivity activity;

  @Override
  public final void b(View v, int position) {
    activity.openPictureSelector();
  }

  public EvaluationItemClickListener(EvaluationPublishActivity activity) {
    this.activity = activity;
  }
}
