/*
 * Affirm ad props: Uninitiated carries nothing, while Initiated carries the message state and the
 * learn-more click handler.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.checkout.presentation.paymentmethods.AffirmMessageState

sealed class AffirmAdProps() {
    object Uninitiated : AffirmAdProps()
    data class Initiated(
        val messageState: AffirmMessageState,
        val onLearnMoreClicked: () -> Unit
    ) : AffirmAdProps()
}
