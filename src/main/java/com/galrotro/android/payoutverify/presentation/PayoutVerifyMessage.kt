/*
 * Messages that drive the payout verification update loop. They cover opening and merging form
 * edits, replacing the whole overview, starting the remote update, reporting its result and
 * clearing that result again.
 */
package com.galrotro.android.payoutverify.presentation

internal sealed interface PayoutVerifyMessage {

    data class StartFormEdit(val form: VerifiableData.Form) :
        PayoutVerifyMessage

    data class UpdateAndShowOverview(val form: VerifiableData.Form) :
        PayoutVerifyMessage

    data class ShowFreshOverview(val data: VerifiableData) :
        PayoutVerifyMessage

    data class TryToUpdateRemotePayoutEntry(val data: VerifiableData) :
        PayoutVerifyMessage

    data class UpdateResult(
        val result: VerifyProps.SuccessState
    ) : PayoutVerifyMessage

    /**
     * Clears the current success state.
     */
    object ResetSuccessState : PayoutVerifyMessage
}
