/*
 * Receives the response text on success or an error message otherwise.
 */
package com.velvovan.libhairsalon.http;

public interface HttpCallback {

    void onSuccess(String result);

    void onError(String errorMsg);
}
