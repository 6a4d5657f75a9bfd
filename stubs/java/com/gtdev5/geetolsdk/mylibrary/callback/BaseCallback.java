// Stand-in for the gtdev5 geetolsdk client's BaseCallback (com.gtdev5.geetolsdk.mylibrary, no public
// release): the answer to HttpUtils.post, on the main thread. T is the type the response body is
// parsed into with Gson, read from the subclass's type argument (new BaseCallback<HairBean>() {..}).
package com.gtdev5.geetolsdk.mylibrary.callback;

import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseCallback<T> {

    /**
     * Before the request is sent.
     */
    public abstract void onRequestBefore();

    /**
     * The server answered with a 2xx status; t is the parsed body.
     */
    public abstract void onSuccess(Response response, T t);

    /**
     * The server answered with another status (e is null), or the body could not be parsed.
     */
    public abstract void onError(Response response, int code, Exception e);

    /**
     * No answer from the server (no connection, timeout).
     */
    public abstract void onFailure(Request request, Exception e);
}
