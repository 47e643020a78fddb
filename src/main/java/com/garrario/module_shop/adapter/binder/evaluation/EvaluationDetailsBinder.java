/*
 * Same row as AlreadyEvaluationBinder, with the ic_more icon visible.
 */
package com.garrario.module_shop.adapter.binder.evaluation;

public class EvaluationDetailsBinder extends AlreadyEvaluationBinder {
    public EvaluationDetailsBinder(){
        super(true);
    }
}
