/*
 * Wraps a non-empty ProtectedString as an access token that can go through JSON via
 * AccessTokenSerializer and through an Android Parcel. writeToParcel hands the whole job to the
 * wrapped value, and CREATOR reads it back with the ProtectedString creator, so the two must stay
 * in step.
 */
package com.galrotro.domain.common.model.auth

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.isEmpty
import kotlinx.serialization.Serializable

@Serializable(with = AccessTokenSerializer::class)
data class AccessToken(
    val value: ProtectedString
) : Parcelable {

    /**
     * Replaces the data-class default, which would print the token value.
     */
    override fun toString() = "[redacted]"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessToken> = object : Parcelable.Creator<AccessToken> {
            override fun createFromParcel(parcel: Parcel): AccessToken {
                return AccessToken(parcelableCreator<ProtectedString>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AccessToken?> {
                return arrayOfNulls(size)
            }
        }
    }

    init {
        // Runs on every construction, including parcel and serializer reads, so empty input throws
        // IllegalArgumentException.
        require(!value.isEmpty()) { "AccessToken value cannot be empty" }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        value.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
