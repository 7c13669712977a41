/*
 * Holds one seat and barcode entry row's values, optional error messages, flags and change
 * callbacks, so the row reports edits upward.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.props

data class BarcodeSeatEntryProps(
    val seat: String,
    val seatError: String?,
    val barcode: String,
    val barcodeError: String?,
    val enableSeatInput: Boolean,
    val isFirstRow: Boolean,
    val validationRevision: Int,
    val onSeatChange: (seat: String) -> Unit,
    val onBarcodeChange: (barcode: String) -> Unit,
)
