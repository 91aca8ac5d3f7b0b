/*
 * Always returns 1 for any index; neither the index nor the stored source is used.
 */
package app.core;

public class ConstantIntProvider implements LongToIntConverter {
    public final IntSource source;

    public ConstantIntProvider(IntSource source) {
        this.source = source;
    }


    @Override
    public int convert(long index) {
        return 1;
    }
}
