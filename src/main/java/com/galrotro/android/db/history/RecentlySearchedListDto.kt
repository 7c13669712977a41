/*
 * Wraps a list search result and an optional expiration date, serialized under the name LIST.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.date.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
@SerialName("LIST")
data class RecentlySearchedListDto(
  val item: ApiSearchResult.List,
  @Serializable(with = LocalDateSerializer::class)
  override val expiration: Date? = null,
) : RecentsDto<ApiSearchResult.List>() {
  override val serialName: String = "LIST"

  /**
   * The id is the list's name; a null name throws IllegalStateException.
   */
  override val internalId: String
    get() = item.name ?: error("name is null")
}
