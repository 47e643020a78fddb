package com.garrario.module_base.sharepreferences;

public interface TaskHandler<T> {
    void run(SharedPreferencesSaveObj<T> saveObj);
    /**
     * The implementation must end by calling handler.run(true) to delete or run(false) to retry.
     */
    void asynCheckDelete(SharedPreferencesSaveObj<T> saveObj,CheckDeleteHandler handler);
}
