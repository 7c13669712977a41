/*
 * Routes three kinds of UI callbacks to the single object it was built with, casting that object
 * to the type each callback expects. As a dialog button listener the target must be a
 * CheckoutOngoingPurchaseDialog, as an item click listener a ShippingCheckoutCardInnerView, and as
 * a menu listener a () -> Unit. Each instance should only be registered for the callback that
 * matches its target.
 */
package com.galrotro.legacy.checkout.view

import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.widgets.AdapterLinearLayout

class CheckoutClickListener(private val target: Any) :
    GalroTroAlertDialogBuilder.OnDialogButtonClickListener, PopupMenu.OnMenuItemClickListener, AdapterLinearLayout.OnItemClickListener {
    override fun onDialogButtonClicked(dialog: AlertDialog, button: View) {
        // The cast throws ClassCastException if the target is of any other type; the same holds in
        // the other two callbacks.
        val p = target as CheckoutOngoingPurchaseDialog
        dialog.dismiss()
        val l = p.listener
        l?.onLeave()
    }

    override fun onItemClick(parent: AdapterLinearLayout, view: View, position: Int, id: Long) {
        val p = target as ShippingCheckoutCardInnerView
        // The position indexes state.addresses directly, so a position outside the list throws.
        val address = p.state.addresses[position]
        val l = p.interactionListener
        l?.onEditClicked(address)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        @Suppress("UNCHECKED_CAST")
        val p = target as () -> Unit
        val id = item.itemId
        if (id == R.id.action_delete) {
            p.invoke()
        }
        // Returns true for every item, so the click counts as handled even when it is not the
        // delete action.
        return true
    }
}
