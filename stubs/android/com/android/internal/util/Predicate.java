package com.android.internal.util;

/**
 * Stand-in for the platform's hidden com.android.internal.util.Predicate, which Fresco 0.12 uses
 * (e.g. for cache removal by key) and SDK 35 no longer has: a test on one value.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
