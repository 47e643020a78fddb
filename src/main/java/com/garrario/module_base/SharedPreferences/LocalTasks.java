/*
 * Keeps a task queue in SharedPreferences as a JSON TreeMap from task key to
 * SharedPreferencesSaveObj, stored in the preferences file named by bucket under the given key.
 * save adds an entry with status 0 (waiting). getTop and startHandleTasks move waiting entries to
 * status 1 and write the map back, while deleteTop and deleteByTaskId remove entries. Each call
 * reparses the whole stored string, so that string is the only state the methods share. The class
 * also implements ParameterizedType to describe its own generic arguments.
 */
package com.garrario.module_base.SharedPreferences;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 这是一个保存任务的工具类
 * @param <T> 这个类的泛型参数里写的对象需要在重写的getForType方法里返回
 */
abstract public class LocalTasks<T> extends ContextWrapper implements ParameterizedType {
    /**
     * The context is used here to open the SharedPreferences files.
     */
    public LocalTasks(Context base) {
        super(base);
    }

    /**
     * 根据任务id删除任务
     * @param bucket 类似tableName
     * @param key 类似key
     * @param taskKeyDel 唯一key值
     */
    public  boolean deleteByTaskId(String bucket,String key,String taskKeyDel){
        Gson gson = new Gson();
        SharedPreferences preferences = getSharedPreferences(bucket, Context.MODE_PRIVATE);
        String taskLocalStr = preferences.getString(key, null);
        // A missing or empty stored value returns false and writes nothing.
        if(StringUtils.isEmpty(taskLocalStr))return false;
        Type localListType = new TypeToken<TreeMap<String, SharedPreferencesSaveObj<T>>>() {}.getType();
        try {
            TreeMap<String, SharedPreferencesSaveObj<T>> collect = parseString2TreeMap(taskLocalStr, localListType);
            // The result is true even when taskKeyDel is empty or not present; the map is
            // rewritten only when it has entries and taskKeyDel is non-empty.
            if(collect.size()>0&&!StringUtils.isEmpty(taskKeyDel)){
                collect.remove(taskKeyDel);
                preferences.edit().putString(key, gson.toJson(collect,localListType)).apply();
            }
            return true;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }

    public  boolean deleteTop(String bucket,String key){
        Gson gson = new Gson();
        SharedPreferences preferences = getSharedPreferences(bucket, Context.MODE_PRIVATE);
        String taskLocalStr = preferences.getString(key, null);
        if(StringUtils.isEmpty(taskLocalStr))return false;
        Type localListType = new TypeToken<TreeMap<String, SharedPreferencesSaveObj<T>>>() {}.getType();
        try {
            TreeMap<String, SharedPreferencesSaveObj<T>> collect = parseString2TreeMap(taskLocalStr, localListType);
            if(collect.size()>0){
                // Removes whichever key comes first in the parsed map's iteration order,
                // regardless of that task's status.
                collect.remove(collect.entrySet().iterator().next().getKey());
                preferences.edit().putString(key, gson.toJson(collect,localListType)).apply();
            }
            return true;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the type arguments of the concrete subclass's generic superclass; new
     * LocalTasks<Foo>(ctx){...} gives [Foo], while a subclass with no type argument gets a plain
     * Class here and throws.
     */
    @Override
    public Type[] getActualTypeArguments() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        return ((ParameterizedType) superclass).getActualTypeArguments();
    }

    /**
     *
     * @return 获取操作的对象type
     */
    public abstract TreeMap<String, SharedPreferencesSaveObj<T>> getForType();

    /**
     * 从本地存贮中遍历拿出需要处理的
     * @param bucket 外面传的本地存贮属性名
     * @param key    外面传的本地存储key
     */
    public List<T> getList(String bucket, String key,Type localListType){
        SharedPreferences preferences = getSharedPreferences(bucket,MODE_PRIVATE);
        String taskLocalStr = preferences.getString(key, null);
        // Returns null instead of an empty list both for a missing value and for an empty map.
        if(StringUtils.isEmpty(taskLocalStr))return null;
        TreeMap<String, SharedPreferencesSaveObj<T>> collect = parseString2TreeMap(taskLocalStr, localListType);
        if(collect.size()>0){
            Iterator<Map.Entry<String, SharedPreferencesSaveObj<T>>> iterator = collect.entrySet().iterator();
            List<T> ts=new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, SharedPreferencesSaveObj<T>> next = iterator.next();
                // Collects payloads in map order whatever their status, so running tasks are
                // included.
                ts.add(next.getValue().getData());
            }
            return ts;
        }
        return null;
    }

    /**
     * Together with getRawType, this makes the object describe List with the subclass's type
     * arguments and no owner type.
     */
    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    /**
     * Claims the first waiting task: it marks that task as status 1, saves the whole map and
     * returns its payload; it returns null when no task is waiting.
     */
    public T getTop(String bucket,String key,Type localListType){
        SharedPreferences preferences = getSharedPreferences(bucket,MODE_PRIVATE);
        String taskLocalStr = preferences.getString(key, null);
        if(StringUtils.isEmpty(taskLocalStr))return null;
        Gson gson = new Gson();
        TreeMap<String, SharedPreferencesSaveObj<T>> collect = parseString2TreeMap(taskLocalStr, localListType);
        if(collect.size()>0){
            Iterator<Map.Entry<String, SharedPreferencesSaveObj<T>>> iterator = collect.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SharedPreferencesSaveObj<T>> next = iterator.next();
                SharedPreferencesSaveObj<T> obj = next.getValue();
                //只有等待状态才轮到这个任务去执行
                if(obj.getStatue()==0){
                    obj.setStatue(1);
                    // Saving before returning stops the next call from handing out the same task
                    // again.
                    preferences.edit().putString(key, gson.toJson(collect,localListType)).apply();
                    return obj.getData();
                }
            }
        }
        return null;
    }

    /**
     * Returns the declared generic return type of the class's public getForType, which can be
     * passed as localListType; returns null when no such method exists.
     */
    public Type getType(Class clazz){
        try {
            Method getForIntType = clazz.getMethod("getForType");
            return getForIntType.getGenericReturnType();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 反序列化
     * @param taskLocalStr
     * @param localListType
     */
    public  List<SharedPreferencesSaveObj<T>> parseString2List(String taskLocalStr,Type localListType){
        Gson gson = new Gson();
        return  gson.fromJson(taskLocalStr, localListType) ;
    }

    /**
     * localListType must describe a TreeMap that matches the stored JSON, because Gson takes the
     * result's type from it.
     */
    public TreeMap<String,SharedPreferencesSaveObj<T>> parseString2TreeMap(String taskLocalStr, Type localListType){
        Gson gson = new Gson();
        return  gson.fromJson(taskLocalStr, localListType) ;
    }



    /**
     * 保存数据
     * @param bucket 外面传的本地存贮属性名
     * @param key    外面传的本地存储key
     */
    public void save(String bucket,String key,String taskKeySave,T t,Type localListType) {

        // A null payload is ignored and nothing is stored.
        if(null==t)return;
        Gson gson = new Gson();
        // The comparator applies only to this fresh map, used when nothing is stored yet;
        // Long.decode makes keys numeric strings, so "9" sorts before "5" (9-5=4), and a
        // non-numeric key makes put throw.
        TreeMap<String, SharedPreferencesSaveObj<T>> taskLocalTreeMap = new TreeMap<>(
                //逆序，最前面就是最新的
                (s1, s2) -> (int) (Long.decode(s2) - Long.decode(s1)));

        SharedPreferences preferences = getSharedPreferences(bucket, MODE_PRIVATE);
        String taskLocalStr = preferences.getString(key, null);
        if(!StringUtils.isEmpty(taskLocalStr)){
            taskLocalTreeMap = parseString2TreeMap(taskLocalStr, localListType);
        }

        // Saving under an existing key replaces that entry and resets it to waiting; taskId is not
        // set here.
        taskLocalTreeMap.put(taskKeySave,new SharedPreferencesSaveObj<T>(bucket,key,0,t));

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next read sees the new map.
        preferences.edit().putString(key,gson.toJson(taskLocalTreeMap,localListType)).apply();
    }



    /***
     * 遍历任务：等待中的直接执行，执行中的交给处理器检查是删除还是重试
     *
     * @param bucket 外面传的本地存贮属性名
     * @param key    外面传的本地存储key
     * @param localListType
     * @param opreateInterface
     */
    public void startHandleTasks(String bucket, String key,Type localListType,
                                 TaskHandler<T> opreateInterface) {
        SharedPreferences preferences = getSharedPreferences(bucket,MODE_PRIVATE);
        String taskLocalStr = preferences.getString(key, null);
        if(StringUtils.isEmpty(taskLocalStr))return;
        Gson gson = new Gson();
        TreeMap<String, SharedPreferencesSaveObj<T>> collect = parseString2TreeMap(taskLocalStr, localListType);
        if(collect.size()>0){
            Iterator<Map.Entry<String, SharedPreferencesSaveObj<T>>> iterator = collect.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SharedPreferencesSaveObj<T>> next = iterator.next();
                // Statuses are changed on these objects in place, and the changes are persisted
                // only by the write after the loop.
                SharedPreferencesSaveObj saveObj = next.getValue();
                //只有等待状态才轮到这个任务去执行
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        opreateInterface.run(saveObj);
                    }
                };
                // A waiting task is marked running and handed to opreateInterface.run on this
                // thread before the next entry is examined.
                if(saveObj.getStatue()==0){
                    saveObj.setStatue(1);
                    runnable.run();
                    continue;
                }
                // A task left running from an earlier pass goes to the handler, which calls back
                // to run it again or to remove its entry by map key.
                if(saveObj.getStatue()==1){
                    opreateInterface.asynCheckDelete(saveObj,new CheckDeleteHandler<T>(){
                        @Override
                        public void delete(SharedPreferencesSaveObj<T> obj) {
                            // Removes the entry using the bucket and key recorded in the object
                            // itself, not the arguments of this method.
                            deleteByTaskId(obj.getBucket(),obj.getKey(),next.getKey());
                        }
                        @Override
                        public void retry(SharedPreferencesSaveObj<T> obj) {
                            runnable.run();
                        }
                    });
                }
            }
        }
        // The whole map, with every 0 to 1 change made in the loop, is written back even when the
        // map is empty.
        preferences.edit().putString(key, gson.toJson(collect,localListType)).apply();
    }
}
