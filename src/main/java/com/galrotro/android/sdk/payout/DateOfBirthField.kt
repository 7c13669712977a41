/*
 * Holds a date-of-birth input and its error, both null by default, in a form that is both
 * serializable and parcelable.
 */
package com.galrotro.android.sdk.payout

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class DateOfBirthField(
    @Serializable(with = DateSerializer::class)
    val input: Date? = null,
    val error: FieldError? = null
) : Parcelable
