/*
 * Holds a sensitive string that can be serialized and parcelled without exposing its content when
 * logged.
 */
package com.galrotro.domain.common.constraint

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = ProtectedStringSerializer::class)
@Parcelize
data class ProtectedString(val value: String) : Parcelable {

    /**
     * Hides the value from logs and string templates; read value directly to get the text.
     */
    override fun toString(): String = "[redacted]"
}
