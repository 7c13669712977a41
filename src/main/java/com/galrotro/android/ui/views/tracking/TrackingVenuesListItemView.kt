/*
 * A tappable tile that shows a tracked venue's name, its location and a static map image, and
 * forwards taps to a listener. The init block sets fixed map options on a URL builder, inflates
 * and injects the layout, then sizes both the map request and the image view from the scaled
 * dimensions. The per-venue data (trackedVenue, and the builder's venue) is assigned from outside
 * after construction, and a click reads it back to pass the venue on.
 */
package com.galrotro.android.ui.views.tracking

import android.content.Context
import android.widget.FrameLayout

import com.galrotro.android.R
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ScalableViewDelegate
import com.galrotro.android.ui.utilities.scaleForTablet
import com.galrotro.android.utilities.GoogleMapsStaticMapsUrlHelper
import com.galrotro.api.model.TrackedVenue
import com.galrotro.domain.common.model.venue.Venue
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_tracking_venue_item.view.*

class TrackingVenuesListItemView(context: Context) : FrameLayout(context) {

    // Receives the tapped venue.
    interface Listener {
        fun onClickVenue(venue: Venue)
    }

    // Supplies the tile's width and height; the default height comes from a resource, and on
    // tablets it is set up for four columns in both orientations.
    private val viewDimensions by ScalableViewDelegate(
        defaultWidthDimen = R.dimen.venue_image_width,
        defaultHeightFunc = { resources.getDimensionPixelSize(R.dimen.venue_image_height) },
        portraitTabletColumnCount = 4,
        landscapeTabletColumnCount = 4
    )

    // Must be assigned, and must hold a non-null venue, before a click or a bind reads it;
    // otherwise the access throws.
    lateinit var trackedVenue: TrackedVenue

    @Inject
    lateinit var picasso: PicassoCompat

    var listener: Listener? = null

    // Public so that the list model can set the venue and build the image URL for each bind.
    val builder: GoogleMapsStaticMapsUrlHelper.Builder = GoogleMapsStaticMapsUrlHelper.Builder(context)

    init {
        // Fixed map settings shared by every venue: zoom 13, the brand marker colour at large
        // size, all features simplified and points of interest hidden.
        builder.apply {
            zoom = 13
            markerColorRes = R.color.sg_brand_main_primary
            styles.add("feature:all|visibility:simplified")
            styles.add("feature:poi|visibility:off")
            markerSize = GoogleMapsStaticMapsUrlHelper.MarkerSize.LARGE
        }

        foreground = DrawableUtil.getDefaultRipple(context, false)
        // Must run before image_venue is used below.
        CustomViewUtil.initializeCustomView(this, R.layout.view_tracking_venue_item).inject(this)

        // The map is requested at 60% of the displayed size; for example, 300x200 becomes 180x120,
        // with toInt dropping any fraction.
        val width = (viewDimensions.width * 0.6F).toInt()
        val height = (viewDimensions.height * 0.6F).toInt()
        builder.apply {
            this.width = width
            this.height = height
        }

        image_venue.scaleForTablet(viewDimensions)

        // Each click reads trackedVenue at that moment, so it reports whatever venue was bound
        // last.
        this.setOnClickListener {
            listener?.onClickVenue(
                venue = trackedVenue.venue!!
            )
        }
    }
}
