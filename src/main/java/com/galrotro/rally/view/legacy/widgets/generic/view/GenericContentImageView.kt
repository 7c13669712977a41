/*
 * Shows one image item from generic content in a flat card and passes taps on it to a listener,
 * together with the content context. The constructor inflates the binding into the card and
 * requests injection from a view component when not in edit mode. It then sets a ripple foreground
 * and a click handler, and removes elevation, padding and rounding. The props are set from
 * outside. The image itself is filled in after binding by the paired model, which reads binding
 * and imageLoader.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.content.Context
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.databinding.SgGenericContentImageBinding
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.generic.utils.GenericContentViewInjector

@ModelView
class GenericContentImageView(context: Context) : CardView(context, null, 0), GenericContentActionView {
    val binding: SgGenericContentImageBinding

    @set:ModelProp
    override lateinit var contentContext: GenericContentContext

    @set:ModelProp
    lateinit var data: GenericContent.Item.ItemImage

    @set:ModelProp
    var eventId: String? = null

    /**
     * Not a model prop, and nothing in this class assigns it, so reading it before it has been set
     * throws.
     */
    lateinit var imageLoader: SgImageLoader

    @set:CallbackProp
    override var listener: GenericContentActionView.Listener? = null

    init {
        binding = SgGenericContentImageBinding.inflate(layoutInflater(), this)

        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, GenericContentViewInjector.COMPONENT_NAME) as GenericContentViewInjector)
                .inject(this)
        }

        foreground = DrawableUtil.getDefaultRipple(context, false)

        setOnClickListener {
            click()
        }

        // Zero elevation and radius, with no compat padding, make the card draw flat with square
        // edges.
        cardElevation = ViewUtils.dpToPx(0.0f, context)
        setTransitionGroup(true)
        useCompatPadding = false
        radius = ViewUtils.dpToPx(0.0f, context)
        preventCornerOverlap = false
    }

    /**
     * Passes the image's action to the listener; an image without an action does nothing.
     */
    private fun click() {
        data.action?.let { listener?.onClick(contentContext, it) }
    }
}
