/*
 * Three splash login choices, each carrying the lowercase string that toString returns in place of
 * the constant name, for example "login_email".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserLoginSplashLoginChoice {
    LOGIN_EMAIL("login_email"),
    LOGIN_FACEBOOK("login_facebook"),
    REGISTER_EMAIL("register_email");

    public final String serializedName;

    TsmEnumUserLoginSplashLoginChoice(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
