/*
 * Parcelable birthday field state pairing a nullable Date input with its validation error.
 */
package com.galrotro.android.payoutverify.presentation

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class BirthDayField(
        var input: Date?,
        var error: FieldError?
) : Parcelable
