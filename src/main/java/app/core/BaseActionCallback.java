package app.core;

/**
 * Base of the match presenters' interfaces (ActionCallback3); adds no members.
 */
public interface BaseActionCallback {
}
