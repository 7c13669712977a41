/*
 * Renders one tall card in a horizontal discovery list as an Epoxy model view, showing events and
 * performers with a title, description, image, tracking heart and social annotation. Epoxy assigns
 * `data` and `displayPrice` through their setters, and each assignment calls `render()`, which
 * reads both. Dependencies are injected in `init`, after the binding has been inflated, so
 * `render()` can use the injected fields only once construction has finished. Clicks and tracking
 * changes go to `listener` only while `data` is non-null.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.tall

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewDiscoveryListHorizontalTallItemNormalBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.ui.utilities.Constraint
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ScalableViewDelegate
import com.galrotro.android.ui.utilities.ViewDimensions
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.scaleForTablet
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.view.RoundedCornerImageView
import com.galrotro.android.ui.view.TrackingHeartButton
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.android.utilities.discovery.DiscoveryUtilsKotlin
import com.galrotro.android.utilities.discovery.getImageForSize
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentBanner
import com.galrotro.api.model.discovery.content.DiscoveryContentDefault
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import com.galrotro.api.model.discovery.content.DiscoveryContentVenue
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.social.SocialData
import java.math.BigDecimal
import javax.inject.Inject

@ModelView
@StabilityInferred(parameters = 0)
class DiscoveryListHorizontalTallItemNormalView @JvmOverloads constructor(
    context: Context
) : ForegroundConstraintLayout(context, null, 0), DiscoveryView<DiscoveryContent> {

    /**
     * Injected in `init`; `render()` reads it, so content must not be assigned before injection
     * has run.
     */
    @Inject
    lateinit var imageLoader: SgImageLoader

    @Inject
    lateinit var eventDateFormatter: EventDateFormatter

    /**
     * Image sizing is based on the tall image height dimension and handed to `scaleForTablet` when
     * the binding is inflated.
     */
    private val viewDimensions: ViewDimensions by ScalableViewDelegate(R.dimen.discovery_horizontal_tall_image_height)

    @Inject
    lateinit var priceHelper: PriceDisplayHelper

    /**
     * Receives both card clicks and heart toggles; if it is null, those events are dropped.
     */
    @set:CallbackProp
    var listener: DiscoveryContentListener? = null

    /**
     * Each assignment re-renders immediately, so Epoxy's separate setting of `data` and
     * `displayPrice` can run `render()` twice for one bind.
     */
    @set:ModelProp
    override var data: DiscoveryContent? = null
        set(value) {
            field = value
            render()
        }

    /**
     * Used only for event content; performers and every other type always show no price.
     */
    @set:ModelProp
    var displayPrice: BigDecimal? = null
        set(value) {
            field = value
            render()
        }

    /**
     * Inflated in a property initializer, so the binding exists before the `init` block injects
     * dependencies and sets the foreground.
     */
    private val binding: ViewDiscoveryListHorizontalTallItemNormalBinding =
        ViewDiscoveryListHorizontalTallItemNormalBinding.inflate(layoutInflater(), this).apply {
            image.scaleForTablet(viewDimensions, Constraint.MATCH_HEIGHT_CONSTRAINT)
            // A toggle that arrives while `data` is null returns early, so the listener always
            // receives real content.
            buttonTrack.setOnTrackChangedListener { _, tracked ->
                listener?.onTrackedChanged(data ?: return@setOnTrackChangedListener, tracked)
            }
        }

    /**
     * Exposed publicly so callers can reach the image and heart views directly.
     */
    val imageView: RoundedCornerImageView = binding.image
    val buttonTrack: TrackingHeartButton = binding.buttonTrack

    init {
        context.getViewComponent().inject(this)
        setForegroundCompat(DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(R.drawable.discovery_item_ripple_mask, context))
        // A click with no bound content is ignored; otherwise the listener receives this view, not
        // the content.
        setOnClickListener {
            data?.run {
                listener?.onClick(this@DiscoveryListHorizontalTallItemNormalView)
            }
        }
    }

    /**
     * Builds every displayed value in one branch per content type, then writes them all to the
     * binding, so a rebind to a different type overwrites everything the previous content set.
     */
    private fun render() {
        data?.run {
            val title: String?
            val price: BigDecimal?
            val description: String?
            val tracking: Boolean?
            var drawable: SgImageLoader.RequestLoader? = null
            val socialDataList: List<SocialData>?

            when (this) {
                is DiscoveryContentEvent -> {
                    title = data.shortTitle
                    // The price comes from the view's `displayPrice` prop, not from the event
                    // content.
                    price = this@DiscoveryListHorizontalTallItemNormalView.displayPrice
                    description = eventDateFormatter.getEventDayDateTime(context, data)
                    tracking = isTracking
                    drawable = imageLoader.load(getImageForSize(context, DiscoveryUtilsKotlin.Size.HORIZONTAL_TALL).orEmpty())
                    socialDataList = data.socialDataList
                }
                is DiscoveryContentPerformer -> {
                    title = data.shortName
                    price = null
                    // The `!!` throws if a performer has no stats. `getQuantityString` uses the
                    // event count both to choose the plural form and as the format argument, so a
                    // count of 3 selects the resource's form for 3 and fills it with 3.
                    description = data.stats!!.eventCount.let {
                        resources.getQuantityString(
                            R.plurals.content_numEvents, it, it
                        )
                    }
                    tracking = isTracking
                    drawable = imageLoader.load(getImageForSize(context, DiscoveryUtilsKotlin.Size.HORIZONTAL_TALL).orEmpty())
                    socialDataList = data.socialDataList
                }
                is DiscoveryContentListPointer,
                is DiscoveryContentDefault,
                is DiscoveryContentList,
                is DiscoveryContentPrompt,
                is DiscoveryContentTrendingItem,
                is DiscoveryContentBanner,
                is DiscoveryContentVenue -> {
                    // drawable stays null for these types, so the image view is cleared here.
                    imageView.setImageDrawable(null)
                    // Null values reach the same setters as real ones below, clearing text left
                    // behind by an earlier bind.
                    title = null
                    price = null
                    description = null
                    tracking = null
                    socialDataList = null
                }
            }

            // Prices are always formatted as USD. When the helper returns null, `priceText` stays
            // null; otherwise the formatted amount is placed in the "from" title string.
            val priceText = priceHelper.formattedPriceOrNull(price, CurrencyCode.USD)?.let { priceString ->
                resources.getString(R.string.discovery_title_price_from, priceString)
            }

            binding.run {
                textPrice.setTextOrGoneIfEmpty(priceText)
                textTitle.setTextOrGoneIfEmpty(title)
                textDescription.setTextOrGoneIfEmpty(description)

                // The heart is visible only for events and performers; its state is updated only
                // when there is a value to apply.
                buttonTrack.isVisible = tracking != null
                tracking?.let { buttonTrack.setTracking(it) }
                viewSocialAnnotation.setData(socialDataList)
            }
            // No load is started for types that left `drawable` null; their image was already
            // cleared in the `when` branch.
            drawable?.noPlaceholder()?.into(imageView)
        }
    }
}
