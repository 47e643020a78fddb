package app.shop.evaluation;

import com.garrario.module_shop.activity.evaluation.EvaluationTypeActivity;

/**
 * A checked label shows its evaluations fragment in place of the one shown before.
 */
public final class EvaluationTypeCallback implements app.shop.adapter.CheckableStringAdapter.Callback {
  public final EvaluationTypeActivity activity;

  @Override
  public void onChecked(int position, String label) {
    // selectedIndex also tells EvaluationTypeCountObserver which label the next count belongs to.
    activity.showHideFragment(activity.fragments[position], activity.fragments[activity.selectedIndex]);
    activity.selectedIndex = position;
  }

  public EvaluationTypeCallback(EvaluationTypeActivity activity) {
    this.activity = activity;
  }
}
