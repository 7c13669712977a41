/*
 * Shows one discovery item as a card in a horizontal list: an event, a performer, or one of the
 * content kinds that carry no text. Assigning data or displayPrice re-renders at once, and render
 * picks the title, subtitle, price, tracking state and image by the item's kind. The helpers
 * render uses are injected in init, so any setter call comes after they are ready. The value of
 * trackingEnabled is read only inside render, so it must be set before data or displayPrice to
 * take effect.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.galrotro.android.R
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.databinding.ViewDiscoveryListHorizontalItemNormalBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ScalableViewDelegate
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.view.MaskedImageView
import com.galrotro.android.ui.view.TrackingHeartButton
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.android.utilities.discovery.DiscoveryUtilsKotlin
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentBanner
import com.galrotro.api.model.discovery.content.DiscoveryContentDefault
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import com.galrotro.domain.common.model.core.CurrencyCode
import java.math.BigDecimal
import javax.inject.Inject

class DiscoveryListHorizontalItemNormalView : ForegroundConstraintLayout {

  @Inject
  lateinit var priceHelper: PriceDisplayHelper

  @Inject
  lateinit var eventDateFormatter: EventDateFormatter

  @Inject
  lateinit var imageLoader: SgImageLoader

  private val binding: ViewDiscoveryListHorizontalItemNormalBinding
  // Scaled from the row's image size, as the tall variant scales from its own.
  private val viewDimensions by ScalableViewDelegate(R.dimen.discovery_horizontal_min_height)

  fun getImageView(): MaskedImageView {
    return binding.image
  }

  fun getButtonTrack(): TrackingHeartButton {
    return binding.buttonTrack
  }

  /**
   * Each assignment re-renders. Setting data before displayPrice renders twice, and the first pass
   * formats whatever price was set before.
   */
  var data: DiscoveryContent? = null
    set(data) {
      field = data
      render()
    }
  var displayPrice: BigDecimal? = null
    set(displayPrice) {
      field = displayPrice
      render()
    }

  var listener: DiscoveryContentListener? = null

  var trackingEnabled: Boolean = false

  /**
   * Eight dp converted to pixels for the current display.
   */
  internal val cornerRadius: Float = ViewUtils.dpToPx(8f, context)

  constructor(context: Context) : super(context, null, 0)

  init {
    layoutInflater().inflate(R.layout.view_discovery_list_horizontal_item_normal, this)

    binding = ViewDiscoveryListHorizontalItemNormalBinding.bind(this)

    // On tablets the image takes the scaled width, and its height follows the constraints.
    val dimensions = viewDimensions
    // On tablets the image takes the scaled width and its height follows the constraints.
    if (binding.image.resources.getBoolean(R.bool.sg_is_tablet)) {
      binding.image.let {
        it.layoutParams.width = dimensions.width
        it.layoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        // Assigning the same params object back makes the view apply the changed sizes; changing
        // its fields alone does not request a new layout.
        it.layoutParams = it.layoutParams
      }
    }

    this.setOnClickListener { }

    binding.buttonTrack.setOnTrackChangedListener { _, _ -> }

    (GalroTroDaggerUtils.getViewComponent(context, null) as ViewComponent).inject(this)

    setForegroundCompat(
      DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
        R.drawable.discovery_six_radius_mask,
        context,
      ),
    )
  }

  fun render() {
    // With no data the view keeps whatever it last rendered.
    val data = data ?: return

    val expectedView = data is DiscoveryContentEvent

    val expectedPerformer = data is DiscoveryContentPerformer

    // These kinds get no title, description, price, tracking state or image. Any other subtype of
    // DiscoveryContent makes each branch below throw NoWhenBranchMatchedException.
    val expectedContent = data is DiscoveryContentDefault ||
      data is DiscoveryContentListPointer ||
      data is DiscoveryContentList ||
      data is DiscoveryContentPrompt ||
      data is DiscoveryContentTrendingItem ||
      data is DiscoveryContentBanner

    val title = if (expectedView) {
      data.data.shortTitle
    } else if (expectedPerformer) {
      data.data.shortName
    } else if (expectedContent) {
      null
    } else {
      throw NoWhenBranchMatchedException()
    }

    val description = if (expectedView) {
      eventDateFormatter.getEventDayDateTime(context, data.data)
    } else if (expectedPerformer) {
      // When stats or eventCount is null the count is 0. That value both selects the plural form
      // and is the number formatted into it.
      resources.getQuantityString(
        R.plurals.discovery_event_count,
        data.data.stats?.eventCount ?: 0,
        data.data.stats?.eventCount ?: 0,
      )
    } else if (expectedContent) {
      null
    } else {
      throw NoWhenBranchMatchedException()
    }

    val isTracking = if (expectedView) {
      data.isTracking
    } else if (expectedPerformer) {
      data.isTracking
    } else if (expectedContent) {
      null
    } else {
      throw NoWhenBranchMatchedException()
    }

    // Only events show a price, and only while displayPrice is set.
    val price = if (expectedView) {
      displayPrice
    } else if (expectedPerformer || expectedContent) {
      null
    } else {
      throw NoWhenBranchMatchedException()
    }

    binding.buttonTrack.isVisible = trackingEnabled

    // The currency is fixed to USD. When the helper returns null, the string is not built and the
    // price text gets null.
    val priceText = priceHelper.formattedPriceOrNull(price, CurrencyCode.USD)?.let {
      resources.getString(R.string.event_lowest_price, it)
    }
    binding.textPrice.setTextOrGoneIfEmpty(priceText)
    binding.textTitle.setTextOrGoneIfEmpty(title)
    binding.textDescription.setTextOrGoneIfEmpty(description)

    if (isTracking == null) {
      binding.buttonTrack.isGone = true
    } else {
      binding.buttonTrack.setTracking(isTracking)
      binding.buttonTrack.isVisible = trackingEnabled
    }

    val image = if (expectedView) {
      // Events take the image of their primary performer. The size used to pick the URL comes from
      // the context each time render runs.
      val size = DiscoveryUtilsKotlin.getSize(context)
      data.data.primaryPerformer?.images?.getBestPermissableSizeUrl(
        size.initialWidth,
        size.initialHeight,
      )
    } else if (expectedPerformer) {
      val size = DiscoveryUtilsKotlin.getSize(context)
      data.data.images?.getBestPermissableSizeUrl(
        size.initialWidth,
        size.initialHeight,
      )
    } else if (expectedContent) {
      null
    } else {
      throw NoWhenBranchMatchedException()
    }

    // With no URL nothing is loaded, so the image view keeps what it showed before. The pattern
    // drawable shows while a load runs and again if it fails.
    if (image != null) {
      imageLoader.load(image)
        .placeholder(R.drawable.discovery_empty_pattern)
        .error(R.drawable.discovery_empty_pattern)
        .into(binding.image)
    }
  }
}
