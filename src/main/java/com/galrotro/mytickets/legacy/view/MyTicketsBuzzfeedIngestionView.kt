/*
 * A card that shows one ticket-file ingestion entry. It inflates its layout at construction and
 * hooks up a dismiss tap. Its data and listener are filled in later through the annotated setters
 * by its Epoxy model. The model's post-bind step styles the child views, so this class only stores
 * state and reports the dismiss tap.
 */
package com.galrotro.mytickets.legacy.view

import android.content.Context
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentIngestion
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer
import com.galrotro.mytickets.legacy.getViewInjector
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsIngestionViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MyTicketsBuzzfeedIngestionView(context: Context) : CardView(context), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentIngestion> {

    /**
     * Inflated into this card during construction, so the child views exist before the init block
     * wires the dismiss button.
     */
    val binding: SgeTicketsIngestionViewBinding = SgeTicketsIngestionViewBinding.inflate(layoutInflater(), this)

    @set:ModelProp
    override lateinit var data: MyTicketsBuzzfeedContentIngestion
    @set:CallbackProp
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    init {
        binding.imageDismiss.setDebounceOnClickListener {
            // Reads data when tapped rather than when registered, so the callback gets the
            // ingestion currently bound; with no listener set the tap does nothing.
            listener?.onMyTicketsIngestionViewDismissClicked(data.data.ingestionId)
        }

        // Injection is skipped in layout-editor previews, where the injector from context is not
        // expected to be available.
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }

        radius = ViewUtils.dpToPx(8f, context).toFloat()
        preventCornerOverlap = false
        useCompatPadding = false
    }
}
