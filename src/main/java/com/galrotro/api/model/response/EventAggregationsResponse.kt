/*
 * Models an event-aggregations payload that kotlinx.serialization decodes from JSON and that can
 * also be passed through an Android Parcel. The outer response holds one Aggregations value, whose
 * four AggregationItem lists map to snake_case JSON keys and default to empty when a key is
 * absent. Parceling is hand-written: the outer object delegates to Aggregations, which writes each
 * list as a count followed by its items, and the creators read them back in that same order.
 */
package com.galrotro.api.model.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventAggregationsResponse(
  var aggregations: Aggregations = Aggregations(),
) : Parcelable {
  @Serializable
  data class Aggregations(
    @SerialName("venue_id")
    var venueIds: List<AggregationItem> = listOf(),
    @SerialName("primary_performer_id")
    var primaryPerformerIds: List<AggregationItem> = listOf(),
    @SerialName("performer_ids")
    var performerIds: List<AggregationItem> = listOf(),
    @SerialName("taxonomy_ids")
    var taxonomyIds: List<AggregationItem> = listOf(),
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Each list goes out as its size and then its items, in the fixed order venue, primary
     * performer, performer, taxonomy; an empty list writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(venueIds.size)
      venueIds.forEach { it.writeToParcel(dest, flags) }
      dest.writeInt(primaryPerformerIds.size)
      primaryPerformerIds.forEach { it.writeToParcel(dest, flags) }
      dest.writeInt(performerIds.size)
      performerIds.forEach { it.writeToParcel(dest, flags) }
      dest.writeInt(taxonomyIds.size)
      taxonomyIds.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Aggregations> = object : Parcelable.Creator<Aggregations> {
        // Reads must mirror writeToParcel exactly, as a count and then that many items per list in
        // the same order, or every later value is read from the wrong position; sizes 2 then 0
        // mean two venue items and no primary performers.
        override fun createFromParcel(parcel: Parcel): Aggregations {
          val venueIdsSize = parcel.readInt()
          val venueIds = List(venueIdsSize) { parcelableCreator<AggregationItem>().createFromParcel(parcel) }
          val primaryPerformerIdsSize = parcel.readInt()
          val primaryPerformerIds = List(primaryPerformerIdsSize) {
            parcelableCreator<AggregationItem>().createFromParcel(parcel)
          }
          val performerIdsSize = parcel.readInt()
          val performerIds = List(performerIdsSize) { parcelableCreator<AggregationItem>().createFromParcel(parcel) }
          val taxonomyIdsSize = parcel.readInt()
          val taxonomyIds = List(taxonomyIdsSize) { parcelableCreator<AggregationItem>().createFromParcel(parcel) }
          return Aggregations(venueIds, primaryPerformerIds, performerIds, taxonomyIds)
        }

        override fun newArray(size: Int): Array<Aggregations?> = arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes nothing of its own, so the parcel holds exactly what Aggregations writes.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    aggregations.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EventAggregationsResponse> = object : Parcelable.Creator<EventAggregationsResponse> {
      override fun createFromParcel(parcel: Parcel): EventAggregationsResponse {
        return EventAggregationsResponse(Aggregations.CREATOR.createFromParcel(parcel))
      }

      override fun newArray(size: Int): Array<EventAggregationsResponse?> = arrayOfNulls(size)
    }
  }
}
