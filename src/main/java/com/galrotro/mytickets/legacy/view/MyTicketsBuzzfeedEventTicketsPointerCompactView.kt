/*
 * A compact card for one event-tickets pointer: it inflates its layout into itself and styles the
 * card in init. Epoxy's generated model fills `data` and `listener`. A click passes the bound
 * pointer and its event id to the listener. The model also changes one width in `constraintSet`
 * and re-applies the set to the layout on every bind.
 */
package com.galrotro.mytickets.legacy.view

import android.content.Context
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.card.MaterialCardView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer
import com.galrotro.mytickets.legacy.getViewInjector
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsEventTicketsPointerCompactViewBinding

@ModelView
class MyTicketsBuzzfeedEventTicketsPointerCompactView(
    context: Context
) : MaterialCardView(
    context,
    null,
    0
), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {
    val binding = SgeTicketsEventTicketsPointerCompactViewBinding.inflate(
        layoutInflater(),
        this,
    )

    @set:CallbackProp
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    @set:ModelProp
    override lateinit var data: MyTicketsBuzzfeedContentEventTicketsPointer

    init {
        if (!isInEditMode) {
            // Injection is skipped in the layout editor preview, where the injector cannot be
            // reached.
            context.getViewInjector().inject(this)
        }

        foreground = DrawableUtil.getDefaultRipple(context, false)
        setCardBackgroundColor(Color.WHITE)
        radius = ViewUtils.dpToPx(8f, context)
        preventCornerOverlap = false
        useCompatPadding = false
        strokeWidth = 1.dpToPx(context)
        strokeColor = getThemeColorCompat(2130969838, this)
        elevation = ViewUtils.dpToPx(2f, context)

        binding.viewBackground.progress = 0f
        // `data` is read only when a click happens, so a click before the first bind throws on the
        // unset lateinit. A null listener makes the click do nothing.
        setDebounceOnClickListener {
            listener?.onEventTicketsPointerClicked(
                data.data,
                data.data.eventId
            )
        }
    }

    // cloned from the layout once and reused on every bind
    val constraintSet = ConstraintSet().apply {
        // This initializer runs after init, but `binding` is declared and initialized before it,
        // so `layoutConstraint` already exists when it is cloned.
        clone(binding.layoutConstraint)
    }
}
