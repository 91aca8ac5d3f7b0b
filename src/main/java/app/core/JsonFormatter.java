/*
 * Re-indents JSON text with tabs in one pass over its characters. It tracks whether the scan is
 * inside a string literal, so brackets and commas inside strings are copied unchanged.
 */
package app.core;

public class JsonFormatter {
    /**
     * Appends count tab characters. A count of zero or less appends nothing.
     */
    public static void appendIndent(StringBuilder sb, int count) {
        int i = 0;
        while (i < count) {
            try {
                sb.append('\t');
                i++;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    // Pretty-prints JSON text: breaks lines after separators and brackets outside string literals.
    public static String format(String json) {
        try {
            // Null and empty input both return an empty string, as does any exception caught at
            // the end.
            if (json == null || "".equals(json)) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            // previous holds the last character copied, so a quote right after a backslash does
            // not toggle inString and an escaped quote stays inside the string.
            char previous = 0;
            int level = 0;
            boolean inString = false;
            int index = 0;
            while (index < json.length()) {
                char current = json.charAt(index);
                if (current != '\"') {
                    // A comma outside a string gets a newline and the current indent after it.
                    // Inside a string it is copied as is.
                    if (current == ',') {
                        sb.append(current);
                        if (previous != '\\' && !inString) {
                            sb.append('\n');
                            appendIndent(sb, level);
                        }
                    } else if (current != '[' && current != '{') {
                        // A closing bracket outside a string goes on its own new line one level
                        // shallower. For example, at level 2 the closing brace gets one tab.
                        if (current == ']' || current == '}') {
                            int newLevel;
                            if (!inString) {
                                sb.append('\n');
                                newLevel = level - 1;
                                appendIndent(sb, newLevel);
                            } else {
                                newLevel = level;
                            }
                            sb.append(current);
                            level = newLevel;
                        } else {
                            sb.append(current);
                        }
                    } else {
                        // An opening bracket outside a string starts a new line one level deeper.
                        // For example, {"a":1} becomes {, a newline, a tab and "a":1, then a
                        // newline and }.
                        sb.append(current);
                        if (!inString) {
                            sb.append('\n');
                            int nextLevel = level + 1;
                            appendIndent(sb, nextLevel);
                            previous = current;
                            level = nextLevel;
                        }
                    }
                    previous = current;
                } else {
                    if (previous != '\\') {
                        inString = !inString;
                    }
                    sb.append(current);
                    previous = current;
                }
                index++;
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
