package app.evaluation;

/**
 * Shared refresh flag of the evaluation lists: cleared when a list loads its next page.
 */
public final class EvaluationState {

    public static boolean isRefresh;
}
