/*
 * Runs stored tasks, and through a callback decides whether running ones are retried or deleted.
 */
package com.garrario.module_base.SharedPreferences;

public interface TaskHandler<T> {
    void run(SharedPreferencesSaveObj<T> obj);
    void asynCheckDelete(SharedPreferencesSaveObj<T> obj, CheckDeleteHandler callback);
}
