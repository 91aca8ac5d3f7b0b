/*
 * Static shortcuts to the ApiConfig singleton, which is fetched once when the class loads,
 * forwarding messages at debug, info or error level.
 */
package app.core;

public class LogFacade {
    public static final ApiConfig logger = ApiConfig.getInstance();

    public static ApiConfig getLogger() {
        return logger;
    }

    public static void logDebug(Object message) {
        logger.debug(message);
    }

    public static void logInfo(Object message) {
        logger.info(message);
    }

    public static void logError(Object message) {
        logger.error(message);
    }

    /**
     * Forwards to info, exactly as logInfo does.
     */
    public static void detach(Object message) {
        logger.info(message);
    }
}
