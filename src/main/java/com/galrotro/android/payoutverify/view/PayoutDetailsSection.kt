/*
 * Pairs each VerifiableData form group with a string resource title so it can be shown as a titled
 * section.
 */
package com.galrotro.android.payoutverify.view

import androidx.annotation.StringRes
import com.galrotro.android.payoutverify.R
import com.galrotro.android.payoutverify.presentation.VerifiableData

/**
 * Sealed, so a when over sections can cover all three subclasses exhaustively.
 */
internal sealed class PayoutDetailsSection(
    @StringRes val title: Int
) {
    class Personal(val formData: VerifiableData.Form.Personal): PayoutDetailsSection(
        R.string.payout_verification_subtitle_personal
    )
    class Address(val formData: VerifiableData.Form.Address): PayoutDetailsSection(
        R.string.payout_verification_subtitle_address
    )
    /**
     * The payout section wraps the bank form.
     */
    class Payout(val formData: VerifiableData.Form.Bank): PayoutDetailsSection(
        R.string.payout_verification_subtitle_payout
    )
}
