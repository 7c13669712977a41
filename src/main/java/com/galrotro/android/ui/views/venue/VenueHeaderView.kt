/*
 * Renders a collapsing header for a venue, with a static map image, a title that prefers the pass
 * name over the venue name, and the venue location. setData fills the text views and their copies,
 * sizes the copies for the collapsed toolbar, and loads the map once the image view has been laid
 * out. As the header collapses, setProgress turns the vertical offset into a progress value that
 * moves the texts, scrubs the text animators, shifts the image, and crossfades the icon tint and
 * backgrounds. The last offsets are stored so updateProgress can apply them again after layout.
 * Taps are forwarded to the optional Listener.
 */
package com.galrotro.android.ui.views.venue

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.databinding.ViewVenueHeaderBinding
import com.galrotro.android.utilities.GoogleMapsStaticMapsUrlHelper
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.colorAttrRes
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.views.brand.ToolbarHeader
import com.galrotro.android.ui.views.brand.ToolbarHeaderView
import com.galrotro.android.ui.widgets.ReflowAnimator
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.performer.PerformerColors
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.view.extensions.tintCompat
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class VenueHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ToolbarHeader(context, attrs), ToolbarHeaderView {
  private val binding = ViewVenueHeaderBinding.inflate(layoutInflater(), this)
  /**
   * Icon tint when expanded (progress 0), blended toward iconColorEnd as progress reaches 1.
   */
  private val iconColorStart: Int by colorAttrRes(2130969842)
  private val iconColorEnd: Int by colorAttrRes(2130969841)

  @Inject override lateinit var imageLoader: SgImageLoader
  @Inject lateinit var _eventDateFormatter: EventDateFormatter
  @Inject lateinit var resourcesHelper: ResourcesHelper

  interface Listener {
    fun onClickNavigation()
    fun onClickMore(view: View)
    fun onClickImage()
    fun onClickTrack(isTracking: Boolean)
  }

  override var viewContext: Context = context
  var listener: Listener? = null
  override var currentImage: String? = null
  /**
   * One builder is reused for every map load, and setImage overwrites each field it uses on every
   * call.
   */
  private val builder = GoogleMapsStaticMapsUrlHelper.Builder(context)
  override val imageHeader = binding.imageHeader
  override val textName = binding.textName
  override val textNameCopy = binding.textNameCopy
  override val textSummary = binding.textSummary
  override val textSummaryCopy = binding.textSummaryCopy
  /**
   * Captured from the inflated layout before setData changes these params, so later calls can
   * restore the original heights.
   */
  private val nameCopyHeight = textNameCopy.layoutParams.height
  private val summaryCopyHeight = textSummaryCopy.layoutParams.height
  private val desiredTitleX: Float
  private var deltaEndX = 0f
  /**
   * The last offsets passed to setProgress, kept so updateProgress can apply them again once sizes
   * are known.
   */
  private var currentVerticalOffset = 0f
  private var maxVerticalOffset = 0f
  private val decelerateInterpolator = DecelerateInterpolator()
  override var endElevation = 0f
  override val progress = 0f

  /**
   * Crossfades the icon tint between the two theme colors. At progress 0.5 both colors get alpha
   * 127 before compositing, giving a midway tint. Both icon backgrounds fade from opaque at 0 to
   * transparent at 1.
   */
  private fun setIconProgress(progress: Float) {
    // Setup icon colors
    val startIconBackgroundColor = ColorUtils.setAlphaComponent(iconColorEnd, min((progress * 255).toInt(), 255))
    // The min and max clamps keep both alphas within 0..255 even when progress goes outside 0..1.
    val endIconBackgroundColor = ColorUtils.setAlphaComponent(iconColorStart, max(((1 - progress) * 255).toInt(), 0))
    val iconTintColor = ColorUtils.compositeColors(startIconBackgroundColor, endIconBackgroundColor)
    navigationIcon.tintCompat(iconTintColor)

    // Setup background of navigation icon
    navigationBackground.alpha = AnimationUtils.lerp(255, 0, progress)

    // Setup background of favorite icon
    trackBackground.alpha = AnimationUtils.lerp(255, 0, progress)
  }

  var navigationIcon: Drawable
  var navigationBackground: Drawable
  var trackBackground: Drawable

  init {
    // Injection is skipped in the layout editor, so the injected fields stay uninitialized there.
    if (!isInEditMode) {
      context.getViewComponent().inject(this)
    }
    clipChildren = false
    setTitleEnabled(false)
    statusBarScrim = null
    setBackgroundColor(getThemeColorCompat(2130969824, this))
    ViewUtils.dpToPx(10f, context)
    desiredTitleX = ViewUtils.dpToPx(72f, context)
    endElevation = ViewUtils.dpToPx(4f, context).toFloat()
    // Waits for layout so the first progress pass runs with real sizes, using the stored offsets,
    // which start at 0.
    ViewUtils.runWhenLaidOut(this) { this.updateProgress() }
    imageHeader.setOnClickListener({ view: View? ->
      listener?.onClickImage()
    })
    // Mutated so the alpha changes made by setIconProgress apply only to this view's drawable and
    // not to other users of the same resource.
    val navigationBackground = binding.imageNavigation.background.mutate()
    navigationIcon = AppCompatResources.getDrawable(context, 2131231570)!!.mutate()
    this.navigationBackground = navigationBackground
    binding.imageNavigation.setImageDrawable(navigationIcon)
    binding.imageNavigation.background = this.navigationBackground
    binding.imageNavigation.setOnClickListener({ view: View? ->
      listener?.onClickNavigation()
    })
    trackBackground = binding.buttonTrack.background.mutate()
    binding.buttonTrack.background = trackBackground
    binding.buttonTrack.setOnTrackChangedListener { _, tracked -> listener?.onClickTrack(tracked) }
    binding.imageMore.setOnClickListener { view ->
      listener?.onClickMore(view)
    }
  }

  val eventDateFormatter: EventDateFormatter
    get() = _eventDateFormatter

  fun setTracking(isTracking: Boolean) {
    binding.buttonTrack.setTracking(isTracking)
  }

  override fun setData(title: String?, subtitle: String?, imageUrl: String?, colors: PerformerColors?) {}

  override fun setData(venue: Venue, pass: Pass?) {
    // The map URL needs the image view's measured width and height, so the load waits until the
    // view has been laid out.
    ViewUtils.runWhenLaidOut(imageHeader) { setImage(venue) }
    val titleText = pass?.name ?: venue.name
    val location = venue.displayLocation
    textName.text = titleText
    textNameCopy.text = titleText
    textSummary.text = location
    textSummaryCopy.text = location
    textSummary.visibility = if (location.isNullOrEmpty()) View.GONE else View.VISIBLE

    // Fixing collapsed state
    val gutter = resources.getDimensionPixelSize(2131166246)
    val toolbarHeight = resourcesHelper.getActionBarSize(context)
    val baseOffset = ViewUtils.dpToPx(8f, context).toInt()
    // The name copy's height when there is no location. For example, a toolbar of 168px,
    // baseOffset 24px and gutter 16px give 168 - 24 - 32 = 112px.
    val desired = toolbarHeight - baseOffset - gutter * 2
    val paramsName = textNameCopy.layoutParams
    // With no location, the name copy takes the full height and the summary copy shrinks to half
    // of baseOffset. Otherwise the original layout heights are restored.
    paramsName.height = if (location.isNullOrEmpty()) desired else nameCopyHeight
    textNameCopy.layoutParams = paramsName
    val paramsSummary = textSummaryCopy.layoutParams
    paramsSummary.height = if (location.isNullOrEmpty()) baseOffset / 2 else summaryCopyHeight
    textSummaryCopy.layoutParams = paramsSummary
    // The animators are reset and the pre-draw listeners re-added after the new text is set, so
    // the next draw works from the current text.
    nameTextReflowAnimator?.reset()
    summaryTextReflowAnimator?.reset()
    textName.viewTreeObserver.addOnPreDrawListener(namePreDrawListener)
    textSummary.viewTreeObserver.addOnPreDrawListener(summaryPreDrawListener)
  }

  /**
   * Loads a static map of the venue, sized to the laid-out header image.
   */
  private fun setImage(venue: Venue) {
    // The zoom is fixed at 15, and the size matches the header view so the returned image fills
    // it.
    builder.venue = venue
    builder.zoom = 15
    builder.width = imageHeader.width
    builder.height = imageHeader.height
    setImage(builder.build().imageUrl)
  }

  /**
   * For example, an offset of -150 with a maximum of 300 gives progress 0.5. A maximum of 0 forces
   * progress to 0 to avoid dividing by zero.
   */
  override fun setProgress(verticalOffset: Float, maxVerticalOffset: Float) {
    currentVerticalOffset = verticalOffset
    this.maxVerticalOffset = maxVerticalOffset

    // Calculate the overall progress
    val progress = if (maxVerticalOffset == 0f) 0f else abs(verticalOffset) / maxVerticalOffset
    // The decelerate curve makes the horizontal shift move fast early in the collapse and settle
    // near deltaEndX.
    val translation = decelerateInterpolator.getInterpolation(progress) * deltaEndX
    textName.translationX = translation
    textSummary.translationX = translation
    textNameCopy.translationX = translation
    textSummaryCopy.translationX = translation
    var textProgress = ReflowAnimator.OPACITY_MID_TRANSITION.toFloat()
    // The text animators are scrubbed by play time, which scales linearly from 0 to 10000 as
    // progress goes from 0 to 1.
    textProgress = progress * 10000
    nameTextAnimator?.currentPlayTime = textProgress.toLong()
    summaryTextAnimator?.currentPlayTime = textProgress.toLong()

    // Shifting the image by the negated offset counters the scroll. An offset of -150 moves the
    // image down 150px.
    imageHeader.translationY = -verticalOffset

    /*
      Icon stuff
     */
    binding.imageMore.alpha = 1 - progress
    setIconProgress(progress)
    binding.buttonTrack.setProgress(progress)
  }

  /**
   * Applies the stored offsets again, for example after layout, when no new scroll offset has
   * arrived.
   */
  override fun updateProgress() {
    setProgress(currentVerticalOffset, maxVerticalOffset)
  }

  companion object
}
