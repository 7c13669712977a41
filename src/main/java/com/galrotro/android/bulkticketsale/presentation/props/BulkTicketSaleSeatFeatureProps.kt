/*
 * Holds one seat feature's display data; the description and icon may be absent.
 */
package com.galrotro.android.bulkticketsale.presentation.props

public data class BulkTicketSaleSeatFeatureProps(
    val id: Int,
    val title: String,
    val description: String?,
    val iconUrl: String?,
)
