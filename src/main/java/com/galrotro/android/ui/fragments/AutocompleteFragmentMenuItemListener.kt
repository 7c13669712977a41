/*
 * Handles a menu item click for one of two fragments chosen by classId: 0 starts voice search from
 * the autocomplete screen, and any other value empties the location picker's search field; both
 * paths report the click as consumed.
 */
package com.galrotro.android.ui.fragments

import android.view.MenuItem
import com.galrotro.java.tracker.TsmEnumSearchVoiceUiOrigin
import com.galrotro.java.tracker.TsmSearchVoiceClick

class AutocompleteFragmentMenuItemListener(
    private val fragment: TopFragment<*, *>,
    private val classId: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (classId) {
        0 -> {
            val autocompleteFragment = fragment as AutocompleteFragment
            (autocompleteFragment.fragmentState as AutocompleteFragmentState).voiceSearchShown = true
            // voiceSearchShown is set before tracking and launching, so the state records it even
            // when no intent comes back.
            val analytics = autocompleteFragment.analytics
            val click = TsmSearchVoiceClick()
            val origin = TsmEnumSearchVoiceUiOrigin.AUTOCOMPLETE
            click.ui_origin = origin
            analytics.track(click)
            val voiceSearchIntent = autocompleteFragment.voiceSearchController
                .getVoiceSearchIntentWithUiOrigin(origin)
            // A null intent skips the launch, but the click has already been tracked and true is
            // still returned.
            if (voiceSearchIntent != null) {
                autocompleteFragment.startActivity(voiceSearchIntent)
            }
            true
        }
        else -> {
            val locationPickerFragment = fragment as LocationPickerFragment
            // Clears the search field
            locationPickerFragment.binding.editSearch.setText("")
            true
        }
    }
}
