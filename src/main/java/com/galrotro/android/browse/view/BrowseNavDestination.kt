/*
 * Defines the browse screen's navigation destinations, which can be saved both with
 * kotlinx.serialization and as an Android Parcel. Home writes one marker int. BrowseList writes
 * its fields in a fixed order, and each nullable primitive is preceded by a flag int: 1 means a
 * value follows, 0 means it is null. Each createFromParcel must read in exactly the order
 * writeToParcel wrote. forQuery copies the filter fields of a BrowseListQuery and leaves
 * resourcePath null.
 */
package com.galrotro.android.browse.view

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.browse.BrowseListQuery
import kotlinx.serialization.Serializable

@Serializable
sealed interface BrowseNavDestination : Parcelable {
  @Serializable
  data object Home : BrowseNavDestination {

    override fun describeContents(): Int = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      // Home has no fields, so it writes one int that createFromParcel reads back and discards,
      // keeping the writes and reads matched.
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Home> = object : Parcelable.Creator<Home> {
      override fun createFromParcel(source: Parcel): Home {
        // Consumes the marker int that writeToParcel wrote.
        source.readInt()
        return Home
      }

      override fun newArray(size: Int): Array<Home?> = arrayOfNulls(size)
    }
  }

  @Serializable
  data class BrowseList(
    val title: String,
    val resourcePath: String?,
    val tag: String?,
    val taxonomyIds: String?,
    val genreIds: String?,
    val requiresLogin: Boolean?,
    // Browse location
    val locationName: String?,
    val lat: Double?,
    val lon: Double?,
    // Browse date filter
    val dateFilter: DateFilterNavArg,
    val dateFilterStartMillis: Long?,
    val dateFilterEndMillis: Long?,
  ) : BrowseNavDestination, Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      dest.writeString(title)
      dest.writeString(resourcePath)
      dest.writeString(tag)
      dest.writeString(taxonomyIds)
      dest.writeString(genreIds)
      // A nullable Boolean takes one or two ints: null writes 0; true writes 1 then 1; false
      // writes 1 then 0.
      if (requiresLogin != null) {
        dest.writeInt(1)
        dest.writeInt(if (requiresLogin) 1 else 0)
      } else {
        dest.writeInt(0)
      }
      dest.writeString(locationName)
      if (lat != null) {
        dest.writeInt(1)
        dest.writeDouble(lat)
      } else {
        dest.writeInt(0)
      }
      if (lon != null) {
        dest.writeInt(1)
        dest.writeDouble(lon)
      } else {
        dest.writeInt(0)
      }
      // The enum is stored by its name, and reading uses valueOf, which throws if the name is not
      // a DateFilterNavArg constant.
      dest.writeString(dateFilter.name)
      if (dateFilterStartMillis != null) {
        dest.writeInt(1)
        dest.writeLong(dateFilterStartMillis)
      } else {
        dest.writeInt(0)
      }
      if (dateFilterEndMillis != null) {
        dest.writeInt(1)
        dest.writeLong(dateFilterEndMillis)
      } else {
        dest.writeInt(0)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<BrowseList> = object : Parcelable.Creator<BrowseList> {
        override fun createFromParcel(source: Parcel): BrowseList {
          // Kotlin evaluates named arguments in the order they are written, so these reads follow
          // writeToParcel's order. Title uses !! because a non-null String was written.
          return BrowseList(
            title = source.readString()!!,
            resourcePath = source.readString(),
            tag = source.readString(),
            taxonomyIds = source.readString(),
            genreIds = source.readString(),
            requiresLogin = if (source.readInt() == 0) null else source.readInt() != 0,
            locationName = source.readString(),
            lat = if (source.readInt() == 0) null else source.readDouble(),
            lon = if (source.readInt() == 0) null else source.readDouble(),
            dateFilter = DateFilterNavArg.valueOf(source.readString()!!),
            dateFilterStartMillis = if (source.readInt() == 0) null else source.readLong(),
            dateFilterEndMillis = if (source.readInt() == 0) null else source.readLong(),
          )
        }

        override fun newArray(size: Int): Array<BrowseList?> = arrayOfNulls(size)
      }

      /**
       * Takes the tag, taxonomy, genre and login fields from the query and always sets
       * resourcePath to null. Location and date filter come from the caller's arguments.
       */
      fun forQuery(
        title: String,
        query: BrowseListQuery,
        locationName: String?,
        lat: Double?,
        lon: Double?,
        dateFilter: DateFilterNavArg,
        dateFilterStartMillis: Long?,
        dateFilterEndMillis: Long?,
      ) = BrowseList(
        title = title,
        resourcePath = null,
        tag = query.tag,
        taxonomyIds = query.taxonomyIds,
        genreIds = query.genreIds,
        requiresLogin = query.requiresLogin,
        locationName = locationName,
        lat = lat,
        lon = lon,
        dateFilter = dateFilter,
        dateFilterStartMillis = dateFilterStartMillis,
        dateFilterEndMillis = dateFilterEndMillis,
      )
    }
  }
}
