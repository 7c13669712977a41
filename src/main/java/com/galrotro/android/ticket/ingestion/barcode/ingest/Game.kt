/*
 * Parcelable bundle of one Event and its list of BarcodeSeat entries.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest

import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event
import kotlinx.parcelize.Parcelize

@Parcelize
data class Game(
    val event: Event,
    val barcodeSeats: List<BarcodeSeat>,
) : Parcelable
