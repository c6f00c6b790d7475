package app.remote3;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;


import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import vd.q_2;
import vd.s;

public final class VideoRangeServer extends ag.d_2 {
    public static final InstanceProvider provider = new InstanceProvider();
    public static VideoRangeServer instance;
    public String url;
    public OkHttpClient client;

    public VideoRangeServer() {
        super(null, 42955);
    }

    /**
     * Built once on first use and then reused. Connect, read and write each time out after 20
     * seconds.
     */
    public final OkHttpClient getHttpClient() throws KeyManagementException, NoSuchAlgorithmException {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS);

            client = builder.build();
        }
        return client;
    }

    @Override
    public final dg.c_2 c(ag.c_2 session) {
        // Handles only sessions whose URI matches "youtubeVideo" while url is set. Everything
        // else, and any failed or unsuccessful upstream fetch, goes to the superclass handler.
        String url = this.url;
        if (url == null || url.length() == 0 || session == null) {
            return super.c(session);
        }
        if (!qe.n_2.F(session.getUri(), "youtubeVideo", false)) {
            return super.c(session);
        }
        String rangeHeader = (String) session.a().get("range");

        Request request = new Request.Builder().get().url(this.url != null ? this.url : "").build();
        Response urlConnection = null;

        // Fetch errors are swallowed, so urlConnection stays null and the request falls back to
        // super.c.
        try {
            urlConnection = getHttpClient().newCall(request).execute();
        } catch (Exception e) {
        }

        dg.c_2 response = null;

        if (urlConnection != null && urlConnection.isSuccessful()) {
            ResponseBody body = urlConnection.body();
            if (body != null) {
                long contentLength = body.contentLength();
                BufferedInputStream inputStream = new BufferedInputStream(body.byteStream());

                if (rangeHeader == null || rangeHeader.length() == 0) {
                    response = dg.c_2.c(
                            dg.d_2.OK,
                            "video/mp4",
                            inputStream,
                            contentLength
                    );
                } else {
                    // Example: "bytes=500-999" with contentLength 5000 gives start 500, end 999,
                    // length 500 and Content-Range "bytes 500-999/5000".
                    String rangeValue = qe.j.C(rangeHeader, "bytes=", "");

                    qe.c_2 dashPattern = new qe.c_2("-");
                    List rangeParts = dashPattern.b(rangeValue);

                    // drop trailing empty parts
                    List cleanedParts = s.a;
                    if (!rangeParts.isEmpty()) {
                        ListIterator iterator = rangeParts.listIterator(rangeParts.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                cleanedParts = q_2.Q(rangeParts, iterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }

                    String[] parts = (String[]) cleanedParts.toArray(new String[0]);

                    long startRange = Long.parseLong(parts[0]);
                    long endRange;

                    if (parts.length > 1) {
                        endRange = Long.parseLong(parts[1]);
                    } else {
                        // For an open-ended "bytes=500-" on 5000 bytes only "500" remains, so the
                        // end is 4999 and the length is 4500.
                        endRange = contentLength - 1;
                    }

                    long length = endRange - startRange + 1;

                    try {
                        // The upstream request carries no Range header, so the body starts at byte
                        // 0 and the prefix is discarded here.
                        inputStream.skip(startRange);
                    } catch (IOException e) {
                        throw sneakyThrow(e);
                    }

                    response = dg.c_2.c(
                            dg.d_2.PARTIAL_CONTENT,
                            "video/mp4",
                            inputStream,
                            length
                    );
                    response.a("Content-Range", "bytes " + startRange + "-" + endRange + "/" + contentLength);
                }

                // Full and partial responses both get these headers. Accept-Ranges tells clients
                // they may seek with byte ranges.
                if (response != null) {
                    response.a("Accept-Ranges", "bytes");
                    response.a("Access-Control-Allow-Origin", "*");
                    response.a("Access-Control-Allow-Headers", "*");
                    response.a("TransferMode.DLNA.ORG", "Interactive");
                    response.a("RealTimeInfo.DLNA.ORG", "DLNA.ORG_TLAG=*");
                    response.a("Access-Control-Allow-Methods", "GET,HEAD,PUT,PATCH,POST,DELETE,OPTIONS");
                    response.a("contentFeatures.dlna.org", "DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000");
                }
            }
        }

        if (response == null) {
            return super.c(session);
        }

        return response;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception propagates unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    public static final class InstanceProvider {
        /**
         * Synchronized so that concurrent first calls share one server instead of each creating
         * their own.
         */
        public final synchronized VideoRangeServer getInstance() {
            if (instance == null) {
                instance = new VideoRangeServer();
            }
            return instance;
        }

        /**
         * Calls i() on the server, then shuts down OkHttp's dispatcher threads and ignores any
         * error from that. Clearing instance makes the next getInstance build a new server.
         */
        public static void shutdown() {
            VideoRangeServer server = instance;
            if (server != null) {
                server.i();
                try {
                    OkHttpClient httpClient = server.client;
                    if (httpClient != null) {
                        Dispatcher dispatcher = httpClient.dispatcher();
                        if (dispatcher != null) {
                            ExecutorService executorService = dispatcher.executorService();
                            if (executorService != null) {
                                executorService.shutdownNow();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            instance = null;
        }
    }
}
