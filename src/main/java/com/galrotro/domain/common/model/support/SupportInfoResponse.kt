/*
 * Wraps a SupportInfo under the JSON key "support", serializable and Parcelable like its contents.
 */
package com.galrotro.domain.common.model.support

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SupportInfoResponse(
  val support: SupportInfo
) : Parcelable
