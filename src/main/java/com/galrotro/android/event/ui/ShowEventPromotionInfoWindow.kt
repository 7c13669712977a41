/*
 * Triggers the info window by accepting Unit on showInformationWindow, and the cast throws unless
 * infoWindowHandler is an ObserverEventInfoWindowHandler.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.ui.util.ObserverEventInfoWindowHandler

internal fun MapboxUiEventFragment.showEventPromotionInfoWindow(promotion: EventPromotionViewModel) {
    (infoWindowHandler as ObserverEventInfoWindowHandler).showInformationWindow.accept(Unit)
}
