package com.galrotro.android.ui.adapter.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.ui.views.model.venue.VenueWithEventsViewModel

/**
 *
 * @param DataType type of object cast in ViewHolder
 */

abstract class ViewHolderData<DataType>(view: View) : RecyclerView.ViewHolder(view) {

    var data: DataType? = null
    /**
     * The default implementation throws for any model that is not a VenueWithEventsViewModel,
     * including null.
     */
    open fun onBindData(model: Any?) {
        (model as VenueWithEventsViewModel)
    }
}
