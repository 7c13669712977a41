/*
 * Models bank details per country; the sealed hierarchy lets a when cover both the United States
 * and Canada cases, and every variant shares an account Field.
 */
package com.galrotro.android.payout.presentation

import android.os.Parcelable
import com.galrotro.android.sdk.payout.Field
import kotlinx.parcelize.Parcelize

sealed class BankModel : Parcelable {
    abstract val account: Field

    @Parcelize
    data class UnitedStates(
        val routing: Field,
        override val account: Field,
    ) : BankModel()

    @Parcelize
    data class Canada(
        val transit: Field,
        val institution: Field,
        override val account: Field,
    ) : BankModel()
}
