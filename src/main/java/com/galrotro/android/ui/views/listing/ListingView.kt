/*
 * Displays a listing row with a leading badge and two text lines. The badge shows either a package
 * icon or a tinted deal-quality chip. initialize inflates the layout, binds the badge views and
 * loads the deal typeface. setData then picks which badge to show and posts the title and subtitle
 * work, where each line falls back to a compact variant if the full text would wrap. getTitle
 * builds the first line, styling the uppercase deal label with the cached typeface and the
 * inherited listing's bucket color.
 */
package com.galrotro.android.ui.views.listing

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.TypefaceSpanCompat
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.utilities.willWrapThisText
import com.galrotro.android.utilities.getDealQualityLabel
import com.galrotro.android.utilities.getTitle
import com.galrotro.maps.model.listing.Listing
import java.util.Locale

class ListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseListingView(context, attrs, defStyleAttr) {

    /**
     * Stays null until initialize loads it; getTitle unwraps it with !!, so it throws if the font
     * failed to load.
     */
    private var typefaceDealType: Typeface? = null

    /**
     * These are assigned in initialize; touching them before that throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var dealQualityBackground: ImageView
    private lateinit var alternateImage: ImageView
    private lateinit var dealQualityText: TextView

    override fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.view_listing_deal_quality_non_squircle, this)
        // The !! calls make a layout that lacks any of these ids fail at once instead of later.
        dealQualityBackground = findViewById<ImageView>(R.id.view_listing_deal_quality_background)!!
        alternateImage = findViewById<ImageView>(R.id.alternate_image)!!
        dealQualityText = findViewById<TextView>(R.id.view_listing_deal_quality_text)!!
        typefaceDealType = ResourcesCompat.getFont(context, R.font.sg_family_roboto_medium)
    }

    override fun afterViewsBound() {
        // Both setters need API 23. Balanced breaking evens out the title's line lengths, and
        // turning hyphenation off keeps words whole.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            listingTitle.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
            listingTitle.breakStrategy = Layout.BREAK_STRATEGY_BALANCED
        }
    }

    override fun setData(listing: Listing, listingViewData: ListingViewData) {
        super.setData(listing, listingViewData)

        val priceType = listing.packagePriceType
        // A package price type outranks deal quality: the icon is shown even when deal scores are
        // enabled.
        if (priceType != null) {
            if (priceType == Listing.PackagePriceType.PRIME) {
                alternateImage.setVectorDrawable(R.drawable.ic_listing_prime, null)
            } else {
                alternateImage.setVectorDrawable(R.drawable.ic_listing_star, null)
            }
            // Each badge branch sets the visibility of every child, so nothing is left over from
            // an earlier setData call.
            alternateImage.visibility = View.VISIBLE
            dealQualityText.visibility = View.GONE
            dealQualityBackground.visibility = View.GONE
            dealQualityContainer.visibility = View.VISIBLE
        } else {
            // The chip needs both the feature flag and a deal quality on the listing; otherwise
            // the whole container is hidden.
            if (listingViewData.dealScoreEnabled && listing.hasDealQuality()) {
                dealQualityBackground.setVectorDrawable(R.drawable.deal_quality_background, null)
                dealQualityText.text = listing.dealQuality.displayString
                dealQualityBackground.setColorFilter(dealQualityColor)
                dealQualityText.visibility = View.VISIBLE
                dealQualityBackground.visibility = View.VISIBLE
                dealQualityContainer.visibility = View.VISIBLE
                alternateImage.visibility = View.GONE
            } else {
                dealQualityContainer.visibility = View.GONE
            }
        }

        // Fall back to the compact variant when the full text would wrap
        listingTitle.post {
            // Deferred with post so the wrap check runs after the current layout pass has given
            // the title its width.
            var titleText = getTitle(listing, listingViewData, false)
            if (listingTitle.willWrapThisText(titleText)) {
                // The icon is hidden only when the mark is also visible. The compact text is used
                // in either case.
                if (listingMark.visibility == View.VISIBLE) {
                    adaIcon.visibility = View.GONE
                }
                titleText = getTitle(listing, listingViewData, true)
            }
            listingTitle.text = titleText
        }

        listingSubtitle.post {
            var subtitleText = getTitle(context, listing, false)
            if (listingSubtitle.willWrapThisText(subtitleText)) {
                if (listingMark.visibility == View.VISIBLE) {
                    adaIcon.visibility = View.GONE
                }
                subtitleText = getTitle(context, listing, true)
            }
            listingSubtitle.text = subtitleText
        }
    }

    /**
     * When deal scores are off, this returns the ticket count alone. isSecondLine selects the
     * no-dot format string.
     */
    fun getTitle(listing: Listing, data: ListingViewData, isSecondLine: Boolean): SpannableStringBuilder {
        // Locale.US keeps the uppercasing the same on every device locale, for example avoiding
        // Turkish dotted-I rules.
        val dealType = getDealQualityLabel(context, listing, data.dealScoreBuckets).uppercase(Locale.US)

        // A filter of 1 to 9 wins over the listing's own count. With filterQuantity 2 and quantity
        // 6 the text says 2; with filterQuantity 0 or 12 it says 6.
        val numTickets = if (data.filterQuantity in 1..9) {
            data.filterQuantity
        } else listing.quantity

        val ticketsText: String = when (listing.isEticket) {
            true -> {
                // The plural form is chosen by numTickets, and the same value fills the format
                // argument.
                context.resources.getQuantityString(R.plurals.listings_etickets_int_fmt, numTickets, numTickets)
            }
            false -> {
                context.resources.getQuantityString(R.plurals.listings_tickets_int_fmt, numTickets, numTickets)
            }
        }

        if (data.dealScoreEnabled) {
            val partialTitleText = if (isSecondLine) {
                context.getString(R.string.ticket_deal_type_num_tickets_no_dot, dealType, ticketsText)
            } else {
                context.getString(R.string.ticket_deal_type_num_tickets, dealType, ticketsText)
            }

            val spannableTitle = SpannableStringBuilder(partialTitleText)
            // The spans cover the first dealType.length characters. This lines up with the label
            // only if both format strings put it first.
            spannableTitle.setSpan(TypefaceSpanCompat(typefaceDealType!!), 0, dealType.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableTitle.setSpan(ForegroundColorSpan(dealQualityColor), 0, dealType.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableTitle
        } else {
            return SpannableStringBuilder(ticketsText)
        }
    }

    /**
     * Recomputed on each read from the inherited listing property, not from the listing passed to
     * setData.
     */
    private val dealQualityColor: Int
        get() = ContextCompat.getColor(context, listing.dealQualityBucket.rgbColorRes)
}
