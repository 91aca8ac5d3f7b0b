/*
 * Reads one stored value from a block inside a file. readBufferMap opens the file read-only, uses
 * BlockUtil to find the block and split it into buffers keyed by int id, and closes the channel
 * and the file in a finally block. readBytes looks up one id and copies that buffer's bytes, and
 * readString decodes them as UTF-8. A missing file, an I/O error, a file with no block or an
 * absent id all give null instead of an exception.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class FileBytesReader {
    /**
     * Null means either that the file gave no map or that the key is absent; callers can't tell
     * which.
     */
    public static byte[] readBytes(File file, int key) {
        Map<Integer, ByteBuffer> buffMap = readBufferMap(file);
        if (buffMap == null) {
            return null;
        } else {
            ByteBuffer value = buffMap.get(key);
            if (value == null) {
                return null;
            } else {
                return toByteArray(value);
            }
        }
    }

    /**
     * Copies the bytes from position to limit, both relative to arrayOffset, and leaves the
     * buffer's position unchanged. With arrayOffset 2, position 4 and limit 10 it copies
     * backing-array indices 6 to 11, six bytes. The buffer must have an accessible backing array,
     * or array() throws.
     */
    public static byte[] toByteArray(ByteBuffer buffer) {
        byte[] array = buffer.array();
        int arrayOffset = buffer.arrayOffset();
        return Arrays.copyOfRange(array, buffer.position() + arrayOffset, arrayOffset + buffer.limit());
    }

    public static Map<Integer, ByteBuffer> readBufferMap(File file) {
        Map<Integer, ByteBuffer> map = null;
        RandomAccessFile raf = null;
        FileChannel channel = null;
        try {
            raf = new RandomAccessFile(file, "r");
            channel = raf.getChannel();
            // getFirst takes the first element of what findBlock returns, and that buffer is split
            // into the id-to-buffer map.
            map = BlockUtil.findIdValues((ByteBuffer) BlockUtil.findBlock(channel).getFirst());
        } catch (BlockNotFoundException e) {
            // no block: the result stays null
        } catch (IOException e) {
            // unreadable file: the result stays null
        } finally {
            // The channel is closed before its file. Errors from close are ignored so they can't
            // discard a map that was already read.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                }
            }
        }
        return map;
    }

    public static String readString(File file, int type) {
        byte[] bytes = readBytes(file, type);
        if (bytes == null) {
            return null;
        } else {
            try {
                // Java always provides UTF-8, so the catch branch is not expected to run.
                return new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

}
