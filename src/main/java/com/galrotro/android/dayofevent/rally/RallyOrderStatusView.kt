/*
 * Shows one order as a carousel card that Epoxy builds through its generated model, whose props
 * set the order, event id, only-item flag and click callback. Construction injects the image
 * loader and tracker through the view component, sets the card padding, and attaches the Epoxy
 * controller's adapter to the list in the inflated binding. The companion converts an order's
 * product type into the tracker's enum for analytics events.
 */
package com.galrotro.android.dayofevent.rally

import android.content.Context
import androidx.core.view.ViewGroupCompat
import androidx.core.view.updatePadding
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.rally.orderstatus.databinding.SgRallyOrderStatusViewBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserVenueCommerceOrderStatusProductType
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentEpoxyTransformer
import javax.inject.Inject

@ModelView
class RallyOrderStatusView(
    context: Context,
) : CarouselCardView(context, null, 0) {

    internal val binding = SgRallyOrderStatusViewBinding.inflate(layoutInflater(), this)
    internal val epoxyController = SimpleEpoxyController()

    @Inject
    lateinit var imageLoader: SgImageLoader

    @Inject
    lateinit var analytics: ActionTracker

    /**
     * Stays -1 until the model sets it.
     */
    @set:ModelProp
    var eventId: Long = -1

    @set:ModelProp
    override var isOnlyItem: Boolean = false

    /**
     * Reading this before the model sets it throws, so the click listener depends on the view
     * having been bound.
     */
    @set:ModelProp
    lateinit var order: EventTicketsResponse.CyneTorOrder.Order

    @set:CallbackProp
    var itemsListener: GenericContentEpoxyTransformer.Listener? = null

    /**
     * Injection runs first so that imageLoader and analytics are set before any use; the view
     * component must implement Injector or the cast throws.
     */
    init {
        (GalroTroDaggerUtils.getViewComponent(context, null) as Injector).inject(this)

        ViewGroupCompat.setTransitionGroup(this, true)
        useCompatPadding = true
        // Bottom padding of 10dp, with clipToPadding off, leaves room below the card that its
        // content may still draw into.
        clipToPadding = false
        updatePadding(bottom = 10.dpToPx(context))

        binding.itemsRecyclerView.adapter = epoxyController.adapter
    }

    interface Injector {
        fun inject(view: RallyOrderStatusView)
    }

    companion object {
        @JvmStatic
        fun EventTicketsResponse.CyneTorOrder.Order.ProductType?.toTsmEnum(): TsmEnumUserVenueCommerceOrderStatusProductType? {
            return when (this) {
                // A missing product type is passed on as null rather than mapped to a default.
                null -> null
                EventTicketsResponse.CyneTorOrder.Order.ProductType.FOOD -> TsmEnumUserVenueCommerceOrderStatusProductType.FOOD
                EventTicketsResponse.CyneTorOrder.Order.ProductType.MERCHANDISE -> TsmEnumUserVenueCommerceOrderStatusProductType.MERCHANDISE
                EventTicketsResponse.CyneTorOrder.Order.ProductType.EXPERIENCE -> TsmEnumUserVenueCommerceOrderStatusProductType.EXPERIENCE
            }
        }
    }
}
