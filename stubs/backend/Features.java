// Part of the stand-in server for the app's own server (see Backend).
package backend;

/** The one place where the server's features are listed; each developer adds a line for their own file. */
final class Features {
    private Features() {
    }

    static Feature[] all() {
        return new Feature[] {
            new Accounts(),
            new Tasks(),
            new Steps(),
            new GameValue(),
            new Withdraw(),
            new Invite(),
            new Stats(),
            new Turntable(),
            new Placements(),
        };
    }
}
