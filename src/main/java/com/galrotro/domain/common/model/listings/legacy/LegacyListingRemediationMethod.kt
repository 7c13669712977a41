/*
 * Represents a remediation method as the known access-code case or a Default that keeps any other
 * raw value as its serializedName.
 */
package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LegacyListingRemediationMethod(val serializedName: String) : Parcelable {
    @Parcelize
    object AccessCode : LegacyListingRemediationMethod("access-code")

    @Parcelize
    data class Default(val apiValue: String) : LegacyListingRemediationMethod(apiValue)

    companion object {
        /**
         * Matches case-sensitively, so "access-code" yields AccessCode while "Access-Code" or
         * "sms" becomes Default with that exact text.
         */
        fun parse(raw: String): LegacyListingRemediationMethod {
            return when (raw) {
                LegacyListingRemediationMethod.AccessCode.serializedName -> LegacyListingRemediationMethod.AccessCode
                else -> LegacyListingRemediationMethod.Default(raw)
            }
        }
    }
}
