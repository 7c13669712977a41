/*
 * Eight UI origins for a modal item, from browse and checkout to settings; each constant keeps its
 * lowercase or snake_case serializedName, for example MY_TICKETS stores my_tickets, which toString
 * returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumModalItemUiOrigin {
    BABBEL("babbel"),
    BROWSE("browse"),
    CHECKOUT("checkout"),
    LISTING_DETAILS("listing_details"),
    MY_TICKETS("my_tickets"),
    PERFORMER("performer"),
    PUBLIC_SALE("public_sale"),
    SETTINGS("settings");

    public final String serializedName;


    TsmEnumModalItemUiOrigin(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
