/*
 * Shows one ingestion entry as a rounded card: it inflates its layout into itself, collects the
 * child views into a binding, and takes its data and listener as Epoxy model props. The init block
 * inflates before it binds, because the lookups search this card's own children, and it skips
 * injection when the view is drawn in the layout editor. The dismiss icon's click handler is
 * attached while binding. It reads the data and the listener only when a click happens, so it
 * reports whatever the model set most recently.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.getViewInjector
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsIngestionViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.RoundedCornerImageView
import com.galrotro.android.ui.widgets.GalroTroTextView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MyTicketsBuzzfeedIngestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentIngestion> {

    /**
     * Assigned once in init from bindViews. The generated model's post-bind step reads its
     * children to fill text, colours and visibility.
     */
    val binding: SgeTicketsIngestionViewBinding

    /**
     * Set by the generated model on bind. The dismiss handler reads it when clicked, so it must be
     * assigned before a click can be handled.
     */
    @set:ModelProp
    override lateinit var data: MyTicketsBuzzfeedContentIngestion

    /**
     * The dismiss click uses a safe call on this listener, so while it is null a tap does nothing.
     */
    @set:ModelProp
    var listener: MyTicketsEpoxyTransformer.Listener? = null

    init {
        // Passing this card as the root attaches the inflated children directly to it, which is
        // where bindViews looks for them.
        layoutInflater().inflate(R.layout.sge_tickets_ingestion_view, this)
        binding = bindViews()

        // Injection runs only on a real device or emulator. Layout-editor previews skip it.
        if (!isInEditMode) {
            getViewInjector(context).inject()
        }

        // Converts 8 dp to pixels for the corner radius, then turns off corner-overlap padding and
        // compat padding so the content is not inset inside the card.
        radius = ViewUtils.dpToPx(8f, context)
        setPreventCornerOverlap(false)
        useCompatPadding = false
    }

    /**
     * Each required child is looked up by ID. A missing one throws a NullPointerException that
     * names the resource, so a mismatch between layout and code fails as soon as the view is
     * constructed.
     */
    private fun bindViews(): SgeTicketsIngestionViewBinding {
        val constraintBarrierHorizontalContent = ViewBindings.findChildViewById<Barrier>(this, R.id.constraint_barrier_horizontal_content) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(
                R.id.constraint_barrier_horizontal_content
            )
        ))
        
        val containerBadge = ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.container_badge) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(R.id.container_badge)
        ))
        
        val imageDismiss = ViewBindings.findChildViewById<ImageView>(this, R.id.image_dismiss) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(R.id.image_dismiss))
        )
        
        val imageStatus = ViewBindings.findChildViewById<RoundedCornerImageView>(this, R.id.image_status) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(R.id.image_status))
        )
        
        val spacerDismiss = ViewBindings.findChildViewById<Space>(this, R.id.spacer_dismiss) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(R.id.spacer_dismiss))
        )
        
        val textFileName = ViewBindings.findChildViewById<GalroTroTextView>(this, R.id.text_file_name) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(R.id.text_file_name))
        )
        
        val textPrimary = ViewBindings.findChildViewById<GalroTroTextView>(this, R.id.text_primary) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(R.id.text_primary))
        )
        
        val textSecondary = ViewBindings.findChildViewById<GalroTroTextView>(this, R.id.text_secondary) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(R.id.text_secondary))
        )
        
        val viewDivider = ViewBindings.findChildViewById<View>(this, R.id.view_divider) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(R.id.view_divider))
        )

        return SgeTicketsIngestionViewBinding(
            this,
            containerBadge,
            imageDismiss,
            imageStatus,
            textFileName,
            textPrimary,
            textSecondary,
            viewDivider,
        ).also {
            // Clicks go through a 1000 ms debounce. On each accepted click the handler forwards
            // the current data to the listener, if one is set.
            imageDismiss.setDebounceOnClickListener(1000L) {
                listener?.onDeleteIngestionClicked(data)
            }
        }
    }
}
