package com.ixririo.yyds;

import com.fenvalor.oknet.INetBaseModel;

import org.jetbrains.annotations.Nullable;

/**
 * The backend's envelope {code, message, data}. Mutable body model; code starts at 0 and data
 * and message stay null until set.
 */
public final class BaseModel<T> implements INetBaseModel<T> {
    private int code;

    @Nullable
    private T data;

    @Nullable
    private String message;

    @Override
    public int getCode() {
        return code;
    }

    @Nullable
    @Override
    public T getData() {
        return data;
    }

    @Nullable
    @Override
    public String getMessage() {
        return message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }
}
