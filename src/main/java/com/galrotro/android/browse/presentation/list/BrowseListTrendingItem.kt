/*
 * Holds the display data for one ranked entry of a trending section.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.browse.FormattedTextElement
import kotlinx.collections.immutable.ImmutableList

/**
 * Either linked id may be null; the price arrives as preformatted text.
 */
data class BrowseListTrendingItem(
    val itemId: String,
    val rank: Int,
    val title: String,
    val subtitle: ImmutableList<FormattedTextElement>,
    val formattedPrice: String?,
    val eventId: EventId?,
    val performerId: Long?,
)
