/*
 * Wraps a list of events for JSON serialization and for passing between Android components.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations generate code from the events property, so Event must also support both
 * formats.
 */
@Parcelize
@Serializable
data class BarcodeEventsResponse(
    val events: List<Event>
) : Parcelable
