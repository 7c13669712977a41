/*
 * Renders one discovery prompt as a rounded card with a title, short description, large-card
 * illustration and optional tap and close actions. Kotlin runs the property initializers and then
 * the init block in declaration order, so the binding is inflated and sized from margin and
 * viewDimensions before init injects the helpers and sets the card styling. Each assignment to
 * data rebinds the whole card from the prompt. Taps and dismissals go to listener, which is read
 * at click time.
 */
package com.galrotro.android.ui.views.discovery.content.vertical

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintSet

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.databinding.ViewDiscoveryPromptBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ScalableViewDelegate
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dimenRes
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.onEllipsesCalculated
import com.galrotro.android.ui.utilities.scaleForTablet
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.domain.common.model.prompt.PromptStyleType
import com.galrotro.domain.view.extensions.getAffirmativeDeeplink
import com.galrotro.domain.view.extensions.getDismissDeeplink
import com.galrotro.domain.view.extensions.getImage

import javax.inject.Inject

/**
 * WRAP_WIDTH_WRAP_HEIGHT makes the generated model give the view WRAP_CONTENT layout params, and
 * the view has only a Context constructor.
 */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class DiscoveryPromptView(context: Context) : CardView(context, null, 0), DiscoveryView<DiscoveryContentPrompt> {

    /**
     * Filled by the inject call in init, so reading it earlier throws the lateinit access error.
     */
    @field:Inject
    lateinit var resourcesHelper: ResourcesHelper

    /**
     * Nullable and forced with !! below, and it is subtracted from the screen width to size the
     * card.
     */
    private val margin by dimenRes(R.dimen.keyline_1)

    /**
     * Passed to scaleForTablet below after the margin is taken off its width; it is set up with a
     * default width resource and two columns in both tablet orientations.
     */
    private val viewDimensions by ScalableViewDelegate(
        defaultWidthDimen = R.dimen.landscape_incentive_guide_view_width,
        portraitTabletColumnCount = 2,
        landscapeTabletColumnCount = 2,
    )

    /**
     * Built once and reused as the tappable foreground on every rebind.
     */
    private val rippleDrawable = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(2131231549, context)

    /**
     * This must stay below margin and viewDimensions, because declaration order means those
     * delegates would not exist yet if it ran first.
     */
    private val binding = ViewDiscoveryPromptBinding.inflate(layoutInflater, this).apply {
        this.card.layoutParams = this.card.layoutParams.apply {
            // Card width is the full screen width minus the margin, for example 1080px − 48px =
            // 1032px.
            width = card.resources.displayMetrics.widthPixels - margin!!
        }
        this.card.scaleForTablet(viewDimensions.copy(width = viewDimensions.width-margin!!), null)
    }
    /**
     * Epoxy's generated model calls this setter in bind; the field is stored first, so the getter
     * returns the value even when it is null.
     */
    @set:ModelProp
    override var data: DiscoveryContentPrompt? = null
        set(value) {
            field = value

            val viewBinding = binding
            // On null the views keep whatever the previous prompt bound.
            val prompt = value ?: return
            val data = prompt.data

            // Promotion prompts stretch the illustration over the whole card
            if (data?.id?.startsWith("promotion") == true) {
                viewBinding.illustration.scaleType = ImageView.ScaleType.CENTER_CROP
                viewBinding.illustration.adjustViewBounds = false
                // Cloning keeps every other constraint, and only the illustration is re-anchored.
                ConstraintSet()
                    .apply {
                        clone(viewBinding.constraintLayout)

                        // A size of 0 means match constraints, so with all four edges tied to the
                        // card the illustration spans it fully.
                        constrainWidth(viewBinding.illustration.id, 0)

                        constrainHeight(viewBinding.illustration.id, 0)

                        connect(viewBinding.illustration.id, ConstraintSet.START, viewBinding.card.id, ConstraintSet.START)
                        connect(viewBinding.illustration.id, ConstraintSet.END, viewBinding.card.id, ConstraintSet.END)
                        connect(viewBinding.illustration.id, ConstraintSet.TOP, viewBinding.card.id, ConstraintSet.TOP)
                        connect(viewBinding.illustration.id, ConstraintSet.BOTTOM, viewBinding.card.id, ConstraintSet.BOTTOM)
                    }
                    .applyTo(viewBinding.constraintLayout)
            }

            // Without displayInfo the previous title, body and description stay.
            data?.displayInfo?.let { displayInfo ->
                viewBinding.apply {
                    title.text = displayInfo.name
                    body.text = displayInfo.shortDescription
                    // This sets the description on the card view itself, because the binding has
                    // no such property.
                    contentDescription = displayInfo.description
                }
            }

            // The ripple and click handler are set or cleared together on every bind, so a
            // recycled view never keeps the previous prompt's tap.
            if (data?.getAffirmativeDeeplink() != null) {
                viewBinding.constraintLayout.setForegroundCompat(rippleDrawable)
                setOnClickListener {
                    // The listener is looked up at click time, so one assigned after data is still
                    // reached; the callback receives the card view, not the prompt.
                    listener?.onPromptClick(this)
                }
            } else {
                viewBinding.constraintLayout.setForegroundCompat(null)
                setOnClickListener(null)
            }

            if (data?.getDismissDeeplink() != null) {
                viewBinding.close.visibility = View.VISIBLE
                // The lambda captures this bind's prompt, so a dismiss reports the prompt shown
                // when it was set.
                viewBinding.close.setOnClickListener { listener?.onPromptDismiss(prompt) }
            } else {
                viewBinding.close.visibility = View.GONE
            }

            // Without a placeholder the illustration stays as it was until loading finishes. If
            // there is no large-card image, no load is started and the illustration is cleared.
            val image = data?.getImage(PromptStyleType.LARGE_CARD, context)
            if (image != null) {
                // imageLoader is injected in init, so this path needs construction to have
                // finished.
                this.imageLoader
                    .load(image)
                    .noPlaceholder()
                    .into(viewBinding.illustration)
            } else {
                viewBinding.illustration.setImageDrawable(null)
            }

            viewBinding.body.onEllipsesCalculated { }
        }

    /**
     * Filled by the inject call in init and used by the data setter to load illustrations.
     */
    @field:Inject
    lateinit var imageLoader: SgImageLoader

    /**
     * The generated model sets this on bind and nulls it on unbind, and the null-safe calls then
     * make clicks do nothing.
     */
    @set:CallbackProp
    var listener: PromptInteractionListener? = null

    /**
     * This runs after every initializer above, so injection comes after the binding is inflated.
     */
    init {
        context.getViewComponent().inject(this)
        // The 8dp radius and 1dp elevation are converted to pixels for the current density.
        radius = ViewUtils.dpToPx(8f, context)
        cardElevation = ViewUtils.dpToPx(1f, context)
        // When false, CardView adds no inner padding to keep content clear of the rounded corners.
        preventCornerOverlap = false
    }
}
