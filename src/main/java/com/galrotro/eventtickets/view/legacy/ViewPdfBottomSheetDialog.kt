/*
 * A bottom sheet dialog that shows a vertical list named wallets, whose rows come from the public
 * epoxyController. Callers add models to that controller to fill the list. All wiring is done
 * once, in init.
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
import com.galrotro.eventtickets.view.databinding.SgeTicketsEventTicketsViewPdfBottomSheetViewBinding

class ViewPdfBottomSheetDialog(
  context: Context,
) : GalroTroBottomSheetDialog(context) {

  val epoxyController = NoDuplicateSimpleEpoxyController()

  init {
    val binding = SgeTicketsEventTicketsViewPdfBottomSheetViewBinding
      .inflate(layoutInflater)

    // With nested scrolling off, the list's scrolls are not passed up to the enclosing bottom
    // sheet as nested scroll events.
    ViewCompat.setNestedScrollingEnabled(binding.wallets, false)
    binding.wallets.layoutManager = LinearLayoutManager(
      context,
      RecyclerView.VERTICAL, false,
    )

    binding.wallets.addItemDecoration(
      SpacingItemDecoration(0, 8.dpToPx(context)),
    )

    // The controller's adapter drives the list, so the models the controller builds become its
    // rows.
    binding.wallets.adapter = epoxyController.adapter

    setContentView(binding.root)
  }
}
