/*
 * Converts java.sql.Date to and from JSON strings in the "MMM d, yyyy" pattern. JSON null maps to
 * null in both directions, and parse failures are rethrown wrapped in JsonParseException2.
 */
package app.core;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class DateTypeAdapter2 extends JsonAdapter2<Date> {
	public static final app.core.AdapterFactory TYPE_FACTORY = new SqlDateTypeAdapterFactory();

	/**
	 * SimpleDateFormat is not thread-safe and uses the default locale, so read and write are
	 * synchronized on this adapter; month names follow that locale.
	 */
	public final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

	@Override
	public synchronized Date read(JsonReader2 in) throws IOException {
		if (in.peek() == JsonToken2.NULL) {
			in.nextNull();
			return null;
		}

		try {
			// The parsed java.util.Date is kept as epoch milliseconds in a new java.sql.Date.
			return new Date(dateFormat.parse(in.nextString()).getTime());
		} catch (ParseException e) {
			throw new JsonParseException2(e);
		}
	}

	@Override
	public synchronized void write(JsonWriter2 out, Date value) throws IOException {
		out.value(value == null ? null : dateFormat.format(value));
	}
}
