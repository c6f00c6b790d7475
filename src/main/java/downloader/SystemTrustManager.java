/*
 * X509 trust manager that hands every client and server check to the platform default trust
 * manager. That manager is rebuilt for each call from the default TrustManagerFactory. Arguments
 * are null-checked first through Kotlin Intrinsics, so a null chain or auth type throws before any
 * trust work. Every failure reaches callers as CertificateException.
 */
package downloader;

import kotlin.jvm.internal.Intrinsics;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 按系统默认信任库校验 TLS 证书
 */
public final class SystemTrustManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // The null checks run before the factory is touched, so a bad argument never costs a trust
        // store load.
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        // Delegates to the system trust store, and any rejection propagates as
        // CertificateException.
        systemTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Server checks follow the same path as client checks and fail in the same way.
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        // A fresh system trust manager is built for every check.
        systemTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // No issuers are advertised, but checks still go through the system store.
        return new X509Certificate[]{};
    }

    /**
     * 取系统默认的 X509 信任管理器
     */
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            // getInstance can throw NoSuchAlgorithmException and init can throw KeyStoreException.
            // Both are GeneralSecurityExceptions, which the catch below turns into
            // CertificateException.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager wins. If there is none, a CertificateException is thrown.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup errors are wrapped so the checks only ever throw CertificateException.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }
}
