/*
 * Hostname check that defers entirely to the platform default HttpsURLConnection verifier and adds
 * no rules of its own.
 */
package downloader;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 按默认规则校验 TLS 主机名
 */
public final class SystemHostnameVerifier implements HostnameVerifier {
    /**
     * The default is fetched on every call, so a later change to it applies to new checks.
     */
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The result comes only from the platform default verifier for hostname and session.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
