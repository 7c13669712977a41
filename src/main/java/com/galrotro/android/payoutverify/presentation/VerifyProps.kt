/*
 * Bundles what a payout verification screen needs: the current success state, the data under
 * verification, a temporary form copy, and callbacks for dispatching messages, editing, saving,
 * toggling the Stripe agreement and picking a birthday. Nested parcelable sealed types name a
 * selected section and a verification outcome.
 */
package com.galrotro.android.payoutverify.presentation

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Generated equality covers the function fields too, and lambdas compare by reference.
 */
internal data class VerifyProps(
    val dispatch: (PayoutVerifyMessage) -> Unit,
    val successState: SuccessState,
    val verifiableData: VerifiableData,
    val temporaryData: VerifiableData.Form,
    val onCancelFromEdit: () -> Unit,
    val onOpenFormToEdit: (VerifiableData, VerifiableData.Form) -> Unit,
    val onSaveAllForms: (VerifiableData) -> Unit,
    val attemptToVerifyAndSaveOneForm: (VerifiableData.Form) -> Unit,
    val onUserTogglesStripeAgreement: (Boolean) -> Unit,
    val onOpenBirthdayPickerDialog: (Date) -> Unit,
    val onNewBirthdaySelected: (Date) -> Unit
) {
    /**
     * Parcelize lets these singletons be written to a Parcel, such as saved instance state.
     */
    @Parcelize
    sealed class Selection : Parcelable {
        @Parcelize
        object Personal : Selection()

        @Parcelize
        object Address : Selection()

        @Parcelize
        object Bank : Selection()

        @Parcelize
        object None : Selection()
    }

    @Parcelize
    sealed class SuccessState : Parcelable {
        @Parcelize
        object None : SuccessState()

        @Parcelize
        object Done : SuccessState()

        @Parcelize
        object Pending : SuccessState()

        /**
         * As a plain class, not a data class, two Error values with the same msg are not equal.
         */
        @Parcelize
        class Error(val msg: String?) : SuccessState()
    }
}
