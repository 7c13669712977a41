/*
 * Pairs a list of ticket group metadata with an optional total count; metaTotal is nullable, so
 * readers must check it before unboxing.
 */
package com.galrotro.android.models;

import android.support.annotation.Nullable;

import com.galrotro.android.data.tickets.TicketGroupMeta;

import java.util.List;

public final class TicketGroupsModel {

  @Nullable
  public final Integer metaTotal;
  public final List<TicketGroupMeta> ticketGroupMetas;

  public TicketGroupsModel(@Nullable Integer metaTotal, List<TicketGroupMeta> ticketGroupMetas) {
    this.metaTotal = metaTotal;
    this.ticketGroupMetas = ticketGroupMetas;
  }
}
