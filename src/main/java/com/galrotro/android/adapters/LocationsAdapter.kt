package com.galrotro.android.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.adapters.recycler.holder.MultipleTypeHeaderRecyclerAdapter
import com.galrotro.android.adapters.viewholders.ViewHolderData
import com.galrotro.android.adapters.viewholders.ViewHolderLocation
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.ui.views.location.compose.LocationHeaderComposables
import com.galrotro.domain.common.model.CityLocation

/**
 * The location picker's list: the autocomplete results (list 0), then the recent locations
 * (list 1), each under its header. The lists are the caller's own, changed in place.
 */
class LocationsAdapter(
    cityLocations: MutableList<CityLocation>,
    recentCityLocations: MutableList<CityLocation>,
) : MultipleTypeHeaderRecyclerAdapter<CityLocation>(cityLocations, recentCityLocations) {

    /**
     * Called when the lists need to be shown again.
     */
    var listener: (() -> Unit)? = null

    /**
     * Called with the location whose row was tapped.
     */
    var onLocationClick: ((CityLocation) -> Unit)? = null

    override fun getViewTypeForList(listIndex: Int, positionInList: Int): Int = VIEW_TYPE_LOCATION

    override fun onCreateViewHolderHeader(parent: ViewGroup): ViewHolderHeader = ViewHolderHeader(parent)

    override fun onCreateViewHolderData(parent: ViewGroup, viewType: Int): ViewHolderData<CityLocation> =
        ViewHolderLocation(parent).apply {
            listener = { location -> onLocationClick?.invoke(location) }
        }

    override fun getItemIdForChildInList(location: CityLocation, positionInList: Int): Long = location.id

    /**
     * A location can stand in both lists, so the list index is folded into the row id.
     */
    override fun getItemId(position: Int): Long {
        val id = super.getItemId(position)
        return if (id >= 0) id * 2 + getListIndexForPosition(position) else id
    }

    class ViewHolderHeader(parent: ViewGroup) : MultipleTypeHeaderRecyclerAdapter.ViewHolderHeader(
        SgComposeView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        },
    ) {
        override fun bindHeader(listIndex: Int, isListEmpty: Boolean) {
            super.bindHeader(listIndex, isListEmpty)
            val composeView = itemView as SgComposeView
            // An empty list shows no header.
            val text = if (isListEmpty) null else itemView.context.getString(
                if (listIndex == 0) R.string.location_picker_header_results else R.string.location_picker_header_recent,
            )
            composeView.setContent {
                if (text != null) {
                    LocationHeaderComposables.LocationHeader(text = text)
                }
            }
        }
    }

    private companion object {
        const val VIEW_TYPE_LOCATION = 0
    }
}
