/*
 * Holds the text, selection flag and click action for one game row.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.props

internal data class GameRowProps(
    val title: String,
    val date: String,
    val isSelected: Boolean,
    val onClick: () -> Unit,
)
