/*
 * Encrypts strings with DES into lowercase hex and decrypts them back, using one cipher per
 * direction built from the same key. toKeyBytes derives key bytes from an order id, and toKey
 * trims or zero-pads them to the 8 bytes DES takes. toHex and fromHex convert ciphertext to and
 * from text.
 */
package app.core;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher2 {
    public Cipher decryptCipher;
    public Cipher encryptCipher = Cipher.getInstance("DES");

    /**
     * Appends the text of a fixed double-MD5 digest to orderId and double-MD5s the result; new
     * String here uses the platform charset.
     */
    public static byte[] toKeyBytes(String orderId) {
        String aa = orderId + new String(Md5Util.doubleMd5("user@mail.example"));
        return Md5Util.doubleMd5(aa);
    }

    public DesCipher2(byte[] key) throws Exception {
        // Mode 1 is Cipher.ENCRYPT_MODE and mode 2 is DECRYPT_MODE. Both ciphers use the
        // provider's default DES mode and padding.
        this.encryptCipher.init(1, toKey(key));
        this.decryptCipher = Cipher.getInstance("DES");
        this.decryptCipher.init(2, toKey(key));
    }

    public String decrypt(String data) throws Exception {
        return new String(decryptBytes(fromHex(data)));
    }

    public String encrypt(String data) throws Exception {
        return toHex(encryptBytes(data.getBytes()));
    }

    /**
     * Copies at most 8 bytes: a 16-byte digest keeps its first 8, and a 5-byte input gets three
     * zero bytes appended.
     */
    public final Key toKey(byte[] keyBytes) {
        byte[] tmp = new byte[8];
        int i = 0;
        while (i < keyBytes.length && i < tmp.length) {
            tmp[i] = keyBytes[i];
            i++;
        }
        return new SecretKeySpec(tmp, "DES");
    }

    public static String toHex(byte[] data) {
        int len = data.length;
        StringBuffer sb = new StringBuffer(len * 2);
        for (int i = 0; i < len; i++) {
            int b = data[i];
            // Maps a signed byte into 0..255, so -1 becomes 255 and prints as ff. Values below 16
            // get a leading 0, so 10 prints as 0a.
            while (b < 0) {
                b += 256;
            }
            if (b < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(b, 16));
        }
        return sb.toString();
    }

    public byte[] decryptBytes(byte[] data) throws Exception {
        return this.decryptCipher.doFinal(data);
    }

    public byte[] encryptBytes(byte[] data) throws Exception {
        return this.encryptCipher.doFinal(data);
    }

    /**
     * Reads two characters per byte, so 0aff gives {10, -1}. An odd-length string makes the last
     * read run past the end and throw.
     */
    public static byte[] fromHex(String hex) {
        byte[] bArray = hex.getBytes();
        int len = bArray.length;
        int iLen = len / 2;
        byte[] out = new byte[iLen];
        int i = 0;
        while (i < len) {
            out[i / 2] = (byte) Integer.parseInt(new String(bArray, i, 2), 16);
            i += 2;
        }
        return out;
    }
}
