/*
 * Sealed message set; its only case reports an unclaimed-ticket click with share details.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.domain.common.model.rally.TitleMetadata

sealed interface Message {
  data class OnClickUnclaimedTicket(
    val shareUrl: String,
    val hostIdentifier: String,
    val eventTitle: TitleMetadata?,
  ) : Message
}
