package app.shop.evaluation;

import com.garrario.module_shop.activity.evaluation.EvaluationTypeActivity;

/**
 * Only keeps the activity. No interface methods are overridden here.
 */
public final class EvaluationTypeCallback implements app.shop.adapter.CheckableStringAdapter.Callback {
  public final EvaluationTypeActivity activity;

  public EvaluationTypeCallback(EvaluationTypeActivity activity) {
    this.activity = activity;
  }
}
