/*
 * Open RecyclerView view-holder base that only subclasses can construct, plus an empty
 * click-delegate interface.
 */
package com.galrotro.android.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ViewHolderUser protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface UserClickDelegate {
    }
}
