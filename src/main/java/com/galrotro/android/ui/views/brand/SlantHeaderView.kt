/*
 * Builds a collapsing brand header: a slanted shape, a header image, a title block with name,
 * summary and subtitle, an optional inner content area and a bar of action icons. setData fills
 * the texts, animates their visibility and sizes the toolbar copies of the name and summary.
 * setProgress is fed the scroll offset and its maximum, and turns their ratio into translations,
 * alphas, slant positions, animator play times and icon tint. The x and y distances it uses are
 * measured once after the first layout in init. After inflation, any child added from outside is
 * moved into layout_content, which is then revealed.
 */
package com.galrotro.android.ui.views.brand

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.databinding.ViewSlantHeaderBinding
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.domain.common.model.performer.ChangingImageSize
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.animate
import com.galrotro.android.ui.utilities.colorRes
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.domain.view.extensions.bestColor
import com.galrotro.domain.view.extensions.wrapAndSetTintMode
import com.galrotro.android.ui.view.ForegroundImageView
import com.galrotro.android.ui.view.brand.BrandActionsBar
import com.galrotro.android.ui.widgets.ReflowTextView
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.performer.PerformerColors
import com.galrotro.domain.common.model.venue.Venue
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoBridge
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject
import kotlin.math.abs
import rx.functions.Action0

class SlantHeaderView(context: Context, attrs: AttributeSet?) : ToolbarHeader(context, attrs, 0), ToolbarHeaderView {

    /**
     * Icon tint at progress 0; setIconProgress cross-fades from this color to iconColorEnd as the
     * header collapses.
     */
    private val iconColorStart: Int by colorRes(R.color.white)
    private val iconColorEnd: Int by colorRes(R.color.sg_brand_main_primary)

    @Inject
    lateinit var resourcesHelper: ResourcesHelper
    /**
     * Set to 10dp in init; layout_content slides down by up to 1.5 times this value as the header
     * collapses.
     */
    private var contentMargin = 0f
    override var endElevation = 0f
    lateinit var picasso: PicassoCompat
    var picassoCallback: CallbackCompat? = null
    override lateinit var imageLoader: SgImageLoader

    override var viewContext: Context = context
    override var currentImage: String? = null
    /**
     * Target x for the title in the collapsed state, 72dp; deltaEndX is derived from it after
     * layout.
     */
    private var desiredTitleX = 0f
    private var textNameX = 0f
    /**
     * Horizontal distance the texts and content travel at full progress, measured in
     * runWhenLaidOut; it stays 0 until the first layout, so earlier setProgress calls move nothing
     * sideways.
     */
    private var deltaEndX = 0f
    /**
     * Name height minus name-copy height, measured after layout; the subtitle moves down by this
     * amount times progress.
     */
    private var subtitleDeltaEndY = 0f
    private val decelerateInterpolator = DecelerateInterpolator()
    /**
     * Receives every progress value computed in setProgress; as a BehaviorRelay it keeps the
     * latest value for anyone who subscribes later.
     */
    private val progressRelay = BehaviorRelay.create<Float>()
    private var maxVerticalOffset = 0f
    private var currentVerticalOffset = 0f

    /**
     * Inflation runs before the initialized field below is assigned, so during inflate that field
     * still has its JVM default false and the layout's own children go to super.addView instead of
     * layout_content, which does not exist yet.
     */
    private val binding: ViewSlantHeaderBinding = ViewSlantHeaderBinding.inflate(layoutInflater(), this)

    // Children added while inflating stay in this layout; later ones go into layout_content
    private var initialized = true

    override val imageHeader: ForegroundImageView
        get() = binding.imageHeader

    /**
     * Each addView overload follows the same rule: before initialization it adds to this layout
     * directly, and afterwards it puts the child into layout_content and makes that area visible.
     */
    override fun addView(child: View) {
        if (!initialized) {
            super.addView(child)
        } else {
            binding.layoutContent.addView(child)
            showInnerContent()
        }
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (!initialized) {
            super.addView(child, width, height)
        } else {
            // Default params for this layout get the requested size here, because layout_content's
            // addView takes a params object rather than a width and height.
            val params = this.generateDefaultLayoutParams()
            params.width = width
            params.height = height
            binding.layoutContent.addView(child, params)
            showInnerContent()
        }
    }

    override fun addView(child: View, index: Int) {
        if (!initialized) {
            super.addView(child, index)
        } else {
            binding.layoutContent.addView(child, index)
            showInnerContent()
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (!initialized) {
            super.addView(child, index, params)
        } else {
            binding.layoutContent.addView(child, index, params)
            showInnerContent()
        }
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (!initialized) {
            super.addView(child, params)
        } else {
            binding.layoutContent.addView(child, params)
            showInnerContent()
        }
    }

    override fun setImage(image: String?) {
        super<ToolbarHeaderView>.setImage(image)
    }

    /**
     * Fraction collapsed, from the absolute offset; for example, an offset of -150 with a maximum
     * of 300 gives 0.5. A zero maximum, as before the first setProgress call, yields 0 instead of
     * dividing by zero.
     */
    override val progress: Float get() =
        if (maxVerticalOffset != 0f) {
            abs(currentVerticalOffset) / maxVerticalOffset
        } else 0f

    override val textName: ReflowTextView get() = binding.textName
    override val textNameCopy: TextView get() = binding.textNameCopy
    override val textSummary: ReflowTextView get() = binding.textSummary
    override val textSummaryCopy: TextView get() = binding.textSummaryCopy

    /**
     * Each text is written to both the expanding view and its toolbar copy, so the two stay in
     * sync while setProgress moves them together.
     */
    override fun setData(subtitle: String?, name: String?, summary: String?, performerColors: PerformerColors?) {
        binding.textSubtitle.text = subtitle

        binding.textName.text = name
        binding.textNameCopy.text = name
        binding.textSummary.text = summary
        binding.textSummaryCopy.text = summary

        // Subtitle and summary visibility change through a constraint transition on layout_header;
        // when it ends, the reflow animators are reset and the pre-draw listeners are registered
        // again, so they work from the layout after the transition as well.
        AutoTransition()
            .addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    nameTextReflowAnimator?.reset()
                    summaryTextReflowAnimator?.reset()

                    textName.viewTreeObserver.addOnPreDrawListener(namePreDrawListener)
                    textSummary.viewTreeObserver.addOnPreDrawListener(summaryPreDrawListener)
                }
            })
            .also { transitionSet -> binding.layoutHeader.animate(transitionSet) { constraints ->
                constraints.setVisibility(
                    binding.textSubtitle.id,
                    if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                )
                constraints.setVisibility(
                    binding.textSummary.id,
                    if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE
                )
                constraints.setVisibility(
                    binding.textSummaryCopy.id,
                    if (summary.isNullOrEmpty()) View.INVISIBLE else View.INVISIBLE
                )
            } }

        // Worked example with a 56dp action bar, an 8dp margin and density 1: toolbarSize is 56 -
        // 8 = 48 and availableHeight is 48 - 16 = 32px.
        val toolbarMargin = resources.getDimensionPixelSize(R.dimen.slant_header_toolbar_margin_bottom)
        val toolbarPadding = 8f.dpToPx(context).toInt()
        val toolbarSize = resourcesHelper.getActionBarSize(context) - toolbarPadding
        val availableHeight = toolbarSize - (2 * toolbarMargin)

        val nameCopyLayoutParams = binding.textNameCopy.layoutParams
        // Without a summary, the name copy takes all of availableHeight; with one, it is held to
        // the title dimension so the summary copy fits below.
        nameCopyLayoutParams.height = if (!summary.isNullOrEmpty()) {
            resources.getDimensionPixelSize(R.dimen.slant_header_toolbar_title_size)
        } else availableHeight
        binding.textNameCopy.layoutParams = nameCopyLayoutParams

        val summaryCopyLayoutParams = binding.textSummaryCopy.layoutParams
        // Without a summary, its copy shrinks to half the 8dp padding, which leaves only a small
        // gap instead of a subtitle line.
        summaryCopyLayoutParams.height = if (!summary.isNullOrEmpty()) {
            resources.getDimensionPixelSize(R.dimen.toolbar_subtitle_size)
        } else toolbarPadding / 2
        binding.textSummaryCopy.layoutParams = summaryCopyLayoutParams

        // Uses the color that bestColor picks from the performer colors against the slant color,
        // and falls back to the brand primary text color when no performer colors are given or no
        // color is picked.
        val titleTextColor = performerColors?.bestColor(binding.viewSlant.color)
            ?: ContextCompat.getColor(context, R.color.sg_brand_text_primary)
        binding.textName.setTextColor(titleTextColor)
        binding.textNameCopy.setTextColor(titleTextColor)

        // Resets and re-registers immediately too, so the reflow setup runs for the new text even
        // before the transition finishes.
        nameTextReflowAnimator?.reset()
        summaryTextReflowAnimator?.reset()

        textName.viewTreeObserver.addOnPreDrawListener(namePreDrawListener)
        textSummary.viewTreeObserver.addOnPreDrawListener(summaryPreDrawListener)
    }

    @SuppressLint("NewApi")
    private fun setIconProgress(progress: Float) {
        // Icon alpha comes from 1 minus shiftRange over the first half of progress, the same curve
        // used for the subtitle alpha.
        val iconColorProgress = 1 - AnimationUtils.shiftRange(0f, 0.5f, progress)
        binding.layoutActions.setIconAlpha(iconColorProgress)

        // Example: at progress 0.5 both alphas are 127, so brand primary at half alpha is
        // composited over white at half alpha. The clamps stop progress above 1 from pushing
        // alphaEnd past 255 or alphaStart below 0.
        val alphaEnd = (255f * progress).toInt()
        val fadeInFabColor = ColorUtils.setAlphaComponent(iconColorEnd, alphaEnd.coerceAtMost(255))

        val alphaStart = (255f * (1f - progress)).toInt()
        val fadeOutFabColor = ColorUtils.setAlphaComponent(iconColorStart, alphaStart.coerceAtLeast(0))

        val compositeIconColor = ColorUtils.compositeColors(fadeInFabColor, fadeOutFabColor)
        binding.layoutActions.setTint(compositeIconColor)
    }

    /**
     * Both offsets are stored so that progress and updateProgress can recompute this same state
     * later.
     */
    override fun setProgress(currentVerticalOffset: Float, maxVerticalOffset: Float) {
        this.currentVerticalOffset = currentVerticalOffset
        this.maxVerticalOffset = maxVerticalOffset

        val progress = progress
        // Horizontal motion follows the decelerated progress, while the subtitle's vertical move
        // and the alphas use the raw linear progress.
        val interpolatedProgress = this.decelerateInterpolator.getInterpolation(progress)
        val lateralTranslation = deltaEndX * interpolatedProgress

        binding.textSubtitle.translationX = lateralTranslation

        binding.textSubtitle.translationY = subtitleDeltaEndY * progress
        binding.textSubtitle.alpha = 1 - AnimationUtils.shiftRange(0f, 0.5f, progress)

        textName.translationX = lateralTranslation
        textSummary.translationX = lateralTranslation
        textNameCopy.translationX = lateralTranslation
        textSummaryCopy.translationX = lateralTranslation

        // the text animators are scrubbed over a 10 second play time
        val progressMs = (10000f * progress).toLong()
        nameTextAnimator?.currentPlayTime = progressMs
        summaryTextAnimator?.currentPlayTime = progressMs

        // animate the slants to their final position
        binding.viewSlant.setProgress(
            AnimationUtils.lerp(0f, 0.5f, interpolatedProgress),
            AnimationUtils.lerp(1f, 0.5f, interpolatedProgress)
        )

        // Cancels the scroll offset for the image; an offset of -100 gives translationY 100.
        imageHeader.translationY = -currentVerticalOffset

        // Content alpha and movement only apply while layout_content is shown, which happens once
        // showInnerContent has run.
        if (binding.layoutContent.isVisible) {
            binding.layoutContent.alpha = 1 - AnimationUtils.shiftRange(0f, 0.3f, progress)
            binding.layoutContent.translationX = lateralTranslation
            val reverseAppearanceFactor = AnimationUtils.shiftRange(0f, 0.3f, progress)
            binding.layoutContent.translationY = contentMargin * 1.5f * reverseAppearanceFactor
        }

        setIconProgress(progress)
        progressRelay.accept(progress)
    }

    /**
     * Re-applies the last stored offsets, so every derived property is recomputed without a new
     * scroll event.
     */
    override fun updateProgress() = setProgress(currentVerticalOffset, maxVerticalOffset)

    fun setImage(image: String?, bitmapHash: Long, animate: Boolean, placeholderColor: String?) {
        setImage(image)
    }

    override fun setData(query: String) {
        super<ToolbarHeaderView>.setData(query)
    }

    override fun setData(event: Event, animateBackground: Boolean, placeholderColor: Long?, setTitle: Boolean, imageChangeAnimation: ChangingImageSize?) {
        super<ToolbarHeaderView>.setData(event, animateBackground, placeholderColor, setTitle, imageChangeAnimation)
    }

    override fun setData(venue: Venue, pass: Pass?) {
    }

    /**
     * Exposes the action bar whose icons setIconProgress tints and fades.
     */
    val wobbleView: BrandActionsBar get() = binding.layoutActions

    /**
     * Sets up the navigation icon and the first two action icons; the third action stays hidden
     */
    fun setUpActions(drawableNavigation: Drawable?,
                     drawableOne: Drawable? = null,
                     drawableTwo: Drawable? = null,
                     onClickNavigation: Action0? = null,
                     onClickOne: Action0? = null,
                     onClickTwo: Action0? = null
    ) {
        val actionBar = binding.layoutActions
        val drawableThree: Drawable? = null
        // Drawables are wrapped before they are stored and shown, so setIconProgress can tint them
        // through the bar.
        actionBar.drawableNavigation = drawableNavigation.wrapAndSetTintMode()
        actionBar.drawableOne = drawableOne.wrapAndSetTintMode()
        actionBar.drawableTwo = drawableTwo.wrapAndSetTintMode()
        actionBar.drawableThree = drawableThree.wrapAndSetTintMode()

        actionBar.findViewById<ImageView>(R.id.image_navigation)!!
            .setImageDrawable(actionBar.drawableNavigation)
        actionBar.findViewById<ImageView>(R.id.image_action_one)!!
            .setImageDrawable(actionBar.drawableOne)
        actionBar.findViewById<ImageView>(R.id.image_action_two)!!
            .setImageDrawable(actionBar.drawableTwo)
        actionBar.findViewById<ImageView>(R.id.image_action_three)!!
            .setImageDrawable(actionBar.drawableThree)

        // Hide and show appropriate buttons
        actionBar.findViewById<ImageView>(R.id.image_navigation)!!.isVisible = drawableNavigation != null
        actionBar.findViewById<ImageView>(R.id.image_action_one)!!.isVisible = drawableOne != null
        actionBar.findViewById<ImageView>(R.id.image_action_two)!!.isVisible = drawableTwo != null
        actionBar.findViewById<ImageView>(R.id.image_action_three)!!.isVisible = false

        actionBar.findViewById<View>(R.id.view_icon_background_navigation)!!.isVisible = drawableNavigation != null
        actionBar.findViewById<View>(R.id.view_icon_background_one)!!.isVisible = drawableOne != null
        actionBar.findViewById<View>(R.id.view_icon_background_two)!!.isVisible = drawableTwo != null
        actionBar.findViewById<View>(R.id.view_icon_background_three)!!.isVisible = false

        // Each click listener calls its action only if one was given, so a visible icon without an
        // action does nothing.
        actionBar.findViewById<ImageView>(R.id.image_navigation)!!.setOnClickListener { onClickNavigation?.call() }
        actionBar.findViewById<ImageView>(R.id.image_action_one)!!.setOnClickListener { onClickOne?.call() }
        actionBar.findViewById<ImageView>(R.id.image_action_two)!!.setOnClickListener { onClickTwo?.call() }
        actionBar.findViewById<ImageView>(R.id.image_action_three)!!.setOnClickListener {  }
    }

    /**
     * Shows only the navigation icon; the two action slots are hidden because their drawables are
     * null.
     */
    fun setUpActions(drawableNavigation: Drawable?) {
        setUpActions(drawableNavigation, null, null, null, null, null)
    }

    /**
     * Only the first call changes anything: the content area appears and the bottom spacer is
     * removed, and later calls find it already visible.
     */
    fun showInnerContent() {
        if (!binding.layoutContent.isVisible) {
            binding.layoutContent.visibility = View.VISIBLE
            binding.spaceBottom.visibility = View.GONE
        }
    }

    init {
        // Outside the layout editor, the helpers come from the Dagger view component; in the
        // editor only a Picasso instance is built.
        if (!isInEditMode) {
            val viewComponent = GalroTroDaggerUtils.getViewComponent(context, null) as ViewComponent
            resourcesHelper = viewComponent.resourcesHelper()
            imageLoader = viewComponent.imageLoader()
        } else {
            picasso = PicassoBridge.builder(context).build()
        }

        if (attrs != null) {
            val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.SlantHeaderView)
            // index 1: maximum lines of the name, index 0: image ratio
            val numberOfLines = attributesArray.getInt(1, -1)
            // A missing ratio attribute falls back to 360:200; a missing or non-positive line
            // count leaves the name's line limit as it is.
            val dimensionRatio = attributesArray.getString(0) ?: "360:200"
            attributesArray.recycle()

            if (numberOfLines > 0) {
                binding.textName.maxLines = numberOfLines
                binding.textName.ellipsize = TextUtils.TruncateAt.END
            }

            // this sets the header image's aspect ratio
            val imageHeaderLayoutParam = binding.imageHeader.layoutParams as ConstraintLayout.LayoutParams
            imageHeaderLayoutParam.dimensionRatio = dimensionRatio
            binding.imageHeader.layoutParams = imageHeaderLayoutParam

            // requestLayout() to make the new dimension ratio take effect
            requestLayout()
        }

        // Header tweaks applied after inflation: no status bar scrim, children may draw outside
        // their bounds, and the built-in collapsing title is off.
        statusBarScrim = null
        clipChildren = false
        isTitleEnabled = false

        contentMargin = 10f.dpToPx(context)
        desiredTitleX = 72f.dpToPx(context)
        endElevation = 4f.dpToPx(context)

        // Waits for layout because the copies' x position and the measured heights are 0 before
        // it. Example: a name-copy x of 16px with a desiredTitleX of 72px gives a deltaEndX of 56,
        // moving the texts right as the header collapses.
        ViewUtils.runWhenLaidOut(this) {
            textNameX = binding.textNameCopy.x
            deltaEndX = -textNameX + desiredTitleX
            subtitleDeltaEndY = (binding.textName.measuredHeight - binding.textNameCopy.measuredHeight).toFloat()
        }
    }
}
