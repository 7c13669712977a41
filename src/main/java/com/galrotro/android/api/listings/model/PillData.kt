/*
 * Describes each kind of filter pill as a sealed hierarchy. Singleton objects mark pills that
 * carry no data, and data classes carry the values a pill needs, such as price ranges, sections or
 * a collection id. Every subtype is both kotlinx-serializable and Parcelable, so a pill can be
 * encoded with kotlinx.serialization or passed through Android parcels. Unmapped keeps a raw
 * ApiPillFilter as it stands.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import com.galrotro.domain.common.model.listings.PillSection
import java.math.BigDecimal
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Being sealed, every pill kind is declared here, so a when over PillData can be exhaustive
 * without an else branch.
 */
@Serializable
sealed class PillData : Parcelable {
    // region package type
    @Serializable
    sealed class PackageType : PillData() {
        @Serializable
        @Parcelize
        object Bundle : PackageType()

        @Serializable
        @Parcelize
        object Prime : PackageType()

        @Serializable
        @Parcelize
        object Vip : PackageType()

        /** The VIP and Prime pills shown as one combined pill. */
        @Serializable
        @Parcelize
        object VipAndPrime : PackageType()
    }
    // endregion

    @Serializable
    @Parcelize
    data class ShowOrHideResale(val defaultPrimaryOnly: Boolean) : PillData()

    @Serializable
    @Parcelize
    object AccessCode : PillData()

    @Serializable
    @Parcelize
    object FiltersAndAccessibility : PillData()

    @Serializable
    @Parcelize
    object Accessibility : PillData()

    @Serializable
    @Parcelize
    object QuantityPrompt : PillData()

    @Serializable
    @Parcelize
    object Perks : PillData()

    /** The spatial collections of the response, offered as sections to filter by. */
    @Serializable
    @Parcelize
    data class Sections(val sections: List<PillSection>) : PillData()

    @Serializable
    @Parcelize
    object WithFeesOption : PillData()

    /**
     * Carries the price bounds twice, once with fees and once without, each as its own Range.
     */
    @Serializable
    @Parcelize
    data class PriceAdjustment(
        val withFees: Range,
        val withoutFees: Range,
    ) : PillData() {
        /**
         * Bounds are kept as Long, and nothing here checks that min is at most max.
         */
        @Serializable
        @Parcelize
        data class Range(val min: Long, val max: Long) : Parcelable {
            /**
             * Skipped when parcelling and built on first read, so after unparcelling it is rebuilt
             * from min; for example, min = 1500 gives a BigDecimal of 1500 with scale 0.
             */
            @IgnoredOnParcel
            val minAsBigDecimal by lazy { BigDecimal(min) }

            @IgnoredOnParcel
            val maxAsBigDecimal by lazy { BigDecimal(max) }
        }
    }

    @Serializable
    @Parcelize
    data class ExpectedValueAdjustment(val min: Long, val max: Long) : PillData() {
        @IgnoredOnParcel
        private val minAsBigDecimal by lazy { BigDecimal(min) }

        @IgnoredOnParcel
        private val maxAsBigDecimal by lazy { BigDecimal(max) }
    }

    /**
     * Identifies a collection only by its numeric id.
     */
    @Serializable
    @Parcelize
    data class Collection(val collectionId: Long) : PillData()

    @Serializable
    @Parcelize
    data class Unmapped(val apiPill: ApiPillFilter) : PillData()
}
