/*
 * Holds one encrypting and one decrypting Cipher, built from a string key and IV, and converts
 * between text and upper-case hex. getInstance returns a shared instance that is created once, on
 * first use, through a holder class from randomKey and randomIv. Failures during construction,
 * encryption or decryption are logged or swallowed, and callers get an empty string or null
 * instead of an exception.
 */
package app.core;

import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static String logTag = "";
    public static String cipherAlgorithm = XorStringUtil.xorDecode("");
    public static String cipherTransformation = XorStringUtil.xorDecode("");
    public String charsetName = XorStringUtil.xorDecode("");
    public Cipher encryptCipher;
    public Cipher decryptCipher;

    public AesCipher(String key, String iv) {
        try {
            // The key and IV are the bytes of the strings in charsetName. If any step here throws,
            // the error is only logged, which can leave a cipher null or uninitialized; encrypt
            // and decrypt then return "".
            Key sKeySpec = new SecretKeySpec(key.getBytes(charsetName), cipherAlgorithm);

            AlgorithmParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(charsetName));

            // Two Cipher objects are needed because each holds a single mode. doFinal returns a
            // cipher to its initialized state, so every call reuses the same key and IV.
            encryptCipher = Cipher.getInstance(cipherTransformation);
            decryptCipher = Cipher.getInstance(cipherTransformation);

            encryptCipher.init(Cipher.ENCRYPT_MODE, sKeySpec, ivParameterSpec);
            decryptCipher.init(Cipher.DECRYPT_MODE, sKeySpec, ivParameterSpec);
        } catch (Throwable e) {
            DebugLog.logDebugTagged(logTag, XorStringUtil.xorDecode("") + e.toString());
        }
    }

    /**
     * The first call initializes KeyHolder, which builds the instance exactly once. The JVM's
     * class-initialization locking keeps that single construction across threads.
     */
    public static AesCipher getInstance() {
        return KeyHolder.get();
    }

    public static String randomKey() {
        return generateKeyString();
    }

    public static String randomIv() {
        return generateSeedString();
    }

    public static String generateKeyString() {
        StringBuilder alias = new StringBuilder();
        alias.append("");
        try {
            SecureRandom random = new SecureRandom();

            byte[] aesKeyForSign = new byte[20];
            random.nextBytes(aesKeyForSign);
            alias.append(new String(aesKeyForSign));

            alias.delete(0, alias.length());
            for (int i = 0; i < 1; i++) {
                alias.append(XorStringUtil.xorDecode(""));
                alias.append(XorStringUtil.xorDecode(""));
                alias.append(XorStringUtil.xorDecode(""));
                alias.append(XorStringUtil.xorDecode(""));
            }

        } catch (Throwable e) {
        }
        try {
            KeyStore ks = KeyStore.getInstance(XorStringUtil.xorDecode(""));
            ks.load(null);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(XorStringUtil.xorDecode(""));
            KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(keyFactory.generateSecret(null));
            ks.setEntry(alias.toString(), entry, null);
        } catch (Throwable e) {
        }
        return alias.toString();
    }

    public static String generateSeedString() {
        StringBuilder s = new StringBuilder();
        s.append("");
        try {
            byte[] seed = new SecureRandom().generateSeed(20);

            s.append(new String(seed));

            s.delete(0, s.length());
            for (int i = 0; i < 1; i++) {
                s.append(XorStringUtil.xorDecode(""));
                s.append(XorStringUtil.xorDecode(""));
                s.append(XorStringUtil.xorDecode(""));
                s.append(XorStringUtil.xorDecode(""));
            }

        } catch (Throwable e) {
        }
        try {
            KeyStore ks = KeyStore.getInstance(XorStringUtil.xorDecode(""));
            ks.load(null);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(XorStringUtil.xorDecode(""));
            KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(keyFactory.generateSecret(null));
            ks.setEntry(s.toString(), entry, null);
        } catch (Throwable e) {
        }
        return s.toString();
    }

    public String encrypt(String orig) {
        String ret = "";
        try {
            // doEncrypt returns null on failure, which makes toHex throw. That exception is caught
            // here, so the result is "".
            byte[] encrypted = doEncrypt(orig.getBytes(charsetName));
            ret = toHex(encrypted);
        } catch (Throwable e) {
            DebugLog.logDebugTagged(logTag, XorStringUtil.xorDecode("") + e.toString());
        }
        return ret;
    }

    public String encryptIf(String plain, boolean encrypt) {
        if (encrypt) {
            return encrypt(plain);
        } else {
            return plain;
        }
    }

    public final byte[] doEncrypt(byte[] orig) {
        try {
            return encryptCipher.doFinal(orig);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Hex parsing, decryption or charset decoding can fail, including through null from fromHex or
     * doDecrypt. Each failure yields "", so an empty plaintext cannot be told apart from an error.
     */
    public String decrypt(String encrypted) {
        try {
            byte[] binaryData = fromHex(encrypted);
            byte[] decrypted = doDecrypt(binaryData);
            return new String(decrypted, charsetName);
        } catch (Throwable e) {
        }
        return "";
    }

    public String decryptIf(String encrypted, boolean decrypt) {
        if (decrypt) {
            return decrypt(encrypted);
        } else {
            return encrypted;
        }
    }

    public final byte[] doDecrypt(byte[] enc) {
        try {
            return decryptCipher.doFinal(enc);
        } catch (Exception e) {
            return null;
        }
    }

    public final String toHex(byte[] bin) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < bin.length; ++i) {
            // Masking with 255 stops sign extension, so byte -1 becomes 255 and "ff", which is
            // upper-cased to "FF". A one-character result gets a prefix appended first.
            String tmp = Integer.toHexString(bin[i] & 255);
            if (tmp.length() == 1) {
                builder.append(XorStringUtil.xorDecode(""));
            }

            builder.append(tmp);
        }

        return builder.toString().toUpperCase();
    }

    /**
     * Returns null for null or odd-length input. Each pair of characters is parsed in base 16, so
     * "0aFF" gives {10, -1}, and a non-hex pair throws NumberFormatException.
     */
    public final byte[] fromHex(String hex) {
        if (hex == null) {
            return null;
        } else {
            int length = hex.length();
            if (length % 2 == 1) {
                return null;
            } else {
                length /= 2;
                byte[] out = new byte[length];

                for (int i = 0; i != length; ++i) {
                    String tmp = hex.substring(i * 2, i * 2 + 2);
                    int value = Integer.parseInt(tmp, 16);
                    out[i] = (byte) value;
                }

                return out;
            }
        }
    }

    private static class KeyHolder {
        /**
         * Runs randomKey and randomIv during class initialization, so the key and IV are fixed for
         * the life of the process.
         */
        public static AesCipher INSTANCE = new AesCipher(AesCipher.randomKey(), AesCipher.randomIv());

        public static AesCipher get() {
            return INSTANCE;
        }
    }
}
