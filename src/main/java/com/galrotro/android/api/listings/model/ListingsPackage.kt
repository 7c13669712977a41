/*
 * Holds a listing's pricing package: a display label, an optional description and a price type,
 * all Parcelable and kotlinx-serializable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ListingsPackage(
    val priceTypeLabel: String,
    val priceTypeDescription: String?,
    val packagePriceType: PackagePriceType,
) : Parcelable {

    @Serializable
    sealed class PackagePriceType : Parcelable {

        @Parcelize
        object Bundle : PackagePriceType()

        @Parcelize
        object Prime : PackagePriceType()

        @Parcelize
        object Vip : PackagePriceType()

        @Parcelize
        object VipNonSgo : PackagePriceType()

        /**
         * Unlike the four singleton kinds, it keeps a string apiName, so instances can differ and
         * compare by that value.
         */
        @Parcelize
        data class Unmapped(val apiName: String) : PackagePriceType()
    }
}
