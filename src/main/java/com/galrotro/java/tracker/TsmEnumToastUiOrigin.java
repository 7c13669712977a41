/*
 * Twenty-five origin values, each with a lowercase serialized string that toString returns, so
 * logs and concatenation emit that string instead of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumToastUiOrigin {
    BROWSE("browse"),
    CANCEL("cancel"),
    CHANGE("change"),
    CHECKOUT("checkout"),
    CLAIM("claim"),
    EVENT_PAGE("event_page"),
    EVENT_TICKETS("event_tickets"),
    GHOST_TICKETS("ghost_tickets"),
    HOMEPAGE("homepage"),
    INVITE("invite"),
    LEAVE("leave"),
    LOGGED_IN("logged_in"),
    LOGGED_OUT("logged_out"),
    MANAGE("manage"),
    MANAGE_ASSIGN("manage_assign"),
    MY_TICKETS("my_tickets"),
    NO_UNCLAIMED("no_unclaimed"),
    NOTIFICATION("notification"),
    PARTIES_GUEST_OVERVIEW("parties_guest_overview"),
    PARTIES_HOST_OVERVIEW("parties_host_overview"),
    /**
     * PARTIES_INVITE and INVITE are separate constants with separate strings, "parties_invite" and
     * "invite", so a consumer matching exact strings must keep them apart.
     */
    PARTIES_INVITE("parties_invite"),
    REMOVE("remove"),
    REMOVE_CONFIRM("remove_confirm"),
    RESERVE("reserve"),
    SEND_TICKETS("send_tickets")
    ;

    public final String serializedName;

    TsmEnumToastUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
