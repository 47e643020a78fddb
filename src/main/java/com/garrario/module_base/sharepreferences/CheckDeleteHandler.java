package com.garrario.module_base.sharepreferences;

public interface CheckDeleteHandler<T>  {
    Object object = null;

    void delete(SharedPreferencesSaveObj<T> saveObj);
    void retry(SharedPreferencesSaveObj<T> saveObj);
    /**
     * true removes the stored task, and false hands it back to retry.
     */
    default void run(boolean delete, SharedPreferencesSaveObj<T> saveObj) {
        if (delete){
            delete(saveObj);
        }else {
            retry(saveObj);
        }
    }
}
