package com.galrotro.domain.common.model.transfers

import android.os.Parcelable
import com.galrotro.domain.common.model.user.UserAvatar
import kotlinx.serialization.Serializable

/**
 * Serialized through TransferRecipientSerializer; every implementation must also be Parcelable and
 * a UserAvatar.
 */
@Serializable(TransferRecipientSerializer::class)
sealed interface TransferRecipient : Parcelable, UserAvatar
