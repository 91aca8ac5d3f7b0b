// Part of the stand-in server for the app's own server (see Backend).
package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * The one place where the server's features are listed; each developer adds a line (the class name of their
 * file) for their own file. A feature whose file is not built (it doesn't compile yet) is skipped, so one
 * unfinished feature does not take the whole server out of the build.
 */
final class Features {
    private static final String[] NAMES = {
        "Accounts",
        "Tasks",
        "Steps",
        "GameValue",
        "Withdraw",
        "Invite",
        "Stats",
        "Turntable",
        "Placements",
        "Idiom",
        "Web",
        "ScratchCards",
        "Vouchers",
        "StepMatch",
    };

    private Features() {
    }

    static Feature[] all() {
        List<Feature> all = new ArrayList<>();
        for (String name : NAMES) {
            try {
                all.add((Feature) Class.forName("backend." + name).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                System.err.println("backend: feature " + name + " is not built");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return all.toArray(new Feature[0]);
    }
}
