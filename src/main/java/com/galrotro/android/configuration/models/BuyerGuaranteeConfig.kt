package com.galrotro.android.configuration.models

import com.google.gson.annotations.SerializedName

/**
 * Model class representing configuration for the Buyer Guarantee feature
 */
data class BuyerGuaranteeConfig(
    @SerializedName("should_show")
    val shouldShow: Boolean
)
