/*
 * Lets a RecyclerView's item decorations be looked up by index as a function.
 */
package com.galrotro.android.ui.utilities

import androidx.recyclerview.widget.RecyclerView

class ItemDecorationAt(
    private val recyclerView: RecyclerView
) : (Int) -> RecyclerView.ItemDecoration {
    override fun invoke(integer: Int): RecyclerView.ItemDecoration = recyclerView.getItemDecorationAt(integer)
}
