package com.galrotro.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * @param verifiedPhones list of verified mobile phones
 * @param verifiedEmails list of verified email addresses
 */
@Parcelize
public data class VerifiedContactMethods(
  @SerializedName(value = "mobile_phone") @JvmField
  public var verifiedPhones: List<String>? = ArrayList(),

  @SerializedName(value = "email") @JvmField
  public var verifiedEmails: List<String>? = ArrayList(),
) : Parcelable
