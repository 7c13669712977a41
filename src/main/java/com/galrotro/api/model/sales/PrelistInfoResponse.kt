/*
 * Holds a response that pairs its meta with the prelist_info payload, and is parcelable so it can
 * pass between Android components.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrelistInfoResponse(
  @JvmField
  var meta: Meta?,
  @SerializedName("prelist_info")
  @JvmField
  var prelistInfo: PrelistInfo?
) : Parcelable
