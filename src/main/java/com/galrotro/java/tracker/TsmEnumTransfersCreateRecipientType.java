/*
 * Kinds of transfer recipient, such as email, link, local_contact and phone_number; each constant
 * stores its lowercase serializedName, which toString returns in place of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersCreateRecipientType {
    EMAIL("email"),
    LINK("link"),
    LOCAL_CONTACT("local_contact"),
    PHONE_NUMBER("phone_number"),
    GALROTRO("galrotro");

    public final String serializedName;


    TsmEnumTransfersCreateRecipientType(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
