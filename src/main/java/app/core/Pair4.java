/*
 * Immutable pair whose equality and hash come from both values compared by equals, with null
 * allowed in either place.
 */
package app.core;

public final class Pair4<A, B> {

    public static <A, B> Pair4<A, B> of(final A x, final B y) {
        return new Pair4<>(x, y);
    }

    @Override
    public boolean equals(final Object o) {
        if (this==o) {
            return true;
        }
        if (o==null) {
            return false;
        }
        final Class<?> k1=o.getClass();
        // An exact class match is needed, so only another Pair4 can be equal.
        if (Pair4.class!=k1) {
            return false;
        }
        final Pair4<?,?> other=(Pair4<?,?>)o;
        // Two nulls in the same place count as equal, while a null against a non-null value does
        // not.
        if (first==null) {
            if (other.first!=null) {
                return false;
            }
        } else if (!first.equals(other.first)) {
            return false;
        }
        if (second==null) {
            if (other.second!=null) {
                return false;
            }
        } else if (!second.equals(other.second)) {
            return false;
        }
        return true;
    }

    public final A first;
    public final B second;

    public Pair4(A x, B y) {
        first = x;
        second = y;
    }

    @Override
    public int hashCode() {
        // Same values give the same hash, matching equals. For example, two nulls give 31 * (31 *
        // 1 + 0) + 0 = 961.
        final int prime=31;
        int result=1;
        result=prime*result+((first==null)?0:first.hashCode());
        result=prime*result+((second==null)?0:second.hashCode());
        return result;
    }

    /**
     * Only the first value has a getter; the second is read through its public field.
     */
    public A getFirst() {
        return first;
    }
}
