/*
 * Holds optional buyer, transfer, confirmation and payout details for one timeline step, decoded
 * from JSON by kotlinx.serialization under snake_case keys and passed between Android components
 * through a Parcel. Every field is nullable and defaults to null. The writeToParcel method and the
 * creator must read and write the fields in one shared order, since a Parcel stores values by
 * position, not by name.
 */
package com.galrotro.domain.common.model.sales.timeline

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because every property has a null default, any key missing from the JSON decodes as null instead
 * of failing.
 */
@Serializable
data class TimelineStepMetadata(

    @SerialName("buyer_email")
    val buyerEmail: String? = null,
    @SerialName("order_display_id")
    val orderDisplayId: String? = null,
    @SerialName("transfer_instructions")
    val transferInstructions: String? = null,
    @SerialName("transfer_cta")
    val transferCta: String? = null,
    @SerialName("transfer_faq_link")
    val transferFaqLink: String? = null,
    @SerialName("confirmation_cta")
    val confirmationCta: String? = null,
    @SerialName("confirmation_title")
    val confirmationTitle: String? = null,
    @SerialName("confirmation_text")
    val confirmationText: String? = null,
    @SerialName("confirmation_prompt")
    val confirmationPrompt: String? = null,
    @SerialName("payout_amount")
    val payoutAmount: Double? = null,
    @SerialName("payout_currency")
    val payoutCurrency: String? = null,
    @SerialName("payout_method")
    val payoutMethod: String? = null,
    @SerialName("payout_warning")
    val payoutWarning: String? = null

):Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a real static field, which is how the Android framework
         * finds it when it rebuilds this object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineStepMetadata> = object : Parcelable.Creator<TimelineStepMetadata> {
            override fun createFromParcel(parcel: Parcel): TimelineStepMetadata {
                // Reads the fields in exactly the order writeToParcel writes them, so moving a
                // field on only one side shifts every later value.
                return TimelineStepMetadata(
                    buyerEmail = parcel.readString(),
                    orderDisplayId = parcel.readString(),
                    transferInstructions = parcel.readString(),
                    transferCta = parcel.readString(),
                    transferFaqLink = parcel.readString(),
                    confirmationCta = parcel.readString(),
                    confirmationTitle = parcel.readString(),
                    confirmationText = parcel.readString(),
                    confirmationPrompt = parcel.readString(),
                    payoutAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    payoutCurrency = parcel.readString(),
                    payoutMethod = parcel.readString(),
                    payoutWarning = parcel.readString(),
                )
            }

            // The framework fills the returned null slots itself.
            override fun newArray(size: Int): Array<TimelineStepMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero signals that no file descriptors are among the written values.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buyerEmail)
        dest.writeString(orderDisplayId)
        dest.writeString(transferInstructions)
        dest.writeString(transferCta)
        dest.writeString(transferFaqLink)
        dest.writeString(confirmationCta)
        dest.writeString(confirmationTitle)
        dest.writeString(confirmationText)
        dest.writeString(confirmationPrompt)
        // Parcel has no nullable double, so an int flag comes before the value. A null amount
        // writes only 0, and 12.5 writes 1 and then 12.5. The creator reads the double only after
        // a nonzero flag.
        if (payoutAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(payoutAmount)
        }
        dest.writeString(payoutCurrency)
        dest.writeString(payoutMethod)
        dest.writeString(payoutWarning)
    }
}
