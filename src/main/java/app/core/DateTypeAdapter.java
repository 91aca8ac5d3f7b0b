/*
 * JSON adapter for Date. It reads strings by trying several medium date-time formats in order and
 * then a fallback parser, and it writes with the first, US-locale format. Because writing always
 * uses formats.get(0) and reading tries that format first, values written here parse on the first
 * attempt.
 */
package app.core;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends JsonAdapter2<Date> {
    public static final AdapterFactory FACTORY = new DateAdapterFactory();
    public final List<DateFormat> formats = new ArrayList();

    public DateTypeAdapter() {
        // The US format is always first. A device-locale format is added only when the default
        // locale differs, so the same locale is never listed twice.
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (VersionChecks.isModernRuntime()) {
            this.formats.add(DateFormatFactory.create(2, 2));
        }
    }

    @Override
    public Date read(JsonReader2 reader) throws IOException {
        if (reader.peek() == JsonToken2.NULL) {
            reader.skipValue();
            return null;
        }
        return parseDate(reader.nextString());
    }

    /**
     * Synchronized because DateFormat instances are not thread-safe and all callers share them.
     * The first format that parses wins. If none does, DateParser.parse gets the string starting
     * at position 0, and its failure becomes a JsonParseException2 carrying the original text.
     */
    public final synchronized Date parseDate(String json) {
        for (DateFormat format : this.formats) {
            try {
                return format.parse(json);
            } catch (ParseException e) {
            }
        }
        try {
            return DateParser.parse(json, new ParsePosition(0));
        } catch (ParseException e2) {
            throw new JsonParseException2(json, e2);
        }
    }

    @Override
    public synchronized void write(JsonWriter2 writer, Date value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(this.formats.get(0).format(value));
        }
    }
}
