/*
 * Captures a full generic type at runtime for Gson, which cannot learn it from a Class alone. The
 * generic superclass of an anonymous subclass carries the type argument, which is read once in the
 * constructor; a subclass without one throws.
 */
package com.obnonia.renmaituanJinguoZhang.util.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for Gson: create it as an anonymous subclass, e.g.
 * new GsonType&lt;List&lt;StoreEntity&gt;&gt;() {}.
 */
public abstract class GsonType<T> {

    private final Type type;

    protected GsonType() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("GsonType must be created with a type argument");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
