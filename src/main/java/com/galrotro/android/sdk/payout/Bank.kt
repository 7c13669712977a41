/*
 * Models payout bank details for the United States and Canada as parcelable variants, each
 * exposing an account number and a routing number as ProtectedString.
 */
package com.galrotro.android.sdk.payout

import android.os.Parcelable

import com.galrotro.domain.common.constraint.ProtectedString

import kotlinx.parcelize.Parcelize

sealed class Bank : Parcelable {

    abstract val accountNumber: ProtectedString
    abstract val routingNumber: ProtectedString

    @Parcelize
    class UnitedStates(
        override val routingNumber: ProtectedString,
        override val accountNumber: ProtectedString,
    ) : Bank(), Parcelable

    /**
     * The Canada variant keeps the transit and institution numbers as separate fields alongside
     * the routing number.
     */
    @Parcelize
    class Canada(
        val transitNumber: ProtectedString,
        val institutionNumber: ProtectedString,
        override val accountNumber: ProtectedString,
        override val routingNumber: ProtectedString,
    ) : Bank(), Parcelable
}
