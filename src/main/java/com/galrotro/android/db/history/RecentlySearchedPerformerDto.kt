/*
 * Wraps a performer search result and an optional expiration date, serialized under the name
 * PERFORMER, with the date written through LocalDateSerializer.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.date.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
@SerialName("PERFORMER")
data class RecentlySearchedPerformerDto(
  val item: ApiSearchResult.Performer,
  @Serializable(with = LocalDateSerializer::class)
  override val expiration: Date? = null,
) : RecentsDto<ApiSearchResult.Performer>() {
  override val serialName: String = "PERFORMER"

  /**
   * The id is the performer's id turned into a string.
   */
  override val internalId: String
    get() = item.id.toString()
}
