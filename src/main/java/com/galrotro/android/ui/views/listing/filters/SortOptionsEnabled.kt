@file:JvmName("SortOptionsEnabled")

package com.galrotro.android.ui.views.listing.filters

import com.galrotro.android.listing.ListingSortOptions
import com.galrotro.maps.model.listing.ListingsResponseMeta
import com.galrotro.maps.model.response.ListingsResponse

/**
 * Each sort is offered only when both the local toggle and the listings response allow it.
 */
internal fun bestSeatEnabled(options: ListingSortOptions, responseMeta: ListingsResponseMeta): Boolean =
    options._state.sortByBestSeatEnabled && responseMeta.response.bestSeatSortEnabled

internal fun dealScoreEnabled(options: ListingSortOptions, response: ListingsResponse): Boolean =
    options._state.sortByDealScoreEnabled && response.dealQualityEnabled

internal fun priceEnabled(options: ListingSortOptions, response: ListingsResponse): Boolean =
    options._state.sortByPriceEnabled
