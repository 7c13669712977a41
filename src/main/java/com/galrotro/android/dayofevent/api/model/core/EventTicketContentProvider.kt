/*
 * Gives types that carry ticket content one EventTicketContent.
 */
package com.galrotro.android.dayofevent.api.model.core

public interface EventTicketContentProvider {
  public val data: EventTicketContent
}
