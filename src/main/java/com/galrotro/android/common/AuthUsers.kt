/*
 * Derives a user's phone number with separators removed.
 */
package com.galrotro.android.common

import android.telephony.PhoneNumberUtils
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

fun AuthUser.getUserPhoneNumber(): String? {
    var userPhone = verifiedContactMethods?.verifiedPhones?.firstOrNull()

    // The first verified phone wins; the profile number fills in only when that is null or empty.
    if (userPhone.isNullOrEmpty() && phoneNumber.isNotNullOrEmpty()) {
        userPhone = phoneNumber
    }

    return PhoneNumberUtils.stripSeparators(userPhone)
}
