package com.galrotro.api.model.tickets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A ticket group as returned by the single ticket group endpoint, together with the changes made
 * to it (purchases, transfers, listings...).
 */
public class TicketGroupWithHistory extends TicketGroup {

    /**
     * The changes made to the ticket group.
     */
    @SerializedName("history")
    public List<TicketGroupHistory> history;
}
