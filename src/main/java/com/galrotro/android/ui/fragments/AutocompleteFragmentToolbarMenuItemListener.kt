/*
 * Routes toolbar menu clicks to the owning fragment's onOptionsItemSelected, casting to
 * AutocompleteFragment for classId 0 and to LocationPickerFragment otherwise, and returns that
 * method's result as the handled flag.
 */
package com.galrotro.android.ui.fragments

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

class AutocompleteFragmentToolbarMenuItemListener(
    private val fragment: TopFragment<*, *>,
    private val classId: Int
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (classId) {
        0 -> {
            val autocompleteFragment = fragment as AutocompleteFragment
            autocompleteFragment.onOptionsItemSelected(item)
        }
        else -> {
            val locationPickerFragment = fragment as LocationPickerFragment
            locationPickerFragment.onOptionsItemSelected(item)
        }
    }
}
