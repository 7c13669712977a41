/*
 * Holds one form field's raw text and an optional validation error, passable through Android
 * bundles and kotlinx serialization.
 */
package com.galrotro.android.sdk.payout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Field(
    val input: String = "",
    val error: FieldError? = null,
) : Parcelable {
    override fun toString(): String {
        return buildString {
            // Whitespace-only input prints as blank, and any other input is masked, so toString
            // never exposes the text.
            if (input.isBlank()) append("blank") else append("input: [redacted]")
            append(", error: ${error?.javaClass?.simpleName} ")
        }
    }
}
