/*
 * Produces a JsonAdapter2 for a requested type token, given a Gson instance.
 */
package app.core;

import com.google.gson.Gson;

public interface AdapterFactory {
    <T> JsonAdapter2<T> createAdapter(Gson gson, TypeToken<T> type);
}
