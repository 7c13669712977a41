/*
 * Declares the operations on recently viewed entries, each keyed by a string id, and inherits
 * Transacter so several calls can share one transaction.
 */
package com.galrotro.android.db.history

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface Recently_viewedQueries : Transacter {
  /**
   * updatedAt may be null.
   */
  public fun addRecentlyViewed(
    id: String,
    recent: RecentsDto<*>,
    updatedAt: Long?,
  )

  public fun updateRecent(id: String)

  /**
   * Returns a query, not a value, so the caller executes it to see whether id was recorded.
   */
  public fun hasViewed(id: String): Query<*>

  public fun trimExpiredRecents()

  public fun deleteRecent(id: String)

  public fun truncateRecents()

  public fun selectChanges(): Query<*>

  public fun validRecentlyViewedResults(): Query<*>
}
