/*
 * Carries business name, flat address fields and tax id as one serializable, parcelable value.
 */
package com.galrotro.domain.common.model.payouts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only address2 defaults to null; taxId is nullable yet has no default, so every constructor call
 * must pass it.
 */
@Serializable
@Parcelize
public data class PayoutBusinessInfoRequest(
    public val name: String,
    public val address1: String,
    public val address2: String? = null,
    public val region: String,
    @SerialName("postal_code")
    public val postalCode: String,
    public val locality: String,
    public val country: String,
    @SerialName("tax_id")
    public val taxId: String?
) : Parcelable
