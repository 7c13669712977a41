/*
 * Forwards a click to the icon's model callback, read at the moment of the click.
 */
package com.galrotro.android.ui.views.listing.hybrid.toolbar.categories

import android.view.View

class HybridUiToolbarCategoryFiltersIconClickListener(
    private val icon: HybridUiToolbarCategoryFiltersIcon
) : View.OnClickListener {

    override fun onClick(view: View) {
        icon.model.callback.invoke(view)
    }
}
