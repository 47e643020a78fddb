/*
 * Wraps each queued payload in LocalTasks' map with the bucket and key it was saved under, a
 * status (LocalTasks uses 0 for waiting and 1 for running) and a taskId. Gson serializes these
 * package-private fields when LocalTasks writes the map to JSON.
 */
package com.garrario.module_base.SharedPreferences;

public  class SharedPreferencesSaveObj<T> {

    String bucket;
    String key;
    int statue;
    String taskId;
    

    T data;

    public SharedPreferencesSaveObj(String bucket,String key,int statue,T data) {
        this.bucket=bucket;
        this.key=key;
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

    public String  getTaskId() {
        return taskId;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
