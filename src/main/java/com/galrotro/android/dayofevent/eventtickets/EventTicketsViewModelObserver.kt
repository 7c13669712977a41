/*
 * Reacts to each view model update by stopping the pull-to-refresh spinner, recolouring the slant
 * item decoration from the header's display info and redrawing it, then handling a pending parties
 * route. The route is marked shown just before navigating, so later updates do not navigate again,
 * while a status that does not match yet leaves the route pending for a later update.
 */
package com.galrotro.android.dayofevent.eventtickets

import androidx.core.content.ContextCompat
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout
import com.galrotro.java.util.toColorIntOrNull

internal class EventTicketsViewModelObserver(private val fragment: EventTicketsFragment) : (EventTicketsViewModel) -> Unit {
    override fun invoke(model: EventTicketsViewModel) {
        // Every update ends the refresh indicator, before any header checks run.
        fragment.binding.swipeRefresh.isRefreshing = false

        // The slant colour is the header background only for the TWO_LOGO layout and only when
        // that value parses as a colour; any other layout or an unparseable value falls back to
        // R.color.background.
        model.header?.data?.let { data ->
            data.displayInfo?.let { info ->
                val slantBackgroundColor = (info.takeIf { it.layout == EventTicketDisplayInfoLayout.TWO_LOGO })?.colors?.headerBackground
                    ?.toColorIntOrNull()
                    ?: ContextCompat.getColor(fragment.requireContext(), R.color.background)

                (fragment.slantItemDecoration.paint)
                    .color = slantBackgroundColor

                if (info.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE) {
                    // The LAYERED_IMAGE layout clears the list's own background.
                    fragment.binding.recyclerEventTickets.background = null
                }
            }

            // Need to invalidate item decorations in order to redraw the slant
            if (fragment.binding.recyclerEventTickets.isComputingLayout.not()) {
                fragment.binding.recyclerEventTickets.invalidateItemDecorations()
            }
        }

        (fragment.dayOfEventRoute as? DayOfEventRoute.Parties)?.let {
            if (!it.isShown) {
                // A creation route navigates only once the status reports Creation; an overview
                // route needs a Manage status whose party id equals the route's partyId.
                val creationRequested = it is DayOfEventRoute.Parties.Creation
                val partiesStatus = model.partiesStatus

                when {
                    creationRequested && partiesStatus is PartiesStatus.Creation -> {
                        it.isShown = true
                        fragment.presenter.navigateToPartyCreation(
                            eventId = (it as DayOfEventRoute.Parties.Creation).eventId
                        )
                    }
                    !creationRequested && it is DayOfEventRoute.Parties.Overview && partiesStatus is PartiesStatus.Manage -> {
                        if (partiesStatus.party.id == it.partyId) {
                            it.isShown = true
                            fragment.presenter.navigateToPartyOverview(
                                eventId = it.eventId,
                                partyId = it.partyId,
                            )
                        }
                    }
                }
            }
        }
    }
}
