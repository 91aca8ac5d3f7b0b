/*
 * Has only a private constructor, so its class object is its only use and no instance is ever made
 * here.
 */
package app.core;

/**
 * The class object StrategyHelper locks on while it makes its shared instance.
 */
public final class SingletonLock {
    private SingletonLock() {
    }
}
