/*
 * Keeps one list row's root View for RecyclerView, exposed publicly as view.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalListingListViewHolder(
    val view: View
) : RecyclerView.ViewHolder(view)
