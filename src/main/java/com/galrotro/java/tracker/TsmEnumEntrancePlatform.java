/*
 * Maps platforms to serialized names for TsmEntranceDeeplink's platform property; MOBILE_WEB
 * serializes with a hyphen, as "mobile-web".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEntrancePlatform {
    ANDROID("android"),
    IOS("ios"),
    MOBILE_WEB("mobile-web"),
    WEB("web"),

    ;

    public final String serializedName;

    TsmEnumEntrancePlatform(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
