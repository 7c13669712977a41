/*
 * Collapsing brand header that shows an image, a slanted shape, a title block and an action bar,
 * and animates them as the header scrolls. Dagger supplies the resources helper, image loader and
 * date formatter when the view is constructed, and XML attributes set the title line limit and the
 * image aspect ratio. setData fills the texts and animates the layout change with a constraint
 * transition, setImage swaps the header picture, and setUpActions configures the icon bar. The
 * host calls setProgress with the scroll offsets, which turns them into a 0 to 1 fraction that
 * moves texts, slant, content and icon tint and publishes it on progressRelay. Children added
 * after inflation go into the inner content layout, which then becomes visible.
 */
package com.galrotro.android.ui.view.brand

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.R.styleable
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.databinding.SgViewSlantHeaderBinding
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.colorAttrRes
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.ForegroundImageView
import com.galrotro.android.ui.widgets.ReflowTextView
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.model.performer.PerformerColors
import com.galrotro.domain.view.extensions.bestColor
import com.galrotro.domain.view.extensions.wrapAndSetTintMode

class SlantHeaderView @JvmOverloads constructor(viewContext: Context, set: AttributeSet? = null) :
    ToolbarHeader(
        viewContext,
        set
    ),
    HeaderView {

    /**
     * Both dependencies are read from the view component even in edit mode, unlike dateFormatter,
     * which is injected only outside edit mode.
     */
    val resourcesHelper = (GalroTroDaggerUtils.getViewComponent(viewContext, null) as ViewComponent).resourcesHelper()
    override val imageLoader = (GalroTroDaggerUtils.getViewComponent(viewContext, null) as ViewComponent).imageLoader()
    /**
     * Last URL passed to setImage, kept so the same URL is not loaded twice.
     */
    override var currentImage: String? = null
    /**
     * Icon tints blended by setIconProgress: the start color dominates at progress 0 and the end
     * color at progress 1.
     */
    private val iconColorStart: Int by colorAttrRes(R.attr.sgColorIconPrimaryAlt)
    private val iconColorEnd: Int by colorAttrRes(R.attr.sgColorIconPrimary)

    override var viewContext = viewContext
    /**
     * Filled by the component's inject call in init; in edit mode it stays unset, so reading
     * eventDateFormatter there throws.
     */
    lateinit var dateFormatter: EventDateFormatter
    private val decelerateInterpolator = DecelerateInterpolator()

    private val contentMargin: Float
    /**
     * Horizontal position the title slides to once fully collapsed, 72dp as set in init.
     */
    private val desiredTitleX: Float

    /**
     * Receives every progress value from setProgress; as a BehaviorRelay it replays the latest
     * value to new subscribers.
     */
    val progressRelay = BehaviorRelay.create<Float>()

    /**
     * These stay zero until the first layout pass fills them, so progress updates before that move
     * the texts nowhere.
     */
    private var deltaEndX: Float = 0.toFloat()
    private var subtitleDeltaEndY: Float = 0.toFloat()

    /**
     * Raw offsets from the last setProgress call, from which progress is derived.
     */
    internal var currentVerticalOffset = 0f
    internal var maxVerticalOffset = 0f

    var endElevation: Float = 0f

    /**
     * Fraction of the scroll range covered, e.g. offset -150 with max 300 gives 0.5; a zero max
     * yields 0 instead of a NaN or infinite result.
     */
    val progress: Float
        get() = if (maxVerticalOffset == 0.toFloat()) {
            0.toFloat()
        } else {
            Math.abs(currentVerticalOffset) / maxVerticalOffset
        }

    /**
     * Must stay declared before the init block: this initializer runs first, and initialized
     * becomes true only afterwards.
     */
    private val binding = SgViewSlantHeaderBinding.inflate(layoutInflater(), this)

    // Until the binding exists, added children go to this view itself instead of the content layout
    private val initialized: Boolean

    override val eventDateFormatter: EventDateFormatter
        get() = dateFormatter

    override val imageHeader: ForegroundImageView
        get() = binding.imageHeader

    override val textName: ReflowTextView
        get() = binding.textName

    override val textNameCopy: TextView
        get() = binding.textNameCopy

    override val textSummary: ReflowTextView
        get() = binding.textSummary

    override val textSummaryCopy: TextView
        get() = binding.textSummaryCopy

    val wobbleView: BrandActionsBar
        get() = binding.layoutActions

    init {
        initialized = true

        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(viewContext, null) as ViewComponent).inject(this)
        }

        if (set != null) {
            val array = viewContext.obtainStyledAttributes(set, styleable.SlantHeaderView)

            // Attribute index 1 gives a title line limit, defaulting to -1; index 0 gives the
            // image ratio string, defaulting to 360:200.
            val maxLines = array.getInt(1, -1)
            val imageRatio = array.getString(0) ?: "360:200"
            array.recycle()

            // Only a positive limit is applied, and a cut title then ends with an ellipsis.
            if (maxLines > 0) {
                binding.textName.apply {
                    this.maxLines = maxLines
                    this.ellipsize = TextUtils.TruncateAt.END
                }
            }

            // use attributes for initial setup
            val constraintLayoutParams = binding.imageHeader.layoutParams as ConstraintLayout.LayoutParams
            // The ratio lives on the image's ConstraintLayout params; reassigning them and
            // requesting layout make the change take effect.
            constraintLayoutParams.dimensionRatio = imageRatio
            binding.imageHeader.layoutParams = constraintLayoutParams
            requestLayout()
        }

        setStatusBarScrim(null)
        clipChildren = false
        isTitleEnabled = false

        // contentMargin later sizes the content drift in setProgress: 1.5 times 10dp, so 15dp.
        contentMargin = ViewUtils.dpToPx(10f, viewContext)
        desiredTitleX = ViewUtils.dpToPx(72f, viewContext)

        endElevation = ViewUtils.dpToPx(4f, viewContext)

        // Both distances depend on measured positions, so they wait for layout; e.g. desiredTitleX
        // 189px and textName.left 48px give deltaEndX 141px.
        ViewUtils.runWhenLaidOut(this) {
            // Distances the texts travel until the header is fully collapsed
            deltaEndX = desiredTitleX - binding.textName.left
            subtitleDeltaEndY = (binding.textName.top - binding.textSubtitle.top).toFloat()
        }
    }

    /**
     * Every addView overload follows the same rule: after init the child goes into layoutContent
     * and the content area is revealed, before that it is added to this view directly.
     */
    override fun addView(child: View, index: Int) {
        if (initialized) {
            binding.layoutContent.addView(child, index)
            showInnerContent()
        } else {
            super.addView(child, index)
        }
    }

    override fun addView(child: View) {
        if (initialized) {
            binding.layoutContent.addView(child)
            showInnerContent()
        } else {
            super.addView(child)
        }
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (initialized) {
            binding.layoutContent.addView(child, params)
            showInnerContent()
        } else {
            super.addView(child, params)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (initialized) {
            binding.layoutContent.addView(child, index, params)
            showInnerContent()
        } else {
            super.addView(child, index, params)
        }
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (initialized) {
            // Params come from this view's generateDefaultLayoutParams, sized with the requested
            // width and height, then handed to layoutContent.
            val params = generateDefaultLayoutParams()
            params.width = width
            params.height = height
            binding.layoutContent.addView(child, params)
            showInnerContent()
        } else {
            super.addView(child, width, height)
        }
    }

    /**
     * Shortcut for a bar with only the navigation icon, no-op clicks and no content descriptions.
     */
    fun setUpActions(drawableStart: Drawable?) {
        setUpActions(drawableStart, null, {}, {}, {}, null, null)
    }

    /**
     * Search results variant: the query is formatted into the quoted subtitle, the null title
     * hides the top line, and no performer colors means the theme text color.
     */
    fun setData(query: String) {
        setData(
            null,
            viewContext.getString(R.string.sg_search_results),
            viewContext.getString(R.string.sg_search_results_subtitle_quote_format, query),
            null
        )
    }

    fun setUpActions(
        drawableStart: Drawable?,
        drawableEnd: Drawable?,
        startClick: (() -> Unit)?,
        endClick: (() -> Unit)?,
        thirdClick: (() -> Unit)?,
        startContentDescription: String?,
        endContentDescription: String?
    ) {
        // Only the navigation slot and slot one are configurable here; slots two and three are
        // cleared and hidden on every call.
        val layoutActions = binding.layoutActions
        val fourthClick: () -> Unit = {}
        val noDrawable: Drawable? = null

        // Drawables are stored on the bar first and then read back into the image views, so the
        // images show the versions returned by wrapAndSetTintMode.
        layoutActions.drawableNavigation = drawableStart.wrapAndSetTintMode()
        layoutActions.drawableOne = drawableEnd.wrapAndSetTintMode()
        layoutActions.drawableTwo = noDrawable.wrapAndSetTintMode()
        layoutActions.drawableThree = noDrawable.wrapAndSetTintMode()

        val actionsBinding = layoutActions.binding
        val imageNavigation = actionsBinding.imageNavigation
        val imageActionThree = actionsBinding.imageActionThree
        val imageActionTwo = actionsBinding.imageActionTwo
        val imageActionOne = actionsBinding.imageActionOne

        imageNavigation.setImageDrawable(layoutActions.drawableNavigation)
        imageActionOne.setImageDrawable(layoutActions.drawableOne)
        imageActionTwo.setImageDrawable(layoutActions.drawableTwo)
        imageActionThree.setImageDrawable(layoutActions.drawableThree)

        // Each icon and its background view are shown only when a drawable was given for that
        // slot.
        imageNavigation.visibility = if (drawableStart != null) View.VISIBLE else View.GONE
        imageActionOne.visibility = if (drawableEnd != null) View.VISIBLE else View.GONE
        imageActionTwo.visibility = View.GONE
        imageActionThree.visibility = View.GONE

        actionsBinding.viewIconBackgroundNavigation.visibility = if (drawableStart != null) View.VISIBLE else View.GONE
        actionsBinding.viewIconBackgroundOne.visibility = if (drawableEnd != null) View.VISIBLE else View.GONE
        actionsBinding.viewIconBackgroundTwo.visibility = View.GONE
        actionsBinding.viewIconBackgroundThree.visibility = View.GONE

        // A null callback makes the tap do nothing, and slot three always gets a no-op click.
        imageNavigation.setOnClickListener { startClick?.invoke() }
        imageActionOne.setOnClickListener { endClick?.invoke() }
        imageActionTwo.setOnClickListener { thirdClick?.invoke() }
        imageActionThree.setOnClickListener { fourthClick() }

        imageNavigation.contentDescription = startContentDescription
        imageActionOne.contentDescription = endContentDescription
        imageActionTwo.contentDescription = null
        imageActionThree.contentDescription = null
    }

    fun setData(
        title: String?,
        name: String?,
        subtitle: String?,
        performerColors: PerformerColors?
    ) {
        // Each text goes to both the visible view and its Copy twin, so the two hold the same
        // content.
        binding.apply {
            textSubtitle.text = title
            textName.text = name
            textNameCopy.text = name
            textSummary.text = subtitle
            textSummaryCopy.text = subtitle
        }

        // The same reset and listener registration also run at the end of setData, so reflow is
        // measured on the current layout and again on the settled one.
        val callbacks = object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {

                // Re-measure the reflowed text once the layout transition has ended
                nameTextReflowAnimator?.reset()
                summaryTextReflowAnimator?.reset()
                binding.textName.viewTreeObserver.addOnPreDrawListener(namePreDrawListener)
                binding.textSummary.viewTreeObserver.addOnPreDrawListener(summaryPreDrawListener)
            }
        }

        val layoutTransitions = AutoTransition().apply {
            addListener(callbacks)
        }

        val root = binding.layoutHeader
        // Cloning the live constraints means only the visibilities changed below differ from the
        // current layout.
        val set = ConstraintSet().apply {
            clone(root)
        }

        // Move all the views to where they would be with the new text to get their final positions
        set.setVisibility(
            binding.textSubtitle.id,
            if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        )
        set.setVisibility(
            binding.textSummary.id,
            if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        )

        // The summary copy keeps its space in the layout but is never drawn.
        set.setVisibility(binding.textSummaryCopy.id, View.INVISIBLE)

        // beginDelayedTransition must come before applyTo so the AutoTransition captures the old
        // layout and animates to the new one.
        TransitionManager.beginDelayedTransition(root, layoutTransitions)
        set.applyTo(root)

        val barBottomMargin =
            resources.getDimensionPixelSize(R.dimen.slant_header_toolbar_margin_bottom)
        // shl(1) doubles the bottom margin; e.g. a 168px action bar and 12px margin give
        // toolbarTop 144, and with 8dp at 24px nameHeight becomes 120 and summaryHeight 12.
        val toolbarTop = resourcesHelper.getActionBarSize(context) - barBottomMargin.shl(1)
        val summaryPadded = ViewUtils.dpToPx(8f, context).toInt()
        val nameHeight = toolbarTop - summaryPadded
        val summaryHeight = summaryPadded / 2

        with(binding.textNameCopy.layoutParams) {
            // With no subtitle the copies get these fixed heights; otherwise their current height
            // is kept.
            height = if (subtitle.isNullOrEmpty()) nameHeight else height
            binding.textNameCopy.layoutParams = this
        }

        with(binding.textSummaryCopy.layoutParams) {
            height = if (subtitle.isNullOrEmpty()) summaryHeight else height
            binding.textSummaryCopy.layoutParams = this
        }

        // Performer colors choose a color relative to the slant color; without them the theme's
        // primary text color is used.
        val colorFromPerformer = performerColors?.bestColor(binding.viewSlant.color)
        val color = colorFromPerformer ?: getThemeColorCompat(R.attr.sgColorTextPrimary, this)

        binding.textName.setTextColor(color)
        binding.textNameCopy.setTextColor(color)

        // Resetting the animators and registering pre-draw listeners lets the reflow pick up the
        // new text on the next draw.
        nameTextReflowAnimator?.reset()
        summaryTextReflowAnimator?.reset()
        binding.textName.viewTreeObserver.addOnPreDrawListener(namePreDrawListener)
        binding.textSummary.viewTreeObserver.addOnPreDrawListener(summaryPreDrawListener)
    }

    fun setImage(url: String?) {
        // An unchanged URL returns early, so repeated calls do not restart the load; a null URL
        // reaches the loader as an empty string.
        if (currentImage != url) {
            currentImage = url
            val inFlight = imageLoader.load(url.orEmpty())
            // The current drawable serves as placeholder, so the old image stays visible until the
            // new one arrives.
            inFlight.placeholder(imageHeader.drawable)
            inFlight.into(imageHeader)
        }
    }

    /**
     * The head image's scroll progress ranges from 0 to 1 (0% to 100%)
     */
    fun setProgress(currentVerticalOffset: Float, maxVerticalOffset: Float) {
        this.currentVerticalOffset = currentVerticalOffset
        this.maxVerticalOffset = maxVerticalOffset

        val progress = progress

        // Horizontal movement follows a decelerate curve, while the subtitle's vertical shift and
        // the fades stay on raw progress.
        val titleProgress = decelerateInterpolator.getInterpolation(progress)
        // E.g. deltaEndX 141px and titleProgress 0.5 give a 70.5px shift shared by the subtitle,
        // name, summary and their copies.
        val xOffset = deltaEndX * titleProgress

        binding.apply {
            textSubtitle.translationX = xOffset
            textSubtitle.translationY = subtitleDeltaEndY * progress
            textSubtitle.alpha = 1f - AnimationUtils.shiftRange(0f, .5f, progress)
        }

        binding.apply {
            textName.translationX = xOffset
            textSummary.translationX = xOffset
            textNameCopy.translationX = xOffset
            textSummaryCopy.translationX = xOffset

            // The text animators are scrubbed rather than played: progress times 10000 gives the
            // play time, so 0.25 seeks to 2500 ms.
            val time = (10000 * progress).toLong()
            nameTextAnimator?.currentPlayTime = time
            summaryTextAnimator?.currentPlayTime = time

            // The slant's left edge moves from 0 and its right edge from 1 toward 0.5 along the
            // eased progress; syncPath runs after both are set so the shape is rebuilt once.
            viewSlant.progressLeft = AnimationUtils.lerp(0f, .5f, titleProgress)
            viewSlant.progressRight = AnimationUtils.lerp(1f, .5f, titleProgress)
            viewSlant.syncPath()
        }

        // The image moves opposite to the reported offset.
        binding.imageHeader.translationY = -currentVerticalOffset

        // Hidden content is left untouched, so this transform only applies once showInnerContent
        // has revealed it.
        if (binding.layoutContent.visibility == View.VISIBLE) {
            binding.layoutContent.apply {
                alpha = 1f - AnimationUtils.shiftRange(0f, 30 / 100f, progress)
                translationX = xOffset

                val dy = contentMargin * 1.5f
                translationY = AnimationUtils.shiftRange(0f, 30 / 100f, progress) * dy
            }
        }

        setIconProgress(progress)

        // Published last, after every view already reflects the new progress.
        progressRelay.accept(progress)
    }

    private fun setIconProgress(progress: Float) {
        binding.layoutActions.run {
            // Icon alpha is one minus shiftRange of progress over 0 to 0.5, so the icons use only
            // the first half of the scroll.
            val inverseProgress = (1f - AnimationUtils.shiftRange(0f, 1f / 2f, progress))

            setIconAlpha(inverseProgress)

            // E.g. progress 0.5 gives both colors alpha 127, and compositeColors lays the end
            // color over the start color; the clamps keep each alpha within 0 to 255 even if
            // progress exceeds 1.
            val endColor =
                ColorUtils.setAlphaComponent(iconColorEnd, (progress * 255f).toInt().coerceAtMost(255))
            val startColor = ColorUtils.setAlphaComponent(iconColorStart, ((1f - progress) * 255f).toInt().coerceAtLeast(0))

            val result = ColorUtils.compositeColors(endColor, startColor)
            setTint(result)
        }
    }

    fun showInnerContent() {
        // TODO we should handle the situation where we are removing all views again and our height changes as a result
        if (binding.layoutContent.visibility != View.VISIBLE) {
            with(binding) {
                layoutContent.visibility = View.VISIBLE
                spaceBottom.visibility = View.GONE
            }
        }
    }

    /**
     * Dagger component the constructor casts the view component to; it injects fields such as
     * dateFormatter and supplies the resources helper and image loader.
     */
    interface ViewComponent {
        fun inject(headerView: SlantHeaderView)
        fun resourcesHelper(): ResourcesHelper
        fun imageLoader(): SgImageLoader
    }
}
