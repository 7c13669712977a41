package com.galrotro.android.utilities

import android.content.Context
import android.content.res.Resources
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import com.galrotro.domain.common.model.user.AuthUser
import java.util.Locale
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

/**
 * Static entry points for Java and for Kotlin callers that name the utility class.
 */
object UserUtils {

    @JvmStatic
    fun getDisplayName(recipient: TransferRecipient, resources: Resources): String? =
        com.galrotro.android.utilities.getDisplayName(recipient, resources)

    /**
     * The user's first and last name joined by a space, or the first name alone; without a first
     * name, the username. Null or empty when the account has none of these.
     */
    @JvmStatic
    fun getUserDisplayName(context: Context, user: AuthUser): String? {
        val firstName = user.firstName
        val lastName = user.lastName
        return when {
            TextUtils.isEmpty(firstName) -> user.username
            TextUtils.isEmpty(lastName) -> firstName
            else -> "$firstName $lastName"
        }
    }

    /** What identifies the account to its owner: the email, or the phone number when there is no email. */
    @JvmStatic
    fun getAccountIdentifier(user: AuthUser): String? =
        user.email.takeUnless { it.isEmpty() } ?: user.phoneNumber

    @JvmStatic
    fun getAccountIdentifier(user: com.galrotro.api.model.AuthUser): String? =
        user.email?.takeUnless { it.isEmpty() } ?: user.phoneNumber

    /**
     * True when [phone] is among the user's verified phones. Both sides are compared in E.164 for
     * the default locale's country, or as given when they cannot be formatted.
     */
    @JvmStatic
    fun isVerifiedPhone(user: AuthUser, phone: String?): Boolean {
        if (phone.isNullOrEmpty()) return false
        val country = Locale.getDefault().country
        val formattedPhone = PhoneNumberUtils.formatNumberToE164(phone, country) ?: phone
        return user.verifiedContactMethods.verifiedPhones.orEmpty().any {
            (PhoneNumberUtils.formatNumberToE164(it, country) ?: it) == formattedPhone
        }
    }
}
