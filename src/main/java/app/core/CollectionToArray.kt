package app.core

private val EMPTY_ARRAY = emptyArray<Any?>()

/**
 * size is only a hint and the iterator decides the length. A collection that shrinks or grows
 * while copying still yields exactly the elements seen.
 */
fun Collection<Any?>.toObjectArray(): Array<out Any?> {
    val collectionSize = size
    if (collectionSize == 0) return EMPTY_ARRAY
    val iterator = iterator()
    // The reported size was nonzero, but there was nothing to iterate.
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var index = 0
    var result = arrayOfNulls<Any?>(collectionSize)
    while (true) {
        // There should be no concurrency issues with other modifying threads because
        //   on resize we allocate a new array anyway, so no need to catch
        //   ArrayIndexOutOfBoundsException
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // The array grows by about half: index 10 gives 31 ushr 1 = 15. When the grown size is
            // not larger, it is capped at Int.MAX_VALUE - 2.
            val newSize = (index * 3 + 1).ushr(1)
            val capped = if (newSize > index) newSize else {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2
            }
            result = result.copyOf(capped)
        } else if (!iterator.hasNext()) return result.copyOf(index)
    }
}

fun Collection<Any?>.toTypedArray(array: Array<Any?>?): Array<out Any?> {
    if (array == null) throw NullPointerException()
    val collectionSize = size
    if (collectionSize == 0) {
        // As in Collection.toArray(T[]), a null after the last copied element marks the end when
        // the array has room.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    var index = 0
    // When the given array is too small, a new one of the same component type is allocated.
    var result: Array<Any?> = if (collectionSize <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, collectionSize) as Array<Any?>
    while (true) {
        // There should be no concurrency issues with other modifying threads because
        //   on resize we allocate a new array anyway, so no need to catch
        //   ArrayIndexOutOfBoundsException
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            val newSize = (index * 3 + 1).ushr(1)
            val capped = if (newSize > index) newSize else {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2
            }
            result = result.copyOf(capped)
        } else if (!iterator.hasNext()) {
            // Here index is below array.size, so the slot after the last element is set to null.
            if (result === array) {
                array[index] = null
                return array
            }
            return result.copyOf(index)
        }
    }
}
