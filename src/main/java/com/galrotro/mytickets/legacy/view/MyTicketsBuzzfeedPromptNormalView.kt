/*
 * Card view used as an Epoxy model for a content prompt: Epoxy sets the prompt and listener, and
 * the constructor inflates the layout, injects dependencies, rounds the corners and wires two
 * taps. A card tap reports acceptance only for prompts with an affirmative action, while the close
 * icon reports dismissal after a short delay.
 */
package com.galrotro.mytickets.legacy.view

import android.content.Context
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.mytickets.Action
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentPrompt
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer
import com.galrotro.mytickets.legacy.getViewInjector
import com.galrotro.mytickets.view.databinding.SgeTicketsPromptNormalViewBinding

@ModelView
class MyTicketsBuzzfeedPromptNormalView : CardView, MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentPrompt> {

    /**
     * Read on every tap, so it must be bound before the card is clicked.
     */
    @set:ModelProp
    override lateinit var data: MyTicketsBuzzfeedContentPrompt

    lateinit var imageLoader: SgImageLoader

    @set:CallbackProp
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    val binding: SgeTicketsPromptNormalViewBinding

    constructor(context: Context) : super(context, null, 0) {
        binding = SgeTicketsPromptNormalViewBinding.inflate(layoutInflater(), this)

        // Injection is skipped in layout previews, where imageLoader then stays uninitialised.
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }

        radius = ViewUtils.dpToPx(8f, context)
        // Stops CardView from adding inner padding that keeps content off the rounded corners.
        setPreventCornerOverlap(false)

        setDebounceOnClickListener {
            // Null actions count as none, so such a prompt ignores card taps.
            val hasAffirmative = data.data.actions?.any { it.type == Action.Type.AFFIRMATIVE } ?: false

            if (hasAffirmative) {
                listener?.onPromptAccept(data)
            }
        }

        binding.imageClose.setDebounceOnClickListener {
            // Runs 250 ms later, but reports the prompt and listener as bound at tap time, so a
            // rebind or unbind in between does not change what is reported.
            val tappedPrompt = data
            val tappedListener = listener
            binding.imageClose.postOnAnimationDelayed({ tappedListener?.onPromptDismiss(tappedPrompt) }, 250L)
        }
    }
}
