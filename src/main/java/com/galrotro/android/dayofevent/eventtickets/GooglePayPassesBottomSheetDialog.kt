/*
 * Bottom-sheet dialog that shows a vertical, spaced list rendered by epoxyController. The list
 * setup is done once in init: inflate the binding, configure the RecyclerView, attach the
 * controller's adapter, then set the binding root as content. Callers change what is shown by
 * feeding the public controller, not the view.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.ui.utilities.dpToPx

@StabilityInferred(parameters = 0)
class GooglePayPassesBottomSheetDialog(
    context: Context,
) : GalroTroBottomSheetDialog(
    context,
    R.style.ThemeOverlay_GalroTro_BottomSheetDialog,
) {
    /**
     * Exposed so callers can supply the list's models; its adapter is attached to the RecyclerView
     * in init.
     */
    val epoxyController: NoDuplicateSimpleEpoxyController =
        NoDuplicateSimpleEpoxyController()

    init {
        val binding =
            SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding.inflate(
                LayoutInflater.from(
                    context,
                ),
            )

        binding.recyclerView.let { recyclerView ->
            ViewCompat.setNestedScrollingEnabled(recyclerView, false)

            recyclerView.layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false,
                )

            recyclerView.addItemDecoration(
                SpacingItemDecoration(0, dpToPx(8, context)),
            )

            recyclerView.adapter = epoxyController.adapter
        }

        // Must come after the RecyclerView setup so the content view already has its layout
        // manager, spacing and adapter.
        setContentView(binding.rootView)
    }
}
