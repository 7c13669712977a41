/*
 * Deal-score and best-seat sorting each need both their State flag and the matching flag on the
 * listings response to be true.
 */
@file:JvmName("ListingSortOptionsKt")

package com.galrotro.android.event.ui.listing

import com.galrotro.domain.common.model.listings.ListingsResponse

fun ListingSortOptions.isDealScoreEnabled(response: ListingsResponse): Boolean =
    _state.sortByDealScoreEnabled && response.isDealQualityEnabled

fun ListingSortOptions.isBestSeatEnabled(response: ListingsResponse): Boolean =
    _state.sortByBestSeatEnabled && response.isBestSeatSortEnabled
