/*
 * Callbacks an ad loader uses to report that its ad closed or failed.
 */
package com.velvovan.ad.callback;

public interface AdListener {
    void onClose();

    void onError(String msg);
}
