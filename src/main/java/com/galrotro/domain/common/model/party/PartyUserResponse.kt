/*
 * Holds a party member's profile decoded from snake_case JSON, reading the id through a
 * string-as-number serializer, and can be passed in a Parcel; two getters pick a name from the
 * optional name fields.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.constraint.ColorHex
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class PartyUserResponse(
  @Serializable(with = StringAsNumberSerializer::class)
  public val id: String,
  @SerialName("first_name")
  public val firstName: String?,
  @SerialName("last_name")
  public val lastName: String?,
  public val email: String,
  @SerialName("profile_image_url")
  public val profileImageUrl: String?,
  @SerialName("gradient_top_color")
  public val gradientTopColor: ColorHex,
  @SerialName("gradient_bottom_color")
  public val gradientBottomColor: ColorHex,
) : Parcelable {

  /**
   * Never null: first name, then last name, then email, so a null first name and "Lee" gives
   * "Lee".
   */
  public val calculatedName: String
    get() = firstName ?: lastName ?: email

  /**
   * Same order without the email fallback, so it is null when both name fields are null.
   */
  public val displayName: String?
    get() = firstName ?: lastName
}
