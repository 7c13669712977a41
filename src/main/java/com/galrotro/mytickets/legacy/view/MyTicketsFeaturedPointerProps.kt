/*
 * Holds the event data plus the ready-made label strings and flags that the featured card reads. A
 * null or empty string hides its label.
 */
package com.galrotro.mytickets.legacy.view

import com.galrotro.domain.common.model.mytickets.MyTicketsEventTicketPointerData

data class MyTicketsFeaturedPointerProps(
    val data: MyTicketsEventTicketPointerData,
    val primaryTitleText: String?,
    val secondaryTitleText: String?,
    val dateTimeText: String?,
    val infoText: String?,
    val allLabelsOpaque: Boolean,
    val displayEventTicketsImage: Boolean,
    val showCancellationBadge: Boolean,
)
