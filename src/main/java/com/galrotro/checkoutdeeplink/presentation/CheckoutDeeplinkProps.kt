/*
 * The three states the checkout deeplink screen renders: loading, failed with a retry action, and
 * complete. Each state carries a back-navigation callback through the shared onNavigateBack
 * property.
 */
package com.galrotro.checkoutdeeplink.presentation

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

sealed interface CheckoutDeeplinkProps {
    data class Loading(override val onNavigateBack: () -> Unit) : CheckoutDeeplinkProps
    data class Failed(
        override val onNavigateBack: () -> Unit,
        val failure: GalroTroApiFailureDomain.Failure,
        val onRetryClicked: () -> Unit,
    ) : CheckoutDeeplinkProps
    data class Complete(override val onNavigateBack: () -> Unit) : CheckoutDeeplinkProps

    val onNavigateBack: () -> Unit

    companion object
}
