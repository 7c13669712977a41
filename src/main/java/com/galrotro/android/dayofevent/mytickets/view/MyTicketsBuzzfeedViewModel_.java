package com.galrotro.android.dayofevent.mytickets.view;

/**
 * Common parent of the My Tickets buzzfeed model builders; the builders add nothing of their own.
 */
public interface MyTicketsBuzzfeedViewModel_ {
}
