package app.core;

public class VisibilityRule {
    public String codes;
    public String extraCodes;

    public VisibilityRule() {
        codes = "0";
    }

    // A code listed in codes is allowed only when it is also listed in extraCodes.
    public boolean isAllowed(int code) {
        // Each list is matched by whole code. With codes set to "10", code 1 does not count as listed.
        if (listed(codes, code)) {
            return extraCodes != null && listed(extraCodes, code);
        }
        return true;
    }

    private static boolean listed(String list, int code) {
        String c = String.valueOf(code);
        for (String t : list.split("[^0-9-]+")) {
            if (t.equals(c)) {
                return true;
            }
        }
        return false;
    }
}
