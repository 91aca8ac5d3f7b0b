/*
 * Performs one blocking HTTP GET or POST as an AsyncJob. execute configures the connection from
 * the public fields, sends any POST body, and reads a 200–399 response either into targetFile or
 * into a string, which goes to callback. Any other status ends in IllegalStateException. Streams
 * and the connection are kept in fields so that release can close them after execute.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Http request run as an AsyncJob.
 */
public class HttpRequest extends AsyncJob {
    public HttpURLConnection connection;
    public int connectTimeout;
    public InputStream inStream;
    public BufferedReader reader;
    public File targetFile;
    public FileOutputStream fileOut;
    public String body;
    public ResponseCallback callback;
    public HttpMethod method;
    public int readTimeout;
    public String contentType;
    public int responseCode;
    public String url;
    public String userAgent;
    public String authorization;
    public boolean callbackOnMain;

    public enum HttpMethod {
        GET, POST
    }

    public interface ResponseCallback {
    }

    public HttpRequest(String url, HttpMethod method) {
        // Defaults are 60 s to connect, 180 s to read, a form-encoded body, and the platform's
        // http.agent property as user agent.
        this.connectTimeout = 60000;
        this.readTimeout = 180000;
        this.contentType = "application/x-www-form-urlencoded";
        this.userAgent = System.getProperty("http.agent");
        this.url = url;
        this.method = method;
    }

    @Override
    public void execute() throws IOException {
        connection = (HttpURLConnection) (new URL(url)).openConnection();
        connection.setRequestMethod(method.name());
        connection.setUseCaches(false);
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setRequestProperty("Connection", "close");
        connection.setRequestProperty("Charset", "UTF-8");
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Content-Type", contentType);

        // The Authorization header is sent only when authorization is neither null nor empty.
        if (!TextUtils.isEmpty(authorization)) {
            connection.setRequestProperty("Authorization", authorization);
        }

        if (method == HttpMethod.POST) {
            connection.setDoOutput(true);

            // A POST with a null body still enables output but writes nothing; a non-null body is
            // encoded as UTF-8.
            if (body != null) {
                OutputStream outputStream = this.connection.getOutputStream();
                outputStream.write(body.getBytes("UTF-8"));
                outputStream.close();
            }
        }

        responseCode = connection.getResponseCode();
        if (responseCode >= 200 && responseCode < 400) {
            String result;
            if (targetFile != null) {
                // The download is first written to a sibling file prefixed with the current
                // millisecond time, for example "123_a.zip" beside "a.zip". It is renamed onto
                // targetFile only after the whole copy, and the callback receives the target path,
                // not the content.
                File file = new File(targetFile.getParent(), String.format("%d_%s", System.currentTimeMillis(), targetFile.getName()));
                fileOut = new FileOutputStream(file);
                inStream = connection.getInputStream();
                connection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int n = inStream.read(buffer);
                    if (n == -1) {
                        break;
                    }
                    fileOut.write(buffer, 0, n);
                }
                fileOut.flush();
                result = targetFile.getAbsolutePath();
                file.renameTo(targetFile);
            } else {
                inStream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inStream, "UTF-8"), 1048576);
                StringBuilder builder = new StringBuilder();
                String input;
                // readLine drops line breaks, so a multi-line body is joined without separators:
                // "a\nb" becomes "ab".
                while ((input = reader.readLine()) != null) {
                    builder.append(input);
                }
                result = builder.toString();
            }

            if (callback != null) {
                // With callbackOnMain, a CallbackTask carrying the result is posted to the main
                // looper. Otherwise callback runs directly on the executing thread and must be an
                // HttpCallback, or the cast fails.
                if (callbackOnMain) {
                    CallbackTask callbackTask = new CallbackTask(this, result);
                    // The main-thread Handler is created lazily and kept in
                    // GameThreads.mainHandler for reuse.
                    if (GameThreads.mainHandler == null) {
                        GameThreads.mainHandler = new Handler(Looper.getMainLooper());
                    }
                    GameThreads.mainHandler.post(callbackTask);
                } else {
                    ((HttpCallback) callback).onResponse(responseCode, result);
                }
            }
        } else {
            inStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inStream, "UTF-8"));
            StringBuilder builder = new StringBuilder();

            String input;
            while ((input = reader.readLine()) != null) {
                builder.append(input);
            }

            // The body read above is discarded; the exception message carries only the status
            // code.
            throw new IllegalStateException("scCode must (mSC >= 200 && mSC < 400) current sc=" + responseCode);
        }
    }

    public final void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException inner) {
        }
    }

    @Override
    public void release() {
        // Each stream is closed with errors ignored, but disconnect has no null check, so release
        // expects execute to have opened the connection.
        closeQuietly(fileOut);
        closeQuietly(reader);
        closeQuietly(inStream);
        connection.disconnect();
    }
}
