/*
 * Collapsing header whose back button, two action icons, title and subtitle come from its own
 * inflated layout rather than the collapsing title. The constructor loads default icons, lets
 * layout attributes replace them, then mutates and tints them. setData hides the actions, applies
 * theme colors, picks the status bar icon appearance and arms pre-draw listeners that resize the
 * texts once laid out.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.R.styleable
import com.galrotro.android.ui.databinding.SgBrandToolbarHeaderBinding
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.unwrapAsActivity
import com.galrotro.domain.view.extensions.forceAutoSizeCalculation

open class BrandToolbarHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CollapsingToolbarLayout(context, attrs, 0) {

    /**
     * Set by component.inject during construction; in edit mode injection is skipped, so reading
     * it there throws UninitializedPropertyAccessException.
     */
    lateinit var resourcesHelper: ResourcesHelper

    // The listener is not retained
    var listener: Listener?
        get() = null
        set(value) {}

    // Drawable shown in the first action slot while the action state is unchecked
    private var drawableActionOne: Drawable? = null

    // Drawable shown in the first action slot while the action state is checked
    private var drawableActionAlternate: Drawable? = null

    // Content description of the first action slot while the action state is unchecked
    private var contentDescriptionActionOne: CharSequence? = null

    private val binding: SgBrandToolbarHeaderBinding
    /**
     * Starts as sgColorTextPrimaryAlt from init and becomes sgColorIconPrimary once setData runs.
     */
    var iconTint = 0

    init {
        val navigationImage = AppCompatResources.getDrawable(context, R.drawable.sg_ic_arrow_back_white_24dp)!!
        var actionImageOne = AppCompatResources.getDrawable(context, R.drawable.sg_copied_ic_sg_filters_large)!!
        drawableActionOne = actionImageOne
        var actionImageTwo = AppCompatResources.getDrawable(context, R.drawable.sg_copied_ic_sg_filters_large)!!
        var actionImageAlternate = AppCompatResources.getDrawable(context, R.drawable.sg_ic_close_white_24dp)!!
        drawableActionAlternate = actionImageAlternate
        val actionImageFour = AppCompatResources.getDrawable(context, R.drawable.sg_copied_ic_sg_filters_large)!!

        ViewUtils.dpToPx(4f, context)

        binding = SgBrandToolbarHeaderBinding.inflate(layoutInflater(), this)

        if (!isInEditMode) {
            val component = GalroTroDaggerUtils.getViewComponent(context, BrandToolbarHeaderViewInjector.COMPONENT_NAME) as BrandToolbarHeaderViewInjector
            component.inject(this)
        }

        // Removing the status bar scrim and the collapsing title leaves only the inflated views to
        // draw the header.
        statusBarScrim = null
        // allow interior views to stick outside of bounds
        clipChildren = false

        isTitleEnabled = false

        // Attributes are read only when present; without them the action views keep the visibility
        // from the inflated layout.
        attrs?.let {
            val a = context.obtainStyledAttributes(
                attrs,
                styleable.SgBrandToolbarHeaderView
            )

            // Indexes follow the styleable: 0 alternate image, 1 first action image, 2 its content
            // description, 3 second action image, 4 its content description.
            val actionImageOneAttr = context.getDrawableCompat(a, 1)
            val actionContentDescriptionOneAttr = a.getString(2)

            val actionImageAlternateAttr = context.getDrawableCompat(a, 0)

            val actionImageTwoAttr = context.getDrawableCompat(a, 3)
            val actionContentDescriptionTwoAttr = a.getString(4)

            a.recycle()

            // Each action view is shown only if its image attribute is set, so a content
            // description alone does not show it.
            binding.imageAction.isVisible = actionImageOneAttr != null
            binding.imageActionTwo.isVisible = actionImageTwoAttr != null

            // An attribute drawable replaces the default and becomes the unchecked image. Its
            // description is applied only alongside it, so a description attribute without an
            // image is ignored.
            actionImageOne = actionImageOneAttr?.also {
                drawableActionOne = it
                actionContentDescriptionOneAttr?.also { contentDescription ->
                    binding.imageAction.contentDescription = contentDescription
                }
            } ?: actionImageOne

            actionImageAlternate = actionImageAlternateAttr?.also {
                drawableActionAlternate = it
            } ?: actionImageAlternate

            actionImageTwo = actionImageTwoAttr?.also {
                actionContentDescriptionTwoAttr?.also { contentDescription ->
                    binding.imageActionTwo.contentDescription = contentDescription
                }
            } ?: actionImageTwo
        }

        // Mutating gives each drawable its own state, so the color filters below do not tint other
        // users of the same resources. The stored action fields are reassigned to the mutated
        // copies.
        val navigationImageMutable = navigationImage.mutate().mutate()
        actionImageOne = actionImageOne.mutate().mutate()
        drawableActionOne = actionImageOne
        actionImageAlternate = actionImageAlternate.mutate().mutate()
        drawableActionAlternate = actionImageAlternate
        actionImageTwo = actionImageTwo.mutate().mutate()
        val actionImageFourMutable = actionImageFour.mutate().mutate()

        binding.imageNavigation.setImageDrawable(navigationImageMutable)
        binding.imageAction.setImageDrawable(actionImageOne)
        // Saved after the attribute description is applied, so setActionState(false) restores the
        // layout or attribute description.
        contentDescriptionActionOne = binding.imageAction.contentDescription
        binding.imageActionTwo.setImageDrawable(actionImageTwo)

        // The same tint goes on the image views and on the drawables, including
        // drawableActionAlternate, shown only after setActionState(true).
        iconTint = getThemeColorCompat(R.attr.sgColorTextPrimaryAlt)
        val mode = PorterDuff.Mode.SRC_IN

        binding.imageNavigation.setColorFilter(iconTint, mode)
        binding.imageAction.setColorFilter(iconTint, mode)
        binding.imageActionTwo.setColorFilter(iconTint, mode)
        navigationImageMutable.setColorFilter(iconTint, mode)
        actionImageOne.setColorFilter(iconTint, mode)
        actionImageAlternate.setColorFilter(iconTint, mode)
        actionImageTwo.setColorFilter(iconTint, mode)
        actionImageFourMutable.setColorFilter(iconTint, mode)

        // Clicks are consumed without a callback
        binding.imageNavigation.setDebounceOnClickListener { }
        binding.imageAction.setDebounceOnClickListener { }
        binding.imageActionTwo.setDebounceOnClickListener { }
    }

    /**
     * Resets the header for a title: both actions fade out, colors come from the theme and the
     * subtitle is cleared. Must run after construction, since the pre-draw listener properties are
     * declared after init and are still null while init runs.
     */
    fun setData(
        title: String?
    ) {
        // Only alpha is animated, so the action views keep their visibility and are transparent
        // rather than gone.
        setShowAction(false)
        setShowActionTwo(false)

        val backgroundColor = getThemeColorCompat(R.attr.sgColorBackgroundPrimary)
        setBackgroundColor(backgroundColor)

        // Needs an Activity context; the !! throws if the context does not unwrap to one.
        val window = context.unwrapAsActivity()!!.window
        // The status bar color is judged as the background with sg_black_alpha_16 laid over it.
        val tintedColor = ColorUtils.compositeColors(
            ContextCompat.getColor(context, R.color.sg_black_alpha_16),
            backgroundColor
        )
        // True when the dark icon color contrasts more with that color than white does. For
        // example, ratios of 1.3 for white and 11 for the dark color give true, so the bar gets
        // dark icons.
        val forcedLightStatusBar =
            ColorUtils.calculateContrast(
                Color.WHITE,
                tintedColor
            ) <
                ColorUtils.calculateContrast(
                    ContextCompat.getColor(context, R.color.sg_deprecated_statusbar_dark_icon_color),
                    tintedColor
                )
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = forcedLightStatusBar

        // Replaces the tint set in init on the three image views; the stored drawables keep their
        // earlier filters.
        iconTint = getThemeColorCompat(R.attr.sgColorIconPrimary)
        binding.imageNavigation.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        binding.imageAction.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        binding.imageActionTwo.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)

        val textTitleColor = binding.textTitle.getThemeColorCompat(R.attr.sgColorTextPrimary)
        val textSubtitleColor = binding.textSubtitle.getThemeColorCompat(R.attr.sgColorTextSecondary)
        binding.textTitle.setTextColor(textTitleColor)
        binding.textSubtitle.setTextColor(textSubtitleColor)

        binding.textTitle.setTextOrGoneIfEmpty(title)
        binding.textSubtitle.setTextOrGoneIfEmpty(null)

        // need to wait for text to layout otherwise we have no reference points to apply text size calculation
        binding.textTitle.viewTreeObserver.addOnPreDrawListener(titlePreDrawListener)
        binding.textSubtitle.viewTreeObserver.addOnPreDrawListener(subtitlePreDrawListener)
        binding.viewDivider.isVisible = true
        requestLayout()
    }

    private fun setShowAction(shouldShow: Boolean) {
        ViewCompat.animate(binding.imageAction)
            .alpha(if (shouldShow) 1f else 0f)
            .withLayer()
            .start()
    }

    private fun setShowActionTwo(shouldShow: Boolean) {
        ViewCompat.animate(binding.imageActionTwo)
            .alpha(if (shouldShow) 1f else 0f)
            .withLayer()
            .start()
    }

    /**
     * Swaps the first action between the alternate image with the close description (true) and the
     * unchecked image with the description saved in init (false).
     */
    fun setActionState(showing: Boolean) {
        when {
            showing -> {
                binding.imageAction.setImageDrawable(drawableActionAlternate)
                binding.imageAction.contentDescription = resources.getString(R.string.sg_close)
            }
            !showing -> {
                binding.imageAction.setImageDrawable(drawableActionOne)
                binding.imageAction.contentDescription = contentDescriptionActionOne
            }
        }
    }

    /**
     * Sets visibility independently of the alpha that setData animates to 0, so after setData the
     * view can be visible yet fully transparent.
     */
    fun setActionTwoVisibility(showing: Boolean) {
        binding.imageActionTwo.isVisible = showing
    }

    fun setShowNavigation(showNavigation: Boolean) {
        binding.imageNavigation.isVisible = showNavigation
    }

    interface Listener

    /**
     * Waits for a laid-out subtitle with a positive measured size, forces the auto-size
     * calculation once, then removes itself. It always returns true so the frame is drawn.
     */
    private val subtitlePreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (!binding.textSubtitle.isVisible || binding.textSubtitle.text.isEmpty()) {
                binding.textSubtitle.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }

            // Stays registered and retries on the next pre-draw until the view has been laid out
            // with real size.
            if (!binding.textSubtitle.isLaidOut || binding.textSubtitle.measuredWidth <= 0 || binding.textSubtitle.measuredHeight <= 0) {
                return true
            }
            binding.textSubtitle.forceAutoSizeCalculation()
            binding.textSubtitle.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }

    private val titlePreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // A hidden or empty title needs no sizing, so the listener removes itself without
            // calculating.
            if (!binding.textTitle.isVisible || binding.textTitle.text.isEmpty()) {
                binding.textTitle.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }

            if (!binding.textTitle.isLaidOut || binding.textTitle.measuredWidth <= 0 || binding.textTitle.measuredHeight <= 0) {
                return true
            }
            binding.textTitle.forceAutoSizeCalculation()
            binding.textTitle.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }
}
