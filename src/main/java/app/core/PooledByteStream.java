/*
 * Byte output stream that borrows its buffers from a ByteArrayPool. It trades buffers with the
 * pool as it grows and returns the current one on close or finalization.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteStream extends ByteArrayOutputStream {

  public final ByteArrayPool pool;

  public PooledByteStream(ByteArrayPool pool, int size) {
    this.pool = pool;
    // Never asks for less than 256 bytes, so a size of 10 still requests 256.
    this.buf = this.pool.getBuf(Math.max(size, 256));
  }

  public final void ensureCapacity(int size) {
    if (count + size <= buf.length) {
      return;
    }

    // Asks for twice the needed size. With count 200 in a 256-byte buffer, writing 100 requests
    // 600 bytes, copies the 200 used bytes and returns the old buffer to the pool.
    byte[] newBuffer = pool.getBuf((count + size) * 2);
    System.arraycopy(buf, 0, newBuffer, 0, count);
    pool.releaseBuf(buf);
    buf = newBuffer;
  }

  @Override
  public void close() throws IOException {
    pool.releaseBuf(buf);
    buf = null;
    super.close();
  }

  @Override
  public void finalize() {
    pool.releaseBuf(buf);
  }

  @Override
  public synchronized void write(byte[] src, int offset, int count) {
    ensureCapacity(count);
    super.write(src, offset, count);
  }

  @Override
  public synchronized void write(int oneByte) {
    ensureCapacity(1);
    super.write(oneByte);
  }
}
