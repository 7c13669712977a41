/*
 * Emits Unit to show the info window; other handler types fail the cast.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.ui.util.ObserverEventInfoWindowHandler

internal fun showEventInfoWindow(handler: EventInfoWindowHandler) {
  (handler as ObserverEventInfoWindowHandler).showInformationWindow.accept(Unit)
}
