package com.galrotro.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = EmailAddressSerializer::class)
data class EmailAddress(val rawValue: String) : Parcelable {
    companion object Companion {
        fun serializer(): KSerializer<EmailAddress> = EmailAddressSerializer
    }
}
