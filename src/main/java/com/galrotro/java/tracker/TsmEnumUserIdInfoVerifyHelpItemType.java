/*
 * Seven help items of ID info verification, among them back, close, support, resendemail and
 * textinstead; serializedName stores each in lowercase without separators, and toString returns
 * it.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoVerifyHelpItemType {
    BACK("back"),
    CLOSE("close"),
    EMAILINSTEAD("emailinstead"),
    RESENDEMAIL("resendemail"),
    RESENDTEXT("resendtext"),
    SUPPORT("support"),
    TEXTINSTEAD("textinstead");

    public final String serializedName;


    TsmEnumUserIdInfoVerifyHelpItemType(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
