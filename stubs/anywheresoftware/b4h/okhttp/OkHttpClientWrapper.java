package anywheresoftware.b4h.okhttp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;

/**
 * Stand-in for the request part of B4A's OkHttp library (OkHttpClientWrapper.OkHttpRequest), built on
 * the JDK's HttpURLConnection. httpjob fills a request and opens it off the main thread.
 */
public class OkHttpClientWrapper {
    public static class OkHttpRequest {
        private String url;
        private String method = "GET";
        private byte[] body;
        private String contentType;
        private int timeout = 30000;
        private final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

        public void InitializeGet(String url) {
            this.url = url;
            method = "GET";
            body = null;
        }

        public void InitializePost2(String url, byte[] data) {
            this.url = url;
            method = "POST";
            body = data;
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        public void setTimeout(int ms) {
            timeout = ms;
        }

        public int getTimeout() {
            return timeout;
        }

        /** Sends the request and returns the connection, whose response code and stream hold the reply. */
        public HttpURLConnection open() throws IOException {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            for (java.util.Map.Entry<String, String> h : headers.entrySet())
                c.setRequestProperty(h.getKey(), h.getValue());
            if (body != null) {
                if (contentType != null)
                    c.setRequestProperty("Content-Type", contentType);
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(body.length);
                try (OutputStream o = c.getOutputStream()) {
                    o.write(body);
                }
            }
            return c;
        }
    }
}
