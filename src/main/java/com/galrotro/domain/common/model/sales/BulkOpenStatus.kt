/*
 * Holds two lists of domain names, failed and in maintenance, decoded from the JSON keys
 * domains_failed and domains_in_maintenance, and also able to travel through an Android Parcel.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class BulkOpenStatus(
    @SerialName("domains_failed")
    val domainsFailed: List<String>,
    @SerialName("domains_in_maintenance")
    val domainsInMaintenance: List<String>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The failed list is written before the maintenance list, and createFromParcel reads them
        // back in that order, so changing the order on only one side would swap the two lists.
        dest.writeStringList(domainsFailed)
        dest.writeStringList(domainsInMaintenance)
    }

    public class Creator : Parcelable.Creator<BulkOpenStatus> {
        override fun createFromParcel(parcel: Parcel): BulkOpenStatus = BulkOpenStatus(
            domainsFailed = parcel.createStringArrayList()!!,
            domainsInMaintenance = parcel.createStringArrayList()!!,
        )

        override fun newArray(size: Int): Array<BulkOpenStatus?> = arrayOfNulls(
            size = size
        )
    }

    public companion object {
        @kotlin.jvm.JvmField
        public val CREATOR: Parcelable.Creator<BulkOpenStatus> = Creator()
    }
}
