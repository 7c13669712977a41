/*
 * Lists the screens and actions from which a tickets toast can be raised. Each is paired with a
 * lowercase snake_case wire string, which toString returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsToastUiOrigin {
    BROWSE("browse"),
    CANCEL("cancel"),
    CHANGE("change"),
    CLAIM("claim"),
    EVENT_PAGE("event_page"),
    EVENT_TICKETS("event_tickets"),
    GHOST_TICKETS("ghost_tickets"),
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
    PARTIES_INVITE("parties_invite"),
    REMOVE("remove"),
    REMOVE_CONFIRM("remove_confirm"),
    RESERVE("reserve"),
    SEND_TICKETS("send_tickets");

    /**
     * Fixed per constant at construction. For every constant here it is the name lowercased, so
     * PARTIES_GUEST_OVERVIEW gives "parties_guest_overview".
     */
    public final String serializedName;

    TsmEnumUserTicketsToastUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Code that builds a string from a constant gets the wire value, so NO_UNCLAIMED prints as
     * "no_unclaimed".
     */
    @Override
    public final String toString() {
        return this.serializedName;
    }
}
