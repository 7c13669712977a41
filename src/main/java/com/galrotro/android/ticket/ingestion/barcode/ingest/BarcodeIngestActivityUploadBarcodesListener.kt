package com.galrotro.android.ticket.ingestion.barcode.ingest

/**
 * Lets the upload screen reach its host: finish the flow with a result, or step back to the last
 * game's barcodes.
 */
interface BarcodeIngestActivityUploadBarcodesListener {
    fun requireActivity(): BarcodeIngestActivity
}
