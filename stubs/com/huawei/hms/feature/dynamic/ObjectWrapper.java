// Stand-in for HMS com.huawei.hms.feature.dynamic.ObjectWrapper: wraps an object for a dynamic module.
package com.huawei.hms.feature.dynamic;

public class ObjectWrapper<T> implements IObjectWrapper {
    private final T object;

    private ObjectWrapper(T object) {
        this.object = object;
    }

    public static <T> IObjectWrapper wrap(T object) {
        return new ObjectWrapper<>(object);
    }
}
