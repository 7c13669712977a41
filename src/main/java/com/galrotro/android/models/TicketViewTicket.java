package com.galrotro.android.models;

import com.galrotro.domain.common.model.tickets.TicketMeta;
import com.galrotro.api.model.tickets.TicketGroupHistory;
import com.galrotro.domain.common.model.tickets.TicketOffer;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the metadata representing a {@code Ticket} and a list of associated split options ready for
 * viewing and selection.
 */
public final class TicketViewTicket {

  public TicketOffer.OfferType type;
  /**
   * Never null. The offer-type constructor leaves it empty.
   */
  public List<TicketMeta> ticketMetas = new ArrayList<>();
  public TicketGroupHistory ticketGroupHistory;

  /**
   * This constructor leaves type and ticketGroupHistory null.
   */
  public TicketViewTicket(TicketMeta ticketMeta) {
    this.ticketMetas.add(ticketMeta);
  }

  public TicketViewTicket(TicketOffer.OfferType type) {
    this.type = type;
  }
}
