/*
 * A click handler that does nothing, passed to the event-expired preview.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal val EventExpiredAction: () -> Unit = {}
