/*
 * Implements Map over two parallel arrays: hashes keeps each key's hash code in ascending order,
 * and array keeps the key of entry i at 2i and its value at 2i+1. Lookups binary-search hashes,
 * then scan neighbouring slots with the same hash for an equal key. On a miss they return a
 * negative index, which put complements into the insertion slot. Arrays of capacity 4 and 8 are
 * recycled through two static free lists that every instance shares, guarded by the class lock.
 * Null keys are stored with hash 0.
 */
package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * {@link Map} backed by a sorted array of key hashes and an array of keys and values.
 */
@SuppressWarnings("unused")
public final class ArrayMap<K, V> implements Map<K, V> {
    /**
     * Built with the byte constructor, so its hashes are IMMUTABLE_INTS: any put reaches
     * allocArrays, which throws UnsupportedOperationException, while reads see an empty map.
     */
    public static final ArrayMap    EMPTY            = new ArrayMap((byte) 0);
    /**
     * Marks an immutable map; {@link #allocArrays} refuses to grow it.
     */
    public static final int[]       IMMUTABLE_INTS   = new int[0];
    /**
     * Cached arrays of capacity 4, chained through element 0.
     */
    public static       Object[]    poolSmall;
    /**
     * Counts the arrays chained from poolSmall. freeArrays stops caching once the count reaches
     * 10, and allocArrays decrements it on reuse.
     */
    public static       int         poolSmallSize;
    /**
     * Cached arrays of capacity 8, chained through element 0.
     */
    public static       Object[]    poolBig;
    /**
     * Same count and limit of 10 for poolBig.
     */
    public static       int         poolBigSize;
    /**
     * Lazily created key, value and entry views.
     */
    public              MapCollections<K, V> collections;
    /**
     * Sorted hash codes for all the keys in {@link #array}.
     */
    public              int[]       hashes;
    /**
     * Keys and values of the map, stored alternately.
     */
    public              Object[]    array;
    /**
     * 当前使用的数组项的大小
     */
    public              int         size;

    public ArrayMap() {
        this.hashes = ContainerHelpers.EMPTY_INTS;
        this.array  = ContainerHelpers.EMPTY_OBJECTS;
        this.size   = 0;
    }

    /**
     * The byte argument's value is ignored; only the IMMUTABLE_INTS marker matters.
     */
    public ArrayMap(byte b) {
        this.hashes = IMMUTABLE_INTS;
        this.array  = ContainerHelpers.EMPTY_OBJECTS;
        this.size   = 0;
    }

    /**
     * Null keys are stored with hash 0, so this searches for hash 0 and then checks the run of
     * zero hashes on both sides for a null key, since non-null keys can also hash to 0. On a miss
     * it returns ~end, where end is the first slot past the run, so a new null key goes after
     * existing zero-hash keys.
     */
    public final int indexOfNull() {
        int N = size;
        if (N == 0) {
            return -1;
        } else {
            int index = ContainerHelpers.binarySearch(hashes, N, 0);
            if (index < 0) {
                return index;
            } else if (null == array[index << 1]) {
                return index;
            } else {
                int end = index + 1;
                while (end < N && hashes[end] == 0) {
                    if (null == array[end << 1]) return end;
                    end++;
                }
                int start = index - 1;
                while (start >= 0 && hashes[start] == 0) {
                    if (null == array[start << 1]) return start;
                    start--;
                }
                return ~end;
            }
        }
    }

    /**
     * key must be non-null. The slot found by binarySearch is checked first, then the run of equal
     * hashes forward and backward. Example: hashes [3,7,7,9] and an unequal key with hash 7: the
     * forward scan stops at end 3, so the result is ~3 = -4 and put inserts at slot 3, after the
     * existing 7s.
     */
    public final int indexOf(Object key, int hash) {
        int n = this.size;
        if (n == 0) return -1;

        int index = ContainerHelpers.binarySearch(this.hashes, n, hash);
        if (index < 0) {
            return index;
        }
        if (key.equals(this.array[index << 1])) {
            return index;
        }
        int end = index + 1;
        while (end < n && this.hashes[end] == hash) {
            if (key.equals(this.array[end << 1])) {
                return end;
            }
            end++;
        }
        int i2 = index - 1;
        while (i2 >= 0 && this.hashes[i2] == hash) {
            if (key.equals(this.array[i2 << 1])) {
                return i2;
            }
            i2--;
        }
        return ~end;
    }

    /**
     * Scans the odd value slots in order. Slot i maps back to entry i>>1, so slot 5 is entry 2.
     * Returns the first match or -1, and a null value matches a stored null.
     */
    public final int indexOfValue(Object value) {
        if (value == null) {
            for (int i = 1; i < size*2; i += 2) {
                if (array[i] == null) {
                    return i>>1;
                }
            }
        } else {
            for (int i = 1; i < size*2; i += 2) {
                if (value.equals(array[i])) {
                    return i>>1;
                }
            }
        }
        return -1;
    }

    /**
     * index must name a live entry, 0 to size-1; neither accessor checks it against size.
     */
    public final K keyAt(int index) {
        return (K) this.array[index << 1];
    }

    public final V valueAt(int index) {
        return (V) this.array[(index << 1) + 1];
    }

    /**
     * Replaces hashes and array with storage for newSize entries without copying the old contents,
     * so callers keep and copy the old arrays themselves. For sizes 4 and 8 it pops a cached array
     * from the matching pool. In that array, slot 0 links to the next cached array and slot 1
     * holds its hashes, and both are cleared before use. Otherwise, or when the pool is empty, it
     * allocates newSize hashes and 2*newSize slots.
     */
    public final void allocArrays(int newSize) {
        // The comparison is by reference, so only maps built with the byte constructor refuse to
        // grow; ordinary empty maps share ContainerHelpers.EMPTY_INTS instead.
        if (this.hashes == IMMUTABLE_INTS) {
            throw new UnsupportedOperationException("ArrayMap is immutable");
        } else if (newSize == 8) {
            synchronized (ArrayMap.class) {
                if (poolBig != null) {
                    Object[] original = poolBig;
                    this.array = original;
                    poolBig = (Object[]) original[0];
                    this.hashes = (int[]) original[1];
                    original[1] = null;
                    original[0] = null;
                    poolBigSize--;
                    return;
                }
            }
        } else if (newSize == 4) {
            synchronized (ArrayMap.class) {
                if (poolSmall != null) {
                    Object[] original2 = poolSmall;
                    this.array = original2;
                    poolSmall = (Object[]) original2[0];
                    this.hashes = (int[]) original2[1];
                    original2[1] = null;
                    original2[0] = null;
                    poolSmallSize--;
                    return;
                }
            }
        }
        this.hashes = new int[newSize];
        this.array  = new Object[(newSize << 1)];
    }

    /**
     * Caches the arrays only when hashes has length 4 or 8 and that pool holds fewer than 10;
     * other arrays are dropped. Slot 0 stores the previous pool head and slot 1 the hashes array.
     * Slots 2 up to 2*size-1 are nulled so cached arrays hold no entries. The caller must not use
     * these arrays afterwards, since another map may take them.
     */
    public static void freeArrays(int[] hashes, Object[] array, int size) {
        if (hashes.length == 8) {
            synchronized (ArrayMap.class) {
                if (poolBigSize < 10) {
                    array[0] = poolBig;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    poolBig = array;
                    poolBigSize++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArrayMap.class) {
                if (poolSmallSize < 10) {
                    array[0] = poolSmall;
                    array[1] = hashes;
                    for (int i2 = (size << 1) - 1; i2 >= 2; i2--) {
                        array[i2] = null;
                    }
                    poolSmall = array;
                    poolSmallSize++;
                }
            }
        }
    }

    @Override
    public final boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @Override
    public final boolean containsKey(Object key) {
        return key == null ? indexOfNull() >= 0 : indexOf(key, key.hashCode()) >= 0;
    }

    @Override
    public final V get(Object key) {
        int index = key == null ? indexOfNull() : indexOf(key, key.hashCode());
        return index >= 0 ? (V) array[(index << 1) + 1] : null;
    }

    /**
     * 移除索引 {@code index} 处的映射并返回其值.
     */
    public final V removeAt(int index) {
        Object old = this.array[(index << 1) + 1];
        int i = this.size;
        if (i <= 1) {
            freeArrays(this.hashes, this.array, this.size);
            this.hashes = ContainerHelpers.EMPTY_INTS;
            this.array  = ContainerHelpers.EMPTY_OBJECTS;
            this.size   = 0;
        } else {
            // Shifts in place when capacity is at most 8 or at least a third of it is used, and
            // otherwise copies into smaller arrays. Example: capacity 30 with size 9 gives 9 < 10,
            // so the map shrinks to 9 + 4 = 13 entries.
            if (this.hashes.length <= 8 || this.size >= this.hashes.length / 3) {
                this.size--;
                if (index < this.size) {
                    System.arraycopy(this.hashes, index + 1, this.hashes, index, this.size - index);
                    System.arraycopy(this.array, (index + 1) << 1, this.array, index << 1, (this.size - index) << 1);
                }
                // Nulls the vacated last pair so the map keeps no reference to the removed or
                // shifted entry.
                this.array[this.size << 1]       = null;
                this.array[(this.size << 1) + 1] = null;
            } else {
                int n = i > 8 ? i + (i >> 1) : 8;
                int[] ohashes = this.hashes;
                Object[] oarray = this.array;
                allocArrays(n);
                // size drops only after allocating, and both copies use the new size. The entries
                // before and after index are therefore copied, and index itself is skipped.
                this.size--;
                if (index > 0) {
                    System.arraycopy(ohashes, 0, this.hashes, 0, index);
                    System.arraycopy(oarray, 0, this.array, 0, index << 1);
                }
                if (index < this.size) {
                    System.arraycopy(ohashes, index + 1, this.hashes, index, this.size - index);
                    System.arraycopy(oarray, (index + 1) << 1, this.array, index << 1, (this.size - index) << 1);
                }
            }
        }
        return (V) old;
    }

    @Override
    public final V put(K key, V value) {
        int hash;
        int i;
        if (key == null) {
            hash = 0;
            i = indexOfNull();
        } else {
            hash = key.hashCode();
            i = indexOf(key, hash);
        }
        if (i >= 0) {
            int index = (i << 1) + 1;
            Object old = this.array[index];
            this.array[index] = value;
            return (V) old;
        }
        int index2 = ~i;
        int N = this.size;
        if (N >= this.hashes.length) {
            int n = N >= 8 ? (N >> 1) + N : N >= 4 ? 8 : 4;
            int[] ohashes = this.hashes;
            Object[] oarray = this.array;
            allocArrays(n);
            if (this.hashes.length > 0) {
                System.arraycopy(ohashes, 0, this.hashes, 0, ohashes.length);
                System.arraycopy(oarray, 0, this.array, 0, oarray.length);
            }
            // The old arrays go back to the pool only after their contents are copied, because
            // freeArrays overwrites slots 0 and 1.
            freeArrays(ohashes, oarray, this.size);
        }
        // Shifts the entries from the insertion slot onward one place right so hashes stays
        // sorted.
        if (index2 < this.size) {
            System.arraycopy(this.hashes, index2, this.hashes, index2 + 1, this.size - index2);
            System.arraycopy(this.array, index2 << 1, this.array, (index2 + 1) << 1, (this.size - index2) << 1);
        }
        this.hashes[index2] = hash;
        this.array[index2 << 1] = key;
        this.array[(index2 << 1) + 1] = value;
        this.size++;
        return null;
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        int sz = this.size + map.size();
        if (this.hashes.length < sz) {
            int[] ohashes = this.hashes;
            Object[] oarray = this.array;
            allocArrays(sz);
            if (this.size > 0) {
                System.arraycopy(ohashes, 0, this.hashes, 0, this.size);
                System.arraycopy(oarray, 0, this.array, 0, this.size << 1);
            }
            freeArrays(ohashes, oarray, this.size);
        }
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final V remove(Object key) {
        int index = key == null ? indexOfNull() : indexOf(key, key.hashCode());
        return index >= 0 ? removeAt(index) : null;
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof Map) {
            Map other = (Map) object;
            if (size() != other.size()) return false;
            int i = 0;
            while (i < this.size) {
                try {
                    K key = this.keyAt(i);
                    V thiz = this.valueAt(i);
                    Object otherValue = other.get(key);
                    if (thiz == null) {
                        if (otherValue != null || !other.containsKey(key)) {
                            return false;
                        }
                    } else if (!thiz.equals(otherValue)) {
                        return false;
                    }
                    i++;
                } catch (NullPointerException | ClassCastException e) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        int[] hashes = this.hashes;
        Object[] array = this.array;
        int i = 0;
        int v = 1;
        int s = this.size;
        while (i < s) {
            Object value = array[v];
            result += (value == null ? 0 : value.hashCode()) ^ hashes[i];
            i++;
            v += 2;
        }
        return result;
    }

    @Override
    public final void clear() {
        // Resets to the empty arrays before freeing, so the map never points at arrays that may
        // already be cached. An empty map frees nothing.
        int N = this.size;
        if (N > 0) {
            int[] ohashes = this.hashes;
            Object[] oarray = this.array;
            this.hashes = ContainerHelpers.EMPTY_INTS;
            this.array  = ContainerHelpers.EMPTY_OBJECTS;
            this.size   = 0;
            freeArrays(ohashes, oarray, N);
        }
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            Object key = keyAt(i);
            // A map stored inside itself prints as "(this Map)" instead of recursing without end.
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            Object value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    @Override
    public final Set<K> keySet() {
        MapCollections<K, V> mapCollections = getCollections();
        if (collections.keySet == null) {
            collections.keySet = mapCollections.new KeySet();
        }
        return collections.keySet;
    }

    @Override
    public final Collection<V> values() {
        MapCollections<K, V> mapCollections = getCollections();
        if (collections.values == null) {
            collections.values = mapCollections.new ValuesCollection();
        }
        return collections.values;
    }

    @Override
    public final Set<Map.Entry<K, V> > entrySet() {
        MapCollections<K, V> mapCollections = getCollections();
        if (collections.entrySet == null) {
            collections.entrySet = mapCollections.new EntrySet();
        }
        return collections.entrySet;
    }

    /**
     * Creates the ArrayMapCollections bound to this map on first use.
     */
    public final MapCollections<K, V> getCollections() {
        if (collections == null) {
            collections = new ArrayMapCollections(this);
        }
        return collections;
    }
}
