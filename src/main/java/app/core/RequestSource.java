package app.core;

/** The request a RequestDispatcher dispatches. */
public class RequestSource {
}
