/*
 * Generic one-method callback that hands back a result of type T.
 */
package com.velvovan.libhairsalon.http;

public interface ResultCallback<T> {
    void onResult(T result);
}
