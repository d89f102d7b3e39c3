/*
 * Holds a token string readable through getToken; no setter is declared.
 */
package com.mobile.myzx.me;

public class WXToken {

    private String token;

    public String getToken() {
        return token;
    }
}
