/*
 * Models which two-factor challenge channels a user can choose from: either an SMS and an email
 * option together, or an email option alone. Each variant is Parcelable, so it can be written to a
 * Parcel.
 */
package com.galrotro.twofactor.core.entity

import android.os.Parcelable

import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber

import kotlinx.parcelize.Parcelize

/**
 * Because the interface is sealed, a when over it can be exhaustive without an else branch.
 */
public sealed interface TwoFactorVerificationChallengeOptions : Parcelable {

    @Parcelize
    public data class BothAvailable(
        val sms: TwoFactorVerificationChallengeOption<PhoneNumber>,
        val email: TwoFactorVerificationChallengeOption<EmailAddress>,
    ) : TwoFactorVerificationChallengeOptions

    @Parcelize
    @JvmInline
    public value class OnlyEmailAvailable(val email: TwoFactorVerificationChallengeOption<EmailAddress>) : TwoFactorVerificationChallengeOptions
}
