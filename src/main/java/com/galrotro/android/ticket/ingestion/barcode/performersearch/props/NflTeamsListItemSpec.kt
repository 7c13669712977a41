/*
 * Pairs a list item key with the row props it identifies.
 */
package com.galrotro.android.ticket.ingestion.barcode.performersearch.props

public data class NflTeamsListItemSpec(
    val key: String,
    val row: NflTeamRowProps,
)
