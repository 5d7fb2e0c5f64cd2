// Stand-in for the B4A library class anywheresoftware.b4h.okhttp.OkHttpClientWrapper, written for this project.
package anywheresoftware.b4h.okhttp;

import java.util.LinkedHashMap;

/** Only the request description is provided here; httpjob sends it. */
public class OkHttpClientWrapper {
    /** An HTTP request: method, URL, headers, content type and body. */
    public static class OkHttpRequest {
        public String method = "GET";
        public String url;
        public byte[] body;
        public String contentType;
        public int timeout = 30000;
        public final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

        public void InitializeGet(String url) {
            this.method = "GET";
            this.url = url;
            this.body = null;
        }

        public void InitializePost2(String url, byte[] data) {
            this.method = "POST";
            this.url = url;
            this.body = data;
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
    }
}
