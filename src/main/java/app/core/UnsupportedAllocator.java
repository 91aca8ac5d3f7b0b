/*
 * Allocator whose allocate always throws UnsupportedOperationException naming the requested class.
 */
package app.core;

/**
 * Object allocator that always fails.
 */
public class UnsupportedAllocator extends BaseInvoker {

    @Override
    public <T> T allocate(Class<T> type) {
        String exceptionDescription = "Cannot allocate " + type;
        throw new UnsupportedOperationException(exceptionDescription);
    }
}
