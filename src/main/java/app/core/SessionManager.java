package app.core;

/** The analytics session a NoOpListener belongs to. */
public class SessionManager {
}
