@file:JvmName("UserUtils")

package com.galrotro.android.utilities

import android.content.res.Resources
import com.galrotro.android.R
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail
import com.galrotro.domain.common.model.transfers.TransferRecipientPhone
import com.galrotro.domain.common.model.transfers.TransferRecipientUnknown

/**
 * Email and phone recipients show that value, and unknown ones show a localized placeholder. Users
 * show their short full name, or else their username.
 */
fun getDisplayName(recipient: TransferRecipient, resources: Resources): String? {
    if (recipient is TransferRecipientEmail) {
        return recipient.email
    }

    if (recipient is TransferRecipientPhone) {
        return recipient.mobilePhone
    }

    if (recipient is TransferRecipientUnknown) {
        return resources.getString(R.string.sg_transfer_recipient_unknown)
    }

    // any other recipient is a user
    recipient as SgUser

    // Any recipient type not checked above makes the cast throw ClassCastException.
    return if (recipient.shortFullName.isNullOrEmpty()) {
        recipient.username
    } else {
        recipient.shortFullName
    }
}
