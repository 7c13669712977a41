/*
 * Epoxy model that carries ten values for a MapWidgetView and, after binding, derives what the
 * widget shows. The plain bind copies every value onto the view, while the diff bind pushes only
 * the values that changed since the previous model, and it compares callbacks by null-ness alone.
 * handlePostBind then reads the state back from the view. It requests Lyft estimates while none
 * have arrived, builds a static map URL, formats the price range and ETA, and passes everything to
 * setProps. equals and hashCode follow the same callback rule as the diff bind, so models that
 * differ only in which callback instance they hold compare equal.
 */
package com.galrotro.rally.view.legacy.widgets.directions

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.rally.view.legacy.widgets.directions.lyft.LyftEstimateData
import java.util.BitSet
import java.util.concurrent.TimeUnit

open class MapWidgetViewModel_ : EpoxyModel<MapWidgetView>(), GeneratedModel<MapWidgetView>, MapWidgetViewModelBuilder {
    @JvmField
    val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(10)
    @JvmField
    var directionsData_Directions: WidgetsResponse.Widget.Directions? = null
    @JvmField
    var location_LatLonLocation: LatLonLocation? = null
    /**
     * While this is Unknown, handlePostBind requests a fetch; once it is Data, it supplies the
     * price range and ETA.
     */
    @JvmField
    var lyftEstimateData_LyftEstimateData: LyftEstimateData? = null
    @JvmField
    var rank_Long: Long = 0
    @JvmField
    var version_String: String? = null
    @JvmField
    var eventId_String: String? = null
    @JvmField
    var directionsWidgetId_String: String? = null
    /**
     * Receives the estimate request that handlePostBind issues through the view.
     */
    @JvmField
    var lyftEstimateFetchListener_LyftListener: MapWidgetView.LyftListener? = null
    /**
     * Run by the directions action in the props, which reads it from the view at click time.
     */
    @JvmField
    var onDirectionsButtonClick_Function0: Function0<Unit>? = null
    @JvmField
    var locationRequestListener_Function0: Function0<Unit>? = null

    /**
     * Each id overload defers to EpoxyModel and returns this model, so calls can be chained.
     */
    override fun id(id: Long): EpoxyModel<MapWidgetView> {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence): EpoxyModel<MapWidgetView> {
        super.id(key)
        return this
    }

    // The first key and the other keys are all taken over.
    override fun id(key: CharSequence, vararg otherKeys: CharSequence): EpoxyModel<MapWidgetView> {
        super.id(key, *otherKeys)
        return this
    }

    /**
     * Sets the id directly from a single key.
     */
    fun assignId(key: CharSequence) {
        super.id(key)
    }

    /**
     * Full bind, used when there is no earlier model to compare with. All ten values are pushed,
     * and handlePostBind depends on them being on the view.
     */
    override fun bind(view: MapWidgetView) {
        view.setOnDirectionsButtonClick(onDirectionsButtonClick = onDirectionsButtonClick_Function0)

        view.setRank(rank = rank_Long)

        view.setEventId(eventId = eventId_String)

        view.setLyftEstimateFetchListener(lyftEstimateFetchListener = lyftEstimateFetchListener_LyftListener)

        view.setLocation(location = location_LatLonLocation)

        view.setVersion(version = version_String)

        view.setDirectionsWidgetId(directionsWidgetId = directionsWidgetId_String)

        view.setDirectionsData(directionsData = directionsData_Directions)

        view.setLyftEstimateData(lyftEstimateData = lyftEstimateData_LyftEstimateData)

        view.setLocationRequestListener(locationRequestListener = locationRequestListener_Function0)
    }

    override fun handlePreBind(
        position: Int,
        view: MapWidgetView,
    ) {
    }

    // Requests Lyft estimates when needed and builds the props shown by the view.
    override fun handlePostBind(
        position: Int,
        view: MapWidgetView,
    ) {
        // These values are read from the view, not from this model's fields, so this code relies
        // on bind having stored them first.
        val lyft = view.directionsData.data.lyft
        val coordinates = view.directionsData.data.location.coordinates
        val location = view.location
        // A fetch starts only when the Lyft config has both a token and a client id, a location is
        // known and no estimate has arrived. After the estimate becomes Data or Error, later binds
        // skip the request.
        if (lyft != null && lyft.token.isNotNullOrEmpty() && lyft.clientId.isNotNullOrEmpty() &&
            location != null && view.lyftEstimateData is LyftEstimateData.Unknown
        ) {
            view.lyftEstimateFetchListener?.fetchLyftEtaAndEstimates(lyft, location, coordinates)
        }

        // The secondary title is preferred, and the primary title is used when it is null.
        val title = view.directionsData.data.title.secondary ?: view.directionsData.data.title.primary

        // The Maps key comes from the app's string resources through the view's context.
        val apiKey = view.context.getString(2132017817)
        val markerStyles = mapOf("color" to "Red", "label" to 'V'.toString())
        val markers = StringBuilder()
        // mapOf keeps insertion order, so with the coordinates added this builds a value such as
        // "color:Red|label:V|40.7,-74.0", the marker format of the static map service.
        for ((key, value) in markerStyles) {
            markers.append(key)
            markers.append(":")
            markers.append(value)
            markers.append("|")
        }
        markers.append(coordinates._lat).append(",").append(coordinates._lon)
        // Uri.Builder encodes the colons and pipes in the marker value when the query is built.
        val mapUrl = Uri.parse("https://maps.googleapis.com/maps/api/staticmap").buildUpon()
            .appendQueryParameter("size", "640x640")
            .appendQueryParameter("key", apiKey)
            .appendQueryParameter("markers", markers.toString())
            .build()
            .toString()

        // With no Lyft config both flags are false. Otherwise exactly one is true, so the view can
        // tell a partial config from a usable one.
        val isLyftMisconfigured = lyft != null && (lyft.token.isNullOrEmpty() || lyft.clientId.isNullOrEmpty())
        val isLyftAvailable = lyft != null && lyft.token.isNotNullOrEmpty() && lyft.clientId.isNotNullOrEmpty()

        val lyftEstimateData = view.lyftEstimateData
        // Price range in whole dollars, only for USD estimates
        val priceRange: String? = when (lyftEstimateData) {
            is LyftEstimateData.Data -> {
                // Currency is matched case-insensitively, and a null currency becomes empty, which
                // gives no price range.
                val currency = lyftEstimateData.currency?.toLowerCase(Locale.current) ?: ""
                if (currency == "usd") {
                    // Whole-number division by 100: 1250 and 2075 give "12-20". A minimum of 99
                    // becomes 0, so no range is shown, the same as a missing value.
                    val costMin = lyftEstimateData.costEstimateMin?.let { it / 100 } ?: 0
                    val costMax = lyftEstimateData.costEstimateMax?.let { it / 100 } ?: 0
                    if (costMin > 0 && costMax > 0) "$costMin-$costMax" else null
                } else {
                    null
                }
            }
            is LyftEstimateData.Unknown, is LyftEstimateData.Error -> null
        }

        val context = view.context
        val eta: String? = when (lyftEstimateData) {
            is LyftEstimateData.Data -> {
                val etaSeconds = lyftEstimateData.eta
                if (etaSeconds == null) {
                    null
                } else {
                    // toHours and toMinutes truncate: 5400 gives 1 hour, 300 gives 0 hours and 5
                    // minutes, and 45 gives 0 for both, so the ETA is null.
                    val seconds = etaSeconds.toInt().toLong()
                    val hours = TimeUnit.SECONDS.toHours(seconds).toInt()
                    val minutes = TimeUnit.SECONDS.toMinutes(seconds).toInt()
                    when {
                        // Hours take precedence, and the minutes are not shown next to them.
                        hours != 0 -> context.resources.getQuantityString(2131886137, hours, hours)
                        minutes != 0 -> context.resources.getQuantityString(2131886138, minutes, minutes)
                        else -> null
                    }
                }
            }
            is LyftEstimateData.Unknown, is LyftEstimateData.Error -> null
        }

        // Each action lambda looks up its listener on the view when it is invoked, so after unbind
        // clears a listener, the location and directions actions do nothing.
        view.setProps(
            MapWidgetViewProps(
                title,
                mapUrl,
                lyft,
                isLyftMisconfigured,
                isLyftAvailable,
                priceRange,
                eta,
                { view.locationRequestListener?.invoke() },
                { view.openLyft(lyft, coordinates) },
                { view.onDirectionsButtonClick?.invoke() },
            ),
        )
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: MapWidgetView,
    ) {
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: MapWidgetView,
    ) {
    }

    /**
     * Only the three callbacks are cleared. The data values stay on the view until the next bind
     * overwrites them.
     */
    override fun unbind(view: MapWidgetView) {
        view.setLocationRequestListener(locationRequestListener = null)
        view.setLyftEstimateFetchListener(lyftEstimateFetchListener = null)
        view.setOnDirectionsButtonClick(onDirectionsButtonClick = null)
    }

    /**
     * The view is built in code, with its width matching the parent and its height wrapping the
     * content.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = MapWidgetView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        return view
    }

    /**
     * When the previous model is another type, this falls back to the full bind. Otherwise only
     * values that differ from that model are set.
     */
    override fun bind(did: EpoxyModel<*>, view: MapWidgetView) {
        if (did !is MapWidgetViewModel_) {
            bind(view)
            return
        }
        // Callbacks are compared only by null-ness, so replacing one non-null lambda with another
        // leaves the view's current one in place.
        if ((onDirectionsButtonClick_Function0 == null) != (did.onDirectionsButtonClick_Function0 == null)) {
            view.setOnDirectionsButtonClick(onDirectionsButtonClick = onDirectionsButtonClick_Function0)
        }
        if (rank_Long != did.rank_Long) {
            view.setRank(rank = rank_Long)
        }
        if (eventId_String != did.eventId_String) {
            view.setEventId(eventId = eventId_String)
        }
        if ((lyftEstimateFetchListener_LyftListener == null) != (did.lyftEstimateFetchListener_LyftListener == null)) {
            view.setLyftEstimateFetchListener(lyftEstimateFetchListener = lyftEstimateFetchListener_LyftListener)
        }
        if (location_LatLonLocation != did.location_LatLonLocation) {
            view.setLocation(location = location_LatLonLocation)
        }
        if (version_String != did.version_String) {
            view.setVersion(version = version_String)
        }
        if (directionsWidgetId_String != did.directionsWidgetId_String) {
            view.setDirectionsWidgetId(directionsWidgetId = directionsWidgetId_String)
        }
        if (directionsData_Directions != did.directionsData_Directions) {
            view.setDirectionsData(directionsData = directionsData_Directions)
        }
        if (lyftEstimateData_LyftEstimateData != did.lyftEstimateData_LyftEstimateData) {
            view.setLyftEstimateData(lyftEstimateData = lyftEstimateData_LyftEstimateData)
        }
        if ((locationRequestListener_Function0 == null) != (did.locationRequestListener_Function0 == null)) {
            view.setLocationRequestListener(locationRequestListener = locationRequestListener_Function0)
        }
    }

    /**
     * Views always come from buildView, so there is no layout resource to return.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * The widget takes the full span, whatever the span count is.
     */
    override fun getSpanSize(totalSpanCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    /**
     * Data fields are compared with equals, and the three callbacks only by whether they are set,
     * the same rule the diff bind uses.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is MapWidgetViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (directionsData_Directions != other.directionsData_Directions) {
            return false
        }
        if (location_LatLonLocation != other.location_LatLonLocation) {
            return false
        }
        if (lyftEstimateData_LyftEstimateData != other.lyftEstimateData_LyftEstimateData) {
            return false
        }
        if (rank_Long != other.rank_Long) {
            return false
        }
        if (version_String != other.version_String) {
            return false
        }
        if (eventId_String != other.eventId_String) {
            return false
        }
        if (directionsWidgetId_String != other.directionsWidgetId_String) {
            return false
        }
        if ((locationRequestListener_Function0 == null) != (other.locationRequestListener_Function0 == null)) {
            return false
        }
        if ((lyftEstimateFetchListener_LyftListener == null) != (other.lyftEstimateFetchListener_LyftListener == null)) {
            return false
        }
        return (onDirectionsButtonClick_Function0 == null) == (other.onDirectionsButtonClick_Function0 == null)
    }

    /**
     * Each callback adds only 1 or 0, which keeps the hash consistent with equals for models whose
     * callbacks differ only by instance.
     */
    override fun hashCode(): Int {
        // 31^4; together with the first step below the base hash is scaled by 31^5
        var result = super.hashCode() * 923521
        result = 31 * result + (directionsData_Directions?.hashCode() ?: 0)
        result = 31 * result + (location_LatLonLocation?.hashCode() ?: 0)
        result = 31 * result + (lyftEstimateData_LyftEstimateData?.hashCode() ?: 0)
        result = 31 * result + rank_Long.hashCode()
        result = 31 * result + (version_String?.hashCode() ?: 0)
        result = 31 * result + (eventId_String?.hashCode() ?: 0)
        result = 31 * result + (directionsWidgetId_String?.hashCode() ?: 0)
        result = 31 * result + (if (locationRequestListener_Function0 != null) 1 else 0)
        result = 31 * result + (if (lyftEstimateFetchListener_LyftListener != null) 1 else 0)
        result = 31 * result + (if (onDirectionsButtonClick_Function0 != null) 1 else 0)
        return result
    }

    /**
     * Lists eight of the ten values and then appends the base model's own description.
     */
    override fun toString(): String {
        return "MapWidgetViewModel_{" +
          "directionsData_Directions=" + directionsData_Directions +
          ", location_LatLonLocation=" + location_LatLonLocation +
          ", lyftEstimateData_LyftEstimateData=" + lyftEstimateData_LyftEstimateData +
          ", rank_Long=" + rank_Long +
          ", version_String=" + version_String +
          ", eventId_String=" + eventId_String +
          ", directionsWidgetId_String=" + directionsWidgetId_String +
          ", lyftEstimateFetchListener_LyftListener=" + lyftEstimateFetchListener_LyftListener +
          "}" +
          super.toString()
    }
}
