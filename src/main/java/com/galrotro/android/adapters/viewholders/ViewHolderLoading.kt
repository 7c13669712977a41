/*
 * Shows or hides a loading row from a Boolean, and animates the change when the row is a view
 * group.
 */
package com.galrotro.android.adapters.viewholders

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

class ViewHolderLoading(view: View) : ViewHolderData<Boolean>(view) {

    /**
     * @param data true to show the loading view, false to hide it
     */
    override fun onBindData(data: Boolean) {
        val visibility = if (data) {
            View.VISIBLE
        } else {
            View.GONE
        }

        (itemView as? ViewGroup)?.let { viewGroup ->
            TransitionManager.beginDelayedTransition(viewGroup)
            // Each child is toggled as well as the row itself, so the transition started above
            // animates them; a row that is not a group just changes its own visibility.
            for (i in 0 until viewGroup.childCount) {
                viewGroup.getChildAt(i).visibility = visibility
            }
        }
        itemView.visibility = visibility
    }
}
