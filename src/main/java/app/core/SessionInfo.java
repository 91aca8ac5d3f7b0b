package app.core;

/** Session data kept by an AppConfig4. */
public class SessionInfo {
}
