package com.galrotro.twofactor.core.entity

import android.os.Parcelable

import com.galrotro.domain.common.identifier.ContactMethod

import kotlinx.parcelize.Parcelize

/**
 * Describes an option how to perform a two-factor verification challenge, i.e. to which contact method a challenge is sent
 */
@Parcelize
public data class TwoFactorVerificationChallengeOption<out Contact : ContactMethod>(
    val contactMethod: Contact,
    val wasChallengeSentRecently: Boolean,
) : Parcelable
