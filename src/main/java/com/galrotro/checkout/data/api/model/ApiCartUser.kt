/*
 * Carries a cart user read from JSON whose snake_case keys map onto fields, and is Parcelable so
 * it can travel between Android components.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApiCartUser(
    val id: String,
    val email: String?,
    @SerializedName("mobile_phone")
    private val mobilePhone: String?,
    @SerializedName("full_name")
    private val fullName: String?
) : Parcelable
