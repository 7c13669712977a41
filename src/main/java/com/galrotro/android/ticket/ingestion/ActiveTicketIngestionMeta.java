/*
 * Wraps the ingestion list that ActiveUserTicketIngestionStatusProvider sends to its subscribers,
 * one new instance per update.
 */
package com.galrotro.android.ticket.ingestion;

import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;

import java.util.List;

public final class ActiveTicketIngestionMeta {

    public final List<TicketIngestion> ingestions;

    public ActiveTicketIngestionMeta(List<TicketIngestion> ingestions) {
        this.ingestions = ingestions;
    }

}
