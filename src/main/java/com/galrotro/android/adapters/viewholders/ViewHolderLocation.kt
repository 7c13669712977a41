/*
 * Shows one city location as a Compose item that fills the list width, and reports taps to an
 * optional listener together with the bound location.
 */
package com.galrotro.android.adapters.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.ui.views.location.compose.LocationItemComposables
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.view.extensions.getDisplayLocation

class ViewHolderLocation(parent: ViewGroup) : ViewHolderData<CityLocation>(
    SgComposeView(parent.context)
        .apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        },
) {

    // The listener is read when the item is clicked, not when it is bound, so a listener set or
    // replaced after binding still gets taps; while it is null, taps do nothing.
    var listener: ((CityLocation) -> Unit)? = null

    val composeView: SgComposeView

    init {
        composeView = itemView as SgComposeView
    }

    override fun onBindData(data: CityLocation) {
        // A location with no display form still gets a row, showing empty text.
        val location = data.getDisplayLocation(itemView.context) ?: ""
        composeView.setContent {
            LocationItemComposables.LocationItem(
                text = location,
                onClick = { listener?.invoke(data) },
            )
        }
    }
}
