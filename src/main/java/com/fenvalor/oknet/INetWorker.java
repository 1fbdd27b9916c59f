/*
 * Defines a request runner that executes synchronously into a NetResponse, enqueues with an
 * optional callback, or cancels; Factory builds one per request.
 */
package com.fenvalor.oknet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 用于执行网络请求的对象<br>
 */
public interface INetWorker<T> {
    /**
     * 同步执行
     */
    @NotNull
    NetResponse<T> execute();

    /**
     * 异步执行
     */
    void enqueue(@Nullable INetCallback<T> callback);

    /**
     * 取消任务
     */
    void cancel();

    abstract class Factory {
        @NotNull
        public abstract <T> INetWorker<T> get(@NotNull NetRequest<T> request, @NotNull OkNet okNet);
    }
}
