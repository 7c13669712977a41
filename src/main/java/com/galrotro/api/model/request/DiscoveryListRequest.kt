/*
 * Builds a parcelable request for discovery list calls by collecting query values, argument lists,
 * filter lists and ID sets through a fluent builder. Scalar settings go into a string map builder,
 * while path, id and the five ID sets are written directly onto a request instance held by the
 * builder. build() then stringifies the scalar values, drops nulls, and combines them with the
 * arguments and filter lists into one query map. The companion object holds the query keys that
 * the setters use.
 */
package com.galrotro.api.model.request

import android.os.Parcelable
import com.galrotro.api.util.GalroTroQueryMap
import com.galrotro.java.util.StringMapBuilder
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Request class for discovery list methods
 */
@Parcelize
data class DiscoveryListRequest(
    @JvmField
    var path: String? = null,
    @JvmField
    var id: String? = null,
    @JvmField
    var queryMap: GalroTroQueryMap? = null,
    @JvmField
    var taxonomyIds: MutableSet<Long> = HashSet(),
    @JvmField
    var genreIds: MutableSet<Long> = HashSet(),
    @JvmField
    var venueIds: MutableSet<Long> = HashSet(),
    @JvmField
    var performerIds: MutableSet<Long> = HashSet(),
    @JvmField
    var eventIds: MutableSet<Long> = HashSet()
) : Parcelable {

    /**
     * Every setter returns this builder, so calls can be chained before a final build().
     */
    class Builder {

        /**
         * The builder's only request instance; every build() call fills in and returns this same
         * object.
         */
        private val request = DiscoveryListRequest()
        /**
         * Holds scalar query values under the companion keys until build() converts them to
         * strings.
         */
        private val mapBuilder = StringMapBuilder()
        /**
         * Multi-value string arguments; build() creates the query map from these before anything
         * else is added.
         */
        private val arguments = HashMap<String, List<String>>()
        /**
         * Filter lists of arbitrary objects, added to the query map last through putAllObjects.
         */
        private val filterParameters = HashMap<String, List<Any>>()

        /**
         * Steps run in a fixed order: create the map from arguments, add the stringified scalar
         * values, then add the filter lists. For example, setPage(2) becomes the entry "page" to
         * "2", and an entry whose value is null is dropped by the filter.
         */
        fun build(): DiscoveryListRequest {
            // Stringify the collected values and drop the ones that are null
            val queryParameters = mapBuilder.map
                .mapValuesTo(HashMap()) { it.value?.toString() }
                .filterValues { it != null }
                .mapValues { it.value!! }
            // Each call assigns a new query map to the request, so a second build() on the same
            // builder replaces the earlier map.
            request.queryMap = GalroTroQueryMap.createFromMap(arguments)
            // The safe calls matter because createFromMap returns a nullable value; if it is null,
            // nothing is added.
            request.queryMap?.putAll(queryParameters)
            request.queryMap?.putAllObjects(filterParameters)
            return request
        }

        fun setAdvertisingId(advertisingId: String?) = apply { mapBuilder.put(QUERY_ADVERTISING_ID, advertisingId) }

        fun setAndroidId(androidId: String?) = apply { mapBuilder.put(QUERY_DEVICE_ID, androidId) }

        /**
         * Replaces earlier arguments rather than merging with them; passing null just leaves the
         * arguments empty.
         */
        fun setArguments(arguments: Map<String, List<String>>?) = apply {
            this.arguments.clear()
            if (arguments != null) {
                this.arguments.putAll(arguments)
            }
        }

        fun setContext(context: String?) = apply { mapBuilder.put(QUERY_CONTEXT, context) }

        fun setDatetimeEndLocal(datetimeEndLocal: Date) = apply { mapBuilder.put(QUERY_DATETIME_END_LOCAL, datetimeEndLocal) }

        fun setDatetimeEndUtc(datetimeEndUtc: Date) = apply { mapBuilder.put(QUERY_DATETIME_END_UTC, datetimeEndUtc) }

        fun setDatetimeStartLocal(datetimeStartLocal: Date) = apply { mapBuilder.put(QUERY_DATETIME_START_LOCAL, datetimeStartLocal) }

        fun setDatetimeStartUtc(datetimeStartUtc: Date) = apply { mapBuilder.put(QUERY_DATETIME_START_UTC, datetimeStartUtc) }

        fun setEntryTypes(entryTypes: Array<String>) = apply { mapBuilder.put(QUERY_ENTRY_TYPES, entryTypes) }

        /**
         * Adds to the request's existing set instead of replacing it, so repeated calls accumulate
         * IDs and duplicates collapse. The genre, performer, taxonomy and venue setters work the
         * same way.
         */
        fun setEventIds(eventIds: List<Long>) = apply { request.eventIds.addAll(eventIds) }

        /**
         * Like setArguments, this clears the previous filter lists before copying in the new ones.
         */
        fun setFilterParameters(filterParameters: Map<String, List<Any>>) = apply {
            this.filterParameters.clear()
            this.filterParameters.putAll(filterParameters)
        }

        fun setGenreIds(genreIds: List<Long>) = apply { request.genreIds.addAll(genreIds) }

        fun setHorizontalPerPage(horizontalPerPage: Long?) = apply { mapBuilder.put(QUERY_HORIZONTAL_PER_PAGE, horizontalPerPage) }

        fun setId(id: String?) = apply { request.id = id }

        fun setIfaDoNotTrack(ifaDoNotTrack: Boolean) = apply { mapBuilder.put(QUERY_IFA_DO_NOT_TRACK, ifaDoNotTrack) }

        fun setIsGroup(isGroup: Boolean) = apply { mapBuilder.put(QUERY_IS_GROUP, isGroup) }

        fun setLatitude(latitude: Float) = apply { mapBuilder.put(QUERY_LATITUDE, latitude) }

        fun setLongitude(longitude: Float) = apply { mapBuilder.put(QUERY_LONGITUDE, longitude) }

        fun setMetadataOnly(metadataOnly: Boolean) = apply { mapBuilder.put(QUERY_METADATA_ONLY, metadataOnly) }

        fun setOrientation(orientation: String?) = apply { mapBuilder.put(QUERY_ORIENTATION, orientation) }

        fun setPage(page: Long?) = apply { mapBuilder.put(QUERY_PAGE, page) }

        fun setPath(path: String?) = apply { request.path = path }

        fun setPerformerIds(performerIds: List<Long>) = apply { request.performerIds.addAll(performerIds) }

        fun setRefresh(refresh: Boolean) = apply { mapBuilder.put(QUERY_REFRESH, refresh) }

        fun setSort(sort: String?) = apply { mapBuilder.put(QUERY_SORT, sort) }

        fun setStaticListKey(staticListKey: String?) = apply { mapBuilder.put(QUERY_STATIC_LIST_KEY, staticListKey) }

        fun setTag(tag: String?) = apply { mapBuilder.put(QUERY_TAG, tag) }

        fun setTaxonomyIds(taxonomyIds: List<Long>) = apply { request.taxonomyIds.addAll(taxonomyIds) }

        fun setUuid(uuid: String?) = apply { mapBuilder.put(QUERY_UUID, uuid) }

        fun setVenueIds(venueIds: List<Long>) = apply { request.venueIds.addAll(venueIds) }

        fun setVerticalPerPage(verticalPerPage: Long?) = apply { mapBuilder.put(QUERY_VERTICAL_PER_PAGE, verticalPerPage) }
    }

    /**
     * Query keys shared by the builder setters.
     */
    companion object {

        const val QUERY_ADVERTISING_ID = "advertising_id"
        const val QUERY_CONTEXT = "context"
        /**
         * The end times use the ".lte" suffix and the start times use ".gte"; for example,
         * setDatetimeStartUtc stores its value under "datetime_utc.gte".
         */
        const val QUERY_DATETIME_END_LOCAL = "datetime_local.lte"
        const val QUERY_DATETIME_END_UTC = "datetime_utc.lte"
        const val QUERY_DATETIME_START_LOCAL = "datetime_local.gte"
        const val QUERY_DATETIME_START_UTC = "datetime_utc.gte"
        const val QUERY_DEVICE_ID = "device_id"
        const val QUERY_ENTRY_TYPES = "entry_types"
        const val QUERY_HORIZONTAL_PER_PAGE = "horizontal_per_page"
        const val QUERY_IFA_DO_NOT_TRACK = "ifa_do_not_track"
        const val QUERY_IS_GROUP = "is_group"
        const val QUERY_LATITUDE = "lat"
        const val QUERY_LONGITUDE = "lon"
        const val QUERY_METADATA_ONLY = "metadata_only"
        const val QUERY_ORIENTATION = "orientation"
        const val QUERY_PAGE = "page"
        const val QUERY_REFRESH = "refresh"
        const val QUERY_SORT = "sort"
        const val QUERY_STATIC_LIST_KEY = "static_list_key"
        const val QUERY_TAG = "tag"
        const val QUERY_UUID = "uuid"
        const val QUERY_VERTICAL_PER_PAGE = "vertical_per_page"
    }
}
