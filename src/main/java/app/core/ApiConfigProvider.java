/*
 * Declares a provider whose one method, getApiConfig, always throws a NullPointerException.
 */
package app.core;

public class ApiConfigProvider {

    public ApiConfig getApiConfig() {
        throw null;
    }
}
