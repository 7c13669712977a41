/*
 * Renders a price-drop prompt as a rounded card for an Epoxy list. The constructor inflates the
 * layout, adds a ripple foreground, sizes the icon spacer from the screen width minus a margin and
 * applies tablet scaling, then runs injection. Setting data binds the texts. The prompt's actions
 * decide whether the card is clickable and whether the close button shows. An image URL, if
 * present, selects the performer image with an optional percentage chiclet, and otherwise a
 * fallback graphic. Taps are forwarded to listener, which is read only when a tap happens.
 */
package com.galrotro.android.ui.views.discovery.content.vertical

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.databinding.DiscoveryPromptPriceDropBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ScalableViewDelegate
import com.galrotro.android.ui.utilities.ViewDimensions
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dimenRes
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.scaleForTablet
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.domain.common.model.prompt.PromptActionType
import com.galrotro.domain.common.model.prompt.PromptStyleType
import com.galrotro.domain.view.extensions.getImage
import javax.inject.Inject

@ModelView
class DiscoveryPromptPriceDropView(
    context: Context,
) : CardView(context, null, 0),
    DiscoveryView<DiscoveryContentPrompt> {

    /**
     * Nullable, and init dereferences it with !!, so construction throws if this resolves to null.
     */
    val margin: Int? by dimenRes(R.dimen.padding_xmedium)

    private val viewDimensions: ViewDimensions by ScalableViewDelegate(
        defaultWidthDimen = R.dimen.prompt_popunder_width,
        portraitTabletColumnCount = 1,
        landscapeTabletColumnCount = 2,
    )

    private val binding: DiscoveryPromptPriceDropBinding

    init {
        // The layout must be attached to this card before bind runs, because bind looks its child
        // views up inside this.
        layoutInflater().inflate(R.layout.discovery_prompt_price_drop, this)

        binding = DiscoveryPromptPriceDropBinding.bind(this)

        // The inner card layout and the spacer are not kept by the binding, so they are looked up.
        val prompt = ViewCompat.requireViewById<ForegroundConstraintLayout>(this, R.id.root_inner)
        val mask = ViewCompat.requireViewById<View>(this, R.id.icon_placeholder)

        prompt.setForegroundCompat(
            DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(R.drawable.bg_prompt_ripple, context)
        )

        // Spacer spans the screen width minus the card margin
        mask.layoutParams = mask.layoutParams.apply {
            // For example, a 1080 px wide display with a 24 px margin gives a 1056 px spacer.
            width =
                (mask.resources.displayMetrics.widthPixels - margin!!)
        }

        // The tablet width from viewDimensions is also reduced by the same margin, so the scaled
        // spacer stays inside the card's margin.
        mask.scaleForTablet(
            viewDimensions.copy(
                width = viewDimensions.width - margin!!
            ),
            null
        )

        // Fills imageLoader, which the data setter reads, so this must run before any data is
        // bound.
        context.getViewComponent().inject(this)

        radius = ViewUtils.dpToPx(8f, context)
        cardElevation = ViewUtils.dpToPx(1f, context)
        preventCornerOverlap = false
    }

    @set:ModelProp
    override var data: DiscoveryContentPrompt? = null
        set(value) {
            // Once stored, content reads the same value back. When null is set, neither branch
            // runs and the views keep whatever was bound before.
            field = value

            val content = data
            if (value != null && content != null) {
                val promptData = content.data
                val actions = promptData?.actions

                promptData?.displayInfo?.run {
                    binding.title.text = name
                    binding.body.text = shortDescription
                    contentDescription = description
                }

                // Any AFFIRMATIVE action makes the whole card tappable. Without one, the listener
                // is cleared so a reused view does not keep an earlier prompt's click.
                val shouldSetOnClickListener = actions?.firstOrNull { it.type == PromptActionType.AFFIRMATIVE } != null
                if (shouldSetOnClickListener) {
                    setOnClickListener {
                        // The listener is read at tap time and receives the whole card view.
                        listener?.onPromptClick(this)
                    }
                } else {
                    setOnClickListener(null)
                }

                // Any DISMISS action shows the close button. Its handler captures this bind's
                // content, so the dismiss reports the prompt that was shown.
                val shouldDismissOnClickListener = actions?.firstOrNull { it.type == PromptActionType.DISMISS } != null
                if (shouldDismissOnClickListener) {
                    binding.close.isVisible = true
                    binding.close.setOnClickListener {
                        listener?.onPromptDismiss(content)
                    }
                } else {
                    binding.close.isVisible = false
                }

                // Only a non-null URL switches the card to the performer-image layout.
                val imageUrl = promptData?.getImage(PromptStyleType.PRICE_DROP, context)

                if (imageUrl != null) {
                    imageLoader
                        .load(imageUrl)
                        .noPlaceholder()
                        .into(binding.performerImage)

                    val percentage = promptData?.displayInfo?.dropPercentage
                    with(binding.priceDropPerformerChiclet) {
                        // Both null and an empty string hide the chiclet. Otherwise the text, for
                        // example "15%", is shown as given.
                        if (percentage.isNullOrEmpty()) {
                            isVisible = false
                        } else {
                            binding.priceDropPerformerPercentage.text = percentage
                            isVisible = true
                        }
                    }

                    // The performer image group and the fallback graphic are always toggled
                    // together, so exactly one of them is visible.
                    binding.performerImageGroup.isVisible = true
                    binding.priceDropGraphic.isVisible = false
                } else {
                    binding.performerImageGroup.isVisible = false
                    binding.priceDropGraphic.isVisible = true
                }
            }
        }

    /**
     * Epoxy sets this separately from data, and the click lambdas read it at tap time, so a
     * listener set after binding still receives the events.
     */
    @set:CallbackProp
    var listener: PromptInteractionListener? = null

    @Inject
    lateinit var imageLoader: SgImageLoader

    @Inject
    lateinit var resourcesHelper: ResourcesHelper
}
