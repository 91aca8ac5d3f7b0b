/*
 * Locates the signing block in two steps. First it finds the zip end-of-central-directory record,
 * then it reads the 24-byte footer just before the central directory and the block that footer
 * sizes. findBlock returns the whole block and its start, and findIdValues then walks the block's
 * length-prefixed pairs. All reads use absolute channel positions and little-endian buffers.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Reads the APK signing block (the block before the zip central directory) and its id/value pairs.
 */
public final class BlockUtil {
    /**
     * The two 8-byte magic words that the footer carries after its size field.
     */
    private static final long MAGIC_LO = 0x20676953204b5041L;
    private static final long MAGIC_HI = 0x3234206b636f6c42L;
    private static final int EOCD_SIZE = 22;

    private BlockUtil() {
    }

    /**
     * The whole signing block (little-endian) and its offset in the file.
     */
    public static Pair<ByteBuffer, Long> findBlock(FileChannel channel) throws IOException, BlockNotFoundException {
        long cdOffset = centralDirectoryOffset(channel);
        // A block needs at least 32 bytes: 8 for the leading size field plus the 24-byte footer.
        if (cdOffset < 32) {
            throw new BlockNotFoundException("no room for a signing block");
        }
        ByteBuffer footer = read(channel, cdOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new BlockNotFoundException("no signing block magic");
        }
        long size = footer.getLong(0);
        // The size does not count the leading size field, so it is at least the footer's 24 bytes.
        // The int cap keeps size + 8 a valid buffer length.
        if (size < 24 || size > Integer.MAX_VALUE - 8 || cdOffset - size - 8 < 0) {
            throw new BlockNotFoundException("bad signing block size " + size);
        }
        // For example, a central directory at 4096 with size 1000 gives start 3088 and a 1008-byte
        // read that ends at 4096.
        long start = cdOffset - size - 8;
        ByteBuffer block = read(channel, start, (int) (size + 8));
        if (block.getLong(0) != size) {
            throw new BlockNotFoundException("signing block sizes differ");
        }
        return new Pair<>(block, start);
    }

    /**
     * The id/value pairs of a signing block; each value buffer shares the block's array.
     */
    public static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws BlockNotFoundException {
        // A duplicate leaves the caller's position and limit alone, but it resets to big-endian,
        // so the order is set again.
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        pairs.limit(block.capacity() - 24);
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        while (pairs.remaining() >= 8) {
            long length = pairs.getLong();
            // The length covers the 4-byte id plus the value, so a length of 12 means an 8-byte
            // value.
            if (length < 4 || length > pairs.remaining()) {
                throw new BlockNotFoundException("bad pair length " + length);
            }
            int id = pairs.getInt();
            ByteBuffer value = pairs.slice();
            value.limit((int) length - 4);
            values.put(id, value);
            // Fewer than 8 leftover bytes end the loop unread. If an id repeats, its last value is
            // kept.
            pairs.position(pairs.position() + (int) length - 4);
        }
        return values;
    }

    private static long centralDirectoryOffset(FileChannel channel) throws IOException, BlockNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_SIZE) {
            throw new BlockNotFoundException("not a zip file");
        }
        int scan = (int) Math.min(fileSize, EOCD_SIZE + 0xffff);
        ByteBuffer tail = read(channel, fileSize - scan, scan);
        for (int i = scan - EOCD_SIZE; i >= 0; i--) {
            // A match also needs the comment-length field to equal the bytes after the record.
            // This rejects the signature when it appears inside a comment.
            if (tail.getInt(i) == 0x06054b50 && (tail.getShort(i + 20) & 0xffff) == scan - EOCD_SIZE - i) {
                // The offset field is unsigned 32-bit, hence the mask.
                return tail.getInt(i + 16) & 0xffffffffL;
            }
        }
        throw new BlockNotFoundException("no end of central directory");
    }

    private static ByteBuffer read(FileChannel channel, long position, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(position);
        while (buffer.hasRemaining()) {
            // A read of -1 means the file ended before the requested bytes arrived.
            if (channel.read(buffer) < 0) {
                throw new IOException("unexpected end of file");
            }
        }
        buffer.flip();
        return buffer;
    }
}
