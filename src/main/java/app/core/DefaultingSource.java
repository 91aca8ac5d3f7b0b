/*
 * Pairs an upstream source with a fallback value of the same element type, both fixed at
 * construction.
 */
package app.core;

public final class DefaultingSource<T> extends AbstractSource<T> {

    public final UpstreamSource<? extends T> source;
    public final T fallback;

    public DefaultingSource(UpstreamSource<? extends T> source, T fallback) {
        this.source = source;
        this.fallback = fallback;
    }

}
