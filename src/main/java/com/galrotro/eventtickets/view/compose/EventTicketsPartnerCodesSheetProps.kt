/*
 * Holds a sheet's title, subtitle and immutable list of partner codes, plus onCopy, which receives
 * the PartnerCode to copy.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.api.model.tickets.PartnerCode
import kotlinx.collections.immutable.ImmutableList

internal data class EventTicketsPartnerCodesSheetProps(
    val title: String,
    val subtitle: String,
    val codes: ImmutableList<PartnerCode>,
    val onCopy: (PartnerCode) -> Unit,
)
