/*
 * Defines the set of market capability flags and a payment public key, decoded from JSON by
 * kotlinx.serialization and passed between Android components as a Parcelable. On the JSON side,
 * each boolean field goes through BooleanAsIntSerializer. On the Parcel side, writeToParcel and
 * Creator.createFromParcel carry the fields as a fixed sequence: one string, then one int per
 * flag. Both methods must walk the fields in the same order.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isSupportsCardTypes is nullable and has a default, so a missing "supports_card_types" key
 * decodes to null. Every other field is required, and a missing key makes decoding fail.
 */
@Serializable
public  data class ApiMarketCharacteristics(
    @SerialName("android_pay_public_key") val androidPayPublicKey: String,
    @SerialName("android_enabled") @Serializable(with = BooleanAsIntSerializer::class) val isAndroidEnabled: Boolean,
    @SerialName("checkout_only") @Serializable(with = BooleanAsIntSerializer::class) val isCheckoutOnly: Boolean,
    @SerialName("employee_only") @Serializable(with = BooleanAsIntSerializer::class) val isEmployeeOnly: Boolean,
    @SerialName("ios_enabled") @Serializable(with = BooleanAsIntSerializer::class) val isIosEnabled: Boolean,
    @SerialName("is_primary") @Serializable(with = BooleanAsIntSerializer::class) val isPrimary: Boolean,
    @SerialName("requires_cvv_recache") @Serializable(with = BooleanAsIntSerializer::class) val isRequiresCvvRecache: Boolean,
    @SerialName("requires_full_billing_address") @Serializable(with = BooleanAsIntSerializer::class) val isRequiresFullBillingAddress: Boolean,
    @SerialName("supports_android_pay") @Serializable(with = BooleanAsIntSerializer::class) val isAndroidPaySupported: Boolean,
    @SerialName("supports_apple_pay") @Serializable(with = BooleanAsIntSerializer::class) val isApplePaySupported: Boolean,
    @SerialName("supports_card_types") @Serializable(with = BooleanAsIntSerializer::class) val isSupportsCardTypes: Boolean? = null,
    @SerialName("supports_fulfillment") @Serializable(with = BooleanAsIntSerializer::class) val isSupportsFulfillment: Boolean,
    @SerialName("supports_google_pay") @Serializable(with = BooleanAsIntSerializer::class) val isSupportsGooglePay: Boolean,
    @SerialName("supports_google_wallet") @Serializable(with = BooleanAsIntSerializer::class) val isSupportsGoogleWallet: Boolean,
    @SerialName("supports_new_apple_pay") @Serializable(with = BooleanAsIntSerializer::class) val isSupportsNewApplePay: Boolean,
    @SerialName("web_enabled") @Serializable(with = BooleanAsIntSerializer::class) val isWebEnabled: Boolean
) : Parcelable {
    // Returns 0 because only a string and ints are written, with no file descriptors.
    override fun describeContents(): Int = 0

    // Writes every property in constructor order and ignores flags. Changing, adding or reordering
    // a field here requires the same change in createFromParcel, or every later read is shifted.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(androidPayPublicKey)
            // Each boolean is stored as an int: true as 1, false as 0.
            writeInt(if (isAndroidEnabled) 1 else 0)
            writeInt(if (isCheckoutOnly) 1 else 0)
            writeInt(if (isEmployeeOnly) 1 else 0)
            writeInt(if (isIosEnabled) 1 else 0)
            writeInt(if (isPrimary) 1 else 0)
            writeInt(if (isRequiresCvvRecache) 1 else 0)
            writeInt(if (isRequiresFullBillingAddress) 1 else 0)
            writeInt(if (isAndroidPaySupported) 1 else 0)
            writeInt(if (isApplePaySupported) 1 else 0)
            // Presence flag (0 = null), followed by the value when present
            isSupportsCardTypes?.let {
                // For example, null writes a single 0, true writes 1 then 1, and false writes 1
                // then 0. The payload is therefore one int longer when the value is present.
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: run { writeInt(0) }
            // The remaining flags keep their relative order but sit one int further along when
            // isSupportsCardTypes was present.
            writeInt(if (isSupportsFulfillment) 1 else 0)
            writeInt(if (isSupportsGooglePay) 1 else 0)
            writeInt(if (isSupportsGoogleWallet) 1 else 0)
            writeInt(if (isSupportsNewApplePay) 1 else 0)
            writeInt(if (isWebEnabled) 1 else 0)
        }
    }

    // Android finds a Parcelable's creator through a static CREATOR field, which @JvmField exposes
    // instead of a getter.
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ApiMarketCharacteristics> = Creator()
    }

    public class Creator : Parcelable.Creator<ApiMarketCharacteristics> {
        override fun createFromParcel(parcel: Parcel): ApiMarketCharacteristics {
            return with(parcel) {
                // Reads values in exactly the order writeToParcel wrote them, and any nonzero int
                // becomes true. The key uses !! because writeToParcel only writes a non-null
                // String there. For isSupportsCardTypes, a first int of 0 yields null without
                // reading a second int.
                ApiMarketCharacteristics(
                    androidPayPublicKey = readString()!!,
                    isAndroidEnabled = readInt() != 0,
                    isCheckoutOnly = readInt() != 0,
                    isEmployeeOnly = readInt() != 0,
                    isIosEnabled = readInt() != 0,
                    isPrimary = readInt() != 0,
                    isRequiresCvvRecache = readInt() != 0,
                    isRequiresFullBillingAddress = readInt() != 0,
                    isAndroidPaySupported = readInt() != 0,
                    isApplePaySupported = readInt() != 0,
                    isSupportsCardTypes = if (readInt() == 0) null else readInt() != 0,
                    isSupportsFulfillment = readInt() != 0,
                    isSupportsGooglePay = readInt() != 0,
                    isSupportsGoogleWallet = readInt() != 0,
                    isSupportsNewApplePay = readInt() != 0,
                    isWebEnabled = readInt() != 0
                )
            }
        }

        /**
         * Returns an array of the requested size filled with nulls, for the platform to fill when
         * unparceling lists.
         */
        override fun newArray(size: Int): Array<ApiMarketCharacteristics?> {
            return arrayOfNulls(size)
        }
    }
}
