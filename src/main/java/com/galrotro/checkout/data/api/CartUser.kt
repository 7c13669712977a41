/*
 * Holds a user's id and optional email, phone and name as a Parcelable value.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CartUser(
    val email: String?,
    @SerializedName("mobile_phone") private val mobilePhone: String?,
    @SerializedName("full_name") private val fullName: String?,
    val id: String
) : Parcelable
