/*
 * Parcelable result for one contact, where success defaults to false and reason has no default.
 */
package com.galrotro.api.model.referralemail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Parcelize
data class ReferralSendResponse(
    @JvmField
    var contact: String,

    @JvmField
    var success: Boolean = false,

    @JvmField
    var reason: String?,
) : Parcelable
