package com.galrotro.android.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView

/**
 * The constructor is protected, so only subclasses can create this holder.
 */
class ViewHolderUser protected constructor() : RecyclerView.ViewHolder(null) {

    interface UserClickDelegate {
    }
}
