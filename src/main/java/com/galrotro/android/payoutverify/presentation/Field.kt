/*
 * Parcelable text field state: nullable input plus an optional validation error, both mutable.
 */
package com.galrotro.android.payoutverify.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class Field(
        var input: String?,
        var error: FieldError?
) : Parcelable
