/*
 * Shows one prompt as a rounded card in the my-tickets list and turns taps into listener calls.
 * The binding is created before the init block, so the init block can attach the click handlers to
 * it. The image loader is injected in init, except in the layout editor. Tapping the card calls
 * accept only if the prompt's actions include an affirmative one. Tapping the close image calls
 * dismiss after a short delay, passing this view and its adapter position.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.Action
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsPromptNormalViewBinding
import com.galrotro.android.dayofevent.mytickets.getViewInjector
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import javax.inject.Inject

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class MyTicketsBuzzfeedPromptNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentPrompt> {

    @Inject
    lateinit var imageLoader: SgImageLoader

    /**
     * The two-argument inflate puts the layout's children straight into this card.
     */
    val binding = SgeTicketsPromptNormalViewBinding.inflate(layoutInflater(), this)

    init {
        // In the editor preview injection is skipped, so imageLoader stays unset there.
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }

        radius = ViewUtils.dpToPx(8.0f, context)
        setPreventCornerOverlap(false)

        setDebounceOnClickListener(1000L) {
            // The actions are read when the tap happens, not at setup. Null actions count as no
            // accept.
            val accept = data.data.actions?.any { it.type == Action.Type.AFFIRMATIVE } ?: false
            if (accept) listener?.onPromptAccept(data)
        }

        binding.imageClose.setDebounceOnClickListener(1000L) {
            val viewToRemove = this
            // After 250 ms the position is looked up when the delayed call runs. This cast needs
            // the view to be a child of a RecyclerView.
            binding.imageClose.postOnAnimationDelayed({
                val position = (parent as RecyclerView).getChildAdapterPosition(viewToRemove)
                listener?.onPromptDismiss(data, viewToRemove, position)
            }, 250L)
        }
    }

    @set:ModelProp
    override lateinit var data: MyTicketsBuzzfeedContentPrompt

    @set:ModelProp
    override var listener: MyTicketsEpoxyTransformer.Listener? = null
}
