/*
 * Holds a support message and its category actions, read from the JSON key "actions", and is
 * Parcelable for passing between Android components.
 */
package com.galrotro.domain.common.model.support

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SupportInfo(
  @SerialName("actions")
  val categories: List<SupportCategoryAction>,
  val message: String
) : Parcelable
