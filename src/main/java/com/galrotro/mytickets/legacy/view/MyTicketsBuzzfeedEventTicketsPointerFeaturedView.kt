/*
 * A featured card for one event-tickets pointer that inflates its layout into itself and sets up
 * its ripple, click handling and shape in init. The `data` and `listener` it reads come from its
 * supertypes. The click sends the pointer and its event id to the listener.
 */
package com.galrotro.mytickets.legacy.view

import android.content.Context
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.mytickets.legacy.getViewInjector
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsEventTicketsPointerFeaturedViewBinding

@ModelView
class MyTicketsBuzzfeedEventTicketsPointerFeaturedView(
    context: Context
) : MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(
    context,
    null,
    0
), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {
    val binding = SgeTicketsEventTicketsPointerFeaturedViewBinding.inflate(
        layoutInflater(),
        this,
    )

    init {
        // The suppression covers passing `this` to the injector while the object is still being
        // constructed.
        @Suppress("LeakingThis")
        if (!isInEditMode) {
            // As in the compact card, injection is skipped in the editor preview.
            context.getViewInjector().inject(this)
        }

        initPrivCalled = true
        foreground = DrawableUtil.getDefaultRipple(this.context, false)
        setDebounceOnClickListener {
            // A click before bind fails if data is unset. A null listener makes the click a
            // no-op.
            listener?.onEventTicketsPointerClicked(
                data.data,
                data.data.eventId,
            )
        }

        // The corner radius is 16dp, and no compat padding is added around the card.
        radius = 16f.dpToPx(this.context)
        preventCornerOverlap = false
        useCompatPadding = false
    }
}
