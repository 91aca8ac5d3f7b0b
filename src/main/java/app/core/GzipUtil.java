/*
 * Converts text to and from a compact string form. compress gzips the UTF-8 bytes in memory and
 * encodes the result with Base64Encoder. decompress decodes with Base64Decoder, gunzips and
 * rebuilds the UTF-8 string.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {

    public static String compress(String text) throws IOException {
        byte[] data = text.getBytes(Charset.forName("UTF-8"));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(4 * 1024);
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(bos);
            gzip.write(data);
            gzip.flush();
        } finally {
            if (gzip != null) {
                gzip.close();
            }
            bos.close();
        }
        // toByteArray must come after gzip.close(), which writes the gzip trailer; after flush
        // alone the output is incomplete.
        byte[] bz = bos.toByteArray();
        return new String(Base64Encoder.INSTANCE.encode(bz));
    }

    public static String decompress(String text) throws IOException {
        byte[] data = Base64Decoder.INSTANCE.decode(text.getBytes(Charset.forName("UTF-8")));
        byte[] bz = null;
        ByteArrayInputStream bis = null;
        GZIPInputStream dzip = null;
        try {
            bis = new ByteArrayInputStream(data);
            dzip = new GZIPInputStream(bis);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            int n = 0;
            byte[] buf = new byte[4 * 1024];
            // Reads in 4 KB chunks until read returns -1 at the end of the stream.
            while (-1 != (n = dzip.read(buf))) {
                bos.write(buf, 0, n);
            }

            bz = bos.toByteArray();
        } finally {
            if (dzip != null) {
                dzip.close();
            }
            if (bis != null) {
                bis.close();
            }
        }
        // bz is set whenever this line runs, because a read failure throws first, after the
        // streams are closed.
        return new String(bz, Charset.forName("UTF-8"));
    }

}
