/*
 * Process-wide holder of a SecureRandom and a CryptoCipher, built once through the nested Holder
 * class. The cipher is created in the constructor. If that fails, cipher stays null and the
 * exception is kept in initError, so callers must check initError or cipher before using the
 * cipher.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public final class SecureRandomProvider {

    public static final class Holder {
        /**
         * The JVM builds this only when Holder is first used, and class setup runs once even
         * across threads.
         */
        public static final SecureRandomProvider instance = new SecureRandomProvider();

        public static SecureRandomProvider getInstance() {
            return instance;
        }
    }

    public SecureRandom random = new SecureRandom();
    public CryptoCipher cipher;
    public GeneralSecurityException initError;

    public SecureRandomProvider() {
        initError = null;
        try {
            cipher = CryptoCipher.create();
        } catch (GeneralSecurityException e) {
            initError = e;
        }
    }

}
