/*
 * Sends one text body to the stored URL by HTTP POST and returns the response body decoded as
 * UTF-8. The token, when not empty, goes into the Authorization header unchanged. On a non-200
 * code the error stream is read as well, so the thrown IOException carries the server's message.
 * The connection is disconnected whether post returns or throws.
 */
package app.core;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A big-data upload address with its token and secret; post sends one batch as plain text and
 * fails on any answer but HTTP 200.
 */
public class UploadEndpoint {
    public final String url;
    public final String token;
    public final String secret;

    public UploadEndpoint(String url, String token, String secret) {
        this.url = url;
        this.token = token;
        this.secret = secret;
    }

    public String post(String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            // 15 s to connect and 30 s to read; either timeout reaches the caller as an
            // IOException subclass thrown from post.
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            if (!TextUtils.isEmpty(token)) {
                conn.setRequestProperty("Authorization", token);
            }
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = conn.getResponseCode();
            // getErrorStream may return null when the server sent no body, so a missing stream
            // reads as an empty answer.
            InputStream in = code == 200 ? conn.getInputStream() : conn.getErrorStream();
            String answer = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
            if (code != 200) {
                throw new IOException("HTTP " + code + " " + answer);
            }
            return answer;
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Reads to the end of the stream in 4 KB chunks, then closes the stream, so the caller has no
     * stream left to close.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        in.close();
        return bos.toByteArray();
    }
}
