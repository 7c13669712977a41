/*
 * Holds a request body listing barcodes to check, each tied to an event and a seat, which can be
 * serialized with kotlinx.serialization or passed between Android components as a Parcelable.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class BarcodeValidateRequest(val barcodes: List<BarcodeInfo>) : Parcelable {

    /**
     * Only eventId is renamed in JSON, to "event_id"; the other properties keep their own names as
     * keys.
     */
    @Serializable
    @Parcelize
    public data class BarcodeInfo(
        @JvmField
        @SerialName("event_id")
        val eventId: Long,
        val section: String,
        val row: String,
        val seat: String,
        val value: String,
    ) : Parcelable
}
