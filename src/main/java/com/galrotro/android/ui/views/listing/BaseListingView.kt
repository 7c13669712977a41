/*
 * Binds a listing to a row layout supplied by a subclass. The init block injects dependencies,
 * calls initialize so the subclass can inflate its layout, looks up the shared views and finally
 * calls afterViewsBound. setData stores the listing, shows the all-in price without decimals,
 * loads the listing mark and picks the accessibility icon; setHighlighted switches the row
 * background and title typeface. Checked state is the view's selected state, so Checkable callers
 * and setSelected agree.
 */
package com.galrotro.android.ui.views.listing

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.galrotro.android.R
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.utilities.CurrencyUtil
import com.galrotro.android.utilities.aip.AllInPricingHelper
import com.galrotro.maps.helper.getListingPrice
import com.galrotro.maps.model.listing.Listing
import com.sebchlan.picassocompat.PicassoCompat
import java.text.NumberFormat
import javax.inject.Inject

abstract class BaseListingView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ForegroundConstraintLayout(context, attrs, defStyleAttr), Checkable {

    val listingTitle: AppCompatTextView
    val listingSubtitle: TextView
    val listingPrice: TextView
    val dealQualityContainer: ViewGroup
    private val backgroundLayout: FrameLayout
    val listingMark: ImageView
    val adaIcon: ImageView
    private val divider: ImageView

    /**
     * Injected only outside edit mode; in a layout preview these stay uninitialized, and setData
     * would throw on first use.
     */
    @Inject
    lateinit var picasso: PicassoCompat

    @Inject
    lateinit var allInPricingHelper: AllInPricingHelper

    lateinit var listing: Listing

    var listingViewData: ListingViewData = ListingViewData()

    /**
     * Pixel sizes stored as floats, read in init and applied by subclasses with COMPLEX_UNIT_PX.
     */
    var textSizeBodyOne: Float = 0.toFloat()
    var textSizeSelectedOne: Float = 0.toFloat()
    private lateinit var typefaceLabel: Typeface
    private lateinit var typefaceTitle: Typeface

    @ColorInt
    private val listingHighlightBackgroundColor: Int

    init {
        if (!isInEditMode) {
            context.getViewComponent().inject(this)
        }

        typefaceLabel = ResourcesCompat.getFont(context, R.font.sg_family_label)!!
        typefaceTitle = ResourcesCompat.getFont(context, R.font.sg_family_title)!!

        // Must run before the lookups below: the subclass inflates its layout here, and each
        // findViewById with !! throws if the layout lacks that id.
        initialize(context, attrs, defStyleAttr)

        listingTitle = findViewById<AppCompatTextView>(R.id.view_listing_title)!!
        listingSubtitle = findViewById<TextView>(R.id.view_listing_subtitle)!!
        listingPrice = findViewById<TextView>(R.id.view_listing_price)!!
        dealQualityContainer = findViewById<ViewGroup>(R.id.view_listing_deal_quality_container)!!
        backgroundLayout = findViewById<FrameLayout>(R.id.background)!!

        val tv = TypedValue()
        // Resolves the theme's selectable-item background so the row shows standard touch feedback
        // as a foreground over the highlight color.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, tv, true)
        backgroundLayout.foreground = AppCompatResources.getDrawable(context, tv.resourceId)
        textSizeBodyOne = resources.getDimensionPixelSize(R.dimen.sg_font_size_body_1).toFloat()
        textSizeSelectedOne = resources.getDimensionPixelSize(R.dimen.sg_font_size_selected_1).toFloat()
        listingHighlightBackgroundColor = ContextCompat.getColor(context, R.color.sg_brand_background_primary)
        listingMark = findViewById<ImageView>(R.id.listing_mark)!!
        adaIcon = findViewById<ImageView>(R.id.ada_icon)!!
        divider = findViewById<ImageView>(R.id.listing_divider)!!
        divider.visibility = View.VISIBLE

        // Called last so overrides can use every bound view; subclass property initializers have
        // not run yet at this point.
        afterViewsBound()
    }

    open fun afterViewsBound() = Unit

    override fun isChecked(): Boolean {
        return isSelected
    }

    override fun setChecked(checked: Boolean) {
        isSelected = checked
    }

    abstract fun initialize(context: Context, attrs: AttributeSet?, defStyle: Int)

    open fun setData(listing: Listing, listingViewData: ListingViewData) {
        this.listing = listing
        this.listingViewData = listingViewData

        val noDecimalCurrencyFormat: NumberFormat = CurrencyUtil.getInstance().noDecimalCurrencyFormat

        val price = allInPricingHelper.getListingPrice(this.listing)
        listingPrice.text = noDecimalCurrencyFormat.format(price)

        // The mark is shown only when present, and the image loads asynchronously into
        // listingMark.
        if (listing.mark != null) {
            picasso.load(listing.mark!!.url).into(listingMark)
            listingMark.visibility = View.VISIBLE
        } else {
            listingMark.visibility = View.GONE
        }

        // The icon is visible if either flag is true; when both are, the accessible icon wins
        // because the when checks it first.
        val hasAdaMedal = (listing.adaAccessible == true) || (listing.obstructedView == true)
        adaIcon.visibility = if (hasAdaMedal) VISIBLE else GONE

        val resource = when {
            listing.adaAccessible == true -> R.drawable.ic_accessible_small
            listing.obstructedView == true -> R.drawable.ic_obstructed_view_small
            else -> null
        }

        // With neither flag the icon is already hidden, so its previous drawable is left in place.
        if (resource != null) {
            adaIcon.setVectorDrawable(resource, null)
        }
    }

    open fun setHighlighted(highlighted: Boolean) {
        // Unhighlighting clears the background completely rather than restoring another color.
        backgroundLayout.isSelected = highlighted
        if (highlighted) {
            backgroundLayout.setBackgroundColor(listingHighlightBackgroundColor)
        } else {
            backgroundLayout.background = null
        }
        listingTitle.typeface = if (highlighted) typefaceLabel else typefaceTitle
    }

    fun setShowDividers(show: Boolean) {
        divider.visibility = if (show) VISIBLE else GONE
    }

    /**
     * Goes through setChecked so any override of it sees the change.
     */
    override fun toggle() {
        setChecked(!isSelected)
    }
}
