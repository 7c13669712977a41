/*
 * A rounded card view for one ticket card. It inflates its layout into itself and, outside edit
 * mode, gets its image loader and resources helper from the view component. Its `data` and
 * `listener` are set from outside. `MyTicketsBuzzfeedCardViewModel_` then fills the bound layout
 * and calls `configureLabel` for each label and value pair.
 */
package com.galrotro.mytickets.legacy.view

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.domain.common.model.mytickets.MyTicketsCard
import com.galrotro.domain.common.model.mytickets.MyTicketsCardPointerData
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsCardBinding
import javax.inject.Inject

@ModelView
public class MyTicketsBuzzfeedCardView(context: Context) : CardView(context, null, 0), MyTicketsBuzzfeedView<MyTicketsCard> {
    /**
     * The view component for this context is cast to this interface, so a component that does not
     * implement it makes the cast throw `ClassCastException`.
     */
    public interface Injector {
        public fun inject(view: MyTicketsBuzzfeedCardView)
    }

    /**
     * This is `lateinit`, so reading it before it is set throws. The post-bind step reads
     * `data.data`, so `data` must be bound first.
     */
    @set:ModelProp
    override lateinit var data: MyTicketsCard

    public val binding: SgeTicketsCardBinding

    /**
     * This is set only by `inject`. In edit mode it stays uninitialized, and any image load there
     * would throw.
     */
    @Inject
    public lateinit var imageLoader: SgImageLoader

    @set:CallbackProp
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    @Inject
    public lateinit var resourcesHelper: ResourcesHelper

    init {
        // The layout is inflated with this card as its parent, and its views are reached later
        // through `binding`.
        this.binding = SgeTicketsCardBinding.inflate(layoutInflater(), this)

        // Injection is skipped in edit mode, so the `@Inject` fields are left unset there.
        if (isInEditMode.not()) {
            val injector = GalroTroDaggerUtils.getViewComponent(context, null) as Injector
            injector.inject(this)
        }

        radius = ViewUtils.dpToPx(8f, context)
    }

    public companion object {
        @JvmStatic
        public fun configureLabel(
            value: MyTicketsCardPointerData.LabeledValue?,
            labelView: TextView,
            valueView: TextView
        ) {
            labelView.setTextOrGoneIfEmpty(value?.label)
            valueView.setTextOrGoneIfEmpty(value?.value)
            // A missing value or missing color falls back to white for each view on its own.
            val labelColor = value?.labelColor?.toColorInt() ?: Color.WHITE
            val valueColor = value?.valueColor?.toColorInt() ?: Color.WHITE

            labelView.setTextColor(labelColor)
            valueView.setTextColor(valueColor)
        }
    }
}
