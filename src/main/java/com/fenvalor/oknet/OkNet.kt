/*
 * Singleton front of the network layer. Each send goes through worker(), which takes the first
 * registered worker factory, builds a worker and holds it weakly so cancelAll can reach it. The
 * worker sends the request and hands the raw response back to parse, which picks a converter by
 * content type, unwraps the base model when asked and checks its business code. Failures in parse
 * are recorded on the NetResponse rather than thrown. The setters write plain fields that each
 * request reads while it runs.
 */
package com.fenvalor.oknet

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.fenvalor.oknet.utils.NetLogger
import java.lang.reflect.Type
import java.util.Collections
import java.util.WeakHashMap

/**
 * 网络请求入口<br/>
 * desc:init后依次配置解析器、执行器、baseUrl、基础模型与拦截器；请求经执行器发出，响应经解析器转为实体，
 * 使用基础模型时再由拦截器判断业务码
 */
class OkNet private constructor() : IOkNet {

    companion object {
        @get:JvmName("instance")
        val instance: OkNet by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OkNet()
        }

        fun getInstance(): OkNet = instance

        /**
         * The Class itself is the response type; newListRequest instead builds List<clz> with
         * Gson's TypeToken, so a JSON array parses into a list.
         */
        fun <T> newRequest(clz: Class<T>): NetRequest<T> {
            return NetRequest(clz)
        }

        fun <T> newListRequest(clz: Class<T>): NetRequest<List<T>> {
            return NetRequest(TypeToken.getParameterized(List::class.java, clz).type)
        }
    }

    var context: Context? = null
        private set
    var baseUrl: String? = null
        private set
    var debug = false
        private set
    var coreThreadCount = 4

    private val converterFactories = ArrayList<INetConverter.Factory>()
    private val workerFactories = ArrayList<INetWorker.Factory>()
    private var baseParserModel: Class<*>? = null
    private var useBaseParser = false
    private var netInterceptor: INetInterceptor = INetInterceptor.INetInterceptorAdapter()
    /**
     * Weak keys let finished workers be collected without explicit removal; the synchronized
     * wrapper guards adds from the calling threads.
     */
    private val workers = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<INetWorker<*>, Boolean>()))

    fun init(context: Context): OkNet = apply { this.context = context.applicationContext }

    fun addConverterFactory(factory: INetConverter.Factory): OkNet = apply { converterFactories.add(factory) }

    fun addWorkerFactory(factory: INetWorker.Factory): OkNet = apply { workerFactories.add(factory) }

    fun setBaseUrl(baseUrl: String?): OkNet = apply { this.baseUrl = baseUrl }

    fun setBaseParserModel(model: Class<*>): OkNet = apply { this.baseParserModel = model }

    fun setDebug(debug: Boolean): OkNet = apply { this.debug = debug }

    fun setNetInterceptor(interceptor: INetInterceptor): OkNet = apply { this.netInterceptor = interceptor }

    fun setUseBaseParser(useBaseParser: Boolean): OkNet = apply { this.useBaseParser = useBaseParser }

    fun getNetInterceptor(): INetInterceptor = netInterceptor

    override fun <T> execute(request: NetRequest<T>): NetResponse<T> = worker(request).execute()

    override fun <T> enqueue(request: NetRequest<T>, callback: INetCallback<T>?) {
        worker(request).enqueue(callback)
    }

    override fun <T, R> adapter(request: NetRequest<T>, adapter: INetWorkerAdapter<T, R>): R {
        return adapter.adapter(worker(request))
    }

    override fun cancelAll(context: Context) {
        // Cancels every worker still held, whatever the context; the set is copied under its lock
        // so that cancel runs outside the lock.
        synchronized(workers) { workers.toList() }.forEach { it.cancel() }
    }

    private fun <T> worker(request: NetRequest<T>): INetWorker<T> {
        // Only the first factory is used; with none registered, this throws IllegalStateException
        // to the caller instead of returning a failed response.
        val factory = workerFactories.firstOrNull() ?: throw IllegalStateException("OkNet has no worker factory")
        return factory.get(request, this).also { workers.add(it) }
    }

    /**
     * Turns a worker's raw response into the request's result: the converter that takes the
     * response's content type parses it, through the base model when the request uses it; a
     * transport error, an HTTP error or a business code the interceptor refuses becomes the
     * response's exception.
     */
    fun <T> parse(request: NetRequest<T>, raw: RawResponse): NetResponse<T> {
        val response = NetResponse<T>()
        response.request = request
        response.rawResponse = raw
        response.cache = raw.cache
        try {
            raw.exception?.let { throw it }
            if (!raw.success) {
                // Example: a 404 gives code 404 with the error body as UTF-8 text, or the message
                // "HTTP 404" when there is no body.
                throw NetFailResponse(raw.code, raw.error?.toString(Charsets.UTF_8) ?: "HTTP ${raw.code}")
            }
            netInterceptor.onRequestSuccess(request, raw)
            // Factories are tried in the order they were added; the first that returns a converter
            // for this mime type wins.
            val converter = converterFactories.firstNotNullOfOrNull { it.create<Any>(raw.mimeType) }
                ?: throw NetFailResponse(raw.code, "no converter for ${raw.mimeType}")
            val model = baseParserModel
            if ((request.getUseBaseParser() ?: useBaseParser) && model != null) {
                // For a model class BaseModel and request type User this is BaseModel<User>, so
                // one conversion fills the envelope and its data.
                val type: Type = TypeToken.getParameterized(model, request.type).type
                val base = converter.convert(type, raw) as INetBaseModel<*>?
                    ?: throw NetFailResponse(raw.code, "empty response")
                // With the default interceptor only 200 passes; 401, for example, becomes a
                // failure with code 401 and the envelope's message.
                if (!netInterceptor.isSuccessBusinessCode(base.code)) {
                    throw NetFailResponse(base.code, base.message)
                }
                @Suppress("UNCHECKED_CAST")
                response.data = base.data as T?
            } else {
                @Suppress("UNCHECKED_CAST")
                response.data = converter.convert(request.type, raw) as T?
            }
        } catch (e: Exception) {
            // Any other exception, such as a parse error, becomes code -1 here.
            val fail = NetFailResponse.translate(e)
            NetLogger.print("request failed url=${request.getUrl()} code=${fail.code} msg=${fail.msg}")
            response.exception = fail
        }
        return response
    }
}
