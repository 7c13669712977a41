package com.galrotro.api.model.tickets;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the single ticket group endpoint: the group with its history.
 */
public class TicketGroupWithHistoryResponse {

    @SerializedName("ticket_group")
    public TicketGroupWithHistory ticketGroup;
}
