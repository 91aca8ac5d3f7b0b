package app.core;

/** The argument a Resolver resolves a call against. */
public class ResolverArg {
}
