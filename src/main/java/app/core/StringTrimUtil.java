/*
 * Removes trailing characters that belong to a given set and leaves the rest of the string
 * untouched.
 */
package app.core;

public class StringTrimUtil {
    /**
     * 去除字符串末尾所有属于指定字符集合的字符
     */
    public static String trimTrailingChars(String s, char[] trimChars) {
        // Example: "ab--" with the set {'-'} stops at index 1, end becomes 2, and "ab" is
        // returned; a string made only of set characters gives end 0 and an empty result.
        int end = s.length() - 1;
        while (end >= 0 && containsChar(s.charAt(end), trimChars))
            end--;
        end++;
        if (end < 0) {
            end = 0;
        }
        return s.substring(0, end);
    }


    public static boolean containsChar(char c, char[] chars) {
        // An empty set matches nothing, so nothing is trimmed.
        for (char i : chars) {
            if (c == i)
                return true;
        }
        return false;
    }
}
