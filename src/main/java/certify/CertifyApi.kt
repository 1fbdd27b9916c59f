/*
 * Sends two certification requests through OkNet and reports each outcome to an ApiCallback. Each
 * public method builds a request body, sets a relative URL with the base parser enabled, and
 * adapts the request to an RxJava observable subscribed on the IO scheduler. A successful response
 * goes to a private deliver helper, and a failure goes to a Consumer that translates the throwable
 * into a code and a message. No state is kept between calls.
 */
package certify

import app.util.LogUtils
import com.fenvalor.oknet.NetFailResponse
import com.fenvalor.oknet.NetResponse
import com.fenvalor.oknet.OkNet
import com.fenvalor.oknet.adapter.rxjava3.RxWorkerAdapterFactory
import com.fenvalor.oknet.body.NetRequestBody
import com.ixririo.yyds.bean.CertifyBean
import app.net.ApiCallback
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

object CertifyApi {

    fun startSmartVerify(
        metaInfo: String,
        callback: ApiCallback<CertifyBean>
    ) {
        // This request sends a JSON body, while queryCertification uses NetRequestBody.body().
        val body = NetRequestBody.jsonBody()
            .param("metaInfo", metaInfo, false)
        OkNet.newRequest(CertifyBean::class.java)
            .setBody(body)
            .setUrl("customer/user/initSmartVerify")
            .setUseBaseParser(true)
            .adapter(
                RxWorkerAdapterFactory.createObservableAdapter(
                    null,
                    true
                )
            )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { elements ->
                    deliverData(callback, elements)
                },
                InitErrorHandler(callback)
            )
    }

    private fun deliverData(
        callback: ApiCallback<CertifyBean>,
        response: NetResponse<*>
    ) {
        // The response must carry a non-null CertifyBean; null or another type throws here, and
        // RxJava hands that throwable to InitErrorHandler.
        callback.onSuccess(response.data!! as CertifyBean)
    }

    /**
     * The callback is nullable. With null, the safe call skips onError, so the failure is dropped
     * silently.
     */
    class InitErrorHandler(private val callback: ApiCallback<CertifyBean>?) :
        Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            val failResponse = NetFailResponse.translate(throwable)
            callback?.onError(failResponse.code, failResponse.msg)
        }
    }

    fun queryCertification(
        sceneId: String,
        certifyId: String,
        callback: ApiCallback<String>
    ) {
        val body = NetRequestBody.body()
            .param("sceneId", sceneId, false)
            .param("certifyId", certifyId, false)
        OkNet.newRequest(String::class.java)
            .setBody(body)
            .setUrl("customer/query/certification")
            .setUseBaseParser(true)
            .adapter(
                RxWorkerAdapterFactory.createObservableAdapter(
                    null,
                    true
                )
            )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { elements ->
                    deliverResult(callback, elements)
                },
                QueryErrorHandler(callback)
            )
    }

    private fun deliverResult(
        callback: ApiCallback<String>,
        response: NetResponse<*>
    ) {
        LogUtils.debug("stringNetResponse=$response")
        // A non-null data value that is not a String makes this cast throw before onSuccess is
        // called.
        LogUtils.debug("stringNetResponse=${response.data as String?}")
        // Success always reports this fixed text. The response data is only logged above and never
        // passed to the callback.
        callback.onSuccess("操作成功")
    }

    class QueryErrorHandler(private val callback: ApiCallback<String>?) :
        Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            val failResponse = NetFailResponse.translate(throwable)
            callback?.onError(failResponse.code, failResponse.msg)
        }
    }
}
