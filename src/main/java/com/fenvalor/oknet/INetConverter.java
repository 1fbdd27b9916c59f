package com.fenvalor.oknet;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 响应解析器<br/>
 * desc:将响应的数据解析为相应的实体
 */
public interface INetConverter<T> {
    /**
     * 解析处理数据
     *
     * @param type 解析的目标对象,可以为class,也可以为parameterizedType,由getParameterUpperBound获取目标类型
     * @param raw  原始数据
     * @return 返回响应的数据
     */
    @Nullable
    T convert(@NotNull Type type, @NotNull RawResponse raw);


    abstract class Factory {
        /**
         * May return null, meaning no converter is available for the given type name.
         */
        @Nullable
        public abstract <T> INetConverter<T> create(@Nullable String type);
    }
}
