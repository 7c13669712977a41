/*
 * Navigates to a Parties deep-link destination only once the loaded parties status matches the
 * route, and does so at most once. The flag is set just before navigating, so every later call
 * returns immediately. Until the status matches, each call re-checks it, so a null or mismatched
 * status leaves the route pending.
 */
package com.galrotro.eventtickets.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galrotro.contract.navigation.destination.PartiesOverviewNavDestination
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl

/**
 * Handles the deep links to the different DoE Parties paths
 *     (party creation flow, manage party flow)
 * after Parties data is available.
 * @param partiesStatus The partiesStatus of the event.
 */
internal fun EventTicketsFragment.handlePartiesRoute(
    partiesStatus: State<PartiesStatus?>,
    dayOfEventRouteHandled: MutableState<Boolean>
) {
    val partyStatus = partiesStatus.value

    if (dayOfEventRouteHandled.value) return

    // Only the two Parties routes act here. All other route kinds, and a null route, do nothing
    // and leave the flag unset.
    when (val route = dayOfEventRoute) {
        is DayOfEventRoute.Parties.Creation -> {
            // A Manage or null status leaves a creation route unhandled for a later call.
            if (partyStatus is PartiesStatus.Creation) {
                dayOfEventRouteHandled.value = true

                (presenter as EventTicketsPresenterImpl).navigateToPartyCreation(route.eventId)
            }
        }
        is DayOfEventRoute.Parties.Overview -> {
            // A managed party whose id differs from the route's partyId leaves the route
            // unhandled.
            if (partyStatus is PartiesStatus.Manage && partyStatus.party.id == route.partyId) {
                dayOfEventRouteHandled.value = true

                (presenter as EventTicketsPresenterImpl).navigator.navigate(
                    PartiesOverviewNavDestination(
                        PartiesOverviewNavDestination.Args(
                            route.eventId,
                            route.partyId,
                            false,
                        )
                    )
                )
            }
        }
        is DayOfEventRoute.ViewTickets,
        is DayOfEventRoute.AccountLinking,
        DayOfEventRoute.Unknown,
        null -> Unit
    }
}
