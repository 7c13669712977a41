package com.galrotro.android.event.ui.hybrid

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.java.tracker.TsmEnumCheckoutSortType

/**
 * A null sort method, or any other value, is reported as DEAL_SCORE.
 */
fun ListingSortMethod?.toCheckoutSortType() = when (this) {
    ListingSortMethod.SORT_BY_BEST_SEAT -> TsmEnumCheckoutSortType.BEST_SEAT
    ListingSortMethod.SORT_BY_PRICE -> TsmEnumCheckoutSortType.PRICE
    else -> TsmEnumCheckoutSortType.DEAL_SCORE
}
