/*
 * Shows a generic content image item as a flat card with square corners and a ripple, and forwards
 * clicks on the item's action to the listener. At construction it asks a Dagger view component,
 * looked up by name, to inject it, and then styles the card. data, eventId, contentContext and
 * listener are assigned from outside afterwards.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.core.view.ViewGroupCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector
import com.galrotro.android.dayofevent.generic.content.view.databinding.SgGenericContentImageBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
)
public class GenericContentImageView(
    context: Context,
) : CardView(context, null, 0), GenericContentActionView {

    public val binding = SgGenericContentImageBinding.inflate(layoutInflater(), this)

    init {
        // Skipped in edit mode. In the layout preview nothing is injected, and reading imageLoader
        // throws UninitializedPropertyAccessException.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, GenericContentViewInjector.COMPONENT_NAME) as GenericContentViewInjector).inject(this)
        }

        foreground = DrawableUtil.getDefaultRipple(context, false)
        // A click before data is assigned throws. A null action or a null listener makes the click
        // do nothing.
        setOnClickListener {
            data.action?.let { listener?.onClick(contentContext, it) }
        }
        cardElevation = ViewUtils.dpToPx(0f, context)
        // Marks the card as one unit for activity and fragment transitions instead of animating
        // its children separately.
        ViewGroupCompat.setTransitionGroup(this, true)
        useCompatPadding = false
        // A zero radius and no corner-overlap padding keep the content flush, with square edges.
        radius = ViewUtils.dpToPx(0f, context)
        preventCornerOverlap = false
    }

    @set:ModelProp
    public lateinit var data: GenericContent.Item.ItemImage

    @set:ModelProp
    public var eventId: String? = null

    public lateinit var imageLoader: SgImageLoader

    @set:CallbackProp
    public override var listener: GenericContentActionView.Listener? = null

    @set:ModelProp
    public override lateinit var contentContext: GenericContentContext
}
