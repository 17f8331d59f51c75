/*
 * Stands in for the platform's hidden com.android.internal.util.Predicate, which Fresco 1.3.0 (served)
 * was built against and which Android 15's framework no longer holds: the plain one-method interface
 * that Fresco's memory caches call.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
