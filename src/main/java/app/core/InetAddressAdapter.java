/*
 * Gson adapter that reads and writes InetAddress as a JSON string, with JSON null and a null value
 * mapped to each other.
 */
package app.core;

import java.io.IOException;
import java.net.InetAddress;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class InetAddressAdapter extends TypeAdapter<InetAddress> {

    @Override
    public InetAddress read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String host  = in.nextString();
        // A literal address is parsed directly, and a host name may need a DNS lookup. A name that
        // can't be resolved throws UnknownHostException, which is an IOException.
        return InetAddress.getByName(host);
    }

    @Override
    public void write(JsonWriter out, InetAddress value) throws IOException {
        out.value(value == null ? null : value.getHostAddress());
    }
}
