package com.galrotro.android.sellactivitylist.presentation.viewreducers

import com.galrotro.android.sellactivitylist.presentation.props.EventImage
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.getDarkColor
import com.galrotro.domain.common.model.performer.getLightColor

interface EventImageViewReducer {
  class Impl : EventImageViewReducer {
    /**
     * Both team logos must be non-blank before a matchup is used. Otherwise the primary
     * performer's huge image is shown, or an empty URL if there is none.
     */
    operator fun invoke(event: Event): EventImage {
      // A null performer list counts as empty. Both teams are then null, so the performer image is
      // used.
      val performers = event.performers.orEmpty()
      val homeTeam = performers.find { it.isHomeTeam }
      val awayTeam = performers.find { it.isAwayTeam }

      // If we have both teams with images, use a matchup
      if (
        homeTeam?.officialLogo?.darkBackgroundImageUrl?.isNotBlank() == true &&
        awayTeam?.officialLogo?.darkBackgroundImageUrl?.isNotBlank() == true
      ) {
        // Team colors are forced fully opaque; missing colors fall back to a dark grey
        return EventImage.Matchup(
          homeTeamPrimary = homeTeam.colors?.primary?.let { getDarkColor(it) }?.toColorInt()?.toLong()?.or(0xFF000000L) ?: 0xFF1A1A1A,
          awayTeamPrimary = awayTeam.colors?.primary?.let { getLightColor(it) }?.toColorInt()?.toLong()?.or(0xFF000000L) ?: 0xFF1A1A1A,
          homeTeamImageUrl = homeTeam.officialLogo?.darkBackgroundImageUrl.orEmpty(),
          awayTeamImageUrl = awayTeam.officialLogo?.lightBackgroundImageUrl.orEmpty(),
        )
      }

      // Fallback to single performer image if matchup images are missing
      return EventImage.Performer(
        url = event.primaryPerformer?.images?.huge.orEmpty(),
      )
    }
  }
}
