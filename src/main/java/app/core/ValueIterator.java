package app.core;

public class ValueIterator extends LinkedMap.NodeIterator {
    public final LinkedMap.EntryView owner;

    public ValueIterator(LinkedMap.EntryView entryView) {
        // The superclass is an inner class of the map that owns the view
        entryView.this$0.super();
        this.owner = entryView;
    }

    @Override
    public Object next() {
        return nextNode().item;
    }
}
