/*
 * Parcelable pair of optional seat and barcode strings; seat is mutable.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BarcodeSeat(
    var seat: String?,
    val barcode: String?,
) : Parcelable
