/*
 * Names how a checkout section was edited, each constant returning its lowercase snake_case
 * string, such as "use_saved", from toString.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutSectionEditType {
    ADD("add"),
    EDIT_SAVED("edit_saved"),
    USE_NONE("use_none"),
    USE_SAVED("use_saved");

    public final String serializedName;

    TsmEnumCheckoutSectionEditType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
