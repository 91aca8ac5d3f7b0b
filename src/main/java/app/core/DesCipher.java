/*
 * Wraps a pair of DES ciphers built once from one key, one for encryption and one for decryption,
 * and turns encrypted bytes into lowercase hex text. deriveKey produces key bytes from a string,
 * and createKey fits any byte array into the 8-byte key the constructor needs.
 */
package app.core;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {

    public Cipher encryptor;

    public Cipher decryptor;

    public DesCipher(byte[] keys) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        Key key = createKey(keys);
        encryptor = Cipher.getInstance("DES");
        encryptor.init(Cipher.ENCRYPT_MODE, key);

        decryptor = Cipher.getInstance("DES");
        decryptor.init(Cipher.DECRYPT_MODE, key);
    }

    /**
     * Copies at most the first 8 bytes: a shorter array is padded with zero bytes and a longer one
     * is cut, so a 16-byte derived key uses only its first half.
     */
    public final Key createKey(byte[] arrBTmp) {
        byte[] arrB = new byte[8];
        for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
            arrB[i] = arrBTmp[i];
        }
        return new SecretKeySpec(arrB, "DES");
    }

    public static byte[] deriveKey(String key) {
        // The assert runs only when assertions are enabled; otherwise the input goes straight on
        // unchecked.
        assert key != null && !"".equals(key);
        return AppUtils2.md5Bytes(key + new String(AppUtils2.md5Bytes("key@company.example")));
    }

    public String encrypt(final String plainText) throws BadPaddingException, IllegalBlockSizeException {
        // getBytes() here encodes with the platform default charset.
        final byte[] utf8 = plainText.getBytes();
        final byte[] enc = encryptor.doFinal(utf8);
        int len = enc.length;
        final StringBuffer hex = new StringBuffer(len * 2);
        int v;

        for (int i = 0; i < len; i++) {
            v = enc[i];
            // Turns the signed byte into the range 0..255: byte -1 becomes 255, which is written
            // as ff.
            while (v < 0) {
                v += 256;
            }
            // Pads single hex digits so that every byte takes two characters; 10 becomes 0a, and
            // the output is always twice the byte count long.
            if (v < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toString(v, 16));
        }
        return hex.toString();
    }
}
