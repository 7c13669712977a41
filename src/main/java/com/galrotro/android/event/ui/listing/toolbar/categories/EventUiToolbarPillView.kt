/*
 * A FrameLayout that inflates its pill layout into itself on creation and exposes that binding, an
 * optional image loader and a Model. EventUiToolbarPillViewModel_ sets the loader and the Model,
 * then reads them back in its post-bind step to fill in the text, selection, icon and styling.
 */
package com.galrotro.android.event.ui.listing.toolbar.categories

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.event.ui.listing.toolbar.categories.EventUiToolbarPillEpoxyController.AnimationState
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.databinding.ViewEventUiToolbarPillItemBinding
import kotlin.jvm.functions.Function1

@StabilityInferred(parameters = 0)
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
public class EventUiToolbarPillView(
    context: Context,
) : FrameLayout(context, null, 0) {

    /**
     * Passing true attaches the inflated layout to this FrameLayout, so the pill's children live
     * inside it.
     */
    public val binding: ViewEventUiToolbarPillItemBinding =
        ViewEventUiToolbarPillItemBinding.inflate(layoutInflater(), this, true)

    @set:CallbackProp
    public var imageLoader: SgImageLoader? = null

    /**
     * Reading this before the first bind sets it throws UninitializedPropertyAccessException.
     */
    @set:ModelProp
    public lateinit var model: Model

    /**
     * Data-class equality compares every field, including the callback, so two Models built with
     * different lambda instances are unequal.
     */
    public data class Model(
        val text: String,
        val icon: Uri?,
        val isSelected: Boolean,
        val animationState: AnimationState?,
        val callback: Function1<Context, Unit>,
    )
}
