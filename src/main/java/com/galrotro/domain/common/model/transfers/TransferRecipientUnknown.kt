/*
 * Models a transfer recipient known only by an optional uuid, for Parcelable and
 * kotlinx.serialization use.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TransferRecipientUnknown(
    val uuid: String?,
) : Parcelable, TransferRecipient {

    /**
     * The Nothing? type narrows the interface property so that null is its only possible value.
     */
    override val defaultPhoto: Nothing?
        get() = null

    override val firstName: Nothing?
        get() = null

    override val lastName: Nothing?
        get() = null
}
