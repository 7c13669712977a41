/*
 * Renders a ticket listing row with a colored deal-quality circle, a section-and-row title and a
 * styled subtitle. Subclasses supply the subtitle prefix and the circle color. This class's
 * property initializers and init block run after BaseListingView's init has inflated the layout,
 * so the circle and container can be looked up and given drawables here. setData lets the base
 * fill price, mark and accessibility icon, then tints the circle and posts title and subtitle
 * updates that fall back to a more compact form when the text would wrap.
 */
package com.galrotro.android.ui.views.listing

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.TypefaceSpanCompat
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.utilities.willWrapThisText
import com.galrotro.maps.helper.getListingTitle
import com.galrotro.maps.model.listing.Listing
import java.util.Locale

abstract class AbstractListingView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseListingView(context, attrs, defStyleAttr) {

    /**
     * Safe to look up here because property initializers of this class run only after the
     * superclass constructor has inflated the layout.
     */
    val dealQualityCircle: ImageView = findViewById<ImageView>(R.id.view_listing_deal_quality_circle)!!
    private var dealQualityForeground: Drawable =
        AppCompatResources.getDrawable(context, R.drawable.listing_circle_foreground)!!
    private var dealQualityBackground: Drawable =
        AppCompatResources.getDrawable(context, R.drawable.listing_circle_background)!!

    private val typefaceSelectedOne: Typeface =
        ResourcesCompat.getFont(context, R.font.sg_family_selected_1)!!

    private val typefaceBodyOne: Typeface =
        ResourcesCompat.getFont(context, R.font.sg_family_body_1)!!

    init {
        // Mutated so the color filters set in setData tint only this view's copies, not other
        // drawables loaded from the same resources.
        dealQualityBackground = dealQualityBackground.mutate()
        dealQualityForeground = dealQualityForeground.mutate()

        val container = dealQualityContainer
        // FrameLayout and ForegroundConstraintLayout accept a foreground on every API level; other
        // containers only get one through View.setForeground from API 23, so on older devices the
        // faded foreground layer is not shown.
        if (container is FrameLayout) {
            container.foreground = dealQualityForeground
        } else if (container is ForegroundConstraintLayout) {
            container.setForegroundCompat(dealQualityForeground)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container.foreground = dealQualityForeground
            }
        }

        container.background = dealQualityBackground
    }

    override fun afterViewsBound() {
        // Called from the base init once listingSubtitle is bound; on API 23+ hyphenation is
        // turned off and balanced breaking is used, so a wrapping subtitle splits into even lines
        // rather than hyphenated words.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            listingSubtitle.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
            listingSubtitle.breakStrategy = Layout.BREAK_STRATEGY_BALANCED
        }
    }

    abstract fun getSubtitlePrefixText(): String

    @ColorInt
    abstract fun getDealQualityColor(listing: Listing): Int

    fun buildSubtitleSpan(
        listing: Listing,
        data: ListingViewData,
        useSpace: Boolean
    ): SpannableStringBuilder {
        val subtitlePrefixText = getSubtitlePrefixText()

        // Quantity comes from the view's stored listingViewData, not the data argument: a filter
        // from 1 to 9 wins, anything else falls back to the listing, so a filter of 0 on a listing
        // of 4 tickets shows 4.
        val quantity = if (listingViewData.filterQuantity in 1..9) {
            listingViewData.filterQuantity
        } else {
            listing.quantity
        }

        val quantitySpannable = context.resources.getQuantityString(
            if (listing.isEticket) {
                R.plurals.listings_etickets_int_fmt
            } else {
                R.plurals.listings_tickets_int_fmt
            },
            quantity,
            quantity
        )

        val familyRobotoBold = ResourcesCompat.getFont(context, R.font.sg_family_roboto_bold)
        val familyBody2 = ResourcesCompat.getFont(context, R.font.sg_family_body_2)

        // Built in order: optional uppercase prefix with header appearance, color and bold
        // typeface, then a separator, then the quantity text; with dealScoreEnabled false only the
        // quantity is present.
        return SpannableStringBuilder().apply {
            if (data.dealScoreEnabled) {
                val dealScoreText = subtitlePrefixText.uppercase(Locale.US)
                append(
                    dealScoreText,
                    TextAppearanceSpan(context, R.style.SgTextAppearance_ListHeader),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    ForegroundColorSpan(getColorCompat(context, R.color.sg_brand_text_list_header)),
                    0,
                    subtitlePrefixText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    TypefaceSpanCompat(familyRobotoBold!!),
                    0,
                    subtitlePrefixText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // The dot divider is the default; setData asks for the plain space only when the
                // dotted version would wrap.
                val separator = if (useSpace) {
                    context.getString(R.string.sg_space)
                } else {
                    context.getString(R.string.sg_dot_divider_with_space)
                }

                append(
                    separator,
                    ForegroundColorSpan(getColorCompat(context, R.color.event_listings_listing_subtitle)),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Recorded before appending so the body typeface covers only the quantity; after a
            // 9-character prefix and a 3-character separator it spans from 12 to the end.
            val startOfQuantity = length
            append(
                quantitySpannable,
                ForegroundColorSpan(getColorCompat(context, R.color.event_listings_listing_subtitle)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                TypefaceSpanCompat(familyBody2!!),
                startOfQuantity,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * newline=true selects the template that splits section and row over two lines, which setData
     * uses when the single-line title would wrap.
     */
    fun getTitle(listing: Listing, newline: Boolean): String? {
        val template = context.getString(
            if (newline) {
                R.string.listing_alternate_section_and_row_fmt_newline
            } else {
                R.string.listing_alternate_section_and_row_fmt
            }
        )

        return getListingTitle(
            context,
            listing,
            false,
            true,
            template
        )
    }

    override fun setData(listing: Listing, listingViewData: ListingViewData) {
        super.setData(listing, listingViewData)

        @ColorInt val dealColor: Int = getDealQualityColor(listing)
        // Half-way blend of the deal color and the translucent light color, used for the
        // foreground layer while the background keeps the full deal color.
        val fadedColor: Int = ColorUtils.blendARGB(
            dealColor,
            ContextCompat.getColor(context, R.color.sg_light_translucent),
            0.5f
        )

        // SRC_IN keeps each drawable's shape and alpha but replaces its color with the filter
        // color.
        dealQualityForeground.setColorFilter(fadedColor, PorterDuff.Mode.SRC_IN)
        dealQualityBackground.setColorFilter(dealColor, PorterDuff.Mode.SRC_IN)

        // Posted so the TextView has been laid out and willWrapThisText measures against its real
        // width; the text is assigned only inside the callback.
        listingTitle.post {
            var titleText = getTitle(listing, false)!!

            // check if the text will be multiline as it is
            val willWrap = listingTitle.willWrapThisText(titleText)

            if (willWrap) {
                // hide the ada icon to give more space to the text area
                if (listingMark.visibility == View.VISIBLE) {
                    // Hidden only when a listing mark is shown; the base setData sets this
                    // visibility again on the next bind.
                    adaIcon.visibility = View.GONE
                }

                // if the text is inadequate for the view then use newline format
                // which splits the text into 2 lines
                titleText = getTitle(listing, true)!!
            }

            listingTitle.text = titleText
        }

        listingSubtitle.post {
            // The dotted subtitle is tried first; if it wraps, the space version is used whether
            // or not it fits.
            var subtitleBuilder = buildSubtitleSpan(listing, listingViewData, false)

            // check if the text will be multiline as it is
            val willWrap = listingSubtitle.willWrapThisText(subtitleBuilder)
            if (willWrap) {
                // hide the ada icon to give more space to the text area
                if (listingMark.visibility == View.VISIBLE) {
                    adaIcon.visibility = View.GONE
                }

                // try again with a space instead of a dot
                subtitleBuilder = buildSubtitleSpan(listing, listingViewData, true)
            }

            listingSubtitle.text = subtitleBuilder
        }
    }

    override fun setHighlighted(highlighted: Boolean) {
        super.setHighlighted(highlighted)
        // Unhighlighted rows drop the circle fill; the same mutated drawable, with its tint, is
        // reattached when highlighted again.
        dealQualityContainer.background = if (highlighted) dealQualityBackground else null
        // Sizes are pixel values read from dimensions in the base init, hence COMPLEX_UNIT_PX.
        listingPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (highlighted) textSizeSelectedOne else textSizeBodyOne)
        listingPrice.typeface = if (highlighted) typefaceSelectedOne else typefaceBodyOne
    }
}
