/*
 * Holds a barcode validation result: kotlinx.serialization reads it from JSON using the
 * @SerialName keys, and hand-written Android Parcel code lets it be passed between components. The
 * outer writeToParcel writes the all-valid flag, the optional error text, a count, and then each
 * nested item. Its CREATOR reads these back in the same order, so both sides must change together.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BarcodeValidateResponse(
    @JvmField
    @SerialName("all_valid")
    val allValid: Boolean,

    @JvmField
    @SerialName("error_details")
    val errorMessage: String?,

    @SerialName("barcodes")
    val barcodes: List<BarcodeValid>,
): Parcelable {
    @Serializable
    data class BarcodeValid(
        val value: String,

        @JvmField
        @SerialName("is_barcode_valid")
        val isValid: Boolean
    ): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
            // Booleans are stored as 1 or 0, and reading treats any nonzero int as true.
            dest.writeInt(if (isValid) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BarcodeValid> = object : Parcelable.Creator<BarcodeValid> {
                override fun createFromParcel(parcel: Parcel): BarcodeValid {
                    // The !! holds only because writeToParcel always wrote a non-null String here.
                    return BarcodeValid(
                        value = parcel.readString()!!,
                        isValid = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<BarcodeValid?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (allValid) 1 else 0)
        // errorMessage may be null, and writeString and readString carry that null through.
        dest.writeString(errorMessage)
        // Size prefix, read back by createFromParcel before the items
        dest.writeInt(barcodes.size)
        // Each item is written inline with its fields only and no class name, so reading must call
        // BarcodeValid.CREATOR directly.
        barcodes.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeValidateResponse> = object : Parcelable.Creator<BarcodeValidateResponse> {
            override fun createFromParcel(parcel: Parcel): BarcodeValidateResponse {
                return BarcodeValidateResponse(
                    allValid = parcel.readInt() != 0,
                    errorMessage = parcel.readString(),
                    barcodes = mutableListOf<BarcodeValid>().apply {
                        // The count read here sets how many items follow: a count of 3 reads three
                        // value and flag pairs.
                        repeat(parcel.readInt()) {
                            add(BarcodeValid.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<BarcodeValidateResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
