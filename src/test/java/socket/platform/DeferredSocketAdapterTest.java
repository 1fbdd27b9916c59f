/*
 * Tests that DeferredSocketAdapter builds its delegate lazily. The factory's matchesSslSocket
 * chooses which socket may create it, createSocketAdapter runs once for the first matching socket,
 * and later calls reuse that delegate, even for another matching socket.
 */
package socket.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

import org.junit.Test;

public class DeferredSocketAdapterTest {

    @Test
    public void delegateComesFromTheFirstMatchingSocketAndIsKept() throws Exception {
        // Three separate unconnected sockets from the default SSL context; the test compares them
        // only by identity.
        SSLSocket other = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        SSLSocket first = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        SSLSocket second = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        List<SSLSocket> created = new ArrayList<>();
        List<String> hosts = new ArrayList<>();
        DeferredSocketAdapter adapter = new DeferredSocketAdapter(new DeferredSocketAdapter.SocketAdapterFactory() {
            @Override
            public boolean matchesSslSocket(SSLSocket sslSocket) {
                // Every socket except other matches.
                return sslSocket != other;
            }

            @Override
            public SocketAdapter createSocketAdapter(SSLSocket sslSocket) {
                created.add(sslSocket);
                return new SocketAdapter() {
                    public boolean isSupported() { return true; }
                    public boolean isMatchingSocket(SSLSocket s) { return true; }
                    public String getSelectedProtocol(SSLSocket s) { return "h2"; }
                    public void configureTlsExtensions(SSLSocket s, String hostname, List<? extends Protocol> protocols) { hosts.add(hostname); }
                };
            }
        });

        // other does not match, so no delegate is made and the adapter answers null.
        assertNull(adapter.getSelectedProtocol(other));
        // first matches, so the delegate is created from it and receives this hostname.
        adapter.configureTlsExtensions(first, "a.test", List.of(Protocol.HTTP_2));
        // second also matches, but the delegate kept from first answers; created shows the factory
        // ran only for first.
        assertEquals("h2", adapter.getSelectedProtocol(second));
        assertEquals(List.of(first), created);
        assertEquals(List.of("a.test"), hosts);
    }
}
