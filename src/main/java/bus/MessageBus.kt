package bus

import androidx.lifecycle.MutableLiveData
import com.velvotor.yyds.flutterchannel.FlutterNotify

/**
 * The app's one event bus: a LiveData channel per key, created on first use. Observers see the
 * last value posted on their key. Callers reach it as getInstance() or get(), and a typed channel
 * as with, typedChannel or getChannel.
 */
class MessageBus private constructor() {

    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @Synchronized
    fun channel(key: String): MutableLiveData<Any?> = channels.getOrPut(key) { MutableLiveData() }

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<out T & Any>): MutableLiveData<T> = channel(key) as MutableLiveData<T>

    fun <T> typedChannel(key: String, type: Class<out T & Any>): MutableLiveData<T> = with(key, type)

    fun <T> getChannel(key: String, type: Class<out T & Any>): MutableLiveData<T> = with(key, type)

    /**
     * Posts value on key's channel, whose observers get it on the main thread, and hands the
     * event on to the Flutter side (FlutterNotify).
     */
    fun post(key: String, value: Any?) {
        channel(key).postValue(value)
        FlutterNotify.notifyEvent(key, value)
    }

    fun send(key: String, value: Any?) = post(key, value)

    @Synchronized
    fun remove(key: String) {
        channels.remove(key)
    }

    companion object {
        private val bus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MessageBus() }

        @JvmStatic
        fun getInstance(): MessageBus = bus

        @JvmStatic
        fun get(): MessageBus = bus
    }
}
