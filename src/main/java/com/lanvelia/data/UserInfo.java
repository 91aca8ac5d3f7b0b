/*
 * Empty holder for the login's user part, whose toString prints only the class name.
 */
package com.lanvelia.data;

/**
 * The user part of the login data; the visitor login sends none, so it has no fields yet.
 */
public final class UserInfo {
    public UserInfo() {
    }

    @Override
    public String toString() {
        return "UserInfo()";
    }
}
