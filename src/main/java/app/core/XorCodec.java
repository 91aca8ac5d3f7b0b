/*
 * XORs UTF-8 text with each key byte in turn, then encodes the bytes with ByteEncoder.
 */
package app.core;

public class XorCodec {

    public static String xorEncode(String str, String key) {
        try {
            return ByteEncoder.encode(xorBytesWithKey(str.getBytes("utf-8"), key.getBytes("utf-8")));
        } catch (Exception e) {
            // Encoding failures are rethrown as unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public static byte[] xorBytes(byte[] bArr, byte b) {
        byte[] bArr2 = new byte[bArr.length];
        for (int i = 0; i < bArr.length; i++) {
            bArr2[i] = (byte) (bArr[i] ^ b);
        }
        return bArr2;
    }

    /**
     * Applying the key bytes one after another equals a single XOR with their combined XOR: key
     * bytes 0x01 and 0x03 act as 0x02.
     */
    public static byte[] xorBytesWithKey(byte[] bArr, byte[] bArr2) {
        for (byte xorBytes : bArr2) {
            bArr = xorBytes(bArr, xorBytes);
        }
        return bArr;
    }

}
