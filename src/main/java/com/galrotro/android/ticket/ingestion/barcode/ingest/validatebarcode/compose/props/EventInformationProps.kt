/*
 * Holds the three display strings that EventInformation draws as the header.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.props

data class EventInformationProps(
    val title: String,
    val date: String,
    val sectionRow: String,
)
