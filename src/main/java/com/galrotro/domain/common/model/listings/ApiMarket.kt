/*
 * Models a market with its names, id, logos, characteristics, status and customer service info,
 * mapped from snake_case JSON keys and written by hand into a Parcel. Nested objects write
 * themselves inline with no type marker, so Creator must rebuild them with their own creators in
 * the same sequence.
 */
package com.galrotro.domain.common.model.listings

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ApiMarket(
    @SerialName("customer_service_info")
    public val customerServiceInfo: ApiCustomerServiceInfo,
    @SerialName("display_name")
    public val displayName: String,
    public val id: Long,
    public val logos: ApiLogos,
    @SerialName("characteristics")
    public val marketCharacteristics: ApiMarketCharacteristics,
    @SerialName("status")
    public val marketStatus: ApiMarketStatus,
    public val name: String
): Parcelable {

    public override fun describeContents(): Int = 0

    /**
     * The order of these writes is the Parcel layout: customer service info, display name, id,
     * logos, characteristics, status, name.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int): Unit {
        customerServiceInfo.writeToParcel(dest, flags)
        dest.writeString(displayName)
        dest.writeLong(id)
        logos.writeToParcel(dest, flags)
        marketCharacteristics.writeToParcel(dest, flags)
        marketStatus.writeToParcel(dest, flags)
        dest.writeString(name)
    }

    public class Creator : Parcelable.Creator<ApiMarket> {
        /**
         * Follows writeToParcel's order, and parcelableCreator finds each nested type's CREATOR;
         * moving any argument would misread every later field.
         */
        public override fun createFromParcel(parcel: Parcel): ApiMarket = ApiMarket(
            parcelableCreator<ApiCustomerServiceInfo>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readLong(),
            parcelableCreator<ApiLogos>().createFromParcel(parcel),
            ApiMarketCharacteristics.CREATOR.createFromParcel(parcel),
            parcelableCreator<ApiMarketStatus>().createFromParcel(parcel),
            parcel.readString()!!
        )

        public override fun newArray(size: Int): Array<ApiMarket?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ApiMarket> = Creator()
    }
}
