/*
 * A wrap-content FrameLayout pill that Epoxy drives. It inflates its layout once at construction,
 * receives a Model and an optional image loader as props, and applies both in onProps after Epoxy
 * has set every prop. onProps sets the text, the selected flag and the click callback. It takes
 * elevation and stroke alpha from the animation state, falling back to 4dp and 0 when there is
 * none, and then shows and loads the icon or hides and disposes it.
 */
package com.galrotro.android.event.ui.hybrid.listing.toolbar.categories

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.R
import com.galrotro.event.view.databinding.ViewHybridUiToolbarPillItemBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class HybridUiToolbarPillView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    /**
     * The layout is inflated with attachToRoot false and added by hand, so the binding holds the
     * child view and is ready before any prop arrives.
     */
    val binding: ViewHybridUiToolbarPillItemBinding = layoutInflater().inflate(R.layout.view_hybrid_ui_toolbar_pill_item, this, false)
        .also { v ->
            addView(v)
        }
        .let { v -> ViewHybridUiToolbarPillItemBinding.bind(v) }

    /**
     * onProps reads this first, so it must be set before onProps runs or the lateinit access
     * throws.
     */
    @set:ModelProp
    lateinit var model: Model

    /**
     * When this is null, the icon's visibility still follows the model, but nothing is loaded or
     * disposed.
     */
    @set:CallbackProp
    var imageLoader: SgImageLoader? = null

    @StabilityInferred(parameters = 0)
    class Model(
        val text: String,
        val icon: Uri?,
        val isSelected: Boolean,
        val animationState: HybridUiToolbarPillEpoxyController.AnimationState?,
        val callback: (View) -> Unit
    ) {
        /**
         * The callback is part of equality, so a lambda created anew on each build compares
         * unequal and forces a rebind even when every other field matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Model) return false
            if (text != other.text) return false
            if (icon != other.icon) return false
            if (isSelected != other.isSelected) return false
            if (animationState != other.animationState) return false
            if (callback != other.callback) return false

            return true
        }

        /**
         * This mixes the same five fields that equals compares, so equal models hash alike.
         */
        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (if (isSelected) 1 else 0)
            result = 31 * result + (animationState?.hashCode() ?: 0)
            result = 31 * result + callback.hashCode()
            return result
        }

        override fun toString(): String =
            "Model(text=$text, icon=$icon, isSelected=$isSelected, animationState=$animationState, callback=$callback)"
    }

    @AfterPropsSet
    public fun onProps() {
        with(model) {
            with(binding) {
                text.text = model.text
                rootView.isSelected = isSelected

                rootView.setOnClickListener {
                    model.callback(this@HybridUiToolbarPillView)
                }

                // With no animation state, the pill gets an elevation of 4dp converted to pixels
                // and a stroke alpha of 0.
                val state = animationState ?: HybridUiToolbarPillEpoxyController.AnimationState(4.dpToPx(context).toFloat(), 0f)
                rootView.elevation = state.elevation
                // A selected pill always hides its stroke, whatever alpha the state carries.
                stroke.alpha = if (isSelected) 0f else state.strokeAlpha

                if (model.icon == null) {
                    icon.isVisible = false
                    // When a recycled view loses its icon, this clears the image left from an
                    // earlier bind.
                    imageLoader?.dispose(icon)
                } else {
                    icon.isVisible = true
                    imageLoader?.load(model.icon!!)?.into(icon)
                }
            }
        }
    }
}
