/*
 * The kind of content shown in a wallet asset, barcode, PDF, placeholder or screenshot, each
 * printed through toString as its lowercase serialized string.
 */
package com.galrotro.java.tracker;

/**
 * Displayed content
 */
public enum TsmEnumGooglewalletDisplayType {
    BARCODE("barcode"),
    PDF("pdf"),
    PLACEHOLDER("placeholder"),
    SCREENSHOT("screenshot");

    public final String serializedName;

    TsmEnumGooglewalletDisplayType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
