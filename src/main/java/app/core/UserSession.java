/*
 * One process-wide holder for uk. The field is volatile, so a value set on one thread is visible
 * to reads on any other.
 */
package app.core;

/**
 * The signed-in user's uk as the report uploaders see it.
 */
public final class UserSession {
    private static final UserSession INSTANCE = new UserSession();
    private volatile String uk;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getUk() {
        return uk;
    }

    public void setUk(String uk) {
        this.uk = uk;
    }
}
