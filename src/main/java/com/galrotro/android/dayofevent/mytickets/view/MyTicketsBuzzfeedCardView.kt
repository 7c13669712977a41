/*
 * Shows one ticket card as a rounded CardView whose child views come from an inflated binding. The
 * model class in this package copies the card data and listener onto the view and then fills the
 * child views from them. Dagger supplies the image loader and resources helper whenever the view
 * is built outside the layout editor.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCardPointerData
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsCardBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import javax.inject.Inject

@ModelView
public class MyTicketsBuzzfeedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(
    context,
    attrs,
    defStyleAttr,
),
    MyTicketsBuzzfeedView<MyTicketsCard> {

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    @set:ModelProp
    override lateinit var data: MyTicketsCard

    @set:ModelProp
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    @Inject
    lateinit var imageLoader: SgImageLoader

    /**
     * Initialised before the init block runs, because property initializers and init blocks
     * execute in declaration order.
     */
    val binding: SgeTicketsCardBinding = SgeTicketsCardBinding.inflate(
        layoutInflater(),
        this,
    )

    init {

        // The layout editor has no Dagger component, so injection is skipped there and the
        // injected fields stay uninitialised.
        if (isInEditMode.not()) {
            (GalroTroDaggerUtils.getViewComponent(context, null) as Injector).inject(this)
        }

        this.radius = ViewUtils.dpToPx(8.0f, context)
    }

    public interface Injector {
        public fun inject(view: MyTicketsBuzzfeedCardView)
    }

    companion object {
        /**
         * A null receiver or a missing field gives null text on both views, and a missing colour
         * falls back to white. So a card without a subtitle still overwrites whatever the views
         * showed for an earlier card.
         */
        @JvmStatic
        fun MyTicketsCardPointerData.LabeledValue?.configureLabel(
            labelView: GalroTroTextView,
            valueView: GalroTroTextView,
        ) {
            labelView.setTextOrGoneIfEmpty(this?.label)
            valueView.setTextOrGoneIfEmpty(this?.value)
            labelView.setTextColor(this?.labelColor?.toColorInt() ?: Color.WHITE)
            valueView.setTextColor(this?.valueColor?.toColorInt() ?: Color.WHITE)
        }
    }
}
