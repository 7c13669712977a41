/*
 * Defines a closed set of parcelable discovery filters, each able to render itself as a
 * user-facing label, as a map from query parameter name to a list of values, and as a filter type
 * tag. The location filter adds coordinates only when a location is present. The date filter adds
 * a time bound only when its date is after the epoch. Callers can therefore merge the maps from
 * several filters, and a filter with nothing set contributes no keys.
 */
package com.galrotro.android.discovery.filter

import android.content.Context
import android.os.Parcelable

import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.discovery.DiscoveryFilterType
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.view.extensions.getDisplayLocation

import java.util.Date

import kotlinx.parcelize.Parcelize

sealed class DiscoveryFilter : Parcelable {

    @Parcelize
    data class DiscoveryFilterLocation(
        val cityLocation: CityLocation?
    ) : DiscoveryFilter() {

        override fun getDescription(context: Context): String {
            // When the display location comes back null, the localized "near you" string is used
            // instead.
            return cityLocation.getDisplayLocation(context)
                ?: context.getString(R.string.discovery_location_near_you)
        }

        override fun getQueryParameters(): HashMap<String, List<Any>> {
            return hashMapOf<String, List<Any>>()
                .apply {
                    // Both keys read the same location, so the map holds either both lat and lon
                    // or neither. A null cityLocation or a null location gives an empty map.
                    cityLocation?.location?.let { put("lat", mutableListOf(it.lat)) }
                    cityLocation?.location?.let { put("lon", mutableListOf(it.lon)) }
                }
        }

        override fun getType(): DiscoveryFilterType {
            return DiscoveryFilterType.LOCATION
        }
    }

    @Parcelize
    data class DiscoveryFilterDate(
        val dateType: DateType,
        val dateStart: Date,
        val dateEnd: Date
    ) : DiscoveryFilter() {

        override fun getDescription(context: Context): String {
            return when (dateType) {
                DateType.TODAY -> context.getString(R.string.discovery_filter_date_today)
                DateType.TOMORROW -> context.getString(R.string.discovery_filter_date_tomorrow)
                DateType.WEEKEND -> context.getString(R.string.discovery_filter_date_weekend)
                // Only RANGE formats the stored start and end millis. The other types show a fixed
                // string and ignore the dates in the label.
                DateType.RANGE -> {
                    DateHelper.getAbbreviatedDateRangeWithZeroAsNow(
                        context,
                        dateStart.time,
                        dateEnd.time
                    )
                }

                DateType.NONE -> {
                    context.getString(R.string.discovery_filter_date_none)
                }
            }
        }

        enum class DateType {
            TODAY, TOMORROW, WEEKEND, RANGE, NONE;
        }

        override fun getQueryParameters(): HashMap<String, List<Any>> {
            return HashMap<String, List<Any>>().apply {
                // A time of 0 or earlier counts as unset and its key is left out. For example,
                // Date(0) as the start with a real end gives only the lte key. The values stored
                // are Date objects, not millis.
                if (dateStart.time > 0) {
                    put("datetime_utc.gte", mutableListOf<Any>(dateStart))
                }
                if (dateEnd.time > 0) {
                    put("datetime_utc.lte", mutableListOf<Any>(dateEnd))
                }
            }
        }

        override fun getType(): DiscoveryFilterType {
            return DiscoveryFilterType.DATE_TIME
        }
    }

    /**
     * Every subtype supplies all three of these members, so callers can handle any filter without
     * checking its subtype.
     */
    abstract fun getDescription(context: Context): String

    abstract fun getQueryParameters(): HashMap<String, List<Any>>

    abstract fun getType(): DiscoveryFilterType
}
