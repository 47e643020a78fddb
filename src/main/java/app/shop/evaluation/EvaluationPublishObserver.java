/*
 * Passes each emitted list to the publish activity's addReviewItem as a raw List; a value of any
 * other type fails the cast with ClassCastException.
 */
package app.shop.evaluation;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.evaluation.EvaluationPublishActivity;

import java.util.List;

public final class EvaluationPublishObserver implements Observer {
  public final EvaluationPublishActivity activity;

  @Override
  public final void onChanged(Object t) {
    activity.addReviewItem((List) t);
  }

  public EvaluationPublishObserver(EvaluationPublishActivity activity) {
    this.activity = activity;
  }
}
