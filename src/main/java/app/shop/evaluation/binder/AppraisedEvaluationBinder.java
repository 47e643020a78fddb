/*
 * Evaluation binder whose rows always show the more icon, since it passes true as showMore.
 */
package app.shop.evaluation.binder;

public class AppraisedEvaluationBinder extends EvaluationAdapter {
    public AppraisedEvaluationBinder() {
        super(true);
    }
}
