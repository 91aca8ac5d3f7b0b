/*
 * Builds a joined string lazily. The buffer is created holding the prefix on the first add, each
 * later add puts the delimiter first, and toString appends the suffix without changing the buffer.
 */
package com.lanvelia.global.util;

/**
 * Joins strings with a delimiter between a prefix and a suffix (like java.util.StringJoiner).
 */
public final class EliudStringJoiner {
    private final String delimiter;
    private final String prefix;
    private final String suffix;
    private StringBuilder value;

    public EliudStringJoiner(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        this.delimiter = delimiter.toString();
        this.prefix = prefix.toString();
        this.suffix = suffix.toString();
    }

    public EliudStringJoiner add(CharSequence element) {
        if (value == null) {
            value = new StringBuilder(prefix);
        } else {
            value.append(delimiter);
        }
        value.append(element);
        return this;
    }

    @Override
    public String toString() {
        // With no element added, the result is just prefix plus suffix; for example, "[" and "]"
        // give "[]".
        return value == null ? prefix + suffix : value + suffix;
    }
}
