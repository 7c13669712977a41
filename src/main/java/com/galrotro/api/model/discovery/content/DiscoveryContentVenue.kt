/*
 * Holds a venue as one kind of discovery content, serialized under the name "venue" and
 * parcelable; tracking defaults to false and both ranks to zero.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcelable
import com.galrotro.domain.common.model.venue.Venue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("venue")
@Parcelize
data class DiscoveryContentVenue @JvmOverloads constructor(
  override var id: String,
  override var type: String?,
  @SerialName("data_type") override var _dataType: String?,
  @SerialName("style_type") override var _styleType: String?,
  var data: Venue,
  var isTracking : Boolean = false,
  @SerialName("rank") override var _rank: Long? = 0,
  @SerialName("parent_rank") override var _parentRank: Long? = 0
) : DiscoveryContent(), Parcelable {

  /**
   * The data-class copy is shallow, so the copy shares the same Venue instance.
   */
  override fun makeCopy(): DiscoveryContentVenue {
    return copy()
  }
}
