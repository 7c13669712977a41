package com.galrotro.domain.common.model.transfers

import android.os.Parcelable
import com.galrotro.domain.common.model.user.UserAvatar
import kotlinx.serialization.Serializable

/**
 * Serialized through TransferRecipientSerializer (SgUser, in another package, also implements it); every implementation must also be Parcelable and
 * a UserAvatar.
 */
@Serializable(TransferRecipientSerializer::class)
interface TransferRecipient : Parcelable, UserAvatar
