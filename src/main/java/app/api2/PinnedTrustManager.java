/*
 * Checks TLS peers for the pinned factory by passing certificate chains to the trust manager held
 * in its PinnedSocketFactory. The field is read on every call, so the factory must finish building
 * before a handshake. Server chains get an explicit date-validity check on every certificate
 * first.
 */
package app.api2;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Certificate Pinning
 */
public final class PinnedTrustManager implements X509TrustManager {
    public final PinnedSocketFactory factory;

    public PinnedTrustManager(PinnedSocketFactory factory) {
        this.factory = factory;
    }

    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        this.factory.defaultTrustManager.checkClientTrusted(chain, authType);
    }

    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        for (X509Certificate certificate : chain) {
            // Throws if any certificate in the chain is expired or not yet valid, before the chain
            // check runs.
            certificate.checkValidity();
        }
        this.factory.defaultTrustManager.checkServerTrusted(chain, authType);
    }

    public final X509Certificate[] getAcceptedIssuers() {
        X509TrustManager defaultTrustManager = this.factory.defaultTrustManager;
        // Returns an empty array when the factory has no trust manager.
        return defaultTrustManager != null ? defaultTrustManager.getAcceptedIssuers() : new X509Certificate[0];
    }
}
