/*
 * A single function object whose behaviour is fixed by the `classId` given at construction. Most
 * ids only cast the argument to an expected type and return Unit. Ids 1 to 4 return a copy of a
 * `PayoutModel` with one flag changed, and id 5 returns the model unchanged. A wrong argument type
 * throws ClassCastException. Ids above 28 fall to `else` and expect a String.
 */
package com.galrotro.android.payout.view

import com.galrotro.android.payout.presentation.PayoutModel
import com.galrotro.android.payout.presentation.props.PayoutInputSection
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import java.util.Date

/**
 * `classId` never changes after construction, so each instance always takes the same branch on
 * every call.
 */
class MockKtLambda0(private val classId: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (classId) {
            // The cast serves only as a type check and its value is dropped, so these ids act as
            // handlers that do nothing but return Unit.
            0 -> { it as PayoutMethodEntityType; Unit }
            // The nested copy sets only `personalModel.showTos`, leaving every other field as it
            // was; id 2 sets the same flag back to false.
            1 -> (it as PayoutModel).copy(personalModel = it.personalModel.copy(showTos = true))
            2 -> (it as PayoutModel).copy(personalModel = it.personalModel.copy(showTos = false))
            // Clears the review-flow value to null while keeping the rest of the model.
            3 -> (it as PayoutModel).copy(showPlayStoreReviewFlow = null)
            4 -> (it as PayoutModel).copy(showPayoutComplete = false)
            // Returns the same model after the cast, so id 5 is an identity update.
            5 -> it as PayoutModel
            6 -> { it as PayoutInputSection; Unit }
            7 -> { it as String; Unit }
            8 -> { it as PayoutCountry; Unit }
            9 -> { it as String; Unit }
            10 -> { it as String; Unit }
            11 -> { it as String; Unit }
            12 -> { it as String; Unit }
            13 -> { it as String; Unit }
            14 -> { it as String; Unit }
            15 -> { it as String; Unit }
            16 -> { it as String; Unit }
            17 -> { it as String; Unit }
            18 -> { it as String; Unit }
            19 -> { it as String; Unit }
            20 -> { it as String; Unit }
            21 -> { it as String; Unit }
            22 -> { it as String; Unit }
            23 -> { it as PayoutCountry; Unit }
            24 -> { it as String; Unit }
            25 -> { it as String; Unit }
            26 -> { it as PayoutCountry; Unit }
            27 -> { it as Date; Unit }
            28 -> { it as String; Unit }
            else -> { it as String; Unit }
        }
    }
}
