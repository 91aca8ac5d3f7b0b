package app.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Turns an entity into one report line: the values of its @ColumnOption fields in index order,
 * joined by \u0001 (null as empty), or into a JSON object of those fields.
 */
public class EntityFormatter<T> {
    public final Class<T> type;
    public final int versionCode;
    public final UploadEndpoint endpoint;
    public final boolean gzip;
    public final List<Field> columns = new ArrayList<>();

    public EntityFormatter(Class<T> type, int versionCode, UploadEndpoint endpoint, boolean gzip) {
        this.type = type;
        this.versionCode = versionCode;
        this.endpoint = endpoint;
        this.gzip = gzip;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getAnnotation(ColumnOption.class) != null) {
                    f.setAccessible(true);
                    columns.add(f);
                }
            }
        }
        Collections.sort(columns, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return a.getAnnotation(ColumnOption.class).index() - b.getAnnotation(ColumnOption.class).index();
            }
        });
    }

    public String format(T entity) throws IllegalAccessException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            if (i > 0) {
                sb.append('\u0001');
            }
            Object value = columns.get(i).get(entity);
            sb.append(value == null ? "" : String.valueOf(value));
        }
        return sb.toString();
    }

    public String serialize(T entity) throws IllegalAccessException {
        return format(entity);
    }

    public String toJson(T entity) throws IllegalAccessException {
        JSONObject json = new JSONObject();
        try {
            for (Field f : columns) {
                json.put(f.getName(), f.get(entity));
            }
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
        return json.toString();
    }
}
