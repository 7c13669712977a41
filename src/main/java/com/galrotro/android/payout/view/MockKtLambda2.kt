/*
 * Uses the same dispatch by `classId` as the other function class. Most ids cast the argument and
 * return Unit, and id 15 returns null instead. Id 16 wraps `PayoutFragmentArgs.args` in a
 * `PayoutNavDestination`, and id 20 builds a text line from a review `Criteria`. Ids 22 to 27
 * return copies of `Criteria` or `EligibleActions` with one flag or counter reset. Id 28 reduces a
 * Pair of booleans to one result.
 */
package com.galrotro.android.payout.view

import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.payout.presentation.PayoutModel
import com.galrotro.android.playstoreprompt.PlayStoreReviewController
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.contract.navigation.destination.PayoutNavDestination

class MockKtLambda2(private val classId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> { p1 as String; Unit }
            1 -> { p1 as String; Unit }
            2 -> { p1 as String; Unit }
            3 -> { p1 as PayoutCountry; Unit }
            4 -> { p1 as String; Unit }
            5 -> { p1 as String; Unit }
            6 -> { p1 as String; Unit }
            7 -> { p1 as String; Unit }
            8 -> { p1 as String; Unit }
            9 -> { p1 as String; Unit }
            10 -> { p1 as String; Unit }
            11 -> { p1 as String; Unit }
            12 -> { p1 as Boolean; Unit }
            13 -> { p1 as String; Unit }
            14 -> { p1 as String; Unit }
            // Returns null rather than Unit, so a caller checking the result sees null for this
            // id.
            15 -> { p1 as PayoutModel; null }
            16 -> PayoutNavDestination((p1 as PayoutFragmentArgs).args)
            17 -> { p1 as TextFieldValue; Unit }
            18 -> { p1 as String; Unit }
            19 -> { p1 as Boolean; Unit }
            // String concatenation calls `toString` on the `Criteria`, so the result is the prefix
            // followed by that text.
            20 -> "New criteria change - " + (p1 as PlayStoreReviewController.Criteria)
            // The star-projected cast checks only that the argument is a `Pair`; its elements are
            // not checked here.
            21 -> { p1 as Pair<*, *>; Unit }
            22 -> (p1 as PlayStoreReviewController.Criteria).copy(promptShown = false)
            // Ids 23 to 26 each zero a different counter on `EligibleActions`, and id 27 zeroes
            // `sessionCount` on `Criteria`.
            23 -> (p1 as PlayStoreReviewController.EligibleActions).copy(purchaseCount = 0)
            24 -> (p1 as PlayStoreReviewController.EligibleActions).copy(transferCount = 0)
            25 -> (p1 as PlayStoreReviewController.EligibleActions).copy(listingCount = 0)
            26 -> (p1 as PlayStoreReviewController.EligibleActions).copy(payoutCount = 0)
            27 -> (p1 as PlayStoreReviewController.Criteria).copy(sessionCount = 0)
            // Each element cast throws if that element is null or not a Boolean. Because `&&`
            // short-circuits, `(false, x)` returns false without casting `x`, while `(true,
            // false)` gives false.
            28 -> {
                // true only when both flags of the pair are set
                val pair = p1 as Pair<*, *>
                (pair.first as Boolean) && (pair.second as Boolean)
            }
            else -> { p1 as Pair<*, *>; Unit }
        }
    }
}
