package com.galrotro.android;

/**
 * The rows of the navigation drawer. A row's position in the drawer is its ordinal.
 */
public enum DrawerOption {
    SEARCH(R.drawable.ic_drawer_search, R.string.drawer_option_search, true),
    MY_TICKETS(R.drawable.ic_ticket, R.string.drawer_option_my_tickets, true),
    SHARE_APP(R.drawable.ic_baseline_share_14, R.string.drawer_option_share_app, true);

    public final int icon;
    public final int text;
    /** Whether the row stays highlighted once picked. */
    public final boolean selectable;

    DrawerOption(int icon, int text, boolean selectable) {
        this.icon = icon;
        this.text = text;
        this.selectable = selectable;
    }
}
