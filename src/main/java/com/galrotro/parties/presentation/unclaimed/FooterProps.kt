/*
 * Footer states: loading, nothing to claim, log-in or sign-up choices, or a claim action for one
 * ticket or several; user events reach the owner through the lambda fields.
 */
package com.galrotro.parties.presentation.unclaimed

internal sealed class FooterProps {
    internal data object LoadingClaim : FooterProps()
    internal data class NoTicketsToClaim(val onShown: () -> Unit) : FooterProps()
    internal sealed class ClaimProps : FooterProps() {
        internal data object SingleTicket : ClaimProps()
        /**
         * Stepper callbacks take no arguments, so the owner must track the count and supply a new
         * selectedTicketCount.
         */
        internal data class MultipleTickets(
            val availableTicketCount: Int,
            val selectedTicketCount: Int,
            val onStepperShown: () -> Unit,
            val onStepperAdd: () -> Unit,
            val onStepperSubtract: () -> Unit,
        ) : ClaimProps()
    }

    internal data class AuthProps(
        val onLogInClick: () -> Unit,
        val onSignUpClick: () -> Unit
    ) : FooterProps()
}
