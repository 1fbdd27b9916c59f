/*
 * Holds the outcome of one request: whether it came from cache, the originating request, the raw
 * response, the converted data and any failure. Every field starts at its default (false or null)
 * and changes only through its setter. Setters store the given reference directly, so later
 * changes to a shared object show through the getters.
 */
package com.fenvalor.oknet;

import org.jetbrains.annotations.Nullable;

/**
 * 网络请求的响应结果
 */

public final class NetResponse<T> {
    /**
     * Stays false unless setCache(true) is called; nothing in this class sets it on its own.
     */
    private boolean cache;

    @Nullable
    private NetRequest<T> request;

    @Nullable
    private RawResponse rawResponse;

    @Nullable
    private T data;

    /**
     * Nothing here keeps this and data exclusive, so callers should check both rather than infer
     * one from the other.
     */
    @Nullable
    private NetFailResponse exception;

    public final boolean getCache() {
        return this.cache;
    }

    @Nullable
    public final NetRequest<T> getRequest() {
        return this.request;
    }

    @Nullable
    public final RawResponse getRawResponse() {
        return this.rawResponse;
    }

    @Nullable
    public final T getData() {
        return this.data;
    }

    @Nullable
    public final NetFailResponse getException() {
        return this.exception;
    }

    public final void setCache(boolean cache) {
        this.cache = cache;
    }

    public final void setRequest(@Nullable NetRequest<T> request) {
        this.request = request;
    }

    public final void setRawResponse(@Nullable RawResponse rawResponse) {
        this.rawResponse = rawResponse;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }

    public final void setException(@Nullable NetFailResponse exception) {
        this.exception = exception;
    }
}
