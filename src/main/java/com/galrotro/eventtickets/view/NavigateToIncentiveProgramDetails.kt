/*
 * Navigates to incentive program details through the fragment's scoped navigator, always passing
 * ORDER_CONFIRMATION as the origin.
 */
package com.galrotro.eventtickets.view

import com.galrotro.contract.navigation.destination.IncentiveProgramDetailsNavDestination

internal fun EventTicketsFragment.navigateToIncentiveProgramDetails() {
    arch2ScopedDependencies.navigator.navigate(
        IncentiveProgramDetailsNavDestination(
            args = IncentiveProgramDetailsNavDestination.Origin.ORDER_CONFIRMATION,
        )
    )
}
