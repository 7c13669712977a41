/*
 * Builds the event header props for the bulk ticket sale screen from a prelist event. mapToProps
 * finds the away team among the performers and returns one of two sealed shapes: Default with a
 * single background image, or WithVisitingTeamLogo with both logo URLs and an optional team color.
 * Both shapes expose the title and date-time, so callers can read them without matching on the
 * subtype.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.ui.ColorRgb

sealed interface BulkTicketSaleEventInfoProps {

  val eventTitle: String
  val eventDateAndTime: Event.DateTime

  data class Default(
    val backgroundImageUrl: String?,
    override val eventTitle: String,
    override val eventDateAndTime: Event.DateTime,
  ) : BulkTicketSaleEventInfoProps

  data class WithVisitingTeamLogo(
    override val eventTitle: String,
    override val eventDateAndTime: Event.DateTime,
    val awayTeamLogoUrl: String,
    val awayTeamLogoDarkBackgroundUrl: String,
    val awayTeamColor: ColorRgb?,
  ) : BulkTicketSaleEventInfoProps

  companion object {
    fun mapToProps(event: BulkTicketSaleModel.PrelistEvent): BulkTicketSaleEventInfoProps {
      // Takes the first performer flagged as the away team. A null performers list or no match
      // leaves awayTeam null, and every value derived from it below is then null too.
      val awayTeam = event.event.performers?.firstOrNull { it.isAwayTeam }
      val awayTeamLogoUrl = awayTeam?.officialLogo?.largeImageUrl
      val awayTeamLogoDarkBackgroundUrl = awayTeam?.officialLogo?.darkBackgroundImageUrl

      // NFL events, and events lacking either away-team logo variant, use the default header
      val useImageFallback = event.event.taxonomies.any { it.id.toString() == Performer.PerformerTaxonomy.NFL.id } || awayTeamLogoUrl == null || awayTeamLogoDarkBackgroundUrl == null

      return if (useImageFallback) {
        // The background prefers the away team's large logo, even on the NFL path. For example, an
        // away team with a large logo but no dark-background variant gets that logo here. With no
        // away team at all, it falls back to the event's squarish mid-size image.
        Default(
          backgroundImageUrl = awayTeam?.officialLogo?.largeImageUrl
            ?: event.event.getImage(Image.SquarishSize.SQUARE_MID),
          eventTitle = event.event.title,
          eventDateAndTime = event.event.eventDateTime,
        )
      } else {
        // Reaching this branch means both URLs were non-null, so they are smart-cast to String.
        // The team color can still be null.
        WithVisitingTeamLogo(
          eventTitle = event.event.title,
          eventDateAndTime = event.event.eventDateTime,
          awayTeamLogoUrl = awayTeamLogoUrl,
          awayTeamLogoDarkBackgroundUrl = awayTeamLogoDarkBackgroundUrl,
          awayTeamColor = awayTeam?.colors?.iconic,
        )
      }
    }
  }
}
