/*
 * Declares a notifier type whose only member is an empty companion object.
 */
package com.galrotro.android.dayofevent.ingestions

public interface DoETicketIngestionNotifier {

  public companion object
}
