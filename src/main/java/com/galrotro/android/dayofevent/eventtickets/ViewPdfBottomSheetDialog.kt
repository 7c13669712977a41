/*
 * Builds a bottom sheet dialog whose content is a vertical RecyclerView driven by an Epoxy
 * controller. The list is wired once, in init, and later filled by setting models on the public
 * controller.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsViewPdfBottomSheetDialogBinding
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.ui.utilities.dpToPx

class ViewPdfBottomSheetDialog(context: Context) : GalroTroBottomSheetDialog(context, R.style.GalroTroBottomSheetTheme_Wrapper) {
    /**
     * Callers fill the list by giving models to this controller, since its adapter backs the
     * RecyclerView.
     */
    val epoxyController = NoDuplicateSimpleEpoxyController()

    init {
        setContentView(
            SgeTicketsEventTicketsViewPdfBottomSheetDialogBinding.inflate(layoutInflater)
                .apply {
                    rvPdfs.apply {
                        // Turns off nested scrolling, so the list does not pass its scrolls to the
                        // bottom sheet as nested scroll events.
                        ViewCompat.setNestedScrollingEnabled(this, false)
                        layoutManager = LinearLayoutManager(context)
                        // A single column needs no column gap, so rows are spaced 8dp apart,
                        // converted to pixels for this context.
                        addItemDecoration(SpacingItemDecoration(columnSpacing = 0, rowSpacing = 8.dpToPx(context)))
                        adapter = epoxyController.adapter
                    }
                }
                .root,
        )
    }
}
