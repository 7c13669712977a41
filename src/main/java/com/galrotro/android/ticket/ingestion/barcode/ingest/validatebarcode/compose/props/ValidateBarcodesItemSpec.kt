/*
 * Models the validation screen's items as a closed set: an event header, or a seat-entry row that
 * carries a string key.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.props

sealed interface ValidateBarcodesItemSpec {

    data class EventInfo(
        val props: EventInformationProps,
    ) : ValidateBarcodesItemSpec

    data class SeatEntry(
        val key: String,
        val props: BarcodeSeatEntryProps,
    ) : ValidateBarcodesItemSpec
}
