package com.galrotro.checkout.presentation.paymentmethods

sealed class AffirmMessageState {

    /**
     * Initiated has either the default message or a fetched message string.
     */
    sealed class Initiated : AffirmMessageState() {
        object Default : Initiated()

        class FetchedMessage(val message: String) : Initiated()
    }

    /**
     * Indicates that the task has initiated, but not finished yet.
     */
    object Pending : AffirmMessageState()
}
