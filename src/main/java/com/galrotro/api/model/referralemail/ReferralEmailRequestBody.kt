/*
 * Parcelable request body holding the email addresses to send referrals to.
 */
package com.galrotro.api.model.referralemail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Parcelize
data class ReferralEmailRequestBody(
    @JvmField
    var emails: List<String>
) : Parcelable
