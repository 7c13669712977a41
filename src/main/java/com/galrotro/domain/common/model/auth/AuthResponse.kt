/*
 * Holds an auth result: optional meta, optional access token and a signup flag read from the JSON
 * keys access_token and needs_signup. The parcel layout is meta, then an int flag, then the token
 * only when the flag is 1, then needsSignup as 1 or 0. createFromParcel must read these fields in
 * exactly that order.
 */
package com.galrotro.domain.common.model.auth

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    @JvmField var meta: Meta? = null,
    @SerialName("access_token") @JvmField var accessToken: AccessToken? = null,
    @SerialName("needs_signup") @JvmField var needsSignup: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(meta, flags)
        // The marker lets a null token be skipped, because AccessToken has no empty form to write.
        dest.writeInt(if (accessToken == null) 0 else 1)
        if (accessToken != null) {
            accessToken!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (needsSignup) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthResponse> = object : Parcelable.Creator<AuthResponse> {
            override fun createFromParcel(`in`: Parcel): AuthResponse {
                // Any nonzero flag reads a token. Meta is loaded with this class's class loader.
                return AuthResponse(
                    `in`.readParcelable(AuthResponse::class.java.classLoader),
                    if (`in`.readInt() == 0) null else AccessToken.CREATOR.createFromParcel(`in`),
                    `in`.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AuthResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
