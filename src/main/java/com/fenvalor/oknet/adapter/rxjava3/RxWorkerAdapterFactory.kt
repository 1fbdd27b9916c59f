/*
 * Turns a request's worker into an RxJava3 Observable. The request starts on subscription; the
 * Observable emits the NetResponse once and completes, or errors with the NetFailResponse, and
 * disposing it cancels the worker. The worker is made once when adapter runs, so each subscription
 * reuses it.
 */
package com.fenvalor.oknet.adapter.rxjava3

import com.fenvalor.oknet.INetCallback
import com.fenvalor.oknet.INetWorker
import com.fenvalor.oknet.INetWorkerAdapter
import com.fenvalor.oknet.NetFailResponse
import com.fenvalor.oknet.NetResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * RxJava3适配<br/>
 * desc:把请求变为Observable，成功发出NetResponse后结束，失败以NetFailResponse结束
 */
class RxWorkerAdapterFactory private constructor() {

    companion object {
        /**
         * async true sends the request through the worker's enqueue, so the result arrives on the
         * main thread; false runs it in place when subscribed. A non-null scheduler is applied with
         * subscribeOn.
         */
        fun <T> createObservableAdapter(scheduler: Scheduler?, async: Boolean): INetWorkerAdapter<T, Observable<NetResponse<T>>> {
            return object : INetWorkerAdapter<T, Observable<NetResponse<T>>> {
                override fun adapter(worker: INetWorker<T>): Observable<NetResponse<T>> {
                    val observable = Observable.create<NetResponse<T>> { emitter ->
                        emitter.setCancellable { worker.cancel() }
                        if (async) {
                            worker.enqueue(object : INetCallback<T> {
                                override fun onResponse(response: NetResponse<T>) {
                                    emitter.onNext(response)
                                    emitter.onComplete()
                                }

                                override fun onFailure(response: NetFailResponse) {
                                    // tryOnError drops a failure that arrives after disposal
                                    // instead of passing it to RxJava's global error handler.
                                    emitter.tryOnError(response)
                                }
                            })
                        } else {
                            // Blocks the subscribing thread, which is the scheduler's thread when
                            // one is given.
                            val response = worker.execute()
                            val fail = response.exception
                            if (fail != null) {
                                emitter.tryOnError(fail)
                            } else {
                                emitter.onNext(response)
                                emitter.onComplete()
                            }
                        }
                    }
                    // In async mode subscribeOn only moves the enqueue call; the result still
                    // comes back on the main thread.
                    return if (scheduler != null) observable.subscribeOn(scheduler) else observable
                }
            }
        }
    }
}
