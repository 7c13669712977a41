/*
 * Forwards each click on the attached view to the model's onHeaderClicked callback, ignoring the
 * view.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical

import android.view.View

private class HeaderClickListener(private val model: HybridVerticalListingHeaderView.Model) : View.OnClickListener {
    override fun onClick(view: View) {
        model.onHeaderClicked.invoke()
    }
}
