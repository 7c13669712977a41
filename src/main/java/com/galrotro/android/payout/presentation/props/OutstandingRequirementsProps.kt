/*
 * Closed set of outstanding payout requirements: bank details, identity, or both.
 */
package com.galrotro.android.payout.presentation.props

public sealed class OutstandingRequirementsProps {
    internal object Bank : OutstandingRequirementsProps()
    internal object Identity : OutstandingRequirementsProps()
    internal object IdentityAndBank : OutstandingRequirementsProps()
}
