/*
 * Pairs optional user accounts with the auth user and writes both to an Android Parcel by hand, in
 * a fixed field order.
 */
package com.galrotro.domain.common.model.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SgUser(
    var sgUserAccounts: SgUserAccounts? = null,
    var authUser: AuthUser
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A leading int flag, 0 for null and 1 otherwise, tells the reader whether an accounts
            // record follows.
            when (sgUserAccounts) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    sgUserAccounts?.writeToParcel(this, flags)
                }
            }
            // The auth user is written last, so createFromParcel must read the flag, then the
            // optional accounts, then the auth user, in that order.
            authUser.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<SgUser> {
        override fun createFromParcel(source: Parcel): SgUser = SgUser(
            sgUserAccounts = if (source.readInt() == 0) null else SgUserAccounts.CREATOR.createFromParcel(source),
            authUser = AuthUser.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<SgUser?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds a static field named CREATOR when it rebuilds parcels, and JvmField
         * exposes the value as that field.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SgUser> = Creator()
    }
}
