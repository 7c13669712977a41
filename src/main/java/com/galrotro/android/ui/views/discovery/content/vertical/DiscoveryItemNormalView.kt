/*
 * Renders a vertical discovery card as an Epoxy model view, filled in only for event and performer
 * content. Setting data, cornerRadius or displayPrice calls render, which derives title, subtitle,
 * price, social data, tracking state and image from the content type. Every other content type
 * yields nulls for these values. The share, track and card click handlers read the current data
 * when clicked and report to listener. The three lateinit helpers are injected during init, so
 * they are set before any property setter can call render.
 */
package com.galrotro.android.ui.views.discovery.content.vertical

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.android.databinding.ViewDiscoveryItemNormalBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.ui.drawable.TrackingHeartDrawable
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.views.discovery.DiscoveryView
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
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import com.galrotro.api.model.discovery.content.DiscoveryContentVenue
import com.galrotro.domain.common.model.core.CurrencyCode
import java.math.BigDecimal

@ModelView
class DiscoveryItemNormalView(
    context: Context
) : FrameLayout(context),
    DiscoveryView<DiscoveryContent> {

    /**
     * Set by the injection at the end of init; render uses it for event subtitles.
     */
    lateinit var eventDateFormatter: EventDateFormatter

    /**
     * Set by injection; render uses it to format the event price.
     */
    lateinit var priceHelper: PriceDisplayHelper

    /**
     * Set by injection; render uses it to start the card image request.
     */
    lateinit var imageLoader: SgImageLoader

    /**
     * One drawable is shared between the track label and render, which flips its tracked state on
     * each bind.
     */
    private val trackingHeartDrawable = TrackingHeartDrawable(context, TrackingHeartDrawable.Type.FILLED, 24)

    private val binding = ViewDiscoveryItemNormalBinding.inflate(layoutInflater(), this)

    /**
     * Exposes the same image view that render loads the card image into.
     */
    val imageView = binding.image

    @set:ModelProp
    var cornerRadius: Float = 0f
        set(value) {
            // Re-renders only once data exists, so props set before data are simply stored and
            // used by the first render triggered through data.
            field = value; data?.let { render() }
        }

    @set:ModelProp
    var displayPrice: BigDecimal? = null
        set(value) {
            // Same rule as cornerRadius: stored until data is present, and otherwise applied at
            // once through a full render.
            field = value; data?.let { render() }
        }

    @set:CallbackProp
    var listener: DiscoveryListener? = null

    @set:ModelProp
    override var data: DiscoveryContent? = null
        set(value) {
            // A null value is stored but does not call render, so the views keep whatever the last
            // render showed.
            field = value; value?.let { render() }
        }

    init {
        // Gives the card root a ripple foreground for touch feedback on the whole card.
        binding.cardRoot.foreground = DrawableUtil.getDefaultRipple(context, false)
        // mutate gives this view its own drawable state, so the accent tint below does not change
        // other users of the same resource.
        val shareDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_share_14)!!.mutate()
        shareDrawable.setColorFilter(getThemeColorCompat(R.attr.colorAccent, binding.textShare), PorterDuff.Mode.SRC_IN)
        binding.textShare.setCompoundDrawablesRelativeWithIntrinsicBounds(shareDrawable, null, null, null)
        binding.textShare.setOnClickListener {
            // Only events and performers have a URL to share; every other type, or no data, gives
            // null and no callback.
            val intent = when (val content = data) {
                is DiscoveryContentEvent ->
                    IntentFactory.getShareIntent(context, content.data.url)
                is DiscoveryContentPerformer ->
                    IntentFactory.getShareIntent(context, content.data.url)

                is DiscoveryContentDefault,
                is DiscoveryContentList,
                is DiscoveryContentListPointer,
                is DiscoveryContentPrompt,
                is DiscoveryContentTrendingItem,
                is DiscoveryContentBanner,
                is DiscoveryContentVenue,
                null -> null
            }

            // The listener gets a ready-made intent and decides how to launch it.
            if (intent != null) listener?.onShare(intent)
        }

        binding.textTrack.setCompoundDrawablesRelativeWithIntrinsicBounds(trackingHeartDrawable, null, null, null)
        binding.textTrack.setOnClickListener {
            // Data is read at click time, so the handler always acts on the most recently bound
            // content.
            val content = data ?: return@setOnClickListener
            // Inverts the stored tracking flag. The view does not update itself here; the label
            // and heart change only when new data with the new flag is rendered.
            val newTracking = !getTracking(content)!!
            when (content) {
                is DiscoveryContentEvent,
                is DiscoveryContentPerformer -> listener?.onTrackedChangedVertical(content, newTracking)

                is DiscoveryContentDefault,
                is DiscoveryContentList,
                is DiscoveryContentListPointer,
                is DiscoveryContentPrompt,
                is DiscoveryContentTrendingItem,
                is DiscoveryContentBanner,
                is DiscoveryContentVenue -> Unit
            }
        }

        // Fills the lateinit helpers; it runs in init, before Epoxy can set any prop that triggers
        // render.
        context.getViewComponent().inject(this)

        // A click on the card passes the view itself rather than the content, so the listener can
        // use imageView or data.
        setOnClickListener { listener?.onClickContentVertical(this) }
    }

    private fun render() {
        // Returns early when there is no data; the setters already guarantee data is present, but
        // render also reads it directly.
        val content = data ?: return

        val title = when (content) {
            is DiscoveryContentEvent -> content.data.shortTitle
            is DiscoveryContentPerformer -> content.data.name

            // note: this will be hidden
            is DiscoveryContentDefault,
            is DiscoveryContentList,
            is DiscoveryContentListPointer,
            is DiscoveryContentPrompt,
            is DiscoveryContentTrendingItem,
            is DiscoveryContentBanner,
            is DiscoveryContentVenue -> null
        }

        // Events combine day/date-time, venue location and venue name into one template.
        // Performers use a plural string keyed on the upcoming event count, so a count of 1 and a
        // count of 3 select different quantity forms.
        val subTitle = when (content) {
            is DiscoveryContentEvent -> {
                val event = content.data
                resources.getString(
                    R.string.discovery_content_event_subtitle_template,
                    eventDateFormatter.getEventDayDateTime(context, event),
                    event.venue!!.displayLocation,
                    event.venue!!.name
                )
            }

            is DiscoveryContentPerformer -> {
                val upcomingEvents = content.data.stats!!.eventCount
                resources.getQuantityString(R.plurals.discovery_content_upcoming_events_count, upcomingEvents, upcomingEvents)
            }

            // note: this will be hidden
            is DiscoveryContentDefault,
            is DiscoveryContentList,
            is DiscoveryContentListPointer,
            is DiscoveryContentPrompt,
            is DiscoveryContentTrendingItem,
            is DiscoveryContentBanner,
            is DiscoveryContentVenue -> null
        }

        // Boolean? result: true or false for events and performers, null for everything else.
        val isTracked = getTracking(content)

        // Only events show a price, and it comes from the displayPrice prop rather than from the
        // content.
        val persistentCta = when (content) {
            is DiscoveryContentEvent -> displayPrice
            is DiscoveryContentPerformer,
            is DiscoveryContentDefault,
            is DiscoveryContentList,
            is DiscoveryContentListPointer,
            is DiscoveryContentPrompt,
            is DiscoveryContentTrendingItem,
            is DiscoveryContentBanner,
            is DiscoveryContentVenue -> null
        }

        val socialDataList = when (content) {
            is DiscoveryContentEvent -> content.data.socialDataList
            is DiscoveryContentPerformer -> content.data.socialDataList
            is DiscoveryContentDefault,
            is DiscoveryContentList,
            is DiscoveryContentListPointer,
            is DiscoveryContentPrompt,
            is DiscoveryContentTrendingItem,
            is DiscoveryContentBanner,
            is DiscoveryContentVenue -> null
        }

        // Formats the price as USD and wraps it in the price template. If formattedPriceOrNull
        // returns null, let is skipped and the string stays null.
        val persistentCtaString = priceHelper.formattedPriceOrNull(persistentCta, CurrencyCode.USD)?.let { resources.getString(R.string.discovery_price_template, it) }

        // Every branch currently picks the same small grey background, whatever the event style
        // type.
        val backgroundResId = if (content is DiscoveryContentEvent) {
            when (content.styleType) {
                DiscoveryContentStyleType.EVENT_FEATURED ->
                    R.drawable.background_grey_small
                else ->
                    R.drawable.background_grey_small
            }
        } else {
            R.drawable.background_grey_small
        }

        binding.run {
            textPrice.setBackgroundResource(backgroundResId)
            // Null strings from the other content types go to setTextOrGoneIfEmpty, so title,
            // description and price can be hidden per type.
            textPrice.setTextOrGoneIfEmpty(persistentCtaString)
            textTitle.setTextOrGoneIfEmpty(title)
            textDescription.setTextOrGoneIfEmpty(subTitle)
            viewSocialAnnotation.setData(socialDataList)
            textTrack.run {
                // Null tracking hides the label. True or false sets the matching text and the
                // heart state together, so the two always agree.
                if (isTracked == null) {
                    visibility = View.GONE
                } else {
                    setText(if (isTracked) R.string.content_tracked else R.string.content_not_tracked)
                    visibility = View.VISIBLE
                    trackingHeartDrawable.isTracked = isTracked
                }
            }

            // Only events and performers request a vertical-size image, loaded without a
            // placeholder. A null image from getImageForSize skips the load.
            val imageRequest = when (content) {
                is DiscoveryContentEvent -> content.getImageForSize(context, DiscoveryUtilsKotlin.Size.VERTICAL)?.let { imageLoader.load(it) }?.noPlaceholder()
                is DiscoveryContentPerformer -> content.getImageForSize(context, DiscoveryUtilsKotlin.Size.VERTICAL)?.let { imageLoader.load(it) }?.noPlaceholder()
                is DiscoveryContentDefault,
                is DiscoveryContentList,
                is DiscoveryContentListPointer,
                is DiscoveryContentPrompt,
                is DiscoveryContentTrendingItem,
                is DiscoveryContentBanner,
                is DiscoveryContentVenue -> null
            }

            imageRequest?.into(image)

            binding.cardRoot.radius = cornerRadius
            // Compat padding follows the radius: for example 8f turns it on, and 0f turns it off
            // so square cards sit flush.
            binding.cardRoot.useCompatPadding = cornerRadius > 0f
        }
    }

    private companion object {
        /**
         * Shared by render and the track click handler, so both read tracking state the same way.
         */
        fun getTracking(content: DiscoveryContent) = when (content) {
            is DiscoveryContentEvent -> content.isTracking
            is DiscoveryContentPerformer -> content.isTracking
            is DiscoveryContentDefault,
            is DiscoveryContentList,
            is DiscoveryContentListPointer,
            is DiscoveryContentPrompt,
            is DiscoveryContentTrendingItem,
            is DiscoveryContentBanner,
            is DiscoveryContentVenue -> null
        }
    }
}
