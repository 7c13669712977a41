/*
 * Checks whether a user's account is complete. Names and phone must be present, the phone must be
 * among the verified phones after E.164 normalization, and the email must be verified.
 */
package com.galrotro.android.utilities

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import com.galrotro.domain.common.model.user.AuthUser
import java.util.Locale

public fun AuthUser.hasVerifiedEmail(): Boolean {
  val email = email
  // The local copy lets email smart-cast; a null or empty email is never verified.
  return if (!TextUtils.isEmpty(email) && email != null) {
    !verifiedContactMethods.verifiedEmails.isNullOrEmpty() && verifiedContactMethods.verifiedEmails.contains(email)
  } else {
    false
  }
}

public fun AuthUser.isAccountComplete(): Boolean {
  val firstName = firstName
  val lastName = lastName
  val phoneNumber = phoneNumber

  if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName) || TextUtils.isEmpty(phoneNumber) || verifiedContactMethods?.verifiedPhones.isNullOrEmpty()) {
    return false
  }

  // Both sides are normalized to E.164 for the device country, falling back to the raw string. So
  // 0601020304 matches +33601020304 when the country is FR.
  val formattedPhoneNumber = PhoneNumberUtils.formatNumberToE164(phoneNumber, Locale.getDefault().country) ?: phoneNumber

  if (verifiedContactMethods.verifiedPhones.none {
      val verifiedPhoneNumber = PhoneNumberUtils.formatNumberToE164(it, Locale.getDefault().country) ?: it
      verifiedPhoneNumber == formattedPhoneNumber
    }
  ) {
    return false
  }

  return hasVerifiedEmail()
}
