/*
 * Builds a TLS socket factory that checks servers against one X.509 certificate read from a
 * stream, for hosts whose name contains a fixed service domain, and uses the platform default
 * factory for every other host. The constructor loads the certificate into an in-memory key store
 * and derives an X509TrustManager from it. It wraps that manager in a PinnedTrustManager inside a
 * TLS context, whose factory becomes pinnedFactory. Each createSocket overload picks a factory
 * through selectFactory, then limits any SSL socket it returns to TLSv1.2 with a read timeout.
 */
package app.api2;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Certificate Pinning
 */
public final class PinnedSocketFactory extends SSLSocketFactory {
    /**
     * Factory from the TLS context whose only trust manager is a PinnedTrustManager bound to this
     * instance.
     */
    public SSLSocketFactory pinnedFactory;
    /**
     * Trust manager built from the single loaded certificate; PinnedTrustManager reads it at
     * handshake time, so it must be set before pinnedFactory is used.
     */
    public X509TrustManager defaultTrustManager;
    public static final int DEFAULT_INDEX = 0;

    public PinnedSocketFactory(InputStream certs) {
        try {
            TrustManagerFactory trustManagerFactory;
            KeyStore keyStore = null;
            try {
                Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(certs);
                // The caller's stream is closed here once the certificate is parsed, so it must
                // not be reused afterwards.
                certs.close();
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty store, which must happen before an entry can
                // be added.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", certificate);
                trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            } catch (CertificateException | IOException | KeyStoreException e) {
                trustManagerFactory = null;
                e.printStackTrace();
            }
            if (trustManagerFactory != null) {
                try {
                    trustManagerFactory.init(keyStore);
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                }
            }
            TrustManager[] trustManagers;
            if (trustManagerFactory != null) {
                trustManagers = trustManagerFactory.getTrustManagers();
            } else {
                // An empty array makes the check below fail, so a certificate that cannot be read
                // ends in an IllegalStateException rather than a factory with no trust.
                trustManagers = new TrustManager[0];
            }
            // Exactly one X509 trust manager is accepted, at DEFAULT_INDEX; any other count or
            // type is rejected.
            if (trustManagers.length != 1 || !(trustManagers[DEFAULT_INDEX] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            this.defaultTrustManager = (X509TrustManager) trustManagers[DEFAULT_INDEX];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new PinnedTrustManager(this)}, null);
            this.pinnedFactory = sslContext.getSocketFactory();
        } catch (Throwable thrown) {
            // Checked exceptions from the TLS setup leave the constructor unchecked; the throw
            // only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public final Socket configureSocket(Socket socket) throws SocketException {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
            socket.setSoTimeout(180000);
        }
        return socket;
    }

    public final SSLSocketFactory selectFactory(String host) {
        // Matches by substring, so "api.transit-service.example" gets the pinned factory while a
        // null host or an IP literal gets the default one.
        if (host != null && host.contains("transit-service.example")) {
            return this.pinnedFactory;
        }
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }

    public final Socket createSocket(String host, int port) throws IOException {
        Socket created = selectFactory(host).createSocket(host, port);
        configureSocket(created);
        return created;
    }

    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket created = selectFactory(host).createSocket(host, port, localHost, localPort);
        configureSocket(created);
        return created;
    }

    public final Socket createSocket(InetAddress address, int port) throws IOException {
        // An IP literal never contains the domain, so address-based sockets always use the default
        // factory.
        Socket created = selectFactory(address.getHostAddress()).createSocket(address, port);
        configureSocket(created);
        return created;
    }

    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket created = selectFactory(address.getHostAddress()).createSocket(address, port, localAddress, localPort);
        configureSocket(created);
        return created;
    }

    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Socket created = selectFactory(host).createSocket(socket, host, port, autoClose);
        configureSocket(created);
        return created;
    }

    public final String[] getDefaultCipherSuites() {
        // An empty host never matches, so cipher suites always come from the default factory.
        return selectFactory("").getDefaultCipherSuites();
    }

    public final String[] getSupportedCipherSuites() {
        return selectFactory("").getSupportedCipherSuites();
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
