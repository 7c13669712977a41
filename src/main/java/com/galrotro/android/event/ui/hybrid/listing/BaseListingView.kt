/*
 * Base for a selectable listing row that binds a listing's price, mark image and accessibility or
 * resale icons into an inflated layout. Construction runs in a fixed order: injection, then the
 * subclass's initialize, which must inflate the layout, then lookup of the child views, then the
 * afterViewsBound hook. setData then fills the shared views, and setHighlighted and
 * setShowDividers change how the row looks. The Checkable state is stored in the view's selected
 * flag.
 */
package com.galrotro.android.event.ui.hybrid.listing

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.utilities.aip.AllInPricingHelper
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.view.extensions.formatPrice
import com.galrotro.maps.model.listing.LegacyListing
import javax.inject.Inject

@StabilityInferred(parameters = 0)
abstract class BaseListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ForegroundConstraintLayout(context, attrs, defStyleAttr), Checkable{

    @Inject
    lateinit var allInPricingHelper: AllInPricingHelper

    @Inject
    lateinit var imageLoader: SgImageLoader

    /**
     * Set only by setData; because it is lateinit, reading it before then throws.
     */
    lateinit var listing: LegacyListing
    var listingViewData: ListingViewData = ListingViewData()

    val listingTitle: AppCompatTextView
    val listingSubtitle: TextView
    val listingPrice: TextView
    val dealQualityContainer: ViewGroup?
    private val background: FrameLayout
    @ColorInt private val listingHighlightBackgroundColor: Int
    val listingMark: ImageView
    val adaIcon: ImageView
    var resaleIcon: ImageView
    val iconSeparator: View
    private val divider: View

    interface Injector {
        fun inject(listingView: BaseListingView)
    }

    abstract fun initialize(context: Context)

    final override fun isChecked(): Boolean {
        return isSelected
    }

    override fun setChecked(checked: Boolean) {
        isSelected = checked
    }

    init {
        // In layout preview no injection happens, so both injected helpers stay uninitialized and
        // setData would fail there.
        if (!isInEditMode) {
            GalroTroDaggerUtils.getViewComponent<Injector>(context, null).inject(this)
        }

        // Runs from the superclass constructor, before any subclass property initializers. It must
        // inflate a layout that holds every id looked up below, since every lookup except
        // dealQualityContainer throws on null.
        initialize(context)

        listingTitle = findViewById<AppCompatTextView>(R.id.view_listing_title)!!
        listingSubtitle = findViewById<TextView>(R.id.view_listing_subtitle)!!
        listingPrice = findViewById<TextView>(R.id.view_listing_price)!!

        dealQualityContainer = findViewById<ViewGroup>(R.id.dealQualityContainer)

        background = findViewById<FrameLayout>(R.id.background)!!

        val typedValue = TypedValue()
        // Resolves the theme's selectable background so the frame shows touch feedback as its
        // foreground, separate from the highlight colour set as its background.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        background.foreground = AppCompatResources.getDrawable(context ,typedValue.resourceId)

        // Resolved once here and reused by every setHighlighted(true) call.
        listingHighlightBackgroundColor = getThemeColorCompat(R.attr.galrotroColorPrimaryShade1, background)

        listingMark = findViewById<ImageView>(R.id.listing_mark)!!

        adaIcon = findViewById<ImageView>(R.id.ada_icon)!!
        resaleIcon = findViewById<ImageView>(R.id.resale_icon)!!
        iconSeparator = findViewById<View>(R.id.icon_separator)!!

        divider = findViewById<View>(R.id.listing_divider)!!
        divider.visibility = View.VISIBLE

        afterViewsBound()
    }

    open fun afterViewsBound() {
    }

    @CallSuper
    open fun setData(listing: LegacyListing, listingViewData: ListingViewData, venue: Venue?) {
        this.listing = listing
        this.listingViewData = listingViewData

        listingPrice.text = venue.formatPrice(context, allInPricingHelper.getLegacyListingPrice(listing), false)

        if (listing.mark != null) {
            imageLoader.load(listing.mark!!.url).into(listingMark)
            listingMark.visibility = View.VISIBLE
        } else {
            listingMark.visibility = View.GONE
        }

        // Shown when either flag is true; a null flag counts as false.
        adaIcon.visibility = when (listing.adaAccessible == true || listing.obstructedView == true) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        val market = listing.market

        // Shown only when the disambiguation flag is on and the market is known to be non-primary;
        // a null market or null characteristics hides it.
        resaleIcon.visibility = when {
            listingViewData.showPrimarySecondaryDisambiguation &&
                market != null &&
                market.characteristics?.isPrimary == false -> View.VISIBLE
            else -> View.GONE
        }

        // When both flags are true the ADA icon wins. With neither flag set, the drawable is left
        // unchanged, since the icon is hidden anyway.
        val iconResId = when {
            listing.adaAccessible == true -> R.drawable.ic_ada
            listing.obstructedView == true -> R.drawable.ic_apps_eye_16_full
            else -> null
        }
        if (iconResId != null) adaIcon.setVectorDrawable(iconResId)

        // Must run after the three visibilities above are set. For example, a listing with only a
        // mark still shows the separator.
        iconSeparator.visibility = when {
            adaIcon.isVisible || resaleIcon.isVisible || listingMark.isVisible -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun setHighlighted(isHighlighted: Boolean) {
        // Clearing the background removes only the highlight colour; the touch-feedback foreground
        // set in init stays.
        background.isSelected = isHighlighted
        if (isHighlighted) {
            background.setBackgroundColor(listingHighlightBackgroundColor)
        } else {
            background.background = null
        }
    }

    fun setShowDividers(showDivider: Boolean) {
        divider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    final override fun toggle() {
        // Goes through setChecked, so a subclass override of setChecked also changes how toggle
        // behaves.
        isChecked = !isChecked
    }

}
