/*
 * Holds one discovery content item as a serializable, parcelable data class, mapping snake_case
 * JSON keys onto the DiscoveryContent overrides; both ranks fall back to 0 when missing.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DiscoveryContentDefault(
  override var id: String,
  override var type: String?,
  @SerialName("data_type")
  override var _dataType: String?,
  @SerialName("style_type")
  override var _styleType: String?,
  @SerialName("rank")
  override var _rank: Long? = 0,
  @SerialName("parent_rank")
  override var _parentRank: Long? = 0,
) : DiscoveryContent(), Parcelable {

  /**
   * Calls the data-class copy() with no arguments, so the new instance has this one's field
   * values.
   */
  override fun makeCopy(): DiscoveryContentDefault {
    return copy()
  }
}
