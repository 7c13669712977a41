/*
 * Three captcha response types; toString returns the stored lowercase string, e.g. DEVICECHECK
 * gives "devicecheck" with no underscore.
 */
package com.galrotro.java.tracker;

public enum TsmEnumIxbeniaCaptchaResponseType {
    CAPTCHA("captcha"),
    DEVICECHECK("devicecheck"),
    HARDBLOCK("hardblock");

    public final String serializedName;

    TsmEnumIxbeniaCaptchaResponseType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
	public final String toString() {
        return serializedName;
    }
}
