/*
 * Adapts an ArrayMap to AbstractMapCollection by implementing its col* hooks directly on the map's
 * size and its backing array, where keys and values are interleaved. The index-based hooks take an
 * entry position, not a raw array slot.
 */
package app.core;

import java.util.Map;

public final class ArrayMapCollection<K, V> extends AbstractMapCollection<K, V> {
    public final ArrayMap<K, V> map;

    public ArrayMapCollection(ArrayMap<K, V> map) {
        this.map = map;
    }

    @Override
    public final int colGetSize() {
        return this.map.size;
    }

    @Override
    public final Object colGetEntry(int index, int offset) {
        // Entry i keeps its key at slot 2i and its value at slot 2i+1, so offset 0 reads a key and
        // offset 1 reads a value; index 3 with offset 1 reads array[7].
        return this.map.array[(index << 1) + offset];
    }

    @Override
    public final int colIndexOfKey(Object key) {
        // A null key cannot supply hashCode, so it is looked up through indexOfNull instead.
        return key == null ? this.map.indexOfNull() : this.map.indexOf(key, key.hashCode());
    }

    @Override
    public final int colIndexOfValue(Object value) {
        return this.map.indexOfValue(value);
    }

    @Override
    public final Map<K, V> colGetMap() {
        return this.map;
    }

    @Override
    public final void colPut(K key, V value) {
        this.map.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final V colSetValue(int index, V value) {
        ArrayMap<K, V> arrayMap = this.map;
        // values sit right after their keys in the backing array
        index = (index << 1) + 1;
        Object[] array = arrayMap.array;
        V oldValue = (V) array[index];
        // Overwrites the value in place and leaves the keys and size untouched, so key lookups
        // give the same results afterwards.
        array[index] = value;
        return oldValue;
    }

    @Override
    public final void colRemoveAt(int index) {
        this.map.removeAt(index);
    }

    @Override
    public final void colClear() {
        this.map.clear();
    }
}
