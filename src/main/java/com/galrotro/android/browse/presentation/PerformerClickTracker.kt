package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.constraint.PageViewId
import java.math.BigDecimal

interface PerformerClickTracker<M> {
  /**
   * Returns a three-argument function or null. Its star-projected types allow no typed call
   * without a cast, so callers must handle both null and casting.
   */
  fun trackPerformerClicked(
    pageViewId: PageViewId,
    itemId: Long,
    itemTracked: Boolean,
    itemName: String,
    position: String,
    tab: String,
    label: String,
    itemCount: Long?,
    itemCurrentPage: Long?,
    price: BigDecimal,
    itemViewport: ItemViewport?,
    pageName: String,
    pageType: String,
    pageUrl: String
  ): Function3<*, *, *, *>?
}
