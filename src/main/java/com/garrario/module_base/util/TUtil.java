package com.garrario.module_base.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments that a class gives its generic superclass, e.g. the view model of an
 * AbsLifecycleActivity subclass or the repository of an AbsViewModel subclass.
 */
public class TUtil {

    /**
     * A new instance of type argument i of o's nearest parameterized superclass, made with its
     * no-argument constructor. Null when there is no such argument or it cannot be instantiated.
     */
    public static <T> T getNewInstance(Object o, int i) {
        Class<T> cls = getInstance(o, i);
        if (cls == null) {
            return null;
        }
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The class of type argument i of o's nearest parameterized superclass, or null when the
     * superclasses are raw or the argument is itself a type variable.
     */
    public static <T> Class<T> getInstance(Object o, int i) {
        if (o == null) {
            return null;
        }
        Class<?> cls = o.getClass();
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
                if (i < arguments.length) {
                    Type argument = arguments[i];
                    if (argument instanceof Class) {
                        return (Class<T>) argument;
                    }
                    if (argument instanceof ParameterizedType) {
                        return (Class<T>) ((ParameterizedType) argument).getRawType();
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    /**
     * Returns obj, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
