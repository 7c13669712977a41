/*
 * Holds a row's display name, optional image URL and click callback.
 */
package com.galrotro.android.ticket.ingestion.barcode.performersearch.props

public data class NflTeamRowProps(
    val name: String,
    val imageUrl: String?,
    val onClick: () -> Unit,
)
