package com.galrotro.android.sellactivitylist.presentation.viewreducers

import com.galrotro.android.sellactivitylist.presentation.props.EventImage
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.darkColor
import com.galrotro.domain.common.model.performer.lightColor

interface EventImageViewReducer {
  /** The header image of [event]'s listing cards. */
  operator fun invoke(event: Event): EventImage

  class Impl : EventImageViewReducer {
    /**
     * Both team logos must be non-blank before a matchup is used. Otherwise the primary
     * performer's huge image is shown, or an empty URL if there is none.
     */
    override operator fun invoke(event: Event): EventImage {
      // A null performer list counts as empty. Both teams are then null, so the performer image is
      // used.
      val performers = event.performers.orEmpty()
      val homeTeam = performers.find { it.isHomeTeam }
      val awayTeam = performers.find { it.isAwayTeam }

      // If we have both teams with images, use a matchup
      if (
        homeTeam?.officialLogo?.darkBackgroundImageUrl?.isNotBlank() == true &&
        awayTeam?.officialLogo?.lightBackgroundImageUrl?.isNotBlank() == true
      ) {
        // Team colors are forced fully opaque; missing colors fall back to a dark grey
        return EventImage.Matchup(
          homeTeamBackgroundColor = homeTeam.colors?.primary?.darkColor?.toColorInt()?.toLong()?.or(0xFF000000L) ?: 0xFF1A1A1A,
          awayTeamBackgroundColor = awayTeam.colors?.primary?.lightColor?.toColorInt()?.toLong()?.or(0xFF000000L) ?: 0xFF1A1A1A,
          homeTeamLogoUrl = homeTeam.officialLogo?.darkBackgroundImageUrl.orEmpty(),
          awayTeamLogoUrl = awayTeam.officialLogo?.lightBackgroundImageUrl.orEmpty(),
        )
      }

      // Fallback to single performer image if matchup images are missing
      return EventImage.Performer(
        performerImageUrl = event.primaryPerformer?.images?.huge.orEmpty(),
      )
    }
  }
}
