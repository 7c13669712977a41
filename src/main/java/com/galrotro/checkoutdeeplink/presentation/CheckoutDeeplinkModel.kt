/*
 * Screen state: the navigation args that each load reuses, and a request status that starts
 * Uninitialized, which the view renders as loading.
 */
package com.galrotro.checkoutdeeplink.presentation

import com.galrotro.contract.navigation.destination.CheckoutDeeplinkNavDestination
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.presentation.Async

internal data class CheckoutDeeplinkModel(
    val args: CheckoutDeeplinkNavDestination.Args,
    val requestAsync: Async<Unit, GalroTroApiFailureDomain.Failure> = Async.Uninitialized,
)
