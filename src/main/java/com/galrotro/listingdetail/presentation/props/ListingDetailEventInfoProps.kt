/*
 * Event display data; title and date-time are required, while image, venue and location may be
 * null.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.event.Event

internal data class ListingDetailEventInfoProps(
	val imageUrl: String?,
	val title: String,
	val eventDateTime: Event.DateTime,
	val venueName: String?,
	val displayLocation: String?,
)
