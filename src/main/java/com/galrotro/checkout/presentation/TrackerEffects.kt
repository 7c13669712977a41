/*
 * Holds the trackers used by the tracking effect extensions, each taken as an
 * AnalyticsActionTrackerImpl but exposed only through the one callback interface it serves.
 */
package com.galrotro.checkout.presentation

import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.OnCheckoutSectionEditAction
import com.galrotro.java.tracker.OnCheckoutSectionSelectAction

class TrackerEffects(
    selectionAction: AnalyticsActionTrackerImpl,
    selectionEdit: AnalyticsActionTrackerImpl,
) {
    val selectionAction: OnCheckoutSectionSelectAction = selectionAction
    val selectionEdit: OnCheckoutSectionEditAction = selectionEdit
}
