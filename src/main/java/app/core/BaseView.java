package app.core;

/**
 * Marker for the views that presenters talk to.
 */
public interface BaseView {
}
