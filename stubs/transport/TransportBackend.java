// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served): the fields and types a piece reads.
package transport;

import encoders.EncoderConfig;
import protocol.Payload;

import java.net.URL;

public class TransportBackend {
    public int readTimeout;
    public EncoderConfig encoder;

    public static class Request {
        public URL url;
        public String apiKey;
        public Payload payload;
    }

    public static class Response {
        public Response(int code, URL redirect, long waitMillis) {}
    }
}
