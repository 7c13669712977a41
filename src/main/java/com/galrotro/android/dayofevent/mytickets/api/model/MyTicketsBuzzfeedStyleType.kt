/*
 * Style types for My Tickets content, each carrying a serializedName string that matches its
 * SerialName so it can serve as a BuzzfeedStyleTypeEnum.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedStyleTypeEnum
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MyTicketsBuzzfeedStyleType(override val serializedName: String) : BuzzfeedStyleTypeEnum {
  @SerialName("list_vertical")
  LIST_VERTICAL("list_vertical"),

  @SerialName("featured")
  FEATURED("featured"),

  @SerialName("compact")
  COMPACT("compact"),

  @SerialName("season_ticketholder")
  SEASON_TICKETHOLDER("season_ticketholder"),

  /**
   * UNKNOWN has no SerialName annotation, so kotlinx.serialization uses its constant name, while
   * its serializedName is the string "null".
   */
  UNKNOWN("null"),
}
