/*
 * Wraps a performer-pass search result and an optional expiration date, serialized under the name
 * PERFORMER_PASS.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.date.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
@SerialName("PERFORMER_PASS")
data class RecentlySearchedPerformerPassDto(
  val item: ApiSearchResult.PerformerPass,
  @Serializable(with = LocalDateSerializer::class)
  override val expiration: Date? = null,
) : RecentsDto<ApiSearchResult.PerformerPass>() {
  override val serialName: String = "PERFORMER_PASS"

  /**
   * Uses parentId, not an id of the pass itself, so passes sharing a parentId get the same
   * internalId.
   */
  override val internalId: String
    get() = item.parentId.toString()
}
