/*
 * Abstract collapsing checkout header that drives its child views from a scroll offset.
 * `initialize` sets up ripple backgrounds, icon padding and fullscreen taps, and schedules a
 * post-layout measurement of how far the section text must slide. `setProgress` turns each offset
 * into a progress value that moves the image and header background, scrubs the text animators and
 * fades the backgrounds. `setUpActions` configures the optional navigation and action icons, and
 * `updateProgress` reapplies the last stored offsets. Every child view is found lazily by id, so
 * the layout must be inflated before `initialize` or any view access.
 */
package com.galrotro.android.ui.views.checkout

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getAdaptiveRippleDrawableWithColorInt
import com.galrotro.android.ui.utilities.runWhenLaidOut
import com.galrotro.android.ui.views.brand.ToolbarHeader
import com.galrotro.android.ui.views.listing.ListingBackgroundView
import com.galrotro.android.ui.widgets.ReflowTextView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.helper.ListingHelper
import com.galrotro.maps.model.listing.Listing
import rx.functions.Action0

abstract class BaseCheckoutHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ToolbarHeader(context, attrs, defStyleAttr) {

  val viewBackground: ListingBackgroundView by lazy { findViewById<ListingBackgroundView>(R.id.view_background) }
  val viewHeaderBackground: View by lazy { findViewById<View>(R.id.view_header_background) }
  val imageFullscreen: ImageView by lazy { findViewById<ImageView>(R.id.image_fullscreen) }
  val viewToolbarBackground: View by lazy { findViewById<View>(R.id.view_toolbar_background) }
  val viewIconBackgroundNavigation: View by lazy { findViewById<View>(R.id.view_icon_background_navigation) }
  val viewIconBackgroundOne: View by lazy { findViewById<View>(R.id.view_icon_background_one) }
  val imageNavigation: ImageView by lazy { findViewById<ImageView>(R.id.image_navigation) }
  val imageActionOne: ImageView by lazy { findViewById<ImageView>(R.id.image_action_one) }
  val announcement: CheckoutHeaderViewAnnouncement by lazy { findViewById<CheckoutHeaderViewAnnouncement>(R.id.view_announcement) }
  val topBarConstraint: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.top_bar_constraint) }

  fun initialize(context: Context) {
    imageNavigation.background = getAdaptiveRippleDrawableWithColorInt(
      ContextCompat.getColor(context, R.color.sg_ripple_highlight),
      AppCompatResources.getDrawable(context, R.drawable.slant_header_icon_mask)
    )

    imageActionOne.background = getAdaptiveRippleDrawableWithColorInt(
      ContextCompat.getColor(context,
        R.color.sg_ripple_highlight),
      AppCompatResources.getDrawable(context, R.drawable.slant_header_icon_mask)
    )

    // Three surfaces share one handler, so a tap anywhere on the header imagery can open the
    // view-from-seat screen.
    viewHeaderBackground.setOnClickListener { onClickFullscreen() }
    viewBackground.setOnClickListener { onClickFullscreen() }
    imageFullscreen.setOnClickListener { onClickFullscreen() }

    // Both icons get the same 12dp inset on every side.
    val iconPadding = dpToPx(12, context)
    imageNavigation.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
    imageActionOne.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)

    // Clearing the inherited scrim, background and title leaves the visuals to this header's own
    // children. Disabling child clipping lets translated children draw past their parent's bounds.
    contentScrim = null
    background = null
    setClipChildren(false)
    isTitleEnabled = false

    // Positions are only known after layout. Until the runnable runs, `deltaEndX` stays 0, so
    // `setProgress` moves nothing sideways.
    layoutRunnable()
  }

  var viewFromSeatUrl: String? = null

  var event: Event? = null

  var listing: Listing? = null

  fun onClickFullscreen() {
    // When the background reports no view-from-seat, the tap does nothing. The section name, URL
    // and venue passed on may each be null.
    if (viewBackground.hasViewFromSeat()) {
      val viewFromSeatIntent = IntentFactory.getViewFromSeatIntent(
        context,
        ListingHelper.getPrettySectionName(listing, resources.getString(R.string.ticket_section_fmt), listing?.normalizedSectionName),
        viewFromSeatUrl,
        event?.venue
      )
      context.startActivity(viewFromSeatIntent)
    }
  }

  private var navigationIcon: Drawable? = null

  /**
   * `textSectionX` holds the laid-out x of the copy text. `desiredTitleX` is the 72dp target, and
   * `deltaEndX` is the full slide applied at progress 1.
   */
  private var textSectionX: Float = 0f
  private var desiredTitleX: Float = 0f
  private var deltaEndX: Float = 0f

  private val decelerateInterpolator = DecelerateInterpolator()

  /**
   * These keep the last offsets so `updateProgress` can reapply them without new scroll input.
   */
  private var currentVerticalOffset: Float = 0f
  private var maxVerticalOffset: Float = 0f

  /**
   * if [verticalOffset] is '0', the header is fully expanded, i.e. it is at it's biggest size,
   *  and everything is in it's most natural position
   *
   * if [verticalOffset] is '-maxVerticalOffset', the header is fully collapsed, i.e. the
   * header is in it's smallest size, and everything is in it's finished position
   *
   * @return the visual scroll 'progress'
   */
  fun setProgress(verticalOffset: Float, maxVerticalOffset: Float): Float {
    this.currentVerticalOffset = verticalOffset
    this.maxVerticalOffset = maxVerticalOffset

    // A zero range yields 0 instead of dividing by zero. For example, an offset of -150 with a max
    // of 300 gives 0.5. The value is not clamped, so offsets past the max give more than 1.
    val progress = if (maxVerticalOffset == 0f) 0f else (Math.abs(verticalOffset) / maxVerticalOffset)

    // The decelerating curve front-loads the slide. At progress 0.5 the default interpolator
    // returns 1 - 0.5² = 0.75, so three quarters of `deltaEndX` is already applied.
    val deltaX = (decelerateInterpolator.getInterpolation(progress) * deltaEndX)
    val translationX = deltaX

    imageFullscreen.translationX = translationX
    viewHeaderBackground.translationX = translationX

    // the text animators are scrubbed over a fixed 10000ms timeline
    val playTime = (10000f * progress).toLong()
    // Progress 0.5 seeks both animators to 5000ms.
    nameTextAnimator?.setCurrentPlayTime(playTime)
    summaryTextAnimator?.setCurrentPlayTime(playTime)

    viewHeaderBackground.alpha = AnimationUtils.lerp(1f, 0f, AnimationUtils.shiftRange(0f, 0.25f, progress))

    // The toolbar background is transparent when expanded and opaque when fully collapsed.
    viewToolbarBackground.alpha = progress
    val alphaIconBackgrounds = 1f - AnimationUtils.shiftRange(0f, 0.5f, progress)
    viewIconBackgroundNavigation.alpha = alphaIconBackgrounds
    viewIconBackgroundOne.alpha = alphaIconBackgrounds
    announcement.alpha = alphaIconBackgrounds
    return progress
  }

  fun setUpActions(navigationIcon: Drawable?) {
    // Only the navigation icon is shown, with no click callbacks, so its taps do nothing.
    setUpActions(navigationIcon, null, null, null)
  }

  override fun updateProgress() {
    setProgress(currentVerticalOffset, maxVerticalOffset)
  }

  fun setUpActions(navigationIcon: Drawable?, actionIconOne: Drawable?, navClickCallback: Action0?, actionOneClickCallback: Action0?) {
    // Wrapping allows tinting with SRC_IN, which recolors the icon while keeping its shape. A null
    // argument keeps the earlier stored icon, but the visibility checks below use the argument, so
    // the view is hidden.
    navigationIcon?.let {
      this.navigationIcon = DrawableCompat.wrap(it).apply {
        setTintMode(PorterDuff.Mode.SRC_IN)
      }
    }
    imageNavigation.setImageDrawable(this.navigationIcon)
    imageActionOne.setImageDrawable(actionIconOne)

    // hide/show the empty views
    imageNavigation.visibility = if (navigationIcon == null) View.GONE else View.VISIBLE
    imageActionOne.visibility = if (actionIconOne == null) View.GONE else View.VISIBLE
    viewIconBackgroundNavigation.visibility = if (navigationIcon == null) View.GONE else View.VISIBLE
    viewIconBackgroundOne.visibility = if (actionIconOne == null) View.GONE else View.VISIBLE

    // Listeners are replaced on each call, and a null callback makes the click a no-op.
    imageNavigation.setOnClickListener { navClickCallback?.call() }
    imageActionOne.setOnClickListener { actionOneClickCallback?.call() }
  }

  /**
   * These bind the inherited text properties to this layout's ids. The copies are looked up as
   * `GalroTroTextView` but exposed as `TextView`.
   */
  override val textName: ReflowTextView by lazy { findViewById<ReflowTextView>(R.id.text_section) }
  override val textNameCopy: TextView by lazy { findViewById<GalroTroTextView>(R.id.text_section_copy) }
  override val textSummary: ReflowTextView by lazy { findViewById<ReflowTextView>(R.id.text_row) }
  override val textSummaryCopy: TextView by lazy { findViewById<GalroTroTextView>(R.id.text_row_copy) }

  private fun layoutRunnable() = runWhenLaidOut(this, Runnable {
    this.textSectionX = textNameCopy.x
    this.desiredTitleX = dpToPx(this, 72f)
    // For example, a copy at x=200px and 72dp = 216px at density 3 give a `deltaEndX` of 16px, a
    // slight rightward slide.
    deltaEndX = -textSectionX + desiredTitleX
  })
}
