/*
 * Maps the intent strings used by JSON and the API to enum constants, and implements Parcelable by
 * hand: writeToParcel stores the constant name, which CREATOR reads back with valueOf.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MlbUserIntentType(override val apiValue: String) : Parcelable, NullableApiEnum<MlbUserIntentType> {
    @SerialName("buyer")
    BUYER("buyer"),
    @SerialName("seller")
    SELLER("seller"),
    @SerialName("relinker")
    RELINKER("relinker"),;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Null or unmatched strings give null, because apiValue is compared exactly.
         */
        fun fromApiValue(apiValue: String?): MlbUserIntentType? {
            return entries.firstOrNull { it.apiValue == apiValue }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MlbUserIntentType> {
            override fun createFromParcel(parcel: Parcel): MlbUserIntentType {
                // Throws if the stored name is missing or unknown.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MlbUserIntentType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
