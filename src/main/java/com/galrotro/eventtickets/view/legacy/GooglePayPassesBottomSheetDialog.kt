/*
 * A bottom sheet dialog that shows a vertical list driven by an Epoxy controller. The init block
 * inflates the layout, sets up the RecyclerView and attaches the controller's adapter, and then
 * the inflated root becomes the dialog content. Callers show rows by giving models to
 * `epoxyController`.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.eventtickets.view.databinding.SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding

// 2132017569 is the bottom sheet dialog theme style resource
internal class GooglePayPassesBottomSheetDialog constructor(
    context: Context
) : GalroTroBottomSheetDialog(context) {

    /**
     * Public so callers can set models on it. Its adapter is attached in `init`, so updates
     * through the controller appear in the list.
     */
    val epoxyController = NoDuplicateSimpleEpoxyController()

    init {
        // Inflate content view
        val layoutInflater = LayoutInflater.from(context)
        val binding = SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding.inflate(layoutInflater)

        binding.recyclerView.apply {
            // Turns off nested scrolling, so the list does not pass its scroll events to the
            // parent as nested scrolls.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context)
            // 8 dp is converted to pixels for this context's display density.
            addItemDecoration(SpacingItemDecoration(0, 8.dpToPx(context)))
            adapter = epoxyController.adapter
        }

        // Set content view
        setContentView(binding.rootView)
    }
}
