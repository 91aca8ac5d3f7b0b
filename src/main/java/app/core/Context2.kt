/*
 * Models a keyed context in which each Element is a context with one entry. get returns the
 * element when the key matches, fold applies the operation to it once, and minusKey turns it into
 * EmptyContext.
 */
package app.core

interface Context2 {

    operator fun <E : Element> get(key: Key2<E>): E?

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * Adding EmptyContext returns this; any other context is folded into this through
     * ContextPlusOperation.
     */
    fun plus(context: Context2): Context2 =
        if (context === EmptyContext) this else context.fold(this, ContextPlusOperation)

    fun minusKey(key: Key2<*>): Context2

    interface Key2<E : Element>

    interface Element : Context2 {

        val key: Key2<*>

        /**
         * The cast is unchecked and is only correct if each key is paired with elements of its
         * type E.
         */
        override operator fun <E : Element> get(key: Key2<E>): E? =
            if (this.key == key) this as E else null

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        override fun minusKey(key: Key2<*>): Context2 =
            if (this.key == key) EmptyContext else this
    }
}
