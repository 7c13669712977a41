/*
 * Maps entry sources to serialized names for TsmEntranceDeeplink's source property. Two are camel
 * case, APPSTORE as "appStore" and NATIVEEMAIL as "nativeEmail", and the rest are lower case.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEntranceSource {
    APPSTORE("appStore"),
    COPY("copy"),
    EMAIL("email"),
    FACEBOOK("facebook"),
    MLB("mlb"),
    NATIVEEMAIL("nativeEmail"),
    OTHER("other"),
    SIRI("siri"),
    SMS("sms"),
    TWITTER("twitter"),

    ;

    public final String serializedName;

    TsmEnumEntranceSource(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
