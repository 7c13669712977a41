/*
 * Best seat variant of AbstractListingView that inflates its own layout with a visible, emphasized
 * title, colors every listing alike and ignores the deal score subtitle setting.
 */
package com.galrotro.android.event.ui.hybrid.listing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galrotro.maps.model.listing.LegacyListing

/**
 * Teeny weeny subclass for the [AbstractListingView] to provide best seat UI.
 */
class BestSeatListingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : AbstractListingView(context, attrs, defStyleAttr) {

  override fun initialize(context: Context) {
    inflate(context, R.layout.listing_view_best_seat, this)
    // The !! throws if the inflated layout has no title_label view.
    findViewById<TextView>(R.id.title_label)!!.apply {
      setText(R.string.best_seat_title_case)
      setTextColor(ContextCompat.getColor(context, R.color.sg_font_emphasis_three))
      visibility = View.VISIBLE
    }
  }

  /**
   * The listing argument is unused, so every listing gets the golden ticket color.
   */
  override fun getDealQualityColor(listing: LegacyListing): Int {
    return ContextCompat.getColor(context, R.color.sg_golden_ticket)
  }

  /**
   * Best Seat does not use dealScore as their subtitle.
   */
  override fun setDealScoreShownInSubtitle(scoreText: Boolean) {}
}
