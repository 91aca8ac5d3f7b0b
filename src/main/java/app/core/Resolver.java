/*
 * Returns an int for a call id and its argument.
 */
package app.core;

public interface Resolver {

    int resolve(int callId, ResolverArg resolverArg);
}
