/*
 * Receives the outcome of an enqueued request: the OkHttp worker calls onFailure when the parsed
 * response holds an exception, and onResponse otherwise.
 */
package com.fenvalor.oknet;

import com.fenvalor.oknet.utils.NetLogger;

import org.jetbrains.annotations.NotNull;

/**
 * 异步请求的回调,在主线程执行
 */
public interface INetCallback<T> {

    void onResponse(@NotNull NetResponse<T> response);

    void onFailure(@NotNull NetFailResponse response);

    /**
     * Base handler: subclasses override what they need and may call super, which only logs.
     */
    class NetSimpleCallback<T> implements INetCallback<T> {
        @Override
        public void onResponse(@NotNull NetResponse<T> response) {
            // A response may carry no request, in which case the url logs as null; nothing shows
            // unless OkNet debug is on.
            NetLogger.INSTANCE.print("response url=" + (response.getRequest() == null ? null : response.getRequest().getUrl()));
        }

        @Override
        public void onFailure(@NotNull NetFailResponse response) {
            NetLogger.INSTANCE.print("failure code=" + response.getCode() + " msg=" + response.getMsg());
        }
    }
}
