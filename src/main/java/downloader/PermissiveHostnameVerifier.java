package downloader;

import kotlin.text.Regex;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 按默认规则校验 TLS 主机名
 */
public final class PermissiveHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        Regex pattern = VideoUrls.YOUTUBE_WATCH;
        // The result comes only from the platform default verifier for hostname and session.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
