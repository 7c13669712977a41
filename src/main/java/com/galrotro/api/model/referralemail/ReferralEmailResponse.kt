/*
 * Parcelable response with meta information and a list of send results, both defaulting to new
 * empty instances but nullable.
 */
package com.galrotro.api.model.referralemail

import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Parcelize
data class ReferralEmailResponse(
    @JvmField
    var meta: Meta? = Meta(),

    @JvmField
    var data: List<ReferralSendResponse>? = ArrayList()
) : Parcelable
