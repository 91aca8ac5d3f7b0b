/*
 * xorDecode and decode return their argument unchanged, and splitChars breaks a string into
 * one-character strings.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the string obfuscation helper: it decodes nothing and hands back what it gets.
 */
public final class XorStringUtil {

    private XorStringUtil() {
    }

    public static String xorDecode(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    /**
     * The characters of s, one string each (empty for null or "").
     */
    public static List<String> splitChars(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            // Works by char, so a character outside the Basic Multilingual Plane becomes two
            // strings, one per surrogate.
            for (int i = 0; i < s.length(); i++) {
                out.add(String.valueOf(s.charAt(i)));
            }
        }
        return out;
    }
}
