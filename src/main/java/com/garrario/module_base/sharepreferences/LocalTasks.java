package com.garrario.module_base.sharepreferences;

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
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 指定数据类型和sf列表名称
 * 使用sf达到队列效果
 * 1.需要key区分不同列表
 * 2.SP取出来TreeMap在parse，根据 TreeMap长度来决定处理列表
 *
 * @param <T>
 */
public abstract class LocalTasks<T> extends ContextWrapper implements ParameterizedType {
    /**
     * Keeps a task list per SharedPreferences bucket and key as the JSON of a TreeMap keyed by
     * taskId. The "top" is the first key in the parsed map's order.
     */
    public LocalTasks(Context base) {
        super(base);
    }

    /**
     * @param bucket SP BUCKET
     * @param key    SP KEY
     * @param taskId 时间戳
     */
    public boolean deleteByTaskId(String bucket, String key, String taskId) {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = getSharedPreferences(bucket, Context.MODE_PRIVATE);
        String lineupStr = sharedPreferences.getString(key, null);
        if (StringUtils.isEmpty(lineupStr)) return false;
        // Gson rebuilds a TreeMap in natural String order, not save()'s comparator. Equal-length
        // numeric keys come out ascending ("17" before "18"), but "9" sorts after "10".
        Type type = new TypeToken<TreeMap<String, SharedPreferencesSaveObj<T>>>() {}.getType();
        TreeMap<String, SharedPreferencesSaveObj<T>> lineupList = null;
        try {
            lineupList = parseString2TreeMap(lineupStr, type);
            if (lineupList.size() > 0) {
                // An empty or unknown taskId leaves the list as it was and still returns true.
                if (!StringUtils.isEmpty(taskId)) {
                    lineupList.remove(taskId);
                    sharedPreferences.edit().putString(key, gson.toJson(lineupList, type)).apply();
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Malformed JSON returns false and leaves the stored string untouched.
            return false;
        }
        return true;
    }

    /**
     * @param bucket SP BUCKET
     * @param key    SP KEY
     */
    public boolean deleteTop(String bucket, String key) {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = getSharedPreferences(bucket, Context.MODE_PRIVATE);
        String lineupStr = sharedPreferences.getString(key, null);
        if (StringUtils.isEmpty(lineupStr)) return false;
        Type type = new TypeToken<TreeMap<String, SharedPreferencesSaveObj<T>>>() {}.getType();
        TreeMap<String, SharedPreferencesSaveObj<T>> lineupList = null;
        try {
            lineupList = parseString2TreeMap(lineupStr, type);
            if (lineupList.size() > 0) {
                Iterator<Map.Entry<String, SharedPreferencesSaveObj<T>>> entryIterator = lineupList.entrySet().iterator();
                // Takes the smallest key in String order.
                String key_ = entryIterator.next().getKey();
                lineupList.remove(key_);
                sharedPreferences.edit().putString(key, gson.toJson(lineupList, type)).apply();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public Type getType(Class clazz) {
        try {
            // Reads the declared return type of getForType() to get a concrete Type. A TypeToken
            // built inside this generic class still holds the variable T. Returns null if the
            // method is absent.
            Method method = clazz.getMethod("getForType");
            return method.getGenericReturnType();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param bucket SP BUCKET
     * @param key    SP KEY
     * @param type   SP TYPE
     * @return
     */
    public List<T> getList(String bucket, String key, Type type) {
        String lineupStr = getSharedPreferences(bucket, Context.MODE_PRIVATE).getString(key, null);
        // Returns null both when nothing is stored and when the map is empty, never an empty list.
        if (StringUtils.isEmpty(lineupStr)) return null;
        TreeMap<String, SharedPreferencesSaveObj<T>> lineupList = parseString2TreeMap(lineupStr, type);
        if (lineupList.size() > 0) {
            Iterator<Map.Entry<String, SharedPreferencesSaveObj<T>>> entryIterator = lineupList.entrySet().iterator();
            List<T> outList = new ArrayList<>();
            while (entryIterator.hasNext()) {
                outList.add(entryIterator.next().getValue().getData());
            }
            return outList;
        }
        return null;
    }

    /**
     * @param bucket SP BUCKET
     * @param key    SP KEY
     * @param type   SP TYPE
     * @return
     */
    public T getTop(String bucket, String key, Type type) {
        SharedPreferences sharedPreferences = getSharedPreferences(bucket, Context.MODE_PRIVATE);
        String lineupStr = sharedPreferences.getString(key, null);
        if (StringUtils.isEmpty(lineupStr)) return null;
        Gson gson = new Gson();
        TreeMap<String, SharedPreferencesSaveObj<T>> lineupList = parseString2TreeMap(lineupStr, type);
        if (lineupList.size() > 0) {
            for (Map.Entry<String, SharedPreferencesSaveObj<T>> entry : lineupList.entrySet()) {
                SharedPreferencesSaveObj<T> value = entry.getValue();
                // Marks the first waiting entry (statue 0) as started and stores that before
                // returning it, so each task is handed out once. Returns null once all are
                // started.
                if (value.getStatue() == 0) {
                    value.setStatue(1);
                    sharedPreferences.edit().putString(key, gson.toJson(lineupList, type)).apply();
                    return value.getData();
                }
            }
        }
        return null;
    }

    public abstract TreeMap<String, SharedPreferencesSaveObj<T>> getForType();

    /**
     * @param bucket SP BUCKET
     * @param key    SP KEY
     * @param taskId 时间戳
     * @param data   存储数据
     * @param type   存储对象TYPE
     */
    public void save(String bucket, String key, String taskId, T data, Type type) {
        // A null data value is never stored.
        if (data == null) {
            return;
        }
        Gson gson = new Gson();
        // Orders keys by descending numeric value. TreeMap.put compares even the first key with
        // itself, so a null or non-numeric taskId throws here.
        TreeMap<String, SharedPreferencesSaveObj<T>> lineupList = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return (int) (Long.decode(o2) - Long.decode(o1));
            }
        });
        SharedPreferences sharedPreferences = getSharedPreferences(bucket, Context.MODE_PRIVATE);
        StringUtils.isEmpty(sharedPreferences.getString(key, null));
        // The stored value under key is replaced by a map holding only this entry.
        lineupList.put(taskId, new SharedPreferencesSaveObj<T>(bucket, key, 0, data));
        sharedPreferences.edit().putString(key, gson.toJson(lineupList, type)).apply();
    }

    /**
     * Handles only the first entry. If it is waiting, it is marked started and run on this thread.
     * If already started, the handler decides through the callback whether to delete or rerun it.
     */
    public void startHandleTasks(String bucket, String key, Type type, TaskHandler<T> handler) {
        SharedPreferences sharedPreferences = getSharedPreferences(bucket, Context.MODE_PRIVATE);
        String lineupStr = sharedPreferences.getString(key, null);
        if (StringUtils.isEmpty(lineupStr)) return;
        Gson gson = new Gson();
        TreeMap<String, SharedPreferencesSaveObj<T>> lineupList = parseString2TreeMap(lineupStr, type);
        if (lineupList.size() > 0) {
            Iterator<Map.Entry<String, SharedPreferencesSaveObj<T>>> entryIterator = lineupList.entrySet().iterator();
            if (entryIterator.hasNext()) {
                Map.Entry<String, SharedPreferencesSaveObj<T>> top = entryIterator.next();
                SharedPreferencesSaveObj<T> topTask = top.getValue();
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        handler.run(topTask);
                    }
                };
                if (topTask.getStatue() == 0) {
                    topTask.setStatue(1);
                    run.run();
                } else if (topTask.getStatue() == 1) {
                    handler.asynCheckDelete(topTask, new CheckDeleteHandler<T>() {
                        @Override
                        public void delete(SharedPreferencesSaveObj<T> saveObj) {
                            deleteByTaskId(saveObj.getBucket(), saveObj.getKey(), top.getKey());
                        }

                        @Override
                        public void retry(SharedPreferencesSaveObj<T> saveObj) {
                            run.run();
                        }
                    });
                }
            }
        }
        // Runs only after handler.run returns normally. A throw leaves the old status stored.
        sharedPreferences.edit().putString(key, gson.toJson(lineupList, type)).apply();
    }

    public TreeMap<String, SharedPreferencesSaveObj<T>> parseString2TreeMap(String str, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(str,
                type);
    }

    public List<SharedPreferencesSaveObj<T>> parseString2List(String str, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(str,
                type);
    }

    @Override
    public Type[] getActualTypeArguments() {
        // The subclass must be declared with a concrete argument, such as LocalTasks<Foo>. A raw
        // subclass throws.
        Class<?> subClass = getClass();
        Type type = subClass.getGenericSuperclass();
        if (type instanceof Class) {
            // getClass().getGenericSuperclass() returned a raw type
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) type;
        return parameterized.getActualTypeArguments();
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return List.class;
    }


}
