/*
 * A bottom sheet dialog that shows a vertical list filled by callers through the public
 * epoxyController, with 8dp spacing from the item decoration. The dialog only builds the list and
 * its layout manager and attaches the controller's adapter; what the list shows depends entirely
 * on the models set on that controller. A scroll listener switches nested scrolling on the sheet's
 * root view depending on whether the list sits at its top or its bottom.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.eventtickets.view.databinding.SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding

public class GooglePayPassesTicketBottomSheetDialog(
  context: Context
) : GalroTroBottomSheetDialog(context) {
  /**
   * Public so callers can set models after construction; its adapter is attached to the list in
   * init.
   */
  public val epoxyController: NoDuplicateSimpleEpoxyController = NoDuplicateSimpleEpoxyController()

  init {

    val binding = SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding.inflate(layoutInflater)
    val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    val recyclerView = binding.recyclerView
    recyclerView.layoutManager = layoutManager
    recyclerView.addItemDecoration(
      SpacingItemDecoration(
        0,
        8.dpToPx(context)
      )
    )
    // Uses the controller's own adapter, so model updates on epoxyController show up here without
    // further wiring.
    recyclerView.adapter = epoxyController.adapter

    // Hand nested scrolling back to the sheet only once the list reaches its top
    recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
      if (!recyclerView.canScrollVertically(-1)) {
        ViewCompat.setNestedScrollingEnabled(recyclerView.rootView, false)
      } else if (!recyclerView.canScrollVertically(1)) {
        ViewCompat.setNestedScrollingEnabled(recyclerView.rootView, true)
      }
    }

    // Set last, after the list is fully configured.
    setContentView(binding.root)
  }
}
