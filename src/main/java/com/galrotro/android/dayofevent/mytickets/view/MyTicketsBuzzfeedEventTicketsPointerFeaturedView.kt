/*
 * Card view that inflates its layout into itself, finds its background and text children, and on
 * each change hands the base class's data.data to both. Construction fails fast when a required
 * child is missing, then runs injection outside edit mode and finishes with initPriv.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsEventTicketsPointerFeaturedViewBinding
import com.galrotro.android.dayofevent.mytickets.getViewInjector
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView
class MyTicketsBuzzfeedEventTicketsPointerFeaturedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(
    context, attrs,
    defStyleAttr
) {
    val binding: SgeTicketsEventTicketsPointerFeaturedViewBinding

    /**
     * Gives the same data.data to the background child and the text child; both are non-null once
     * init has finished.
     */
    override fun onChangedInternal() {
        binding.largeCardBackgroundView.setData(data.data)
        binding.largeCardTextView.setData(data.data)
    }

    init {
        layoutInflater().inflate(R.layout.sge_tickets_event_tickets_pointer_featured_view, this)

        // id reported when a required child view is missing
        var missingId = R.id.large_card_background_view
        val largeCardBackgroundView =
            ViewBindings.findChildViewById<EventTicketsLargeCardBackgroundView>(this, missingId)
        var largeCardTextView: EventTicketsLargeCardTextView? = null
        // The text view is looked up only after the background is found, so missingId always names
        // the first child that is missing.
        if (largeCardBackgroundView != null) {
            missingId = R.id.large_card_text_view
            largeCardTextView = ViewBindings.findChildViewById(this, missingId)
        }
        // Throws with the resource name of the missing id; a layout without large_card_text_view,
        // for example, ends construction here.
        if (largeCardBackgroundView == null || largeCardTextView == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = SgeTicketsEventTicketsPointerFeaturedViewBinding(this, largeCardBackgroundView, largeCardTextView)

        // Injection is skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode) {
            getViewInjector(context).inject(this)
        }

        // Runs last, after the binding and injection are in place.
        initPriv()
    }
}
