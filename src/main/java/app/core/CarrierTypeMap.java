/*
 * Maps ten five-digit code strings to group 1, 2 or 3; the instance initializer fills every new
 * instance.
 */
package app.core;

import java.util.HashMap;

public final class CarrierTypeMap extends HashMap<String, Integer> {

    {
        put("46000", 1);
        put("46002", 1);
        put("46007", 1);
        put("46008", 1);
        put("46001", 2);
        put("46006", 2);
        put("46009", 2);
        put("46003", 3);
        put("46005", 3);
        put("46011", 3);
    }

}
