package com.galrotro.android.models;

import com.galrotro.android.contract.TicketGroupMeta;

import java.util.List;

/**
 * Wraps the metadata representing a {@code TicketGroup} and a list of associated tickets that are
 * ready for viewing and selection.
 */
public final class TicketViewGroup {

  /**
   * Both fields are public and mutable. The list is kept as passed, not copied.
   */
  public TicketGroupMeta ticketGroupMeta;
  public List<TicketViewTicket> tickets;

  public TicketViewGroup(TicketGroupMeta ticketGroup, List<TicketViewTicket> tickets) {
    this.ticketGroupMeta = ticketGroup;
    this.tickets = tickets;
  }
}
