/*
 * Holds the disclaimer configs for smart and static pricing, picks one by pricing strategy, and
 * hand-writes Android parceling for both. JSON keys "smart_pricing" and "static" map to the two
 * fields; parceling writes smart pricing first, then static, and the creator reads them back in
 * that same order.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkDisclaimerConfig(
    @SerialName("smart_pricing") val smartPricingDisclaimerConfig: BulkPricingDisclaimerConfig,
    @SerialName("static") val staticPricingDisclaimerConfig: BulkPricingDisclaimerConfig,
) : Parcelable {

    fun forPricingStrategyType(
        pricingStrategyType: PricingStrategyType,
    ): BulkPricingDisclaimerConfig {
        return when (pricingStrategyType) {
            PricingStrategyType.STATIC -> staticPricingDisclaimerConfig
            PricingStrategyType.SMART_PRICING -> smartPricingDisclaimerConfig
            // UNKNOWN falls back to the static config, so every strategy except SMART_PRICING gets
            // the static disclaimer.
            PricingStrategyType.UNKNOWN -> staticPricingDisclaimerConfig
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the reads in createFromParcel; swapping either side would swap the
        // two configs when restored.
        smartPricingDisclaimerConfig.writeToParcel(parcel, flags)
        staticPricingDisclaimerConfig.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BulkDisclaimerConfig> {
            override fun createFromParcel(parcel: Parcel) = BulkDisclaimerConfig(
                smartPricingDisclaimerConfig = parcelableCreator<BulkPricingDisclaimerConfig>().createFromParcel(parcel),
                staticPricingDisclaimerConfig = parcelableCreator<BulkPricingDisclaimerConfig>().createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<BulkDisclaimerConfig>(size)
        }
    }
}
