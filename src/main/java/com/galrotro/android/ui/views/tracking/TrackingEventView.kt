/*
 * Shows a tracked event as a Compose card inside a view used as an adapter item. Setting data
 * stores the event and builds a new props object from it, using the injected date formatter and
 * price helper. Because props is Compose state, the content installed in init redraws with each
 * new value. The scale and trackingEnabled fields are read only while props is built, so they must
 * be set before data to take effect.
 */
package com.galrotro.android.ui.views.tracking

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.interfaces.OnEventTrackedChangedListener
import com.galrotro.android.ui.utilities.ScalableViewDelegate
import com.galrotro.android.ui.utilities.ViewDimensions
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.tracking.compose.TrackingEventCardComposables
import com.galrotro.android.ui.views.tracking.compose.props.TrackingEventCardProps
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.api.model.TrackedEvent
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.core.CurrencyCode

open class TrackingEventView(context: Context) : SgComposeView(context, null, 0), AdapterItemView<TrackedEvent> {

    /**
     * The default size is 72 by 97 dp, converted to pixels. It is read only when scale is true.
     */
    private val viewDimensions: ViewDimensions by ScalableViewDelegate(
        defaultWidthPx = ViewUtils.dpToPx(72f, context).toInt(),
        defaultHeightPx = ViewUtils.dpToPx(97f, context).toInt()
    )

    lateinit var eventDateFormatter: EventDateFormatter

    lateinit var priceHelper: PriceDisplayHelper

    var listener: Listener? = null

    lateinit var onEventTrackedChangedListener: OnEventTrackedChangedListener

    override var data: TrackedEvent
        get() = trackedEvent
        set(value) {
            trackedEvent = value
            val event = trackedEvent.event

            // With scale on, the pixel sizes are turned into dp by dividing by density, and the
            // height is cut to 0.66 of its value. For example, 300 by 400 px at density 2 gives
            // 150.dp by 132.dp. With scale off, the width is fixed at 72.dp and the height stays
            // null.
            val (width, height) = if (scale) {
                val density = resources.displayMetrics.density
                val dimensions = viewDimensions
                dimensions.width.dp / density to dimensions.height.times(0.66f).dp / density
            } else {
                72.dp to null
            }

            // The price is always formatted as USD. The stats value is named as null when the
            // lowest price is zero; a null result here leaves the price line out.
            val price = priceHelper.formattedPriceOrNull(
                event.stats.lowestAllInPriceOrNullIfZero,
                CurrencyCode.USD
            )

            val lowestPriceText = if (price == null) null else {
                resources.getString(R.string.event_lowest_price, price)
            }

            // Chooses between the two location strings, so the location text matches whether a
            // price line is shown.
            val priceTemplate = price != null

            // The click handler calls the listener first and then performClick(), so both the
            // Listener and any plain click listener on the view are told. The heart callback goes
            // to onEventTrackedChangedListener, which must be set by the time the heart is
            // toggled.
            props = TrackingEventCardProps(
                imageUrl = event.getImage(Image.LandscapeSize.MONGO),
                title = event.shortTitle ?: "",
                date = eventDateFormatter.getEventDayDateTime(context, event),
                price = lowestPriceText,
                location = if (priceTemplate) resources.getString(
                    R.string.tracking_event_location_with_price,
                    event.venue?.name,
                    event.venue?.displayLocation,
                ) else resources.getString(
                    R.string.tracking_event_location_no_price,
                    event.venue?.name,
                    event.venue?.displayLocation,
                ),
                imageWidth = width,
                imageHeight = height,
                showTrackingHeart = trackingEnabled,
                isTracked = trackedEvent.isTracked,
                onTrackChanged = { isTracked ->
                    onEventTrackedChangedListener.onTrackedChanged(trackedEvent, isTracked)
                },
                // Forwards the card click to the listener and to the view's own click listener
                onClick = {
                    listener?.onClickTrackedEvent(trackedEvent)
                    performClick()
                },
            )
        }

    /**
     * This stays null until data is first set, and the content block draws nothing while it is
     * null.
     */
    private var props: TrackingEventCardProps? by mutableStateOf(null)

    /**
     * Sizes the image from the dimensions of [ScalableViewDelegate].
     */
    var scale: Boolean = false
    /**
     * This backs the data property, so reading data before the first set throws.
     */
    lateinit var trackedEvent: TrackedEvent
    var trackingEnabled: Boolean = false

    init {
        // Injection is skipped in the layout editor. The lateinit helpers are then left unset, so
        // data must not be set there.
        if (!isInEditMode) {
            val viewComponent: ViewComponent = GalroTroDaggerUtils
                .getViewComponent(context = context, serviceName = null)

            viewComponent.inject(view = this)
        }

        setContent {
            props?.also {
                TrackingEventCardComposables.TrackingEventCard(
                    props = it,
                )
            }
        }
    }

    /**
     * The method has an empty default body, so implementers need only override it when they care
     * about clicks.
     */
    interface Listener {
        /**
         * Called when the event card is clicked.
         */
        fun onClickTrackedEvent(trackedEvent: TrackedEvent) {}
    }
}
