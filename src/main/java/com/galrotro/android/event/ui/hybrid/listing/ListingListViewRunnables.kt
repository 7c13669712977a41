/*
 * Depending on classId, calls ListingListView.handleRunnableZero or handleRunnableOne with the
 * target, or for any other id casts the target to EditText and requests focus.
 */
package com.galrotro.android.event.ui.hybrid.listing

import android.view.View
import android.widget.EditText

// Runnable whose behaviour is selected by classId
class ListingListViewRunnables(
    val classId: Int,
    val target: View
) : Runnable
{
    override fun run()
    {
        when (classId)
        {
            0 -> ListingListView.handleRunnableZero(target as ListingListView)
            1 -> ListingListView.handleRunnableOne(target as ListingListView)
            else -> (target as EditText).requestFocus()
        }
    }
}
