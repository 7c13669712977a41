package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode

/**
 * This is not a range. Lengths 14 and 15 are absent.
 */
private val VALID_BARCODE_LENGTHS = arrayOf(12, 13, 16, 17, 18, 19)
