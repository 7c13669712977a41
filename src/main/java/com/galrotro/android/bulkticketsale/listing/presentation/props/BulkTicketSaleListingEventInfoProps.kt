/*
 * Derives the header info for one event, either as a loading placeholder or as one of two loaded
 * variants that both carry the title and date-time. mapToProps takes the first non-primary
 * performer as the visiting team. If that team has a large official logo URL, the result is
 * WithVisitingTeamLogo with the team's iconic color. Otherwise it is Default with an event image.
 * Loaded narrows loadedOrNull to a non-null return.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingModel
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.ui.ColorRgb

sealed interface BulkTicketSaleListingEventInfoProps {
    val isLoading: Boolean
    fun loadedOrNull(): Loaded? = this as? Loaded

    object Loading : BulkTicketSaleListingEventInfoProps {
        override val isLoading: Boolean = true
    }

    sealed interface Loaded : BulkTicketSaleListingEventInfoProps {
        /**
         * Every loaded variant reports false without storing a field.
         */
        override val isLoading: Boolean get() = false
        override fun loadedOrNull(): Loaded = this

        val eventTitle: String
        val eventDateAndTime: Event.DateTime

        data class WithVisitingTeamLogo(
            override val eventTitle: String,
            override val eventDateAndTime: Event.DateTime,
            val visitingTeamLogoUrl: String,
            val visitingTeamColor: ColorRgb?,
        ) : Loaded

        data class Default(
            val backgroundImageUrl: String?,
            override val eventTitle: String,
            override val eventDateAndTime: Event.DateTime,
        ) : Loaded
    }

    companion object {
        fun mapToProps(
            prelistEvent: BulkTicketSaleListingModel.PrelistEvent,
        ): BulkTicketSaleListingEventInfoProps.Loaded {
            val event = prelistEvent.event

            // Null performers, or a list where every performer is primary, leaves visitingTeam
            // null.
            val visitingTeam = event.performers
                ?.firstOrNull { !it.primary }

            val visitingTeamLogoUrl = visitingTeam?.officialLogo?.largeImageUrl

            // The variant is chosen on the logo URL alone, so a visiting team without a logo still
            // falls into Default.
            return if (visitingTeamLogoUrl != null) {
                // The color can still be null when the team has no colors.
                Loaded.WithVisitingTeamLogo(
                    eventTitle = event.title,
                    visitingTeamLogoUrl = visitingTeamLogoUrl,
                    visitingTeamColor = visitingTeam?.colors?.iconic,
                    eventDateAndTime = event.eventDateTime,
                )
            } else {
                // In this branch the background comes from the event's SQUARE_MID image, which may
                // itself be null.
                Loaded.Default(
                    eventTitle = event.title,
                    backgroundImageUrl = visitingTeam?.officialLogo?.largeImageUrl ?: event.getImage(Image.SquarishSize.SQUARE_MID),
                    eventDateAndTime = event.eventDateTime,
                )
            }
        }
    }
}
