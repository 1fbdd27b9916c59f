package com.fenvalor.oknet;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 使用者进行网络请求的入口方法<br/>
 * desc:可扩展进行网络请求
 */
public interface IOkNet {
    /**
     * 同步请求<br/>
     * 调用该方法为非ui线程会卡死线程,建议使用请调用enqueue
     */
    @NotNull
    <T> NetResponse<T> execute(@NotNull NetRequest<T> request);

    /**
     * 异步请求
     */
    <T> void enqueue(@NotNull NetRequest<T> request, @Nullable INetCallback<T> callback);

    /**
     * 执行适配器方法<br/>
     * <b>请注意：请确保你已经添加了相应的适配器，否则可能报错<b/>
     */
    <T, R> R adapter(@NotNull NetRequest<T> request, @NotNull INetWorkerAdapter<T, R> adapter);

    /**
     * 取消所有正在加载的请求
     */
    void cancelAll(@NotNull Context context);
}
