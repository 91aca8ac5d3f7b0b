package app.core;

/** A start-up action a PrioritizedItem orders. */
public interface BootAction {
}
