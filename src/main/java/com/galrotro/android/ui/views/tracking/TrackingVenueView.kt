/*
 * Programmatic card view for one tracked venue. Epoxy sets the venue and the click listener, and a
 * click reports the venue to the listener. At construction it inflates its layout, scales the
 * image for tablets from a scalable dimension delegate, and injects the image loader. It also
 * configures a static map URL builder sized to 60% of the card. TrackingVenueViewModel_ later
 * fills the text and loads the map image through that builder and loader.
 */
package com.galrotro.android.ui.views.tracking

import android.content.Context
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewTrackingVenueItemBinding
import com.galrotro.android.utilities.GoogleMapsStaticMapsUrlHelper
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ScalableViewDelegate
import com.galrotro.android.ui.utilities.ViewDimensions
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.scaleForTablet
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.api.model.TrackedVenue
import com.galrotro.domain.common.model.venue.Venue
import javax.inject.Inject

@ModelView
class TrackingVenueView(context: Context) : FrameLayout(context) {
  @set:ModelProp
  lateinit var trackedVenue: TrackedVenue

  @set:CallbackProp
  var listener: Listener? = null

  /**
   * Declared before binding because binding's initializer reads it, and Kotlin runs property
   * initializers in declaration order.
   */
  private val viewDimensions: ViewDimensions by ScalableViewDelegate(
    defaultWidthDimen = R.dimen.global_trackingVenueItemWidth,
    defaultHeightFunc = { resources.getDimensionPixelSize(R.dimen.global_trackingVenueItemHeight) },
  )
  val binding = ViewTrackingVenueItemBinding.inflate(layoutInflater(), this).apply {
    imageVenue.scaleForTablet(viewDimensions)
  }
  /**
   * Kept per view; the model sets its venue and builds a URL from it on each post-bind.
   */
  val builder = GoogleMapsStaticMapsUrlHelper.Builder(context).apply {
    zoom = 13
    markerColorRes = R.color.brand
    styles.add("feature:all|visibility:simplified")
    styles.add("feature:poi|visibility:off")
    markerSize = GoogleMapsStaticMapsUrlHelper.MarkerSize.LARGE
  }

  @Inject
  lateinit var imageLoader: SgImageLoader

  init {
    foreground = DrawableUtil.getDefaultRipple(context, false)

    // Skipped in the layout editor, where imageLoader stays uninitialized.
    if (!isInEditMode) {
      context.getViewComponent().inject(this)
    }

    // Example: a width of 301 px gives 180.6, which is truncated to 180.
    val mapWidth = (viewDimensions.width * 0.6f).toInt()
    val mapHeight = (viewDimensions.height * 0.6f).toInt()

    val mapSize = ViewDimensions(mapWidth, mapHeight)
    builder.run {
      width = mapSize.width
      height = mapSize.height
    }

    // trackedVenue is read at click time, so a click before the first bind throws; with no
    // listener the click does nothing.
    setOnClickListener { listener?.onClickVenue(trackedVenue.venue) }
  }

  interface Listener {
    /**
     * When the user clicks the venue.
     */
    fun onClickVenue(venue: Venue)
  }
}
