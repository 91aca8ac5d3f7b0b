/*
 * Sends one request over a fresh TCP socket to the host held by SocketClient on port 6508. It
 * reads a length-prefixed UTF-8 reply and parses it into MessageResult. Success means the parsed
 * status equals 1. Any exception, a null parse or any other status calls onFailure with the
 * original request bytes. The streams and socket are closed before the callback runs.
 */
package app.core;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;

public final class SocketRequestTask implements Runnable {

    public final SocketClient hostHolder;
    public final byte[] requestBytes;
    public final SendCallback callback;

    public SocketRequestTask(SocketClient holder, byte[] bytes, SendCallback listener) {

        hostHolder = holder;
        requestBytes = bytes;
        callback = listener;

    }

    @Override
    public final void run() {
        boolean isOn = false;
        OutputStream outputStream = null;
        Socket socket = null;
        InputStream inputStream = null;
        try {
            socket = new Socket(SocketClient.getHost(hostHolder), 6508);
            // Reads time out after 60 seconds. A silent server then raises SocketTimeoutException,
            // which counts as a failure.
            socket.setSoTimeout(60000);
            outputStream = socket.getOutputStream();
            outputStream.write(requestBytes);
            outputStream.flush();
            inputStream = socket.getInputStream();
            // The reply is one length byte followed by that many UTF-8 bytes
            byte[] read = new byte[1];
            // If the stream ends at once, read returns -1 and read[0] stays 0. The reply is then
            // the empty string.
            inputStream.read(read);
            // The mask turns the signed byte into 0–255. For example, 0x85 gives 133 rather than
            // -123.
            byte[] result = new byte[read[0] & 0xff];
            // readFully blocks until all bytes arrive, or throws EOFException if the server closes
            // early.
            new DataInputStream(inputStream).readFully(result);
            String res = new String(result, Charset.forName("UTF-8"));
            Logger.info("result： " + res);
            MessageResult msgResult = MessageResult.parse(res);
            if (msgResult != null) {
                isOn = msgResult.status == 1;
            }

        } catch (Exception e) {
            Logger.error(e);
        } finally {
            // Close errors are only logged and do not change isOn.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (socket != null) {
                    socket.close();
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        // The callback runs on this thread, after all the resources are released.
        if (callback != null) {
            if (isOn) {
                callback.onSuccess();
            } else {
                callback.onFailure(requestBytes);
            }
        }
    }
}
