package com.garrario.module_base.sharepreferences;

/**
 * One stored queue entry, written to and read from JSON by Gson.
 */
public class SharedPreferencesSaveObj<T> {
    String bucket;
    String key;
    String taskId;
    /**
     * 0：等待执行 1：开始执行
     */
    int statue;
    T data;

    /**
     * taskId is not set here and stays null until setTaskId is called.
     */
    public SharedPreferencesSaveObj(String bucket, String key, int statue, T data) {

        this.bucket = bucket;
        this.key = key;

        this.statue = statue;
        this.data = data;
    }

    public String getBucket() {
        return bucket;
    }

    public T getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public int getStatue() {
        return statue;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setBucket(String vKey) {
        this.bucket = vKey;
    }

    public void setData(T vData) {
        data = vData;
    }

    public void setKey(String vKey) {
        key = vKey;
    }

    public void setStatue(int vStatue) {
        statue = vStatue;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
