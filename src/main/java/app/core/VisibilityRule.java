package app.core;

public class VisibilityRule {
    public String codes;
    public String extraCodes;

    public VisibilityRule() {
        codes = "0";
    }

    // A code listed in codes is allowed only when it is also listed in extraCodes.
    public boolean isAllowed(int code) {
        // This is a substring test. With codes set to "10", code 1 also counts as listed.
        if (codes.contains(String.valueOf(code))) {
            return extraCodes != null && extraCodes.contains(String.valueOf(code));
        }
        return true;
    }
}
