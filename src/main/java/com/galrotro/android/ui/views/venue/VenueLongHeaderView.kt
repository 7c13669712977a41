/*
 * Shows a venue header with a static map image, the pass or venue name and the venue's display
 * location, and passes image and more-icon clicks to the listener. The init block inflates the
 * binding, wires the clicks, creates one static-map URL builder and injects dependencies.
 * setData(venue, pass) fills the text at once but waits until the image header is laid out before
 * building the map URL, because the URL uses the header's pixel size. The title/colour overload
 * and the scroll-progress hooks of ToolbarHeaderView do nothing here.
 */
package com.galrotro.android.ui.views.venue

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.databinding.ViewLongVenueHeaderBinding
import com.galrotro.android.utilities.GoogleMapsStaticMapsUrlHelper
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.ForegroundImageView
import com.galrotro.android.ui.views.brand.ToolbarHeaderView
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.performer.PerformerColors
import com.galrotro.domain.common.model.venue.Venue
import javax.inject.Inject

class VenueLongHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0), ToolbarHeaderView {

  override var currentImage: String? = null
  override val imageHeader: ForegroundImageView

  override var viewContext: Context

  private val binding = ViewLongVenueHeaderBinding.inflate(layoutInflater(), this)
  /**
   * Kept for the view's lifetime; each setData overwrites the venue, centre, marker colour and
   * size on it before building, so a second call replaces the first call's values.
   */
  private val builder: GoogleMapsStaticMapsUrlHelper.Builder

  val eventDateFormatter: EventDateFormatter
    get() = _eventDateFormatter

  @Inject
  override lateinit var imageLoader: SgImageLoader

  @Inject
  lateinit var _eventDateFormatter: EventDateFormatter

  @Inject
  lateinit var resourcesHelper: ResourcesHelper

  var listener: VenueHeaderView.Listener? = null

  override var endElevation = 0f

  init {
    binding.imageMore.setOnClickListener { listener?.onClickMore(it) }
    imageHeader = binding.imageHeader
    viewContext = context
    builder = GoogleMapsStaticMapsUrlHelper.Builder(context)

    // Skipped in the layout editor preview, so the lateinit injected fields stay unset there and
    // reading them would throw.
    if (!isInEditMode) {
      context.getViewComponent().inject(this)
    }

    clipChildren = false
    setBackgroundColor(getThemeColorCompat(R.attr.sgColorBackground, this))

    imageHeader.setOnClickListener {
      listener?.onClickImage()
    }
  }

  override fun setData(venue: Venue, pass: Pass?) {
    // The static map needs the header's measured size
    ViewUtils.runWhenLaidOut(imageHeader) {
      builder.apply {
        this.venue = venue
        centerLatLonLocation = venue.location
        markerColorRes = R.color.google_maps_marker
        width = imageHeader.width
        height = imageHeader.height
      }.build().let {
        // A venue without a location passes null to setImage instead of a map URL.
        setImage(venue.location?.let(it::getImageUrl))
      }
    }

    // A pass with a name overrides the venue name; a null pass or a null pass name falls back to
    // venue.name.
    val name = pass?.name ?: venue.name
    val location = venue.displayLocation

    binding.textName.text = name
    binding.textSummary.apply {
      isVisible = !location.isNullOrEmpty()
      text = location
    }
  }

  override fun setData(
    title: String?,
    subtitle: String?,
    colorString: String?,
    performerColors: PerformerColors?,
  ) {
    // Unused for this view
  }

  /**
   * Always zero, matching the no-op setProgress.
   */
  override val progress: Float
    get() = 0F

  override fun setProgress(elevation: Float, progress: Float) {
    // Unused for this view
  }

  companion object
}
