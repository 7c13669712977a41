/*
 * Exposes a stream of active ingestion metadata and a way to acknowledge a given ingestion.
 */
package com.galrotro.android.ticket.ingestion;

import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;

import rx.Observable;

public interface TicketIngestionStatusProvider {
  Observable<ActiveTicketIngestionMeta> activeIngestions();
  void acknowledgeIngestion(TicketIngestion ticketIngestion);
}
