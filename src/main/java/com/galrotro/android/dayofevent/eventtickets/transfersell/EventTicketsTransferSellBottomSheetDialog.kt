/*
 * Builds a bottom sheet from the transfer/sell layout and exposes its cancel, edit and list
 * buttons plus a cancel progress view, so the caller can wire up behaviour; data holds the listing
 * the sheet acts on.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.tickets.ListingTransferData

internal class EventTicketsTransferSellBottomSheetDialog(
    context: Context,
) : GalroTroBottomSheetDialog(
    context,
    R.style.Theme_GalroTro_BottomSheetDialogTheme
) {
    val progressCancel: View
    val cancel: GalroTroButton
    val edit: GalroTroButton
    val list: GalroTroButton

    /**
     * Must be assigned before it is first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: ListingTransferData

    /**
     * The vals are assigned inside also during init, and each !! makes a missing view id fail at
     * construction rather than later.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.event_tickets_transfer_sell_dialog, null)
            .also { view ->
                cancel = view.findViewById<GalroTroButton>(R.id.button_cancel)!!
                edit = view.findViewById<GalroTroButton>(R.id.button_edit)!!
                list = view.findViewById<GalroTroButton>(R.id.button_list)!!
                progressCancel = view.findViewById<View>(R.id.progress_cancel)!!
            }
        setContentView(view)
    }
}
