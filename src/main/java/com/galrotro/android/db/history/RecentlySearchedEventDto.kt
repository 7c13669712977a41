/*
 * Recent-search entry for an event result, stored under the serial name EVENT. Its optional
 * expiration is written with LocalDateSerializer and defaults to null.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.date.LocalDateSerializer

import java.util.Date

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("EVENT")
public data class RecentlySearchedEventDto(
  public val item: ApiSearchResult.Event,
  @Serializable(LocalDateSerializer::class) override val expiration: Date? = null,
) : RecentsDto<ApiSearchResult.Event>() {
  /**
   * The event id, turned into text.
   */
  override val internalId: String
    get() = item.id.toString()

  override val serialName: String = "EVENT"
}
