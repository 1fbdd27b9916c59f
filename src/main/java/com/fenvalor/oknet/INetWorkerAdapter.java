/*
 * Adapts an INetWorker into another return form R, such as a stream-style type, rather than a
 * plain NetResponse. Factory picks an adapter from a declared type and its annotations, and offers
 * helpers that resolve raw types and generic parameter bounds.
 */
package com.fenvalor.oknet;

import com.fenvalor.oknet.utils.NetClzUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 用于定制化处理的adapter,适用于接口请求返回Observable之类的处理
 */
public interface INetWorkerAdapter<T, R> {

    /**
     * 根据NetWorker,获取适用于相应处理的类型
     */
    R adapter(@NotNull INetWorker<T> worker);

    public abstract class Factory {
        @Nullable
        public abstract INetWorkerAdapter<Object, Object> get(@NotNull Type type, @NotNull Annotation[] annotations);

        @Nullable
        public Class<?> getRawType(@Nullable Type type) {
            // Hands off to NetClzUtils, so every factory subclass resolves raw types the same way
            // unless it overrides this.
            return NetClzUtils.Companion.getRawType(type);
        }

        @Nullable
        public Type getParameterUpperBound(int i, @Nullable ParameterizedType type) {
            // Parameter index i is passed through unchanged; its range check is left to
            // NetClzUtils.
            return NetClzUtils.Companion.getParameterUpperBound(i, type);
        }
    }
}
