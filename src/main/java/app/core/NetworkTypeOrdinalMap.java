/*
 * Table indexed by NetworkType ordinal. It gives 1 for WIFI, 2 to 4 for 2G to 4G, 5 for MOBILE,
 * and 0 for any other type.
 */
package app.core;

public class NetworkTypeOrdinalMap {
  // Maps network type ordinals to switch case indices.
  public static final int[] networkTypeSwitchMap = new int[NetworkUtil.NetworkType.values().length];

  static {
    // Each assignment sits in its own try, so a constant missing from the loaded enum leaves its
    // slot at 0 instead of failing class setup.
    try {
      networkTypeSwitchMap[NetworkUtil.NetworkType.WIFI.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      networkTypeSwitchMap[NetworkUtil.NetworkType.MOBILE_2G.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      networkTypeSwitchMap[NetworkUtil.NetworkType.MOBILE_3G.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      networkTypeSwitchMap[NetworkUtil.NetworkType.MOBILE_4G.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      networkTypeSwitchMap[NetworkUtil.NetworkType.MOBILE.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
  }
}
