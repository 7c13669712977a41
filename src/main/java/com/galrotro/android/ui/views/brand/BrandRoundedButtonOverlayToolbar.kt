/*
 * A toolbar built on ConstraintLayout that inflates a fixed layout holding a navigation card, an
 * action card with its icon, and title and subtitle text, and passes card clicks to a replaceable
 * Listener. The init block sets up ripples and click handlers and then applies the action icon
 * from the styled attribute. setUp later stores the listener and overrides the text and icon.
 * Alpha can be set at once or animated to shown or hidden through MultipleAnimator, and wobble
 * pulses the action card and its icon.
 */
package com.galrotro.android.ui.views.brand

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galrotro.android.R
import com.galrotro.android.event.promotions.Wobbleable
import com.galrotro.android.ui.utilities.getAdaptiveRippleDrawableWithColorInt
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.animation.MultipleAnimator
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.widgets.GalroTroTextView

class BrandRoundedButtonOverlayToolbar(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), Wobbleable {

    /**
     * Read at click time rather than captured in init, so a listener set or replaced after
     * construction still gets clicks; while it is null, clicks do nothing.
     */
    var listener: Listener? = null

    fun setUp(
        listener: Listener
    ) {
        // Passes a null title and subtitle and the action image's current drawable, so the icon
        // applied in init stays visible.
        setUp(null, null, findViewById<ImageView>(R.id.image_action)!!.drawable, listener)
    }

    /**
     * The actionDrawable default is evaluated on each call, so leaving it out re-applies the
     * current icon, while passing null explicitly hides the action card and icon through
     * setActionIcon.
     */
    fun setUp(
        title: String? = null,
        subtitle: String? = null,
        actionDrawable: Drawable? = findViewById<ImageView>(R.id.image_action)!!.drawable,
        listener: Listener
    ) {
        this.listener = listener
        setTitleAndSubtitle(title, subtitle)
        setActionIcon(actionDrawable)
    }

    interface Listener {
        fun onClickNavigation()
        fun onClickAction()
    }

    init {
        // Lets children draw past this layout's bounds, so scaled children such as the wobbling
        // action card are not cut off at its edges.
        clipChildren = false

        // Inflates the layout that supplies every id looked up below; each findViewById!! throws a
        // NullPointerException if its id is absent.
        CustomViewUtil.initializeCustomView(this, R.layout.brand_toolbar_rounded_buttons)

        // Each card gets its own ripple foreground from the same highlight color and mask, and the
        // mask drawable is fetched separately for each card.
        findViewById<CardView>(R.id.view_navigation)!!.foreground = getAdaptiveRippleDrawableWithColorInt(
            ContextCompat.getColor(context, R.color.sg_ripple_highlight),
            AppCompatResources.getDrawable(context, R.drawable.sg_eight_dp_radius_mask)
        )
        findViewById<CardView>(R.id.view_navigation)!!.setOnClickListener {
            listener?.onClickNavigation()
        }

        findViewById<CardView>(R.id.view_action)!!.foreground = getAdaptiveRippleDrawableWithColorInt(
            ContextCompat.getColor(context, R.color.sg_ripple_highlight),
            AppCompatResources.getDrawable(context, R.drawable.sg_eight_dp_radius_mask)
        )
        findViewById<CardView>(R.id.view_action)!!.setOnClickListener {
            listener?.onClickAction()
        }

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BrandRoundedButtonOverlayToolbar, 0, -1)
        // Reads index 0, the first attribute of the styleable, before the array is recycled on the
        // next line.
        val actionDrawable = context.getDrawableCompat(typedArray, 0)
        typedArray.recycle()
        // If no drawable comes back, setActionIcon hides the action card and its image.
        setActionIcon(actionDrawable)
    }

    /**
     * INVISIBLE rather than GONE keeps the action's space in the layout, so views constrained to
     * it keep their positions.
     */
    fun setActionIcon(icon: Drawable?) {
        if (icon == null) {
            findViewById<CardView>(R.id.view_action)!!.visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.image_action)!!.visibility = View.INVISIBLE
        } else {
            findViewById<CardView>(R.id.view_action)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.image_action)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.image_action)!!.setImageDrawable(icon)
        }
    }

    /**
     * Sets alpha instantly on both cards and both images, with no animation.
     */
    fun setNavigationAndActionAlpha(alpha: Float) {
        findViewById<CardView>(R.id.view_navigation)!!.alpha = alpha
        findViewById<CardView>(R.id.view_action)!!.alpha = alpha
        findViewById<ImageView>(R.id.image_navigation)!!.alpha = alpha
        findViewById<ImageView>(R.id.image_action)!!.alpha = alpha
    }

    fun setShowNavigationAndAction(show: Boolean) {
        // Animates alpha from the current value to 1 or 0; only alpha changes, so at 0 the cards
        // stay in the layout and still take clicks.
        val anim = MultipleAnimator(
            *arrayOf<View>(
                findViewById<CardView>(R.id.view_navigation)!!,
                findViewById<CardView>(R.id.view_action)!!,
                findViewById<ImageView>(R.id.image_navigation)!!,
                findViewById<ImageView>(R.id.image_action)!!
            )
        )
        anim.alpha(if (show) 1.0f else 0.0f)
        anim.startAll()
    }

    /**
     * Like setShowNavigationAndAction, this only fades alpha, so layout and visibility are
     * unchanged.
     */
    fun setShowTitleAndSubtitle(show: Boolean) {
        val anim = MultipleAnimator(
            *arrayOf<View>(
                findViewById<GalroTroTextView>(R.id.text_title)!!,
                findViewById<GalroTroTextView>(R.id.text_subtitle)!!
            )
        )
        anim.alpha(if (show) 1.0f else 0.0f)
        anim.startAll()
    }

    fun setTitleAndSubtitle(
        title: String?,
        subtitle: String?
    ) {
        findViewById<GalroTroTextView>(R.id.text_title)!!.setTextOrGoneIfEmpty(title)
        findViewById<GalroTroTextView>(R.id.text_subtitle)!!.setTextOrGoneIfEmpty(subtitle)
    }

    fun setTitleAndSubtitleAlpha(alpha: Float) {
        findViewById<GalroTroTextView>(R.id.text_title)!!.alpha = alpha
        findViewById<GalroTroTextView>(R.id.text_subtitle)!!.alpha = alpha
    }

    override fun wobble() {
        val anim = MultipleAnimator(
            *arrayOf<View>(
                findViewById<CardView>(R.id.view_action)!!,
                findViewById<ImageView>(R.id.image_action)!!
            )
        )
        // The targets are absolute: the scale grows to 1.1, then the end action takes it back
        // to 1.0.
        anim.viewPropertyAnimators.forEach { it.scaleX(1.1f).scaleY(1.1f) }
        anim.setInterpolator(DecelerateInterpolator())
        anim.setDuration(100L)
        // Grow quickly, then bounce back to the original size
        anim.viewPropertyAnimators[0].withEndAction {
            val anim2 = MultipleAnimator(
                *arrayOf<View>(
                    findViewById<CardView>(R.id.view_action)!!,
                    findViewById<ImageView>(R.id.image_action)!!
                )
            )
            anim2.viewPropertyAnimators.forEach { it.scaleX(1.0f).scaleY(1.0f) }
            anim2.setInterpolator(BounceInterpolator())
            anim2.setDuration(300L)
            anim2.startAll()
        }
        anim.startAll()
    }
}
