/*
 * Decodes from JSON three flags for whether a bank account, identity and identity verification are
 * required, plus an optional verification URL and disclaimer, and can be passed between Android
 * components as a Parcelable.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three flags and the URL are read from snake_case JSON keys, while disclaimer uses its
 * property name as its key; both nullable fields may hold null.
 */
@Parcelize
@Serializable
data class PrelistOutstandingRequirements(
    @SerialName("bank_account") val bankAccountRequired: Boolean,
    @SerialName("identity") val identityRequired: Boolean,
    @SerialName("identity_verification") val identityVerificationRequired: Boolean,
    @SerialName("verification_url") val verificationUrl: String?,
    val disclaimer: String?,
) : Parcelable
