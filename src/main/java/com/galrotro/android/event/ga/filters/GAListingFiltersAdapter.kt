/*
 * Shows a RecyclerView list of GAListingFilterItem rows, with one of four integer view types for
 * each sealed subtype. getItemViewType picks the type, and onCreateViewHolder builds the matching
 * view with full-width layout params. onBindViewHolder then casts itemView back to that view class
 * and fills it from the item. Switch rows get the listener passed to the constructor, so their
 * interactions reach it.
 */
package com.galrotro.android.event.ga.filters

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Space
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.utilities.ViewUtils

internal class GAListingFiltersAdapter(private val listener: GAListingFiltersView) :
    ListAdapter<GAListingFilterItem, GAListingFiltersAdapter.ViewHolder>(DiffCallback) {

    /**
     * Both checks use equals, so an item with any changed field counts as a different item, not as
     * an in-place content update.
     */
    private object DiffCallback : DiffUtil.ItemCallback<GAListingFilterItem>() {
        override fun areItemsTheSame(oldItem: GAListingFilterItem, newItem: GAListingFilterItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: GAListingFilterItem, newItem: GAListingFilterItem): Boolean =
            oldItem == newItem
    }

    /**
     * The when covers every subtype of the sealed item type; NoAccessibleListings is matched by
     * identity because it is a single object.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is GAListingFilterItem.Switch -> VIEW_TYPE_SWITCH
        is GAListingFilterItem.Header -> VIEW_TYPE_HEADER
        GAListingFilterItem.NoAccessibleListings -> VIEW_TYPE_NO_ACCESSIBLE_LISTINGS
        is GAListingFilterItem.Space -> VIEW_TYPE_SPACE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        return when (viewType) {
            VIEW_TYPE_SWITCH -> GAListingFilterSwitchView(context)
            VIEW_TYPE_HEADER -> ListingFilterHeaderView(context)
            // The composable content is set once when the view is created, which is why binding
            // does nothing for this row.
            VIEW_TYPE_NO_ACCESSIBLE_LISTINGS -> ListingFilterNoAccessibleListingsView(context, null, 0).apply {
                setContent(null) { ListingFilterNoAccessibleListingsComposables.ListingFilterNoAccessibleListings() }
            }
            VIEW_TYPE_SPACE -> Space(context)
            else -> throw IllegalStateException("Unknown view type $viewType")
        }.apply {
            // Every row fills the parent width and wraps its content; Space rows later get a fixed
            // height in onBindViewHolder.
            layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }.let(::ViewHolder)
    }

    /**
     * The casts hold only while getItemViewType and onCreateViewHolder pair each item kind with
     * the same view class. Space height is 8dp in pixels, so at a density of 2.0 it is 16 px.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is GAListingFilterItem.Switch -> (holder.itemView as GAListingFilterSwitchView)
                .bind(
                    viewModel = item.viewModel,
                    allowMore = item.allowMore,
                    listener = listener,
                )

            is GAListingFilterItem.Header -> (holder.itemView as ListingFilterHeaderView)
                .bind(
                    title = item.title,
                    showKeyline = item.showKeyline,
                )

            GAListingFilterItem.NoAccessibleListings -> Unit

            is GAListingFilterItem.Space -> holder.itemView
                .layoutParams.height = ViewUtils.dpToPx(8f, holder.itemView.context).toInt()

        }
    }

    class ViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view)

    /**
     * These values only need to be distinct keys shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_SWITCH = 0
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_NO_ACCESSIBLE_LISTINGS = 2
        private const val VIEW_TYPE_SPACE = 3
    }
}
