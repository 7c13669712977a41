/*
 * Represents a recipient as a closed hierarchy: an empty case, a bare email address or phone
 * number, a user, or a local entry with more details. Every concrete case is both
 * kotlinx-serializable and Parcelable, so one value can be encoded or passed between Android
 * components.
 */
package com.galrotro.android.transfers.core.model

import android.os.Parcelable
import com.galrotro.domain.common.model.SgUser
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class Recipient: Parcelable {
    @Serializable
    @Parcelize data object None: Recipient() {
        override fun toString(): String {
            return "None"
        }
    }

    @Serializable
    @Parcelize data class Email(
        val address: String
    ): Recipient()

    @Serializable
    @Parcelize data class Phone(
        val number: String
    ): Recipient()

    @Serializable
    @Parcelize data class User(
        val user: SgUser
    ): Recipient()

    @Serializable
    sealed class Local: Recipient() {
        /**
         * Declared here so callers can read a name from either Local case without matching on it.
         */
        abstract val name: String

        /**
         * Unlike the top-level Email, this also holds an id, an optional image URI and a name.
         */
        @Serializable
        @Parcelize data class Email(
            val id: Long,
            val imageUri: String?,
            override val name: String,
            val address: String,
        ): Local()

        @Serializable
        @Parcelize data class Phone(
            val id: Long,
            val imageUri: String?,
            override val name: String,
            val number: String,
        ): Local()
    }
}
