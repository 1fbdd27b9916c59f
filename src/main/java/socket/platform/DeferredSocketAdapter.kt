/*
 * Wraps a SocketAdapter that a factory creates lazily from the first SSL socket it matches.
 * isSupported is always true and matching is left to the factory. Protocol lookup and TLS setup go
 * to the cached delegate and return null or do nothing while no delegate exists.
 */
package socket.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class DeferredSocketAdapter(private val socketAdapterFactory: SocketAdapterFactory) : SocketAdapter {

    private var delegate: SocketAdapter? = null

    override fun isSupported(): Boolean = true

    override fun isMatchingSocket(sslSocket: SSLSocket): Boolean =
        socketAdapterFactory.matchesSslSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket) =
        getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        getDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    /**
     * Synchronized so that racing callers create at most one delegate, which is then reused for
     * every later socket.
     */
    @Synchronized fun getDelegate(socket: SSLSocket): SocketAdapter? {
        if(delegate == null && socketAdapterFactory.matchesSslSocket(socket)) {
            delegate = socketAdapterFactory.createSocketAdapter(socket)
        }
        return delegate
    }

    interface SocketAdapterFactory {
        fun matchesSslSocket(sslSocket: SSLSocket): Boolean
        fun createSocketAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
