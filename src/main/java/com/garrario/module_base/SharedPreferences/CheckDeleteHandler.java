/*
 * Chooses the outcome for a stored task: run passes the object to retry when isNeedRetry is true,
 * and otherwise to delete.
 */
package com.garrario.module_base.SharedPreferences;

public interface CheckDeleteHandler<T>{
     Object object = null;

     default void run(boolean isNeedRetry,SharedPreferencesSaveObj<T> obj){
          if (isNeedRetry) {
               retry(obj);
          } else {
               delete(obj);
          }
     }
     void delete(SharedPreferencesSaveObj<T> obj);
     void retry(SharedPreferencesSaveObj<T> obj);
}
