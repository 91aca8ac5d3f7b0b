/*
 * Elements of this type use the companion KEY as their key, and get and minusKey compare against
 * it by identity.
 */
package app.core

interface ContextElement : Context2.Element {

    companion object KEY : Context2.Key2<ContextElement>

    override operator fun <E : Context2.Element> get(key: Context2.Key2<E>): E? =
        if (key === KEY) this as E else null

    override fun minusKey(key: Context2.Key2<*>): Context2 =
        if (key === KEY) EmptyContext else this
}
