/*
 * Process-wide cursor over a growing list of event items, shared through a lazily created
 * singleton whose volatile field supports the double-checked creation. add, next and previous all
 * lock on the same object.
 */
package app.core;

import java.util.ArrayList;
import java.util.ListIterator;

public class EventCursor {

	public static volatile EventCursor instance;
	public final Object lock = new Object();
	public ListIterator<EventItem> cursor = new ArrayList<EventItem>().listIterator();

	public static EventCursor getInstance() {
		if (instance == null) {
			synchronized (EventCursor.class) {
				if (instance == null) {
					instance = new EventCursor();
				}
			}
		}
		return instance;
	}

	public EventItem next() {
		synchronized (lock) {
			if (cursor.hasNext())
				return cursor.next();
			else
				return null;
		}
	}

	public void add(EventItem eventItem) {

		if (eventItem == null) return;

		synchronized (lock) {
			// ListIterator.add inserts before the element next() would return, so next() skips the
			// new item until previous() steps back over it.
			cursor.add(eventItem);
		}
	}

	public void previous() {
		synchronized (lock) {
			if (cursor.hasPrevious()) cursor.previous();
		}
	}
}
