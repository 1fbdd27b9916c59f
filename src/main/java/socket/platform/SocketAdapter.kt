package socket.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/** Sets up TLS extensions (such as ALPN) on the SSL sockets of one platform implementation. */
interface SocketAdapter {
    fun isSupported(): Boolean

    fun isMatchingSocket(sslSocket: SSLSocket): Boolean

    /** The protocol that ALPN chose, or null. */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
