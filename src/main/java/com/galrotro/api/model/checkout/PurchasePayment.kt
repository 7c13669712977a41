/*
 * Carries the payment section of a checkout purchase, read from JSON through kotlinx.serialization
 * under snake_case keys and passed between Android components as a hand-written Parcelable.
 * writeToParcel and Creator.createFromParcel must agree field by field and in the same order. Each
 * nullable object is preceded by an int flag, where 0 means null and 1 means present. Booleans
 * travel as ints, and strings are written directly. A field added or moved in one method must be
 * matched in the other.
 */
package com.galrotro.api.model.checkout

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.promo.PromoCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchasePayment(
    @SerialName("affirm")
    @JvmField
    var affirmSummaryData: AffirmSummaryData? = null,
    @JvmField
    var type: PurchasePaymentType? = null,
    @JvmField
    var data: PaymentMethod? = null,
    @SerialName("discount_id")
    @JvmField
    var promoCodeId: String? = null,
    @SerialName("payment_method_required")
    @JvmField
    var paymentMethodRequired: Boolean = true,
    @SerialName("available_discounts")
    @JvmField
    var availablePromoCodes: List<PromoCode>? = arrayListOf(),
    @SerialName("eligible_for_promo")
    @JvmField
    var eligibleForPromo: Boolean = false,
    @SerialName("promo_codes_enabled")
    @JvmField
    var promoCodesEnabled: Boolean = false,
    @SerialName("supports_promo_codes")
    private val supportsPromoCodes: Boolean = true,
    @SerialName("display_type")
    @JvmField
    val displayType: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the mutable property into a local lets the smart cast to non-null hold between
        // the check and the write.
        val affirmSummaryData = affirmSummaryData
        if (affirmSummaryData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            affirmSummaryData.writeToParcel(dest, flags)
        }
        // The enum is stored by constant name and restored with valueOf, so parcelled data depends
        // on the constant names.
        val type = type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        val data = data
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        // writeString accepts null itself, so promoCodeId and displayType need no presence flag,
        // unlike the objects above.
        dest.writeString(promoCodeId)
        dest.writeInt(if (paymentMethodRequired) 1 else 0)
        val availablePromoCodes = availablePromoCodes
        if (availablePromoCodes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, a two-item list writes 1, then 2, then two parcelables, while a null
            // list writes only 0.
            dest.writeInt(availablePromoCodes.size)
            availablePromoCodes.forEach { dest.writeParcelable(it, flags) }
        }
        dest.writeInt(if (eligibleForPromo) 1 else 0)
        dest.writeInt(if (promoCodesEnabled) 1 else 0)
        dest.writeInt(if (supportsPromoCodes) 1 else 0)
        dest.writeString(displayType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasePayment> = Creator()
    }

    class Creator : Parcelable.Creator<PurchasePayment> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so this order must
         * mirror writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = PurchasePayment(
            affirmSummaryData = if (parcel.readInt() == 0) null else AffirmSummaryData.CREATOR.createFromParcel(parcel),
            type = if (parcel.readInt() == 0) null else PurchasePaymentType.valueOf(parcel.readString()!!),
            data = if (parcel.readInt() == 0) null else parcelableCreator<PaymentMethod>().createFromParcel(parcel),
            promoCodeId = parcel.readString(),
            paymentMethodRequired = parcel.readInt() != 0,
            availablePromoCodes = readPromoCodes(parcel),
            eligibleForPromo = parcel.readInt() != 0,
            promoCodesEnabled = parcel.readInt() != 0,
            supportsPromoCodes = parcel.readInt() != 0,
            displayType = parcel.readString(),
        )

        override fun newArray(size: Int): Array<PurchasePayment?> = arrayOfNulls(size)

        // A leading 0 marks a null list; otherwise the size follows, then each item.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        private fun readPromoCodes(parcel: Parcel): List<PromoCode>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // The size read from the parcel also serves as the list's initial capacity.
            val list = ArrayList<PromoCode?>(size)
            var i = 0
            while (i != size) {
                list.add(parcel.readParcelable(PurchasePayment::class.java.classLoader))
                i++
            }
            return list as List<PromoCode>
        }
    }
}
