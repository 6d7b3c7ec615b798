/*
 * Static helper that sends one log batch with HttpURLConnection and reports the result through a
 * RequestCallback. The call blocks until the response is read or fails, so callers must run it off
 * the main thread.
 */
package com.zeus.analytics.es.log.http;

import com.zeus.core.callback.RequestCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * 日志上传的HTTP客户端。
 */
public class LogHttpClient {

    private LogHttpClient() {
    }

    /**
     * POSTs the gzip-compressed JSON body on the caller's thread: 2xx gives onSuccess(response),
     * another status onFailed(status, message), an I/O error onFailed(-1, message).
     */
    public static void post(String url, String body, RequestCallback callback) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Ten-second limits apply separately to connecting and to each read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the GZIP stream writes the gzip trailer; the request body is complete only
            // once this block ends.
            try (OutputStream out = new GZIPOutputStream(conn.getOutputStream())) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // This call sends the request and blocks until the status line arrives.
            final int code = conn.getResponseCode();
            // Only 200 through 299 count as success; 199 and 300 both go to onFailed with the
            // server's status message.
            if (code < 200 || code >= 300) {
                callback.onFailed(code, conn.getResponseMessage());
                return;
            }
            // The response is buffered in memory in 4 KB reads and decoded as UTF-8 for onSuccess.
            final ByteArrayOutputStream response = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                final byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    response.write(buffer, 0, n);
                }
            }
            callback.onSuccess(response.toString("UTF-8"));
        } catch (IOException e) {
            // Covers a malformed URL as well, since MalformedURLException is an IOException.
            callback.onFailed(-1, e.getMessage());
        } finally {
            // Runs on every path, including the early return for a non-2xx status.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
