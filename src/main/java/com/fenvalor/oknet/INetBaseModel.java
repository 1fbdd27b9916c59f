/*
 * Exposes a response body's status code, nullable message and nullable payload.
 */
package com.fenvalor.oknet;

import org.jetbrains.annotations.Nullable;

/**
 * 基础信息模型,用于网络返回体的基础信息与内部数据获取
 */

public interface INetBaseModel<T> {
    @Nullable
    T getData();

    int getCode();

    @Nullable
    String getMessage();
}
