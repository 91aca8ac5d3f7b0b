/*
 * Response holder for the visitor login. Code and msg come from BasicResult, data is the
 * LoginData, and toString prints all three for logs.
 */
package com.lanvelia.data;

/**
 * Visitor login response: {code, msg, data: LoginData}.
 */
public class LoginResult extends BasicResult {
    public LoginData data;

    public LoginResult() {
    }

    public final LoginData getData() {
        return this.data;
    }

    public final void setData(LoginData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LoginResult(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
