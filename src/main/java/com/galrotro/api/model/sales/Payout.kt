/*
 * Parcelable record pairing a payout's status and amount with the payout method it goes to.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import kotlin.jvm.JvmField

/**
 * Every field is a nullable var exposed as a plain field, so any may be absent or reassigned.
 */
@Parcelize
data class Payout(
    /** Payout status */
    @JvmField var status: PayoutStatus?,

    /** Payout amount */
    @JvmField var amount: BigDecimal?,

    @JvmField var method: PayoutMethod?
) : Parcelable
