/*
 * Bottom-sheet dialog like the passes list dialog, showing a vertical spaced list from
 * epoxyController, but with nested scrolling switched by scroll position. init inflates the
 * binding through the dialog's layoutInflater, configures the RecyclerView and its adapter, and
 * sets the binding root as content. The scroll listener flips nested scrolling on the view
 * hierarchy's root while the list scrolls, so the sheet's dragging depends on where the list sits.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.ui.utilities.dpToPx

@StabilityInferred(parameters = 0)
class GooglePayPassesTicketBottomSheetDialog(
    context: Context,
) : GalroTroBottomSheetDialog(
    context,
    R.style.ThemeOverlay_GalroTro_BottomSheetDialog,
) {
    /**
     * Public so callers can push models; the RecyclerView renders them through its adapter.
     */
    val epoxyController = NoDuplicateSimpleEpoxyController()

    init {
        val binding =
            SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding
                .inflate(layoutInflater)

        binding.recyclerView
            .apply {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false,
                )

                addItemDecoration(
                    SpacingItemDecoration(0, dpToPx(8, context)),
                )

                adapter = epoxyController.adapter

                // Disables nested scrolling on the root at the top of the list and enables it again at the bottom
                setOnScrollChangeListener { _, _, _, _, _ ->
                    if (canScrollVertically(-1)?.not() == true) {
                        ViewCompat.setNestedScrollingEnabled(rootView, false)
                    } else if (canScrollVertically(1)?.not() == true) {
                        ViewCompat.setNestedScrollingEnabled(rootView, true)
                    }
                }
            }

        setContentView(binding.rootView)
    }
}
