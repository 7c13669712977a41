/*
 * Serializable response that wraps a content list; the meta block defaults to status 200 when it
 * is absent from the payload.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import kotlinx.serialization.Serializable

@Serializable
data class MyTicketsBuzzfeedResponse(
  val data: MyTicketsBuzzfeedContentList,
  val meta: Meta = Meta(status = 200),
) {
  @Serializable
  data class Meta(
    val status: Int,
  )
}
