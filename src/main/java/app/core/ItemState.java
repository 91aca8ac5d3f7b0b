package app.core;

/**
 * Plain mutable holder that groups a state object, a count, three flags and a timestamp, with no
 * behaviour of its own.
 */
public class ItemState {
    public TaskBuilder state;
    public int count;
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public long timestamp;
}
