package app.core;

/**
 * Predicate check interface.
 */
public interface ConditionCheck {
    boolean test(boolean value);
}
