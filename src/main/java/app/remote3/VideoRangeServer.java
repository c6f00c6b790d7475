/*
 * Serves one video source over local HTTP so that a player can stream it with byte ranges. A
 * request whose URI contains "youtubeVideo" gets the content named by url: a path beginning with
 * "/" is read from local storage, and anything else is fetched in full through a lazily built
 * OkHttp client. A Range header yields a 206 response that skips the stream forward to the start
 * byte; otherwise the whole stream goes out as a 200. InstanceProvider keeps one shared server in
 * instance, and shutdown stops it, ends the client's dispatcher threads and clears it.
 */
package app.remote3;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;


import fi.iki.elonen.NanoHTTPD;
import localserver.LocalServerHelper;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class VideoRangeServer extends NanoHTTPD {
    /**
     * Static holder for the shared server; getInstance and shutdown both read and write instance.
     */
    public static final InstanceProvider provider = new InstanceProvider();
    public static VideoRangeServer instance;
    /**
     * Source of every served stream; serve falls back to the NanoHTTPD default while it is null or
     * empty.
     */
    public String url;
    /**
     * Built on first use by getHttpClient and reused until shutdown ends its dispatcher threads.
     */
    public OkHttpClient client;

    public VideoRangeServer() {
        // Passes a null hostname and the port given by LocalServerHelper to NanoHTTPD.
        super(null, LocalServerHelper.port());
    }

    /**
     * Creates the client once, with 20-second connect, read and write timeouts; later calls return
     * that same client.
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
    public final NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
        // The field is copied once so that the null check, the empty check and the path test all
        // see one value.
        String url = this.url;
        if (url == null || url.length() == 0 || session == null) {
            return super.serve(session);
        }
        // Only URIs containing "youtubeVideo", matched case-sensitively, are handled. The
        // requested path selects nothing else, since the content always comes from url.
        if (!StringsKt.contains(session.getUri(), "youtubeVideo", false)) {
            return super.serve(session);
        }
        // NanoHTTPD stores header names in lower case, so "range" matches a Range header sent in
        // any case.
        String rangeHeader = (String) session.getHeaders().get("range");

        okhttp3.Response upstream = null;
        // Stays -1 if neither source opens; in that case inputStream also stays null and no
        // response is built.
        long contentLength = -1L;
        BufferedInputStream inputStream = null;

        if (url.startsWith("/")) {
            // A file on the phone is read directly.
            try {
                File file = new File(url);
                contentLength = file.length();
                inputStream = new BufferedInputStream(new FileInputStream(file));
            } catch (IOException e) {
            }
        } else {
            Request request = new Request.Builder().get().url(this.url != null ? this.url : "").build();

            // Fetch errors are swallowed, so upstream stays null and the request falls back to
            // super.serve.
            try {
                upstream = getHttpClient().newCall(request).execute();
            } catch (Exception e) {
            }
            // Only a 2xx response with a body is streamed, and that body's contentLength becomes
            // the total size used for ranges.
            if (upstream != null && upstream.isSuccessful() && upstream.body() != null) {
                ResponseBody body = upstream.body();
                contentLength = body.contentLength();
                inputStream = new BufferedInputStream(body.byteStream());
            } else if (upstream != null) {
                // An error status is not served, so its response is closed here.
                upstream.close();
            }
        }

        NanoHTTPD.Response response = null;

        // With no readable source, response stays null and the request goes to the default
        // NanoHTTPD handling below.
        if (inputStream != null) {
            try {
                // Without a Range header, the whole stream is sent as a 200 with contentLength as
                // its declared size.
                if (rangeHeader == null || rangeHeader.length() == 0) {
                    response = NanoHTTPD.newFixedLengthResponse(
                            NanoHTTPD.Response.Status.OK,
                            "video/mp4",
                            inputStream,
                            contentLength
                    );
                } else {
                    // Example: "bytes=0-1023" becomes "0-1023", which splits on the dash into "0"
                    // and "1023".
                    String rangeValue = StringsKt.replace(rangeHeader, "bytes=", "", false);

                    Regex dashPattern = new Regex("-");
                    List rangeParts = dashPattern.split(rangeValue, 0);

                    // drop trailing empty parts
                    List cleanedParts = CollectionsKt.emptyList();
                    if (!rangeParts.isEmpty()) {
                        // Scanning back from the end, the first non-empty part fixes how many
                        // parts are kept. "500-" gives ["500", ""] and keeps only "500", while a
                        // list of only empty parts stays empty.
                        ListIterator iterator = rangeParts.listIterator(rangeParts.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                cleanedParts = CollectionsKt.take(rangeParts, iterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }

                    String[] parts = (String[]) cleanedParts.toArray(new String[0]);

                    // A suffix range "bytes=-500" on 5000 bytes starts at 4500; an empty range
                    // value starts at 0.
                    long startRange = parts.length == 0 ? 0 : parts[0].length() == 0
                            ? Math.max(0, contentLength - Long.parseLong(parts[1])) : Long.parseLong(parts[0]);
                    long endRange;

                    // A closed range such as "0-1023" keeps its stated end, so the end is 1023 and
                    // the length below is 1024.
                    if (parts.length > 1 && parts[0].length() != 0) {
                        endRange = Long.parseLong(parts[1]);
                    } else {
                        // For an open-ended "bytes=500-" on 5000 bytes only "500" remains, so the
                        // end is 4999 and the length is 4500. A suffix range also ends at the last
                        // byte.
                        endRange = contentLength - 1;
                    }

                    long length = endRange - startRange + 1;

                    try {
                        // The upstream request carries no Range header, so the body starts at byte
                        // 0 and the prefix is discarded here. A skip may stop short, so it goes on
                        // until the whole prefix is gone.
                        long toSkip = startRange;
                        while (toSkip > 0) {
                            long skipped = inputStream.skip(toSkip);
                            if (skipped <= 0) {
                                break;
                            }
                            toSkip -= skipped;
                        }
                    } catch (IOException e) {
                        throw sneakyThrow(e);
                    }

                    response = NanoHTTPD.newFixedLengthResponse(
                            NanoHTTPD.Response.Status.PARTIAL_CONTENT,
                            "video/mp4",
                            inputStream,
                            length
                    );
                    // For "bytes=0-1023" on 5000 bytes this header reads "bytes 0-1023/5000", and
                    // the 206 body declares 1024 bytes.
                    response.addHeader("Content-Range", "bytes " + startRange + "-" + endRange + "/" + contentLength);
                }

                if (response != null) {
                    // Every response built here, full or partial, advertises range support and
                    // allows any origin, any header and the listed methods. It also carries DLNA
                    // streaming headers.
                    response.addHeader("Accept-Ranges", "bytes");
                    response.addHeader("Access-Control-Allow-Origin", "*");
                    response.addHeader("Access-Control-Allow-Headers", "*");
                    response.addHeader("TransferMode.DLNA.ORG", "Interactive");
                    response.addHeader("RealTimeInfo.DLNA.ORG", "DLNA.ORG_TLAG=*");
                    response.addHeader("Access-Control-Allow-Methods", "GET,HEAD,PUT,PATCH,POST,DELETE,OPTIONS");
                    response.addHeader("contentFeatures.dlna.org", "DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000");
                }
            } catch (Exception e) {
                // A range that fails to parse still fails the request, but the opened stream and
                // its upstream response are closed first.
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                }
                throw e;
            }
        }

        // Reached when the source could not be opened, for example a missing file, or a fetch that
        // failed or returned a non-2xx status.
        if (response == null) {
            return super.serve(session);
        }

        return response;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class InstanceProvider {
        /**
         * Synchronized, so two concurrent getInstance calls cannot both build a server.
         */
        public final synchronized VideoRangeServer getInstance() {
            if (instance == null) {
                instance = new VideoRangeServer();
            }
            return instance;
        }

        /**
         * Calls stop() on the server, then shuts down OkHttp's dispatcher threads and ignores any
         * error from that. Clearing instance makes the next getInstance build a new server.
         */
        public static void shutdown() {
            VideoRangeServer server = instance;
            if (server != null) {
                server.stop();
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
