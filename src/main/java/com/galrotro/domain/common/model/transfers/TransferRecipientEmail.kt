/*
 * Holds a transfer recipient known only by email address, which is read from the "email" JSON key
 * and can be passed as a Parcelable.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TransferRecipientEmail(
    @SerialName("email") val email: String?,
    val imageUri: String? = null,
) : Parcelable, TransferRecipient {
    override val firstName: Nothing?
        get() = null

    override val lastName: Nothing?
        get() = null

    /**
     * The photo is just the optional imageUri, null unless one is given.
     */
    override val defaultPhoto: String?
        get() = imageUri
}
